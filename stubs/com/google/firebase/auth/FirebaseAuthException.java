// Stand-in for FirebaseAuthException: an auth failure (the error code goes with the message).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    /**
     * The code is folded into the message; the real class also keeps it for getErrorCode.
     */
    public FirebaseAuthException(String code, String detailMessage) { super(code + ": " + detailMessage); }
}
