// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served here):
// one in-memory JSON tree per process. A node is a String, Boolean, Long, Double or a map of
// children ordered by key (integer keys first, by value, then the others as text); empty nodes
// vanish. Writes replace the nodes along their path, so a snapshot never changes after it is taken.
// Listeners hear of every change under their location, on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {

    static final Gson GSON = new Gson();

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = asIndex(a), y = asIndex(b);
        if (x != null && y != null) return x.compareTo(y);
        if (x != null) return -1;
        if (y != null) return 1;
        return a.compareTo(b);
    };

    private static FirebaseDatabase instance;

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();
    private long lastPushTime;
    private int pushSequence;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    /** Tests only: forgets the tree and every listener, as a new process would start. */
    public static synchronized void resetForTest() {
        FirebaseDatabase database = getInstance();
        synchronized (database) {
            database.root = null;
            database.registrations.clear();
        }
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /** Push keys: the time in 8 characters, then a sequence for keys made in the same millisecond. */
    synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        if (now > lastPushTime) {
            lastPushTime = now;
            pushSequence = 0;
        } else {
            pushSequence++;
        }
        // The key is twelve characters with no random part, unlike Firebase's twenty-character
        // keys, whose last twelve characters are random.
        return encode(lastPushTime, 8) + encode(pushSequence, 4);
    }

    private static String encode(long value, int length) {
        char[] chars = new char[length];
        for (int i = length - 1; i >= 0; i--) {
            chars[i] = PUSH_CHARS.charAt((int) (value % 64));
            value /= 64;
        }
        return new String(chars);
    }

    synchronized Object read(String path) {
        return get(root, path);
    }

    /** Writes each value (any JSON-like object or bean; null removes) at its absolute path, then tells the listeners. */
    synchronized void write(Map<String, Object> values) {
        Object before = root;
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            // Gson turns beans into nodes from their fields, while Firebase reads getters and
            // public fields, so @Exclude and @PropertyName have no effect here.
            root = with(root, split(entry.getKey()), 0, toNode(GSON.toJsonTree(entry.getValue())));
        }
        for (Registration registration : new ArrayList<>(registrations)) {
            Object old = get(before, registration.path);
            Object now = get(root, registration.path);
            if (!Objects.equals(old, now)) registration.changed(old, now);
        }
    }

    synchronized void listen(Query query, Object listener) {
        Registration registration = new Registration(query.path, listener);
        registrations.add(registration);
        // A value listener gets the current value (even none), a child listener each child there is.
        registration.changed(null, get(root, query.path));
    }

    synchronized void unlisten(String path, Object listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration registration = registrations.get(i);
            if (registration.listener == listener && registration.path.equals(path)) registrations.remove(i);
        }
    }

    private synchronized boolean isListening(Registration registration) {
        return registrations.contains(registration);
    }

    static String[] split(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) segments.add(segment);
        }
        return segments.toArray(new String[0]);
    }

    static Object get(Object node, String path) {
        for (String key : split(path)) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    private static Object with(Object node, String[] segments, int index, Object value) {
        if (index == segments.length) return value;
        Map<String, Object> children = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) children.putAll(children(node));
        Object child = with(children.get(segments[index]), segments, index + 1, value);
        if (child == null) children.remove(segments[index]);
        else children.put(segments[index], child);
        return children.isEmpty() ? null : children;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> children(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : Collections.emptyMap();
    }

    private static Object toNode(JsonElement json) {
        if (json.isJsonPrimitive()) {
            JsonPrimitive primitive = json.getAsJsonPrimitive();
            if (primitive.isBoolean()) return primitive.getAsBoolean();
            if (primitive.isString()) return primitive.getAsString();
            Number number = primitive.getAsNumber();
            if (!(number instanceof Double || number instanceof Float || number instanceof BigDecimal)) {
                return number.longValue();
            }
            double value = number.doubleValue();
            return value == Math.rint(value) && Math.abs(value) < 1e15 ? (Object) (long) value : (Object) value;
        }
        Map<String, Object> children = new TreeMap<>(KEY_ORDER);
        if (json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                Object child = toNode(entry.getValue());
                if (child != null) children.put(entry.getKey(), child);
            }
        } else if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                Object child = toNode(array.get(i));
                if (child != null) children.put(String.valueOf(i), child);
            }
        }
        return children.isEmpty() ? null : children;
    }

    /** A node as Firebase hands it out: a leaf as it is, a map of children as a new HashMap. */
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> plain = new HashMap<>();
        for (Map.Entry<String, Object> entry : children(node).entrySet()) {
            plain.put(entry.getKey(), toPlain(entry.getValue()));
        }
        return plain;
    }

    private static Integer asIndex(String key) {
        try {
            int index = Integer.parseInt(key);
            return String.valueOf(index).equals(key) ? index : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** One listener at one location. */
    private final class Registration {
        final String path;
        final Object listener;

        Registration(String path, Object listener) {
            this.path = path;
            this.listener = listener;
        }

        DataSnapshot snapshot(Object node) {
            return new DataSnapshot(new DatabaseReference(FirebaseDatabase.this, path), node);
        }

        void changed(Object old, Object now) {
            if (listener instanceof ValueEventListener) {
                ValueEventListener valueListener = (ValueEventListener) listener;
                post(() -> valueListener.onDataChange(snapshot(now)));
                return;
            }
            ChildEventListener childListener = (ChildEventListener) listener;
            DataSnapshot parent = snapshot(now);
            DataSnapshot oldParent = snapshot(old);
            Map<String, Object> oldChildren = children(old);
            Map<String, Object> newChildren = children(now);
            for (String key : oldChildren.keySet()) {
                if (!newChildren.containsKey(key)) post(() -> childListener.onChildRemoved(oldParent.child(key)));
            }
            String previous = null;
            for (Map.Entry<String, Object> entry : newChildren.entrySet()) {
                String key = entry.getKey();
                String previousKey = previous;
                if (!oldChildren.containsKey(key)) {
                    post(() -> childListener.onChildAdded(parent.child(key), previousKey));
                } else if (!oldChildren.get(key).equals(entry.getValue())) {
                    post(() -> childListener.onChildChanged(parent.child(key), previousKey));
                }
                previous = key;
            }
        }

        /** Calls the listener on the main thread, unless it was removed before then. */
        void post(Runnable call) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (isListening(this)) call.run();
            });
        }
    }
}
