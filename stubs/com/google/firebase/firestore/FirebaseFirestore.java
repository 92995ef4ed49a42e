// Stand-in for Cloud Firestore's entry point: an in-memory document store for this process, seeded from stubs/firebase-seed.json.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import com.google.firebase.StandInSeed;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    /** Document path ("Collection/doc/Sub/doc") -> fields. */
    final TreeMap<String, Map<String, Object>> docs = new TreeMap<>();
    final List<Object[]> listeners = new ArrayList<>(); // {Query, EventListener<QuerySnapshot>}

    private FirebaseFirestore() {}

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) resetForTest(StandInSeed.DEFAULT);
        return instance;
    }

    /** Test hook: drops every document and listener, then loads the "firestore" section of seedFile (null: start empty). */
    @SuppressWarnings("unchecked")
    public static synchronized void resetForTest(String seedFile) {
        instance = new FirebaseFirestore();
        for (Map.Entry<String, Object> e : StandInSeed.section(seedFile, "firestore").entrySet())
            instance.docs.put(e.getKey(), (Map<String, Object>) normalize(e.getValue()));
    }

    public CollectionReference collection(String collectionPath) { return new CollectionReference(this, collectionPath); }

    /** Delivers the query's current results to a registered listener on the main thread, as the SDK does. */
    @SuppressWarnings("unchecked")
    void deliver(Object[] registration) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.contains(registration))
                ((EventListener<QuerySnapshot>) registration[1]).onEvent(((Query) registration[0]).run(), null);
        });
    }

    void write(String path, Map<String, Object> fields) {
        docs.put(path, fields);
        String collection = path.substring(0, path.lastIndexOf('/'));
        for (Object[] registration : new ArrayList<>(listeners))
            if (((Query) registration[0]).path.equals(collection)) deliver(registration);
    }

    /** Stored form of a value, as Firestore keeps it: whole numbers as Long, floating ones as Double. */
    static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) return ((Number) value).longValue();
        if (value instanceof Float) return ((Float) value).doubleValue();
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) map.put((String) e.getKey(), normalize(e.getValue()));
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object o : (List<?>) value) list.add(normalize(o));
            return list;
        }
        return value;
    }

    /** Firestore's value order: null, booleans, numbers (compared by value), strings, anything else. */
    static int compare(Object a, Object b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0) return rank;
        if (a instanceof Boolean) return ((Boolean) a).compareTo((Boolean) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return a == null || a.equals(b) ? 0 : a.toString().compareTo(b.toString());
    }

    private static int rank(Object v) {
        // Timestamps, bytes, references, geopoints, arrays and maps share the last rank here,
        // ordered by toString, unlike Firestore's own separate rank for each type.
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof String ? 3 : 4;
    }
}
