/*
 * Hands each click to FourLettersActivity.onBackPressed(), so the button follows whatever path the
 * activity's back handling takes.
 */
package com.evteZo.jitun.FourLettersGame;

import android.view.View;

class BackButtonClickListener implements View.OnClickListener {
    final FourLettersActivity activity;

    BackButtonClickListener(FourLettersActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
