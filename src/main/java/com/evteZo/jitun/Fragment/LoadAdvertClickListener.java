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
        fragment.analytics.a("LoadAdvertButtonClick", fragment.analyticsParams);
        view.startAnimation(AnimationUtils.loadAnimation(fragment.context, R.anim.button_click_animation));
        // With auth.b() null the user goes to LoginActivity. Otherwise adHandler.u() runs only
        // when adHandler.M() is true. If it is false, the click does nothing beyond analytics and
        // the animation.
        if (fragment.auth.b()!= null)
        {
            if (fragment.adHandler.M()) {
                fragment.adHandler.u();
            }
        }
        else{
            Intent intent = new Intent(fragment.x(), LoginActivity.class);
            fragment.a(intent);
        }
    }
}
