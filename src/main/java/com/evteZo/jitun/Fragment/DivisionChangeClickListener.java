package com.evteZo.jitun.Fragment;

import android.content.Intent;
import android.view.View;

import com.evteZo.jitun.Activity.LoginActivity;

class DivisionChangeClickListener implements View.OnClickListener {
    final UserProfileFragment fragment;

    DivisionChangeClickListener(UserProfileFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.analytics.logEvent("DivisionChangeButtonClick", fragment.analyticsParams);
        fragment.flipAnimator.setTarget(view);
        fragment.flipAnimator.start();
        // The division dialog needs a non-null auth.getCurrentUser(); otherwise LoginActivity opens instead.
        // The flip animation plays before the check, in both cases.
        if (fragment.auth.getCurrentUser()!= null){
            fragment.showDivisionDialog();
        }else {
            Intent intent = new Intent(fragment.getContext(), LoginActivity.class);
            fragment.startActivity(intent);
        }
    }
}
