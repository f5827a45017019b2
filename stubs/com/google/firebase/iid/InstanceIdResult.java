/*
 * Stand-in for com.google.firebase:firebase-iid (Google's servers issue the real ids): an instance
 * id token.
 */
package com.google.firebase.iid;

public final class InstanceIdResult {

    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
