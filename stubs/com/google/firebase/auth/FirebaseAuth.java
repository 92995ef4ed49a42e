// Stand-in for FirebaseAuth: signs users in from Google and phone credentials; users are kept in memory for the process.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {}

    public static FirebaseAuth getInstance() { return INSTANCE; }

    /** Test hook: signs out and forgets every user and pending phone verification. */
    public static synchronized void resetForTest() {
        INSTANCE.users.clear();
        INSTANCE.currentUser = null;
        PhoneAuthProvider.VERIFICATIONS.clear();
    }

    public FirebaseUser getCurrentUser() { return currentUser; }

    public String getUid() { return currentUser == null ? null : currentUser.getUid(); }

    /** The same account (Google token subject or phone number) always signs in as the same user. */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            String account = credential.account();
            // The uid is a name-based UUID of the account, without dashes and cut to 28
            // characters; the real service assigns uids itself.
            String uid = UUID.nameUUIDFromBytes(account.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").substring(0, 28);
            FirebaseUser user = users.get(uid);
            if (user == null) users.put(uid, user = new FirebaseUser(uid));
            currentUser = user;
            FirebaseUser signedIn = user;
            // The task is already complete when returned, whereas a real sign-in finishes later
            // over the network.
            return Tasks.forResult(() -> signedIn);
        } catch (FirebaseAuthInvalidCredentialsException e) {
            return Tasks.forException(e);
        }
    }
}
