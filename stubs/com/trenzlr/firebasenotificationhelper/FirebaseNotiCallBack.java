/*
 * Stand-in for the firebasenotificationhelper library (not served): told how sending a
 * notification went.
 */
package com.trenzlr.firebasenotificationhelper;

public interface FirebaseNotiCallBack {

    void success(String response);

    void fail(String errorResponse);
}
