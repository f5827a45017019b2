/*
 * Stand-in for com.google.firebase:firebase-database (not served): the reason a listener was
 * cancelled. The in-process database refuses no read, so none is ever made.
 */
package com.google.firebase.database;

public final class DatabaseError {

    private DatabaseError() {
    }
}
