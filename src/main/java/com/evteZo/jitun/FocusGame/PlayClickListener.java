/*
 * Starts a round from the menu by marking the screen as GamePlay, rebuilding the deck, zeroing the
 * score and its label, logging an analytics event and restarting the background music unless
 * muted. The rest runs on a timer: the menu fades out over 250 ms, and CountdownStartRunnable
 * swaps it for the countdown at 300 ms. GameStartRunnable shows the game at 3500 ms only while
 * currentScreen is still GamePlay.
 */
package com.evteZo.jitun.FocusGame;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.evteZo.jitun.R;

class PlayClickListener implements View.OnClickListener {

    final FocusActivity activity;

    PlayClickListener(FocusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.currentScreen = "GamePlay";
        activity.setupCards();
        activity.score = 0;
        activity.tickSoundStarted = false;
        activity.focusScoreTV.setText("Score : " + activity.score);
        activity.analytics.logEvent("FocusGamePlay", activity.eventParams);
        // A new looping player is made on every Play, and the last one released. HomeReturnRunnable
        // stops it.
        if (activity.musicPlayer != null) activity.musicPlayer.release();
        activity.musicPlayer = MediaPlayer.create(activity.context, R.raw.game_background_2);
        activity.musicPlayer.setLooping(true);
        if (!activity.musicMuted) {
            activity.musicPlayer.start();
        }
        activity.focusGameMenu.animate().alpha(0).setDuration(250);
        new Handler().postDelayed(new CountdownStartRunnable(this), 300);
        activity.countDownAnimView.setVisibility(View.VISIBLE);
        LottieAnimationView countDownAnim = activity.findViewById(R.id.countDownAnim);
        countDownAnim.setSpeed(1);
        countDownAnim.setVisibility(View.VISIBLE);
        countDownAnim.playAnimation();

        // This fade to 0 starts with the countdown; CountdownStartRunnable raises alpha back to 1
        // at 300 ms.
        activity.countDownAnimView.animate().alpha(0).setDuration(250);
        new Handler().postDelayed(new GameStartRunnable(this), 3500);
    }
}
