package com.evteZo.jitun.Fragment;

import android.content.Intent;
import android.view.View;

import com.evteZo.jitun.Activity.LoginActivity;

class ProfilePicClickListener implements View.OnClickListener {
    final UserProfileFragment fragment;

    ProfilePicClickListener(UserProfileFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.analytics.logEvent("ProfilePicChangeButtonClick", fragment.analyticsParams);
        fragment.flipAnimator.setTarget(view);
        fragment.flipAnimator.start();
        // The picker opens only when auth.getCurrentUser() is non-null; otherwise LoginActivity is launched.
        // The flip animation plays in both cases.
        if (fragment.auth.getCurrentUser() != null){
            fragment.openImagePicker();
        } else{
            Intent intent = new Intent(fragment.getContext(), LoginActivity.class);
            fragment.startActivity(intent);
        }
    }
}
