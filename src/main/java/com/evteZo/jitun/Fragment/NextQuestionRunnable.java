package com.evteZo.jitun.Fragment;

class NextQuestionRunnable implements Runnable {

    final OpponentAnswerTimer timer;

    NextQuestionRunnable(OpponentAnswerTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.fragment.highlightCorrectOption();
    }

}
