/*
 * Logs the share click, plays the button animation and shows a Toasty info toast with the
 * coming-soon string; nothing is shared.
 */
package com.evteZo.jitun.Fragment;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.evteZo.jitun.R;

import es.dmoral.toasty.Toasty;

class ShareAppClickListener implements View.OnClickListener {
    final UserProfileFragment fragment;

    ShareAppClickListener(UserProfileFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.analytics.logEvent("ShareAppButtonClick", fragment.analyticsParams);
        view.startAnimation(AnimationUtils.loadAnimation(fragment.context, R.anim.button_click_animation));
        // The final true asks Toasty to show its info icon.
        Toasty.info(fragment.context, fragment.getResources().getString(R.string.coming_soon),1000,true).show();
    }
}
