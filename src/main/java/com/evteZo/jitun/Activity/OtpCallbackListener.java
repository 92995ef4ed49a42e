/*
 * Reacts to the OTP view: once every digit is entered, the code is shown in a short toast and
 * passed to verifyOtp; other interaction is ignored.
 */
package com.evteZo.jitun.Activity;

import android.widget.Toast;

import in.aabhasjindal.otptextview.OTPListener;

class OtpCallbackListener implements OTPListener {

    final LoginActivity activity;

    OtpCallbackListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOTPComplete(String otp) {
        Toast.makeText(activity, "The OTP is " + otp, Toast.LENGTH_SHORT).show();
        activity.verifyOtp(otp);
    }

    @Override
    public void onInteractionListener() {

    }
}
