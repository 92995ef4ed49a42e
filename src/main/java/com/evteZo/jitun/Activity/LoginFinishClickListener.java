/*
 * Lets the user skip sign-in: the skip event is logged, home is opened, and LoginActivity is
 * finished so that back does not return to it.
 */
package com.evteZo.jitun.Activity;

import android.view.View;

class LoginFinishClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginFinishClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.analytics.logEvent(activity.skipToQuizEvent, activity.analyticsBundle);
        activity.navigateToHome();
        activity.finish();
    }
}
