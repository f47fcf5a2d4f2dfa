// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served here):
// a path in the in-memory tree that can be read and written. Writes take effect at once and their
// tasks are already complete.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path);
    }

    /** A child location; the path may hold several keys ("a/b"). */
    public DatabaseReference child(String pathString) {
        // Keys are not checked here, while Firebase throws on '.', '#', '$', '[' or ']'.
        String child = String.join("/", FirebaseDatabase.split(pathString));
        return new DatabaseReference(database, path.isEmpty() ? child : path + "/" + child);
    }

    /** A child under a new unique key; keys made later sort after earlier ones. */
    public DatabaseReference push() {
        return child(database.nextPushKey());
    }

    /** The last key of the path, null for the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** Replaces the value here with a String, Boolean, number, Map or bean; null removes it. */
    public Task<Void> setValue(Object value) {
        database.write(Collections.singletonMap(path, value));
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    /** Writes each value at its path under this location ("a/b/c" keys too), as one change. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<String, Object> values = new HashMap<>();
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            // Firebase throws on overlapping paths, while here they are written in the HashMap's
            // arbitrary order.
            values.put(child(entry.getKey()).path, entry.getValue());
        }
        database.write(values);
        return Tasks.forResult(null);
    }
}
