// Stand-in for Firestore's FieldValue sentinels: the numeric increment transform.
package com.google.firebase.firestore;

/**
 * Only increment exists; the real class also offers delete, serverTimestamp and the array
 * transforms.
 */
public class FieldValue {
    private final Number delta;

    private FieldValue(Number delta) { this.delta = delta; }

    public static FieldValue increment(long l) { return new FieldValue(l); }

    public static FieldValue increment(double d) { return new FieldValue(d); }

    /** As on the server: a missing or non-numeric field counts as 0; two whole numbers stay whole. */
    Object applyTo(Object current) {
        Number base = current instanceof Number ? (Number) current : 0L;
        if (base instanceof Long && delta instanceof Long) return base.longValue() + delta.longValue();
        return base.doubleValue() + delta.doubleValue();
    }
}
