// Stand-in for StorageReference: one object path of the store; uploads files and gives the stored object's URL with its upload's token.
package com.google.firebase.storage;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) { return new StorageReference(storage, path + "/" + pathString); }

    /** Stores the bytes of a file: Uri. */
    public UploadTask putFile(Uri uri) {
        try {
            File object = object();
            synchronized (storage) {
                object.getParentFile().mkdirs();
                // The copy lands in a local folder and the returned task is already complete,
                // unlike Firebase Storage, which uploads over the network and completes its task
                // later.
                Files.copy(new File(uri.getPath()).toPath(), object.toPath(), StandardCopyOption.REPLACE_EXISTING);
                storage.tokens.put(path, UUID.randomUUID().toString());
            }
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot()));
        } catch (IOException | RuntimeException e) {
            return new UploadTask(Tasks.forException(new StorageException("The file to upload could not be read: " + uri)));
        }
    }

    public Task<Uri> getDownloadUrl() {
        File object = object();
        synchronized (storage) {
            if (!object.isFile())
                return Tasks.forException(new StorageException("Object does not exist at location: " + path));
            // Gives a file: Uri with a token parameter, where Firebase Storage gives an https
            // download URL.
            return Tasks.forResult(Uri.fromFile(object).buildUpon().appendQueryParameter("token", storage.tokens.computeIfAbsent(path, p -> UUID.randomUUID().toString())).build());
        }
    }

    private File object() { return new File(storage.root, path); }
}
