// Stand-in for FirebaseFirestoreException: a failed Firestore operation and its status code.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
    public enum Code { NOT_FOUND }

    /**
     * The code is dropped; the real class returns it from getCode.
     */
    public FirebaseFirestoreException(String detailMessage, Code code) { super(detailMessage); }
}
