// Stand-in for the Firebase Realtime Database client's DatabaseError (the real library is not available).
package com.google.firebase.database;

/**
 * The reason a listener was cancelled. The stand-in database never cancels a listener, so this
 * type only has to exist for ValueEventListener.onCancelled.
 */
public class DatabaseError {
}
