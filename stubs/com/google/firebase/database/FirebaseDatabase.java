// Stand-in for the Realtime Database entry point: one in-memory JSON tree per process (whatever the URL), seeded from stubs/firebase-seed.json.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import com.google.firebase.StandInSeed;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    /** The database's key order: keys that are 32-bit integers first, by value, then the others as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = asInt(a), y = asInt(b);
        return x != null && y != null ? Integer.compare(x, y) : x != null ? -1 : y != null ? 1 : a.compareTo(b);
    };
    private static FirebaseDatabase instance;
    Object root;
    /**
     * Registrations are never removed, since this stub has no removeEventListener, unlike the real
     * SDK.
     */
    final List<Object[]> listeners = new ArrayList<>(); // {path, ValueEventListener}

    private FirebaseDatabase() {}

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) resetForTest(StandInSeed.DEFAULT);
        return instance;
    }

    public static FirebaseDatabase getInstance(String url) { return getInstance(); }

    /** Test hook: drops all data and listeners, then loads the "database" section of seedFile (null: start empty). */
    public static synchronized void resetForTest(String seedFile) {
        instance = new FirebaseDatabase();
        instance.root = normalize(StandInSeed.section(seedFile, "database"));
    }

    public DatabaseReference getReference() { return new DatabaseReference(this, ""); }

    @SuppressWarnings("unchecked")
    static Object at(Object node, String path) {
        for (String key : path.split("/"))
            if (!key.isEmpty()) node = node instanceof Map ? ((Map<String, Object>) node).get(key) : null;
        return node;
    }

    @SuppressWarnings("unchecked")
    void set(String path, Object value) {
        value = normalize(value);
        if (path.isEmpty()) root = value;
        else {
            if (!(root instanceof Map)) root = new TreeMap<>(KEY_ORDER);
            Map<String, Object> parent = (Map<String, Object>) root;
            // Keys are not checked, whereas the real SDK rejects paths containing '.', '#', '$',
            // '[' or ']'.
            String[] keys = path.split("/");
            for (int i = 0; i < keys.length - 1; i++) {
                if (!(parent.get(keys[i]) instanceof Map)) parent.put(keys[i], new TreeMap<>(KEY_ORDER));
                parent = (Map<String, Object>) parent.get(keys[i]);
            }
            if (value == null) parent.remove(keys[keys.length - 1]);
            else parent.put(keys[keys.length - 1], value);
        }
        for (Object[] registration : new ArrayList<>(listeners)) {
            String listened = (String) registration[0];
            // Every write on or near the path notifies the listener even if its data is unchanged,
            // whereas the real SDK fires only on a change.
            if ((listened + "/").startsWith(path + "/") || (path + "/").startsWith(listened + "/") || listened.isEmpty())
                deliver(registration);
        }
    }

    /** Hands a value listener the current data at its path, on the main thread as the SDK does. */
    void deliver(Object[] registration) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!listeners.contains(registration)) return;
            String path = (String) registration[0];
            ((ValueEventListener) registration[1]).onDataChange(
                    new DataSnapshot(path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1), normalize(at(root, path))));
        });
    }

    /** A deep copy as the database stores it: nodes as key-ordered maps, lists as index-keyed nodes, whole numbers as Long. */
    static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) return ((Number) value).longValue();
        if (value instanceof Float) return ((Float) value).doubleValue();
        if (value instanceof List) {
            Map<String, Object> node = new TreeMap<>(KEY_ORDER);
            for (int i = 0; i < ((List<?>) value).size(); i++) node.put(String.valueOf(i), ((List<?>) value).get(i));
            value = node;
        }
        if (value instanceof Map) {
            Map<String, Object> node = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(e.getValue());
                if (child != null) node.put((String) e.getKey(), child);
            }
            return node.isEmpty() ? null : node;
        }
        return value;
    }

    private static Integer asInt(String key) {
        try {
            return key.matches("-?\\d+") ? Integer.valueOf(key) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
