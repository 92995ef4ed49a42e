// Stand-in for Firestore's DocumentReference: reads and writes (set, merge, update, FieldValue transforms) of one in-memory document.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore db;
    private final String path;

    DocumentReference(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) { return new CollectionReference(db, path + "/" + collectionPath); }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(path.substring(path.lastIndexOf('/') + 1), db.docs.get(path)));
    }

    /**
     * A custom object fails the cast here; the real SDK turns its bean properties into fields.
     */
    public Task<Void> set(Object data) { return write((Map<?, ?>) data, false); }

    public Task<Void> set(Object data, SetOptions options) { return write((Map<?, ?>) data, true); }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        return update(data);
    }

    public Task<Void> update(Map<String, Object> data) {
        if (!db.docs.containsKey(path))
            return Tasks.forException(new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path,
                    FirebaseFirestoreException.Code.NOT_FOUND));
        return write(data, true);
    }

    /** A merge keeps the document's other fields; a plain set replaces them. Transforms apply to the field's value before them. */
    private Task<Void> write(Map<?, ?> data, boolean merge) {
        Map<String, Object> old = db.docs.get(path);
        Map<String, Object> fields = merge && old != null ? new LinkedHashMap<>(old) : new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : data.entrySet()) {
            Object value = e.getValue();
            // A map value replaces the whole field, whereas a real merge keeps nested keys the
            // data does not name.
            fields.put((String) e.getKey(), value instanceof FieldValue
                    ? ((FieldValue) value).applyTo(fields.get(e.getKey())) : FirebaseFirestore.normalize(value));
        }
        db.write(path, fields);
        return Tasks.forResult(null);
    }
}
