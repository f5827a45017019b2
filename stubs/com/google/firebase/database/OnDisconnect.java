/*
 * Stand-in for com.google.firebase:firebase-database (not served): a write to be made when the
 * client disconnects. The database lives in this process, so the client stays connected as long as
 * the database exists; the write is only recorded.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public class OnDisconnect {

    private final FirebaseDatabase database;
    private final List<String> path;

    OnDisconnect(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public Task<Void> setValue(Object value) {
        synchronized (database) {
            database.onDisconnectWrites.put(String.join("/", path), DatabaseReference.GSON.toJsonTree(value));
        }
        return Tasks.forResult(null);
    }
}
