/*
 * Posted 3500 ms after Play. If the screen is still GamePlay, it swaps the countdown for the game
 * view, fades that view in and starts the activity's timer.
 */
package com.evteZo.jitun.FocusGame;

import android.view.View;

class GameStartRunnable implements Runnable {

    final PlayClickListener outer;

    GameStartRunnable(PlayClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (outer.activity.currentScreen.equals("GamePlay")) {
            outer.activity.countDownAnimView.setVisibility(View.GONE);
            outer.activity.focusGameView.setVisibility(View.VISIBLE);
            outer.activity.focusGameView.animate().alpha(1.0f).setDuration(250);
            outer.activity.startTimer();
        }
    }
}
