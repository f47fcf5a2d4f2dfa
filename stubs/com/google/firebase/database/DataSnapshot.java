// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served here):
// the value at one location at one moment. getValue(Class) maps it into a bean through Gson (by
// field name).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final DatabaseReference ref;
    private final Object node;

    DataSnapshot(DatabaseReference ref, Object node) {
        this.ref = ref;
        this.node = node;
    }

    public boolean exists() {
        return node != null;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(ref.child(path), FirebaseDatabase.get(node, path));
    }

    /** The children in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (Map.Entry<String, Object> entry : FirebaseDatabase.children(node).entrySet()) {
            children.add(new DataSnapshot(ref.child(entry.getKey()), entry.getValue()));
        }
        return children;
    }

    public String getKey() {
        return ref.getKey();
    }

    /** A String, Boolean, Long, Double or Map of these; null when nothing is here. */
    public Object getValue() {
        // Children always come back as a Map here, while Firebase hands back a List when the keys
        // look like array indices.
        return FirebaseDatabase.toPlain(node);
    }

    public <T> T getValue(Class<T> valueType) {
        Object value = getValue();
        if (value == null || valueType.isInstance(value)) return valueType.cast(value);
        return FirebaseDatabase.GSON.fromJson(FirebaseDatabase.GSON.toJsonTree(value), valueType);
    }

    public DatabaseReference getRef() {
        return ref;
    }
}
