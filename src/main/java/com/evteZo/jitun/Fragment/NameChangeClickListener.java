/*
 * Logs the click, runs the shared flip animation on the tapped view and opens the name dialog,
 * with no sign-in check.
 */
package com.evteZo.jitun.Fragment;

import android.view.View;

class NameChangeClickListener implements View.OnClickListener {
    final UserProfileFragment fragment;

    NameChangeClickListener(UserProfileFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.analytics.logEvent("NameChangeButtonClick", fragment.analyticsParams);
        fragment.flipAnimator.setTarget(view);
        fragment.flipAnimator.start();
        fragment.showNameDialog();
    }
}
