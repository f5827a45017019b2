/*
 * Stand-in for com.google.firebase:firebase-database (not served): a listener for the data at a
 * location.
 */
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
