/*
 * Routes the on-screen back button to the activity's own onBackPressed, so both back paths behave
 * the same.
 */
package com.evteZo.jitun.Activity;

import android.view.View;

class QuizTopicBackListener implements View.OnClickListener {
    final QuizTopicHome quizTopicHome;

    QuizTopicBackListener(QuizTopicHome quizTopicHome) {
        this.quizTopicHome = quizTopicHome;
    }

    @Override
    public void onClick(View v) {
        quizTopicHome.onBackPressed();
    }
}
