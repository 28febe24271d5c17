// In-memory replacement for the Firebase Realtime Database (not served by any registry): see
// README.md, "Stand-ins".
package com.google.firebase.database;

/** Why a listener was cancelled. */
public class DatabaseError {
    /**
     * This holds only a message, while Firebase also gives an error code.
     */
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
