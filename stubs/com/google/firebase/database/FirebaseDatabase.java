// In-memory replacement for the Firebase Realtime Database (not served by any registry): see
// README.md, "Stand-ins".
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A tree of values held in memory: a node is a Map of its children or a leaf value. Listeners
 * hear the current value of their node when added, then after every write at, above or below it,
 * always later on the main looper.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final Map<String, Object> root = new HashMap<>();
    private final List<Object[]> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * No FirebaseApp is needed here, whereas Firebase throws when the default app isn't
     * initialized.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    Object read(String path) {
        Object node = root;
        for (String key : keys(path)) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    void write(String path, Object value) {
        String[] keys = keys(path);
        Map<String, Object> node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object next = node.get(keys[i]);
            if (!(next instanceof Map)) {
                next = new HashMap<String, Object>();
                node.put(keys[i], next);
            }
            node = (Map<String, Object>) next;
        }
        if (keys.length == 0) {
            root.clear();
            if (value instanceof Map) {
                root.putAll((Map<String, Object>) value);
            }
        } else if (value == null) {
            node.remove(keys[keys.length - 1]);
        } else {
            // Any non-Map object, a bean included, is kept as one leaf, whereas Firebase turns a
            // bean into child nodes.
            node.put(keys[keys.length - 1], value);
        }
        // Every listener on an overlapping path hears each write even when its value did not
        // change, whereas Firebase raises events only for real changes.
        for (Object[] entry : new ArrayList<>(listeners)) {
            String other = (String) entry[0];
            if (path.isEmpty() || other.isEmpty() || other.equals(path)
                    || other.startsWith(path + "/") || path.startsWith(other + "/")) {
                notify(other, (ValueEventListener) entry[1]);
            }
        }
    }

    void listen(String path, ValueEventListener listener) {
        listeners.add(new Object[]{path, listener});
        notify(path, listener);
    }

    /**
     * Stands in for a rules change on the console: the listeners at or below path lose read access,
     * hear onCancelled and are dropped.
     */
    public void denyRead(String path) {
        for (Object[] entry : new ArrayList<>(listeners)) {
            String other = (String) entry[0];
            if (other.equals(path) || other.startsWith(path + "/")) {
                listeners.remove(entry);
                handler.post(() -> ((ValueEventListener) entry[1]).onCancelled(new DatabaseError("Permission denied")));
            }
        }
    }

    private void notify(String path, ValueEventListener listener) {
        handler.post(() -> listener.onDataChange(new DataSnapshot(read(path))));
    }

    private static String[] keys(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }
}
