// Stand-in for the Realtime Database DatabaseReference: a location of the in-memory tree; reads through Query, writes with setValue.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase db, String path) { super(db, path); }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(db, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Replaces the data at this location (null removes it) and notifies the listeners it concerns. */
    public Task<Void> setValue(Object value) {
        // Custom objects are stored unconverted, whereas the real SDK turns their bean properties
        // into child nodes.
        db.set(path, value);
        return Tasks.forResult(null);
    }
}
