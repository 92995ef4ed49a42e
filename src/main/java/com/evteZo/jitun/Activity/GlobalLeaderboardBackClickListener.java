/*
 * Click listener that sends a tap on its view to onBackPressed of the stored
 * GlobalLeaderboardActivity, acting like the system back action.
 */
package com.evteZo.jitun.Activity;

import android.view.View;

class GlobalLeaderboardBackClickListener implements View.OnClickListener {
    final GlobalLeaderboardActivity activity;

    GlobalLeaderboardBackClickListener(GlobalLeaderboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
