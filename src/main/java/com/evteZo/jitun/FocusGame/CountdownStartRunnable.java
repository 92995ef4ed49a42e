/*
 * PlayClickListener posts this 300 ms after Play, once the menu's 250 ms fade-out has ended. It
 * hides the menu and fades the countdown view in over 50 ms.
 */
package com.evteZo.jitun.FocusGame;

import android.view.View;

class CountdownStartRunnable implements Runnable {

    final PlayClickListener outer;

    CountdownStartRunnable(PlayClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.activity.focusGameMenu.setVisibility(View.GONE);
        outer.activity.countDownAnimView.setVisibility(View.VISIBLE);
        outer.activity.countDownAnimView.animate().alpha(1.0f).setDuration(50);
    }
}
