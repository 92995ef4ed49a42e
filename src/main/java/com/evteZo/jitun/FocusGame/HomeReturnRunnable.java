/*
 * Runs 300 ms after Home is clicked on the result screen, once the 250 ms fade-out there has
 * ended. It hides the result view and fades the menu back in. It also stops the background music
 * and the win sound, where each player exists and is playing.
 */
package com.evteZo.jitun.FocusGame;

import android.view.View;

class HomeReturnRunnable implements Runnable {

    final ResultHomeClickListener outer;

    HomeReturnRunnable(ResultHomeClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.activity.focusGameResultView.setVisibility(View.GONE);
        outer.activity.focusGameMenu.setVisibility(View.VISIBLE);
        outer.activity.focusGameMenu.animate().alpha(1.0f).setDuration(250);
        if (outer.activity.musicPlayer != null) {
            if (outer.activity.musicPlayer.isPlaying()) {
                outer.activity.musicPlayer.stop();
            }
        }
        if (outer.activity.alarmPlayer != null) {
            if (outer.activity.alarmPlayer.isPlaying()) {
                outer.activity.alarmPlayer.stop();
            }
        }
    }
}
