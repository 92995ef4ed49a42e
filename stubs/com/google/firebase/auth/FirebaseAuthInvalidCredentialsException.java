// Stand-in for FirebaseAuthInvalidCredentialsException: a wrong verification code or id, a malformed phone number or an empty credential.
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String code, String detailMessage) { super(code, detailMessage); }
}
