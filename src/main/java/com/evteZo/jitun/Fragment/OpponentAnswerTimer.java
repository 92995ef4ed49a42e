/*
 * Runs when the simulated opponent's answer time ends in a multiplayer round. It combines the
 * opponent's precomputed result with whether the player clicked and was correct, then shows the
 * matching option highlight. When the opponent is correct, it also adds points to the opponent's
 * score. All the state lives on the shared OfflineQuizActivityFragment, and onFinish sets
 * isOpponentAnswered before any other step.
 */
package com.evteZo.jitun.Fragment;

import android.os.CountDownTimer;
import android.os.Handler;

import com.evteZo.jitun.Activity.OfflineQuizActivity;

import java.util.Objects;

class OpponentAnswerTimer extends CountDownTimer {

    final OfflineQuizActivityFragment fragment;

    OpponentAnswerTimer(OfflineQuizActivityFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    //Timer for waiting for opponent to answer
    @Override
    public void onFinish() {

        int wrongOptionIndex;
        // This flag is set first so the fragment knows the opponent has answered before any result
        // is shown.
        fragment.isOpponentAnswered = true;

        if (fragment.opponentAnswerResult.equals("Correct")) {
            if (fragment.isPlayerClicked && fragment.isPlayerCorrect) {
                fragment.showOptionResult("both_correct", OfflineQuizActivityFragment.correctOptionIndex);
                // The isAdded check keeps getActivity from being used after the fragment has
                // detached.
                if (fragment.isAdded()) {
                    ((OfflineQuizActivity) Objects.requireNonNull(fragment.getActivity())).addOpponentPoints(
                            fragment.remainingTimeScore);
                }
            }
            else {
                //Player misses selection
                if (fragment.isPlayerClicked && !fragment.isPlayerCorrect) {
                    if (fragment.isAdded()) {
                        ((OfflineQuizActivity) Objects.requireNonNull(fragment.getActivity())).addOpponentPoints(
                                fragment.remainingTimeScore);
                    }
                    // The score is stored as text, so it is parsed, raised by 10 plus a time bonus
                    // and written back. With remainingTimeScore 80 it rises by 10 + 8 = 18.
                    fragment.opponentScore = String.valueOf(Integer.parseInt(
                            fragment.opponentScore) + 10 + (fragment.remainingTimeScore / 10));
                    fragment.opponentScoreTV.setText(fragment.opponentScore);
                    fragment.showOptionResult("opponent_correct", OfflineQuizActivityFragment.correctOptionIndex);
                    // The early return skips the shared score update below, so this branch adds
                    // the 18-style bonus only once.
                    return;
                }
                //Player timeout
                else {
                    if (fragment.isAdded()) {
                        ((OfflineQuizActivity) Objects.requireNonNull(fragment.getActivity())).addOpponentPoints(
                                fragment.remainingTimeScore);
                    }
                }
            }
            // This runs for the both-correct and player-timeout paths. The player-missed path has
            // already applied the same increment and returned.
            fragment.opponentScore = String.valueOf(Integer.parseInt(
                    fragment.opponentScore) + 10 + (fragment.remainingTimeScore / 10));
            fragment.opponentScoreTV.setText(fragment.opponentScore);
        }
        else {
            if (fragment.isPlayerClicked && fragment.isPlayerCorrect) {
                // The opponent's wrong pick is chosen by the fragment, so the highlight shows some
                // incorrect option rather than a fixed one.
                wrongOptionIndex = fragment.pickWrongOptionIndex();
                fragment.showOptionResult("opponent_incorrect", wrongOptionIndex);
            }
            else {
                //Player misses selection
                if (fragment.isPlayerClicked && !fragment.isPlayerCorrect) {
                    wrongOptionIndex = fragment.pickWrongOptionIndex();
                    fragment.showOptionResult("both_incorrect", wrongOptionIndex);
                    // After both players miss, the correct option is revealed later, after
                    // revealDelayMillis, so the two wrong highlights are seen first. When the
                    // player neither clicked nor answered, no branch here shows anything.
                    Handler handler = new Handler();
                    handler.postDelayed(new HighlightCorrectOptionRunnable(this),
                            fragment.revealDelayMillis);
                }
            }
        }
    }

    @Override
    public void onTick(final long millisUntilFinished) {
    }

}
