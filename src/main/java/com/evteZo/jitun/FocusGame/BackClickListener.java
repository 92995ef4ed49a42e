/*
 * Click listener that hands every click on its view to the activity's back-press handling.
 */
package com.evteZo.jitun.FocusGame;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final FocusActivity activity;

    BackClickListener(FocusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
