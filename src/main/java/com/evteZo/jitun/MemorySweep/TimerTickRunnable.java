/*
 * Advances the game clock by one second and shows it as MM:SS, then posts itself again on the
 * activity's handler, so a single post keeps it ticking each second.
 */
package com.evteZo.jitun.MemorySweep;

class TimerTickRunnable implements Runnable {
    final MemorySweepActivity activity;

    TimerTickRunnable(MemorySweepActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs once a second. It counts one tick in elapsedSeconds and shows the total as MM:SS, e.g. 75
     * gives "01:15".
     */
    @Override
    public void run() {
        String secondsText;
        activity.elapsedSeconds++;
        int seconds = activity.elapsedSeconds % 60;
        // Subtracting the remainder first makes the division exact: 75 gives seconds 15 and (75 -
        // 15) / 60 = 1.
        int minutes = (activity.elapsedSeconds - seconds) / 60;
        if (seconds < 10) {
            secondsText = "0" + seconds;
        } else {
            secondsText = Integer.toString(seconds);
        }
        String minutesText;
        // Only values below 10 are padded, so from 100 minutes on, the minutes field grows to
        // three digits.
        if (minutes < 10) {
            minutesText = "0" + minutes;
        } else {
            minutesText = Integer.toString(minutes);
        }

        String disp_str = minutesText + ":" + secondsText;
        activity.timeText.setText(disp_str);
        activity.handler.postDelayed(this, 1000);
    }
}
