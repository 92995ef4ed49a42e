/*
 * Counts down one question and drives the progress bar, the shrinking time score and the warning
 * sound. When time runs out, it reveals the correct option and schedules the round's end 1600 ms
 * later through ResultDelayRunnable.
 */
package com.evteZo.jitun.Fragment;

import android.os.CountDownTimer;
import android.os.Handler;

import com.evteZo.jitun.Activity.OfflineQuizActivity;

class QuizTimer extends CountDownTimer {

    final OfflineQuizActivityFragment fragment;

    QuizTimer(OfflineQuizActivityFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    //Timer for the quiz
    @Override
    public void onFinish() {
        if (fragment.isAdded()) {
            ((OfflineQuizActivity) fragment.getActivity()).playSound("timer_end");
        }
        Handler handler = new Handler();
        // The delay leaves the highlighted correct answer on screen before onRoundFinished moves
        // on.
        handler.postDelayed(new ResultDelayRunnable(this), 1600L);
        fragment.isAnswered = true;
        fragment.isTimerRunning = false;
        fragment.highlightCorrectOption();
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        //Show countdown progress in view
        float progressValue = 100.0f;
        progressValue = progressValue * millisUntilFinished;
        // The value is the percent remaining. For a 20000 ms question with 10000 ms left it is 50,
        // so the primary bar shows 48 and the secondary bar shows 50.
        fragment.quizTimerView.setProgress(progressValue / fragment.questionDurationMillis - 2);
        fragment.quizTimerView.setSecondaryProgress(progressValue / fragment.questionDurationMillis);

        //Reduce score value based on time remaining for each answer
        if (fragment.remainingTimeScore > 1) {
            double score = fragment.remainingTimeScore;
            // Casting 79.5 back to int truncates it to 79, so each tick lowers the score by 1
            // until it reaches 1.
            score = score - 0.5;
            fragment.remainingTimeScore = (int) score;
        }
        // isTickSoundPlayed makes the warning sound play only once per question, on the first tick
        // under 5.2 seconds.
        if (millisUntilFinished < 5200L && !fragment.isTickSoundPlayed) {
            if (fragment.isAdded()) {
                ((OfflineQuizActivity) fragment.getActivity()).playSound("timer_tick");
            }
            fragment.isTickSoundPlayed = true;
        }
    }
}
