package com.evteZo.jitun.Fragment;

import android.view.View;

import com.evteZo.jitun.Activity.JitunHomeActivity;

import java.util.Objects;

/**
 * Returns to the home fragment only when isAdded() holds. Otherwise the click does nothing.
 */
class HomeNavigationClickListener implements View.OnClickListener{

    final UserProfileFragment profileFragment;

    HomeNavigationClickListener(UserProfileFragment profileFragment){this.profileFragment=profileFragment;}

    @Override
    public void onClick(View v) {
        if(profileFragment.isAdded()) {
            ((JitunHomeActivity) Objects.requireNonNull(profileFragment.getActivity())).showHomeFragment();
        }
    }
}
