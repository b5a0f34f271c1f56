// Stand-in for the Firebase Realtime Database client's DatabaseError (the real library is not available).
package com.google.firebase.database;

/**
 * The reason a listener was cancelled. The stand-in database never cancels a listener, so this
 * type only has to exist for ValueEventListener.onCancelled.
 */
public class DatabaseError {

    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
