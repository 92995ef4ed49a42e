/*
 * Run to leave a finished focus round. It hides the countdown and game views, shows the menu
 * fading to full opacity, and stops the music and alarm players.
 */
package com.evteZo.jitun.FocusGame;

import android.view.View;

/**
 * Swaps the game view for the menu and stops both players again. Each player is null-checked and
 * is stopped only if it is playing.
 */
class ReturnToMenuTask implements Runnable {
    final FocusActivity activity;

    /*package-private*/ReturnToMenuTask(final FocusActivity focusActivity){
        activity = focusActivity;
    }

    @Override
    public void run() {
        activity.countDownAnimView.setVisibility(View.GONE);
        activity.focusGameView.setVisibility(View.INVISIBLE);
        activity.focusGameResultView.setVisibility(View.VISIBLE);
        activity.focusGameResultView.animate().alpha(1.0f).setDuration(250);
        // The result view is made visible and given a fade, then hidden within this same run, so
        // it ends up GONE.
        activity.focusGameResultView.setVisibility(View.GONE);
        activity.focusGameMenu.setVisibility(View.VISIBLE);
        activity.focusGameMenu.animate().alpha(1.0f).setDuration(250);

        if(activity.musicPlayer != null) {
            if (activity.musicPlayer.isPlaying()) {
                activity.musicPlayer.stop();
            }
        }
        if(activity.alarmPlayer != null){
            if(activity.alarmPlayer.isPlaying()){
                activity.alarmPlayer.stop();
            }
        }
    }
}
