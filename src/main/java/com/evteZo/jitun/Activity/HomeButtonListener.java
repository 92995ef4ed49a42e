/*
 * Click handler on QuizResultActivity's home button. It plays the click animation, opens
 * JitunHomeActivity, stops any win or lose sound still playing, and finishes the result screen so
 * Back does not return to it.
 */
package com.evteZo.jitun.Activity;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.evteZo.jitun.R;

class HomeButtonListener implements View.OnClickListener {

    final QuizResultActivity activity;

    HomeButtonListener(QuizResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {


        Animation buttonAnimation = AnimationUtils.loadAnimation(activity.activityContext,R.anim.button_click_animation);
        v.startAnimation(buttonAnimation);

        Intent jIntent = new Intent(activity, JitunHomeActivity.class);
        activity.startActivity(jIntent);

        if (activity.winSound.isPlaying()) {
            activity.winSound.stop();
        }

        if (activity.loseSound.isPlaying()) {
            activity.loseSound.stop();
        }

        activity.finish();


    }
}
