/*
 * Runs 1.5 s after a wrong answer on the even button and undoes what EvenCardClickListener did. It
 * unpauses the game, shows the card image again and hides the wrong-answer animation. It then
 * removes the missed card with a near-instant rightward swipe and advances cardPosition.
 */
package com.evteZo.jitun.FocusGame;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.evteZo.jitun.R;

class EvenCardResumeRunnable implements Runnable {

    final EvenCardClickListener outer;

    EvenCardResumeRunnable(EvenCardClickListener outer) {
        this.outer = outer;
    }

    // Clears the wrong-answer state and swipes the missed card away.
    @Override
    public void run() {
        outer.activity.isPaused = false;
        LottieAnimationView wrongAnimView = outer.activity.cardLayoutManager.getTopView().findViewById(R.id.wrongAnim);
        outer.activity.cardLayoutManager.getTopView().findViewById(R.id.focus_card_view_item_image).setVisibility(View.VISIBLE);
        wrongAnimView.setVisibility(View.INVISIBLE);
        com.yuyakaido.android.cardstackview.SwipeAnimationSetting.Builder builder = new com.yuyakaido.android.cardstackview.SwipeAnimationSetting.Builder();
        builder.setDirection(com.yuyakaido.android.cardstackview.Direction.Right);
        // With a 1 ms duration the removal is effectively immediate; the next right answer
        // installs its own 50 ms setting.
        builder.setDuration(1);
        com.yuyakaido.android.cardstackview.SwipeAnimationSetting setting = builder.build();
        outer.activity.cardLayoutManager.setSwipeAnimationSetting(setting);
        // Both getTopView() lookups above happen before this swipe, so they restore the missed
        // card's views rather than the next card's.
        outer.activity.mFocusCardStackView.swipe();
        outer.activity.cardPosition++;
    }
}
