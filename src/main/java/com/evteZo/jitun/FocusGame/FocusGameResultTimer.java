/*
 * Runs the countdown for one focus-game round on behalf of a FocusActivity, reading and writing
 * that activity's fields directly instead of keeping state of its own. Each tick redraws the timer
 * bar and, once, starts the tick sound near the end. When time runs out, onFinish plays the end
 * sound and logs the completion. If the score beats the best, it throws confetti and stores the
 * new best, in preferences and in Firestore when a uid exists. It then ranks the player by best
 * score, stops the players, fades out the game view, posts WinResultRunnable, and fills the result
 * texts and bar chart.
 */
package com.evteZo.jitun.FocusGame;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;

import com.google.firebase.firestore.SetOptions;
import com.evteZo.jitun.R;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

class FocusGameResultTimer extends CountDownTimer {
    /**
     * Owner of every flag, view, player and score the timer touches; no copies are taken, so
     * changes here are seen by the activity at once.
     */
    final FocusActivity activity;

    /*package-private*/FocusGameResultTimer(final FocusActivity focusActivity, final long millisInFuture, final long countDownInterval){
        super(millisInFuture, countDownInterval);
        activity = focusActivity;
    }

    @Override
    public void onFinish() {
        // Cleared before any other step, so the activity reads the round as over from here on.
        activity.isTimerRunning = false;
        if(!activity.musicMuted) {
            activity.soundPool.play(activity.endSoundId, 1, 1, 1, 0, 1.0f);
        }
        activity.analytics.logEvent("FocusGameCompleted", activity.eventParams);
        // A strict comparison, so tying the best (score 42, best 42) gives no confetti, no save
        // and no Firestore write.
        if(activity.score > activity.bestScore){
            final nl.dionsegijn.konfetti.ParticleSystem confetti = activity.konfettiView.build();
            confetti.addColors(new int[]{Color.parseColor("#fce18a"), Color.parseColor("#ff726d"), Color.parseColor("#b48def"), Color.parseColor("#f4306d")});
            confetti.setDirection(0.0, 359.0);
            confetti.setSpeed(5.0f, 9.0f);
            confetti.setFadeOutEnabled(true);
            confetti.setTimeToLive(1500L);
            confetti.addSizes(new nl.dionsegijn.konfetti.models.Size[]{new nl.dionsegijn.konfetti.models.Size(12, 2.0f),
                    new nl.dionsegijn.konfetti.models.Size(16, 6.0f)});
            confetti.addShapes(new nl.dionsegijn.konfetti.models.Shape[]{nl.dionsegijn.konfetti.models.Shape.CIRCLE, nl.dionsegijn.konfetti.models.Shape.RECT});
            // The x range runs from -50 to 750 past the view's width, with y fixed at -50, so
            // particles start along a line just above the top edge that reaches beyond the right
            // side.
            confetti.setPosition(-50.0f, activity.konfettiView.getWidth() + 750.0f, -50.0f, -50.0f);
            confetti.streamFor(400, 2500L);
            activity.prefsEditor.putInt("FocusBestScore", activity.score);
            // commit writes the preference synchronously on this thread rather than queuing it as
            // apply would.
            activity.prefsEditor.commit();
            // Updated before the rank ladder below, so a new best is ranked right away.
            activity.bestScore = activity.score;
            // Firestore is written only when auth.getUid() is non-null; otherwise the best is kept
            // locally only.
            if(activity.auth.getUid() != null){
                final Map<String, Object> scoreMap = new HashMap<>();
                scoreMap.put("FocusGameBestScore", activity.bestScore);
                // merge updates only this field and keeps any other fields of the user's document.
                activity.firestore.collection("UserDatabase").document(activity.auth.getUid()).set(scoreMap, SetOptions.merge());
            }

        }
        // Best score is ranked in bands of ten from 30 upward, and each band shows its rank name
        // plus the next rank and its threshold. For example, best 57 falls in 50–59, shows
        // rankTexts[3], and names rankTexts[4] at 60. Scores 0–29 get rankTexts[0], and 130 or
        // more gets rankTexts[11] with the max-rank text. A negative best matches no branch and
        // leaves both views as they were. The ladder reads indices up to 11 of rankTexts.
        if(activity.bestScore >= 0 && activity.bestScore < 30){
            activity.focusResultPlayerRankNameView.setText(activity.rankTexts[0]);
            activity.focusResultPlayerChallengeNameView.setText(String.format(activity.getString(R.string.rank_upgrade_info), activity.rankTexts[1], NumberFormat.getInstance().format(30)));
        }else if(activity.bestScore >= 30 && activity.bestScore < 40){
            activity.focusResultPlayerRankNameView.setText(activity.rankTexts[1]);
            activity.focusResultPlayerChallengeNameView.setText(String.format(activity.getString(R.string.rank_upgrade_info), activity.rankTexts[2], NumberFormat.getInstance().format(40)));
        }else if(activity.bestScore >= 40 && activity.bestScore < 50){
            activity.focusResultPlayerRankNameView.setText(activity.rankTexts[2]);
            activity.focusResultPlayerChallengeNameView.setText(String.format(activity.getString(R.string.rank_upgrade_info), activity.rankTexts[3], NumberFormat.getInstance().format(50)));
        }else if(activity.bestScore >= 50 && activity.bestScore < 60){
            activity.focusResultPlayerRankNameView.setText(activity.rankTexts[3]);
            activity.focusResultPlayerChallengeNameView.setText(String.format(activity.getString(R.string.rank_upgrade_info), activity.rankTexts[4], NumberFormat.getInstance().format(60)));
        }else if(activity.bestScore >= 60 && activity.bestScore < 70){
            activity.focusResultPlayerRankNameView.setText(activity.rankTexts[4]);
            activity.focusResultPlayerChallengeNameView.setText(String.format(activity.getString(R.string.rank_upgrade_info), activity.rankTexts[5], NumberFormat.getInstance().format(70)));
        }else if(activity.bestScore >= 70 && activity.bestScore < 80){
            activity.focusResultPlayerRankNameView.setText(activity.rankTexts[5]);
            activity.focusResultPlayerChallengeNameView.setText(String.format(activity.getString(R.string.rank_upgrade_info), activity.rankTexts[6], NumberFormat.getInstance().format(80)));
        }else if(activity.bestScore >= 80 && activity.bestScore < 90){
            activity.focusResultPlayerRankNameView.setText(activity.rankTexts[6]);
            activity.focusResultPlayerChallengeNameView.setText(String.format(activity.getString(R.string.rank_upgrade_info), activity.rankTexts[7], NumberFormat.getInstance().format(90)));
        }else if(activity.bestScore >= 90 && activity.bestScore < 100){
            activity.focusResultPlayerRankNameView.setText(activity.rankTexts[7]);
            activity.focusResultPlayerChallengeNameView.setText(String.format(activity.getString(R.string.rank_upgrade_info), activity.rankTexts[8], NumberFormat.getInstance().format(100)));
        }else if(activity.bestScore >= 100 && activity.bestScore < 110){
            activity.focusResultPlayerRankNameView.setText(activity.rankTexts[8]);
            activity.focusResultPlayerChallengeNameView.setText(String.format(activity.getString(R.string.rank_upgrade_info), activity.rankTexts[9], NumberFormat.getInstance().format(110)));
        }else if(activity.bestScore >= 110 && activity.bestScore < 120){
            activity.focusResultPlayerRankNameView.setText(activity.rankTexts[9]);
            activity.focusResultPlayerChallengeNameView.setText(String.format(activity.getString(R.string.rank_upgrade_info), activity.rankTexts[10], NumberFormat.getInstance().format(120)));
        }else if(activity.bestScore >= 120 && activity.bestScore < 130){
            activity.focusResultPlayerRankNameView.setText(activity.rankTexts[10]);
            activity.focusResultPlayerChallengeNameView.setText(String.format(activity.getString(R.string.rank_upgrade_info), activity.rankTexts[11], NumberFormat.getInstance().format(130)));
        }else if(activity.bestScore >= 130){
            activity.focusResultPlayerRankNameView.setText(activity.rankTexts[11]);
            activity.focusResultPlayerChallengeNameView.setText(activity.getString(R.string.max_rank));
        }

        // The pool stays open so the end sound plays out; onDestroy releases it.
        if(activity.musicPlayer != null) {
            if (activity.musicPlayer.isPlaying()) {
                activity.musicPlayer.stop();
            }
        }
        if(activity.alarmPlayer != null){
            if(activity.alarmPlayer.isPlaying()){
                activity.alarmPlayer.stop();
            }
        }
        // The fade takes 250 ms and the runnable is posted at 300 ms, so the view is fully faded
        // before the result step runs.
        activity.focusGameView.animate().alpha(0.0f).setDuration(250);
        // Posted through a Handler built on the current thread's looper.
        new Handler().postDelayed(new WinResultRunnable(FocusGameResultTimer.this), 300);
        // The shown value is 45 divided by the score as a float, so a score of 30 displays 1.5. It
        // is shown next to a fixed 0.75.
        activity.focusResultPlayerReactionTimeDetail.setText(activity.getResources().getString(R.string.reaction_time_details, NumberFormat.getInstance().format(45 / (float) activity.score), NumberFormat.getInstance().format(0.75)));
        activity.focusResultScoreView.setText(activity.getString(R.string.focus_game_score, NumberFormat.getInstance().format(activity.score)));
        activity.focusResultBestScoreView.setText(activity.getString(R.string.focus_game_best_score, NumberFormat.getInstance().format(activity.bestScore)));
        activity.focusBarChart.clearChart();
        // Uses the same 45/score value as the detail text, plotted against a fixed 1.1 bar. The
        // chart is cleared first so bars from an earlier round do not pile up.
        activity.focusBarChart.addBar(new org.eazegraph.lib.models.BarModel("You", 45 / (float) activity.score, 0xFF1BA4E6));
        activity.focusBarChart.addBar(new org.eazegraph.lib.models.BarModel("Average", 1.1f, 0xFF123456));
        activity.focusBarChart.startAnimation();

    }

    @Override
    public void onTick(final long millisUntilFinished) {
        // Both bars show the percentage of gameDuration left, and the primary one sits 2 points
        // lower. With gameDuration 60000 and 30000 ms left, the secondary is 50 and the primary is
        // 48.
        activity.focusTimerView.setProgress(millisUntilFinished * 100.0f / activity.gameDuration - 2);
        activity.focusTimerView.setSecondaryProgress(millisUntilFinished * 100.0f / activity.gameDuration);
        // The flag lets the tick sound start only once, on the first tick under 5.2 s. It is set
        // even when muted, so unmuting later does not start it.
        if(millisUntilFinished < 5200 && !activity.tickSoundStarted){
            if(!activity.musicMuted) {
                activity.soundPool.play(activity.tickSoundId, 1, 1, 1, 0, 1.0f);
            }
            activity.tickSoundStarted = true;
        }
    }
}
