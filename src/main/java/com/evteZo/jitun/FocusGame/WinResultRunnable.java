package com.evteZo.jitun.FocusGame;

import android.media.MediaPlayer;
import android.view.View;

import com.evteZo.jitun.R;

/**
 * Replaces the game view with the result view. Unless muted, the win sound plays once.
 */
class WinResultRunnable implements Runnable {

    final FocusGameResultTimer outer;

    WinResultRunnable(FocusGameResultTimer outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.activity.focusGameView.setVisibility(View.INVISIBLE);
        outer.activity.focusGameResultView.setVisibility(View.VISIBLE);
        outer.activity.focusGameResultView.animate().alpha(1.0f).setDuration(250);
        // A new player is stored in alarmPlayer each time, and the last one released.
        // HomeReturnRunnable stops it if it is still playing.
        if (outer.activity.alarmPlayer != null) outer.activity.alarmPlayer.release();
        outer.activity.alarmPlayer = MediaPlayer.create(outer.activity.context, R.raw.win);
        outer.activity.alarmPlayer.setLooping(false);
        if (!outer.activity.musicMuted) {
            outer.activity.alarmPlayer.start();
        }
    }
}
