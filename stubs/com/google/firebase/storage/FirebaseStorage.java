// Stand-in for FirebaseStorage: an object store kept as files in a temporary folder of this machine.
package com.google.firebase.storage;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();
    /** Each object is the file at its path under this folder. */
    final File root = new File(System.getProperty("java.io.tmpdir"), "jitun-storage-stand-in");
    /** The download token of each object path, new with each upload. */
    final Map<String, String> tokens = new HashMap<>();

    private FirebaseStorage() {}

    public static FirebaseStorage getInstance() { return INSTANCE; }

    /** Test hook: deletes every stored object. */
    public static synchronized void resetForTest() {
        delete(INSTANCE.root);
        INSTANCE.tokens.clear();
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }

    /**
     * Only getReference(String) exists; the real class also has getReference() and
     * getReferenceFromUrl.
     */
    public StorageReference getReference(String location) { return new StorageReference(this, location); }
}
