package com.evteZo.jitun.MemorySweep;

class TimerTickRunnable implements Runnable {
    final MemorySweepActivity activity;

    TimerTickRunnable(MemorySweepActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs once a second. It counts one tick in tapCount and shows the total as MM:SS, e.g. 75
     * gives "01:15".
     */
    @Override
    public void run() {
        String minutes;
        activity.tapCount++;
        int seconds = activity.tapCount % 60;
        int minute = (activity.tapCount - seconds) / 60;
        if (seconds < 10) {
            minutes = "0" + seconds;
        } else {
            minutes = Integer.toString(seconds);
        }
        String seconds_str;
        if (minute < 10) {
            seconds_str = "0" + minute;
        } else {
            seconds_str = Integer.toString(minute);
        }

        String disp_str = seconds_str + ":" + minutes;
        activity.timeText.setText(disp_str);
        // Reposts itself, so the clock keeps running until the callback is removed from handler.
        activity.handler.postDelayed(this, 1000);
    }
}
