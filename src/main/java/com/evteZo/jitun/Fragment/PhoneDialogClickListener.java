/*
 * Click listener that forwards every click to the profile fragment's showPhoneDialog, whatever
 * view was clicked.
 */
package com.evteZo.jitun.Fragment;

import android.view.View;

class PhoneDialogClickListener implements View.OnClickListener{

    final UserProfileFragment profileFragment;

    PhoneDialogClickListener(UserProfileFragment profileFragment){this.profileFragment=profileFragment;}

    @Override
    public void onClick(View v) {
        profileFragment.showPhoneDialog();
    }
}
