/*
 * Stand-in for com.google.firebase:firebase-database (not served): an in-process database. One
 * tree of JSON values is kept in memory; references and queries read and write it, and value
 * listeners are called on the main thread with the current data and again whenever their data
 * changes.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();
    /** Writes registered through OnDisconnect, by path; this in-process client never disconnects. */
    final Map<String, JsonElement> onDisconnectWrites = new LinkedHashMap<>();
    private JsonElement root = new JsonObject();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    synchronized JsonElement read(List<String> path) {
        return childOf(root, path);
    }

    /** Walks path from node; null when some part of it does not exist. */
    static JsonElement childOf(JsonElement node, List<String> path) {
        for (String key : path) {
            if (node == null || !node.isJsonObject()) {
                return null;
            }
            node = node.getAsJsonObject().get(key);
        }
        return node;
    }

    /** Replaces the value at path (null or JSON null removes it) and tells the listeners. */
    void write(List<String> path, JsonElement value) {
        synchronized (this) {
            boolean remove = value == null || value.isJsonNull();
            if (path.isEmpty()) {
                root = remove ? new JsonObject() : value.deepCopy();
            } else {
                JsonObject parent = root.isJsonObject() ? root.getAsJsonObject() : null;
                if (parent == null) {
                    root = parent = new JsonObject();
                }
                for (String key : path.subList(0, path.size() - 1)) {
                    JsonElement next = parent.get(key);
                    if (next == null || !next.isJsonObject()) {
                        if (remove) {
                            parent = null;
                            break;
                        }
                        next = new JsonObject();
                        parent.add(key, next);
                    }
                    parent = next.getAsJsonObject();
                }
                String last = path.get(path.size() - 1);
                if (parent != null && remove) {
                    parent.remove(last);
                } else if (parent != null) {
                    parent.add(last, value.deepCopy());
                }
            }
        }
        dispatch();
    }

    void addListener(Query query, ValueEventListener listener, boolean once) {
        synchronized (this) {
            registrations.add(new Registration(query, listener, once));
        }
        dispatch();
    }

    synchronized void removeListener(ValueEventListener listener) {
        registrations.removeIf(registration -> registration.listener == listener);
    }

    /** Sends each listener whose data differs from what it was last sent a fresh snapshot. */
    private void dispatch() {
        List<Runnable> calls = new ArrayList<>();
        synchronized (this) {
            for (Registration registration : new ArrayList<>(registrations)) {
                DataSnapshot snapshot = registration.query.snapshot();
                if (registration.delivered && Objects.equals(registration.last, snapshot.value)) {
                    continue;
                }
                registration.delivered = true;
                registration.last = snapshot.value;
                if (registration.once) {
                    registrations.remove(registration);
                }
                calls.add(() -> registration.listener.onDataChange(snapshot));
            }
        }
        for (Runnable call : calls) {
            mainHandler.post(call);
        }
    }

    private static class Registration {
        final Query query;
        final ValueEventListener listener;
        final boolean once;
        boolean delivered;
        JsonElement last;

        Registration(Query query, ValueEventListener listener, boolean once) {
            this.query = query;
            this.listener = listener;
            this.once = once;
        }
    }
}
