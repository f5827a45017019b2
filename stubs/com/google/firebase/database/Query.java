/*
 * Stand-in for com.google.firebase:firebase-database (not served): a read of one location of the
 * in-process tree, optionally narrowed to the children whose given child equals a number.
 */
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class Query {

    final FirebaseDatabase database;
    final List<String> path;
    private final String orderBy;
    private final Double equalTo;

    Query(FirebaseDatabase database, List<String> path, String orderBy, Double equalTo) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
        this.equalTo = equalTo;
    }

    /**
     * Firebase orders children by this child's value; here it only picks the child equalTo filters
     * on, and children keep key order.
     */
    public Query orderByChild(String childPath) {
        return new Query(database, path, childPath, equalTo);
    }

    /** Keeps the children whose ordering child holds a number equal to value. */
    public Query equalTo(double value) {
        return new Query(database, path, orderBy, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.addListener(this, listener, true);
    }

    /**
     * Drops the listener from every query, not only this one as in Firebase.
     */
    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(listener);
    }

    DataSnapshot snapshot() {
        JsonElement data = database.read(path);
        String key = path.isEmpty() ? null : path.get(path.size() - 1);
        if (orderBy == null || equalTo == null || data == null || !data.isJsonObject()) {
            return new DataSnapshot(key, data == null ? null : data.deepCopy());
        }
        JsonObject matches = new JsonObject();
        List<String> childPath = Arrays.asList(orderBy.split("/"));
        for (Map.Entry<String, JsonElement> child : data.getAsJsonObject().entrySet()) {
            JsonElement value = FirebaseDatabase.childOf(child.getValue(), childPath);
            if (value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()
                    && value.getAsDouble() == equalTo) {
                matches.add(child.getKey(), child.getValue().deepCopy());
            }
        }
        return new DataSnapshot(key, matches.size() == 0 ? null : matches);
    }
}
