// Stand-in for AuthCredential: proof of an account that FirebaseAuth.signInWithCredential checks.
package com.google.firebase.auth;

/**
 * This stub has no getProvider or getSignInMethod, which the real class has.
 */
public abstract class AuthCredential {
    AuthCredential() {}

    /** The account this credential proves ("google:<token>", "phone:<number>"), or the reason it is refused. */
    abstract String account() throws FirebaseAuthInvalidCredentialsException;
}
