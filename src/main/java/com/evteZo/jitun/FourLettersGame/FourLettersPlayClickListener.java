/*
 * Starts a game from the menu: logs the play event, fades the menu out over 250 ms and posts
 * FourLettersStartRunnable to run 300 ms later.
 */
package com.evteZo.jitun.FourLettersGame;

import android.os.Handler;
import android.view.View;

class FourLettersPlayClickListener implements View.OnClickListener {
    final FourLettersActivity activity;

    FourLettersPlayClickListener(FourLettersActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        activity.analytics.logEvent("FourLetterGamePlay",activity.analyticsBundle);
        activity.fourLettersGameMenu.animate().alpha(0f).setDuration(250);
        Handler handler= new Handler();
        // The 300 ms delay is longer than the 250 ms fade, so the game starts only after the menu
        // has reached zero alpha.
        handler.postDelayed(new FourLettersStartRunnable(this),300);
    }
}
