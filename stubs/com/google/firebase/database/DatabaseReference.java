// Stand-in for the Firebase Realtime Database client's DatabaseReference (the real library is not available).
package com.google.firebase.database;

/**
 * A location in the database, given by its path of keys from the root.
 */
public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String[] path;

    DatabaseReference(FirebaseDatabase database, String[] path) {
        this.database = database;
        this.path = path;
    }

    /**
     * The reference to a location below this one; path may hold several keys separated by "/".
     */
    public DatabaseReference child(String path) {
        String[] keys = FirebaseDatabase.splitPath(path);
        String[] joined = new String[this.path.length + keys.length];
        System.arraycopy(this.path, 0, joined, 0, this.path.length);
        System.arraycopy(keys, 0, joined, this.path.length, keys.length);
        return new DatabaseReference(database, joined);
    }

    /**
     * Registers the listener for this location; it stays registered for the life of the
     * database instance. Returns the listener, as the real client does.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener);
        return listener;
    }

    /**
     * Unregisters the listener from this location: it is called no more, not even for a first
     * value not yet delivered.
     */
    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(path, listener);
    }
}
