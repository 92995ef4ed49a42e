/*
 * Receives the progress of phone-number verification. When the code is sent, it stores
 * verificationId, logs the event and swaps the phone-entry layout for the code-entry one, which
 * shows the typed number. An SMS code read automatically is verified and also filled into the OTP
 * view. A failure marks the phone field with an error, toasts the exception message and logs the
 * event.
 */
package com.evteZo.jitun.Activity;

import android.view.View;
import android.widget.Toast;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.evteZo.jitun.R;

class PhoneVerificationCallback extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {

    final LoginActivity activity;

    PhoneVerificationCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVerificationCompleted(PhoneAuthCredential credential) {
        String otp = credential.getSmsCode();
        // When credential.getSmsCode() returns null nothing happens here, and the code is entered by hand.
        if (otp != null) {
            activity.verifyOtp(otp);
            activity.otpView.setOTP(otp);
        }
    }

    @Override
    public void onVerificationFailed(FirebaseException e) {
        activity.verifyAccountPhoneET.setError(activity.getResources().getString(R.string.code_sending_failed));
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
        activity.analytics.logEvent(activity.otpSendingFailedEvent, activity.analyticsBundle);
    }

    @Override
    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
        super.onCodeSent(verificationId, forceResendingToken);
        activity.analytics.logEvent(activity.otpSentEvent, activity.analyticsBundle);
        activity.verificationId = verificationId;
        activity.enterPhoneNumberL.setVisibility(View.GONE);
        activity.enterCodeL.setVisibility(View.VISIBLE);
        // Shows typedPhoneNumber, the number as the user typed it, not the "+88"-prefixed form
        // sent for verification.
        activity.codeSentPhoneTV.setText(activity.typedPhoneNumber);
    }
}
