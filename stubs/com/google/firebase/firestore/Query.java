// Stand-in for Firestore's Query: filters, orders and limits the in-memory documents of one collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore db;
    final String path;
    private final List<Object[]> filters = new ArrayList<>(); // {field, value}
    private String orderField;
    private Direction direction = Direction.ASCENDING;
    private long limit = -1;

    Query(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    private Query copy() {
        Query q = new Query(db, path);
        q.filters.addAll(filters);
        q.orderField = orderField;
        q.direction = direction;
        q.limit = limit;
        return q;
    }

    public Query whereEqualTo(String field, Object value) {
        Query q = copy();
        q.filters.add(new Object[]{field, FirebaseFirestore.normalize(value)});
        return q;
    }

    public Query orderBy(String field, Direction direction) {
        // No index is needed here, whereas the real service rejects an equality filter on one
        // field with ordering on another until a composite index exists.
        Query q = copy();
        q.orderField = field;
        q.direction = direction;
        return q;
    }

    public Query limit(long limit) {
        Query q = copy();
        // Limits that are not positive are accepted here (negative means none, zero gives
        // nothing), whereas the real SDK throws for them.
        q.limit = limit;
        return q;
    }

    public Task<QuerySnapshot> get() { return Tasks.forResult(run()); }

    /** Delivers the current results now (on the main thread) and again after every write to this collection. */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        Object[] registration = {this, listener};
        db.listeners.add(registration);
        db.deliver(registration);
        return () -> db.listeners.remove(registration);
    }

    QuerySnapshot run() {
        List<QueryDocumentSnapshot> results = new ArrayList<>();
        String prefix = path + "/";
        for (Map.Entry<String, Map<String, Object>> e : db.docs.subMap(prefix, prefix + '\uffff').entrySet()) {
            String id = e.getKey().substring(prefix.length());
            Map<String, Object> fields = e.getValue();
            // Documents of sub-collections are not in this collection; documents lacking the order field drop out.
            boolean match = !id.contains("/") && (orderField == null || fields.containsKey(orderField));
            for (Object[] f : filters)
                match &= fields.containsKey((String) f[0]) && FirebaseFirestore.compare(fields.get(f[0]), f[1]) == 0;
            if (match) results.add(new QueryDocumentSnapshot(id, fields));
        }
        if (orderField != null) {
            int sign = direction == Direction.DESCENDING ? -1 : 1;
            results.sort((a, b) -> {
                int c = FirebaseFirestore.compare(a.get(orderField), b.get(orderField));
                return sign * (c != 0 ? c : a.id.compareTo(b.id));
            });
        }
        return new QuerySnapshot(limit >= 0 && results.size() > limit ? results.subList(0, (int) limit) : results);
    }
}
