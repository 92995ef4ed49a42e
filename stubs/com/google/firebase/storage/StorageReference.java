// Stand-in for StorageReference: one object path of the in-memory store; uploads files and names their download URL.
package com.google.firebase.storage;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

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
            byte[] bytes = Files.readAllBytes(new File(uri.getPath()).toPath());
            synchronized (storage) {
                storage.objects.put(path, bytes);
            }
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot()));
        } catch (IOException | RuntimeException e) {
            return new UploadTask(Tasks.forException(new StorageException("The file to upload could not be read: " + uri)));
        }
    }

    public Task<Uri> getDownloadUrl() {
        synchronized (storage) {
            if (!storage.objects.containsKey(path))
                return Tasks.forException(new StorageException("Object does not exist at location: " + path));
        }
        return Tasks.forResult(Uri.parse("https://firebasestorage.googleapis.com/v0/b/" + FirebaseStorage.BUCKET
                + "/o/" + Uri.encode(path) + "?alt=media"));
    }
}
