// Stand-in for Firestore's DocumentSnapshot: a document's fields as they were when read.
package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentSnapshot {
    final String id;
    private final Map<String, Object> fields;

    DocumentSnapshot(String id, Map<String, Object> fields) {
        this.id = id;
        this.fields = fields == null ? null : new LinkedHashMap<>(fields);
    }

    public boolean exists() { return fields != null; }

    public boolean contains(String field) { return fields != null && fields.containsKey(field); }

    /**
     * Dotted paths are not followed into maps, unlike the real get, which reads nested fields.
     */
    public Object get(String field) { return fields == null ? null : fields.get(field); }

    public String getString(String field) { return (String) get(field); }

    public Long getLong(String field) {
        Number n = (Number) get(field);
        return n == null ? null : n.longValue();
    }
}
