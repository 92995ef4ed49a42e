package com.evteZo.jitun.Activity;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.evteZo.jitun.R;

import d.b.b.a.i.e_2;
import d.b.b.a.i.k_2;

/**
 * Handles the result of submitting an OTP. On success it looks up the user's document with
 * firebaseUser.H() as the id.
 */
class OtpVerifyListener implements e_2<AuthResult> {

    final LoginActivity activity;

    OtpVerifyListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(k_2<AuthResult> task) {
        if (task.e()) {
            activity.otpView.j();
            FirebaseUser firebaseUser = task.b().getUser();
            activity.firestore.a("UserDatabase").a(firebaseUser.H()).a().a(new FirestoreUserCheckListener(this, firebaseUser));
        } else {
            String message;
            // Only failures of type i_2 count as a wrong code. Those reset hasSubmittedCode so
            // another code can be submitted, and log the invalid-code event. Every other failure
            // shows the generic message.
            if (task.a() instanceof com.google.firebase.auth.i_2) {
                activity.otpView.i();
                activity.analytics.a(activity.invalidOtpEvent, activity.analyticsBundle);
                activity.hasSubmittedCode = false;
                message = "Invalid code entered!";
            } else {
                message = "Something is wrong, we will fix it soon...";
            }
            Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.parent),
                    message, Snackbar.LENGTH_LONG);
            snackbar.l();
        }
    }
}
