/*
 * Swaps the game view for the results view and plays the win sound. Any earlier effects player is
 * released before a new one is created, so only one is held. The sound starts only when music is
 * not muted.
 */
package com.evteZo.jitun.MemorySweep;

import android.media.MediaPlayer;
import android.view.View;

import com.evteZo.jitun.R;

class ShowResultRunnable implements Runnable {
    final MemorySweepActivity activity;

    ShowResultRunnable(MemorySweepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.memoryGameView.setVisibility(View.INVISIBLE);
        activity.memorySweepGameResultView.setVisibility(View.VISIBLE);
        // Fades the results view to full opacity over 250 ms from whatever alpha it currently has.
        activity.memorySweepGameResultView.animate().alpha(1f).setDuration(250);

        if (activity.sfxPlayer != null) activity.sfxPlayer.release();
        activity.sfxPlayer = MediaPlayer.create(activity.appContext, R.raw.win);
        activity.sfxPlayer.setLooping(false);
        if (!activity.musicMuted) activity.sfxPlayer.start();
    }
}
