/*
 * Handles the UserDatabase lookup that OtpVerifyListener starts after a phone sign-in, using the
 * FirebaseUser it kept. A found document means a returning user, so the sign-in event is logged
 * and the home screen opened. No document means a new account: the sign-up event is logged and
 * saveNewPhoneUser stores the profile. Every outcome reaches LoginActivity through
 * parent.activity.
 */
package com.evteZo.jitun.Activity;

import android.util.Log;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.evteZo.jitun.R;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class FirestoreUserCheckListener implements OnCompleteListener<DocumentSnapshot> {

    final OtpVerifyListener parent;
    final FirebaseUser firebaseUser;

    FirestoreUserCheckListener(OtpVerifyListener parent, FirebaseUser firebaseUser) {
        this.parent = parent;
        this.firebaseUser = firebaseUser;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        if (task.isSuccessful()) {
            // A successful read with no document is not an error; exists() is what separates new
            // users from returning ones.
            if (task.getResult().exists()) {
                parent.activity.analytics.logEvent(parent.activity.oldUserSignInEvent, parent.activity.analyticsBundle);
                parent.activity.navigateToHome();
            } else {
                parent.activity.analytics.logEvent(parent.activity.newUserSignUpEvent, parent.activity.analyticsBundle);
                parent.activity.saveNewPhoneUser(firebaseUser);
            }
        } else {
            // The user is told, and the code may be submitted again.
            Log.d("Firebase", "Failed with: ", task.getException());
            parent.activity.hasSubmittedCode = false;
            Snackbar.make(parent.activity.findViewById(R.id.parent),
                    "Something is wrong, we will fix it soon...", Snackbar.LENGTH_LONG).show();
        }
    }
}
