/*
 * Switches from the round intro to the question once the round delay ends. For "Multi" matches it
 * starts the opponent timer, hides the score and shows the multiplayer panel before revealing the
 * quiz view.
 */
package com.evteZo.jitun.Fragment;

import android.view.View;

class QuizStartRunnable implements Runnable {

    final OfflineQuizActivityFragment fragment;

    QuizStartRunnable(OfflineQuizActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.matchType.equals("Multi")) {
            // The opponent timer starts here so its countdown begins when the question becomes
            // visible.
            fragment.startOpponentAnswerTimer();
            fragment.scoreTV.setVisibility(View.INVISIBLE);
            fragment.roundView.setVisibility(View.GONE);
            fragment.multiPlayerView.setVisibility(View.VISIBLE);
        }
        else {
            fragment.roundView.setVisibility(View.GONE);
        }
        fragment.quizView.setVisibility(View.VISIBLE);
    }

}
