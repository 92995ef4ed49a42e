// Stand-in for the Realtime Database Query: value listeners on one location of the in-memory tree.
package com.google.firebase.database;

/**
 * Only value listeners exist here; the real Query also orders, limits and has child listeners.
 */
public class Query {
    final FirebaseDatabase db;
    final String path;

    Query(FirebaseDatabase db, String path) {
        this.db = db;
        this.path = path;
    }

    /** The listener gets the current data now (on the main thread) and again after every write at, above or below this location. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Object[] registration = {path, listener};
        db.listeners.add(registration);
        db.deliver(registration);
        return listener;
    }
}
