/*
 * Handles the even-type answer button, reading and changing game state held on FocusActivity. A
 * right answer plays a sound, swipes the top card left, advances cardPosition and the score, and
 * may reveal a second image group. A wrong answer pauses the game, runs the given animation on the
 * top card and shows a wrong-answer animation over it. It then posts EvenCardResumeRunnable for
 * 1.5 s later. Until that runnable runs, clicks only replay the given animation.
 */
package com.evteZo.jitun.FocusGame;

import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;

import com.airbnb.lottie.LottieAnimationView;
import com.evteZo.jitun.R;

class EvenCardClickListener implements View.OnClickListener {

    final FocusActivity activity;
    final Animation animation;

    EvenCardClickListener(FocusActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void onClick(View view) {
        if (!activity.isPaused) {
            // Even card types are the correct answer for this button.
            if (activity.cardDeck.get(activity.cardPosition) == 0 || activity.cardDeck.get(activity.cardPosition) == 2 ||
                    activity.cardDeck.get(activity.cardPosition) == 4 || activity.cardDeck.get(activity.cardPosition) == 6) {
                if (!activity.musicMuted) {
                    activity.soundPool.play(activity.correctSwipeSoundId, 1, 1, 1, 0, 1);
                }
                // The setting is rebuilt on each right answer because the resume runnables leave a
                // 1 ms rightward setting on the shared layout manager.
                com.yuyakaido.android.cardstackview.SwipeAnimationSetting.Builder builder = new com.yuyakaido.android.cardstackview.SwipeAnimationSetting.Builder();
                builder.setDirection(com.yuyakaido.android.cardstackview.Direction.Left);
                builder.setDuration(50);
                builder.setInterpolator(new AccelerateInterpolator());
                com.yuyakaido.android.cardstackview.SwipeAnimationSetting setting = builder.build();
                activity.cardLayoutManager.setSwipeAnimationSetting(setting);
                activity.mFocusCardStackView.swipe();
                activity.cardPosition++;
                activity.score = activity.score + 1;
                activity.focusScoreTV.setText("Score : " + activity.score);
                // cardPosition also grows when missed cards are removed, so the first right answer
                // that leaves it at 30 or more reveals the group. isRoundOver is shared with
                // OddCardClickListener, whose threshold is 35, so the group is revealed only once.
                if (activity.cardPosition < 30 || activity.isRoundOver) {
                    return;
                }
                activity.focusGroupTwoImages.setVisibility(View.VISIBLE);
                activity.isRoundOver = true;
            }
            else {
                if (!activity.musicMuted) {
                    activity.soundPool.play(activity.incorrectSwipeSoundId, 1, 1, 1, 0, 1);
                }
                activity.isPaused = true;
                // The missed card is not advanced here; the resume runnable removes it and bumps
                // cardPosition.
                new Handler().postDelayed(new EvenCardResumeRunnable(this), 1500);
                activity.cardLayoutManager.getTopView().startAnimation(animation);
                LottieAnimationView wrongAnimView = activity.cardLayoutManager.getTopView().findViewById(R.id.wrongAnim);
                activity.cardLayoutManager.getTopView().findViewById(R.id.focus_card_view_item_image).setVisibility(View.GONE);
                wrongAnimView.setVisibility(View.VISIBLE);
                wrongAnimView.setSpeed(2);
                wrongAnimView.playAnimation();

            }
        }
        else {
            activity.cardLayoutManager.getTopView().startAnimation(animation);
        }
    }
}
