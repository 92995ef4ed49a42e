package com.evteZo.jitun.Activity;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.evteZo.jitun.R;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Handles the result of submitting an OTP. On success it looks up the user's document with
 * firebaseUser.getUid() as the id.
 */
class OtpVerifyListener implements OnCompleteListener<AuthResult> {

    final LoginActivity activity;

    OtpVerifyListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            activity.otpView.showSuccess();
            FirebaseUser firebaseUser = task.getResult().getUser();
            activity.firestore.collection("UserDatabase").document(firebaseUser.getUid()).get().addOnCompleteListener(new FirestoreUserCheckListener(this, firebaseUser));
        } else {
            String message;
            // Only failures of type FirebaseAuthInvalidCredentialsException count as a wrong code. Those reset hasSubmittedCode so
            // another code can be submitted, and log the invalid-code event. Every other failure
            // shows the generic message and resets hasSubmittedCode as well.
            if (task.getException() instanceof com.google.firebase.auth.FirebaseAuthInvalidCredentialsException) {
                activity.otpView.showError();
                activity.analytics.logEvent(activity.invalidOtpEvent, activity.analyticsBundle);
                activity.hasSubmittedCode = false;
                message = "Invalid code entered!";
            } else {
                activity.hasSubmittedCode = false;
                message = "Something is wrong, we will fix it soon...";
            }
            Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.parent),
                    message, Snackbar.LENGTH_LONG);
            snackbar.show();
        }
    }
}
