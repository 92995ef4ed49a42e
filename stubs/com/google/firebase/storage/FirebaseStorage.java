// Stand-in for FirebaseStorage: an in-memory object store for this process.
package com.google.firebase.storage;

import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    static final String BUCKET = "jitun-stand-in.appspot.com";
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();
    /** object path -> bytes. */
    final Map<String, byte[]> objects = new HashMap<>();

    private FirebaseStorage() {}

    public static FirebaseStorage getInstance() { return INSTANCE; }

    /** Test hook: deletes every stored object. */
    public static synchronized void resetForTest() { INSTANCE.objects.clear(); }

    public StorageReference getReference(String location) { return new StorageReference(this, location); }
}
