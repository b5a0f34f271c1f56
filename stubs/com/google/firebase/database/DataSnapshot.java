// Stand-in for the Firebase Realtime Database client's DataSnapshot (the real library is not available).
package com.google.firebase.database;

/**
 * An immutable copy of the value at one location. Values are what the real client returns from
 * getValue(): String, Long, Double, Boolean, Map&lt;String, Object&gt; for a node with children,
 * or null when nothing is stored there.
 */
public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /**
     * The snapshot of a child location; path may hold several keys separated by "/". A missing
     * child gives a snapshot whose getValue() is null.
     */
    public DataSnapshot child(String path) {
        return new DataSnapshot(FirebaseDatabase.valueAt(value, FirebaseDatabase.splitPath(path)));
    }

    public Object getValue() {
        return value;
    }
}
