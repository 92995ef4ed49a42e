/*
 * Restarts the same quiz from the result screen. It plays the press animation, launches
 * OfflineQuizActivity with the result screen's type and topic, stops either result sound if it is
 * playing, and finishes the result screen so back does not return to it.
 */
package com.evteZo.jitun.Activity;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.evteZo.jitun.R;

class QuizResultPlayAgainListener implements View.OnClickListener {
    final QuizResultActivity quizResultActivity;

    QuizResultPlayAgainListener(QuizResultActivity quizResultActivity) {
        this.quizResultActivity = quizResultActivity;
    }

    @Override
    public void onClick(View v) {

        Animation myAnim2 = AnimationUtils.loadAnimation(quizResultActivity.activityContext, R.anim.button_click_animation);
        v.startAnimation(myAnim2);

        Intent i = new Intent(quizResultActivity, OfflineQuizActivity.class);
        i.putExtra("typeSelected", quizResultActivity.typeSelected);
        // The extra key differs from the field name: topicSelected travels as "quizSelected".
        i.putExtra("quizSelected", quizResultActivity.topicSelected);
        v.getContext().startActivity(i);
        if(quizResultActivity.winSound.isPlaying()){
            quizResultActivity.winSound.stop();
        }
        if(quizResultActivity.loseSound.isPlaying()){
            quizResultActivity.loseSound.stop();
        }
        quizResultActivity.finish();
    }
}
