// In-memory replacement for the Firebase Realtime Database (not served by any registry): see
// README.md, "Stand-ins".
package com.google.firebase.database;

/** A path in the database: "" for the root, keys joined by "/" below it. */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String key) {
        // Keys are not checked here, whereas Firebase throws on keys holding '.', '#', '$', '[' or
        // ']'.
        return new DatabaseReference(database, path.isEmpty() ? key : path + "/" + key);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
        return listener;
    }

    /** Writes a leaf value, or a Map of children; null deletes the node. */
    public void setValue(Object value) {
        database.write(path, value);
    }
}
