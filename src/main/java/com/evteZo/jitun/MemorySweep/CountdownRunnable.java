/*
 * Counts down once a second on the start text and reveals the answer when it reaches zero. Each
 * run reads the number shown, lowers it by one and, while it is above zero, shows it and posts
 * itself again on the same handler.
 */
package com.evteZo.jitun.MemorySweep;

import android.os.Handler;
import android.view.View;

class CountdownRunnable implements Runnable {
    final MemorySweepActivity activity;
    final Handler handler;

    CountdownRunnable(MemorySweepActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        // The count lives only in the text view, so the text must parse as an integer or parseInt
        // throws.
        int countdown = Integer.parseInt(activity.startCountText.getText().toString()) - 1;
        if (countdown > 0) {
            activity.startCountText.setText(Integer.toString(countdown));
            handler.postDelayed(this, 1000);
        }
        // Starting from "3", the runs show 2, then 1, and the third run reaches 0, highlights the
        // answer and hides the text. Below zero nothing happens and the chain stops.
        if (countdown == 0) {
            activity.highlightAnswer();
            activity.startCountText.setVisibility(View.GONE);
        }
    }
}
