/*
 * Hides the targets again after they have been shown and hands control back to the player. For
 * each target id it finds the tile, repaints it with the unmarked color, unlocks input, restarts
 * the round clock from now and shows how many guesses remain.
 */
package com.evteZo.jitun.MemorySweep;

import android.widget.TextView;

import com.evteZo.jitun.R;

class ResetTilesRunnable implements Runnable {
    final MemorySweepActivity activity;

    ResetTilesRunnable(MemorySweepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        for (int target : activity.grid.targets) {
            TextView tile = activity.findViewById(target);
            tile.setBackground(activity.grid.createTileBackground(R.color.unmark));
            activity.inputLocked = false;
            // startTime is set to the moment the tiles are hidden again.
            activity.startTime = System.currentTimeMillis();
            activity.guessText.setText(activity.totalGuesses + " guess left");
        }
    }
}
