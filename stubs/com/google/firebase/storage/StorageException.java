// Stand-in for StorageException: a failed upload or a missing object.
package com.google.firebase.storage;

import com.google.firebase.FirebaseException;

public class StorageException extends FirebaseException {
    /**
     * No error code is kept, unlike the real class's getErrorCode.
     */
    StorageException(String detailMessage) { super(detailMessage); }
}
