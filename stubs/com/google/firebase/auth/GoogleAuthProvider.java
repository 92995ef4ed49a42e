// Stand-in for GoogleAuthProvider: turns the Google sign-in ID token into a credential for that Google account.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {}

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential() {
            @Override
            String account() throws FirebaseAuthInvalidCredentialsException {
                if (idToken == null && accessToken == null)
                    throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is empty.");
                // Any non-null token is accepted unchecked, whereas the real service verifies it
                // with Google.
                return "google:" + (idToken != null ? idToken : accessToken);
            }
        };
    }
}
