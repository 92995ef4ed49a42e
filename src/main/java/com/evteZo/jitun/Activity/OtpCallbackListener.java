package com.evteZo.jitun.Activity;

import android.widget.Toast;

import in.aabhasjindal.otptextview.c_2;

/**
 * Forwards the code it receives to activity.verifyOtp; the no-argument callback does nothing.
 */
class OtpCallbackListener implements c_2 {

    final LoginActivity activity;

    OtpCallbackListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String otp) {
        Toast.makeText(activity, "The OTP is " + otp, Toast.LENGTH_SHORT).show();
        activity.verifyOtp(otp);
    }

    @Override
    public void a() {

    }
}
