package com.evteZo.jitun.Activity;

import android.view.View;

import com.evteZo.jitun.R;

import es.dmoral.toasty.Toasty;

class PhoneSubmitClickListener implements View.OnClickListener {

    final LoginActivity activity;

    PhoneSubmitClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        String phone = activity.verifyAccountPhoneET.getText().toString().trim();

        // Accepted length is 10 to 15 characters after trimming.
        if (phone.isEmpty() || phone.length() < 10 || phone.length() > 15) {
            activity.verifyAccountPhoneET.setError(activity.getResources().getString(R.string.valid_number));
            activity.verifyAccountPhoneET.requestFocus();
            return;
        }

        // Keeps the number as typed for the code screen.
        activity.typedPhoneNumber = phone;
        // Numbers without a country code get the "+88" prefix
        if (phone.length() < 13) {
            // e.g. "01712345678" (11 characters) is sent as "+8801712345678". Numbers of 13 to 15
            // characters are sent unchanged.
            phone = "+88" + phone;
        }

        if (activity.isNetworkAvailable()) {
            activity.sendVerificationCode(phone);
        } else {
            // While offline no code is requested; only the warning and the noInternetEvent are
            // produced.
            Toasty.error(activity, activity.getResources().getString(R.string.internet_warning_connection), 20000).show();
            activity.analytics.logEvent(activity.noInternetEvent, activity.analyticsBundle);
        }
    }
}
