/*
 * Ends the round for the fragment behind the given quiz timer when the posted delay runs out.
 */
package com.evteZo.jitun.Fragment;

class ResultDelayRunnable implements Runnable {

    final QuizTimer timer;

    ResultDelayRunnable(QuizTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.fragment.onRoundFinished();
    }

}
