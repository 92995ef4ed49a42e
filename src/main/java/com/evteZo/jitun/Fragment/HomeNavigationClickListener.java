package com.evteZo.jitun.Fragment;

import android.view.View;

import com.evteZo.jitun.Activity.JitunHomeActivity;

import java.util.Objects;

/**
 * Returns to the home fragment only when V() holds. Otherwise the click does nothing.
 */
class HomeNavigationClickListener implements View.OnClickListener{

    final UserProfileFragment profileFragment;

    HomeNavigationClickListener(UserProfileFragment profileFragment){this.profileFragment=profileFragment;}

    @Override
    public void onClick(View v) {
        if(profileFragment.V()) {
            ((JitunHomeActivity) Objects.requireNonNull(profileFragment.q())).showHomeFragment();
        }
    }
}
