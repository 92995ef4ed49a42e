/*
 * Calls highlightCorrectOption on the timer's fragment when run, so that step can be handed over
 * as a Runnable.
 */
package com.evteZo.jitun.Fragment;

class HighlightCorrectOptionRunnable implements Runnable {

    final OpponentAnswerTimer timer;

    HighlightCorrectOptionRunnable(OpponentAnswerTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.fragment.highlightCorrectOption();
    }

}
