// Stand-in for the Firebase Realtime Database client's ValueEventListener (the real library is not available).
package com.google.firebase.database;

/**
 * Receives the whole value at a location: once soon after it is added, then after every change.
 * Both calls arrive on the Android main thread.
 */
public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
