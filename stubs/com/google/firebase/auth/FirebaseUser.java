// Stand-in for FirebaseUser: a signed-in user of the in-memory auth service.
package com.google.firebase.auth;

/**
 * Carries only a uid, unlike the real abstract class with its profile and token methods.
 */
public class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) { this.uid = uid; }

    public String getUid() { return uid; }
}
