/*
 * Home button on the result screen. It sets currentScreen to Home, fades the result view out over
 * 250 ms and posts HomeReturnRunnable for 300 ms later.
 */
package com.evteZo.jitun.FocusGame;

import android.os.Handler;
import android.view.View;

class ResultHomeClickListener implements View.OnClickListener {

    final FocusActivity activity;

    ResultHomeClickListener(FocusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.currentScreen = "Home";
        activity.focusGameResultView.animate().alpha(0).setDuration(250);
        new Handler().postDelayed(new HomeReturnRunnable(this), 300);
    }
}
