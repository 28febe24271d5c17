// In-memory replacement for the Firebase Realtime Database (not served by any registry): see
// README.md, "Stand-ins".
package com.google.firebase.database;

/** A value that can't be read as the type asked for. */
public class DatabaseException extends RuntimeException {
    DatabaseException(String message) {
        super(message);
    }
}
