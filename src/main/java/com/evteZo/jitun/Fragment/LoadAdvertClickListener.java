package com.evteZo.jitun.Fragment;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.evteZo.jitun.Activity.LoginActivity;
import com.evteZo.jitun.R;

class LoadAdvertClickListener implements View.OnClickListener {
    final UserProfileFragment fragment;

    LoadAdvertClickListener(UserProfileFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.analytics.logEvent("LoadAdvertButtonClick", fragment.analyticsParams);
        view.startAnimation(AnimationUtils.loadAnimation(fragment.context, R.anim.button_click_animation));
        // With auth.getCurrentUser() null the user goes to LoginActivity. Otherwise adHandler.show() runs only
        // when adHandler.isLoaded() is true. If it is false, the click does nothing beyond analytics and
        // the animation.
        if (fragment.auth.getCurrentUser()!= null)
        {
            if (fragment.adHandler.isLoaded()) {
                fragment.adHandler.show();
            }
        }
        else{
            Intent intent = new Intent(fragment.getContext(), LoginActivity.class);
            fragment.startActivity(intent);
        }
    }
}
