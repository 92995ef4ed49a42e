/*
 * Each tap on the profile tab switches what the home tile container shows. After a short press
 * animation it checks activity.currentScreen. From "Home" it puts a new UserProfileFragment into
 * the container; from any other value it puts a new TopicTilesFragment there. Both use the same
 * enter and exit animations and then record the new screen name, which is the only state that
 * decides the next tap.
 */
package com.evteZo.jitun.Activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentTransaction;

import com.evteZo.jitun.Fragment.TopicTilesFragment;
import com.evteZo.jitun.Fragment.UserProfileFragment;
import com.evteZo.jitun.R;

class ProfileTabClickListener implements View.OnClickListener {

    final JitunHomeActivity activity;

    ProfileTabClickListener(JitunHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Animation buttonPressed = AnimationUtils.loadAnimation(activity.context,R.anim.button_click_animation);
        view.startAnimation(buttonPressed);

        // Toggles between the profile screen and the topic tiles
        if(activity.currentScreen.equals("Home")){
            UserProfileFragment userProfileFragment = new UserProfileFragment();
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.enter_anim,R.anim.exit_anim);
            fragmentTransaction.replace(R.id.quiz_home_topic_tile_container,userProfileFragment);
            fragmentTransaction.commit();
            // This must match the string tested above; any other value sends the next tap back to
            // the tiles.
            activity.currentScreen = "Profile";
        } else {
            TopicTilesFragment topicTilesFragment = new TopicTilesFragment();
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.enter_anim,R.anim.exit_anim);
            fragmentTransaction.replace(R.id.quiz_home_topic_tile_container,topicTilesFragment);
            fragmentTransaction.commit();
            activity.currentScreen = "Home";
        }
    }
}
