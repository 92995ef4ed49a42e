/*
 * Leaves the results screen for the game menu and stops the game's audio. The sound pool is
 * released, while the music and effect players are only stopped and only when they are playing.
 * Any of the three may be null, and each is checked first.
 */
package com.evteZo.jitun.MemorySweep;

import android.view.View;

class ReturnToMenuClickListener implements View.OnClickListener {
    final MemorySweepActivity activity;

    ReturnToMenuClickListener(MemorySweepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.doneImage.setVisibility(View.GONE);
        activity.memorySweepGameMenu.setVisibility(View.VISIBLE);
        activity.memorySweepGameResultView.setVisibility(View.GONE);

        if (activity.soundPool != null) {
            activity.soundPool.release();
        }
        if (activity.musicPlayer != null) {
            if (activity.musicPlayer.isPlaying()) {
                activity.musicPlayer.stop();
            }
        }
        if (activity.sfxPlayer != null) {
            if (activity.sfxPlayer.isPlaying()) {
                activity.sfxPlayer.stop();
            }
        }
    }
}
