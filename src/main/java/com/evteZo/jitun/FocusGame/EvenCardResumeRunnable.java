package com.evteZo.jitun.FocusGame;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.evteZo.jitun.R;

/**
 * Posted 1500 ms after a wrong tap on the even button. It ends the pause started there.
 */
class EvenCardResumeRunnable implements Runnable {

    final EvenCardClickListener outer;

    EvenCardResumeRunnable(EvenCardClickListener outer) {
        this.outer = outer;
    }

    // Clears the wrong-answer state and swipes the missed card away.
    @Override
    public void run() {
        outer.activity.isPaused = false;
        LottieAnimationView wrongAnimView = outer.activity.cardLayoutManager.I().findViewById(R.id.wrongAnim);
        outer.activity.cardLayoutManager.I().findViewById(R.id.focus_card_view_item_image).setVisibility(View.VISIBLE);
        // The image is shown again and the animation hidden, undoing the swap the click made.
        wrongAnimView.setVisibility(View.INVISIBLE);
        com.yuyakaido.android.cardstackview.l_2.a_2 builder = new com.yuyakaido.android.cardstackview.l_2.a_2();
        // A missed card always leaves to the right, whichever button was tapped.
        builder.a(com.yuyakaido.android.cardstackview.e_2.Right);
        builder.a(1);
        com.yuyakaido.android.cardstackview.l_2 setting = builder.a();
        outer.activity.cardLayoutManager.a(setting);
        outer.activity.mFocusCardStackView.i();
        // The position moves past the missed card, but score is not changed.
        outer.activity.cardPosition++;
    }
}
