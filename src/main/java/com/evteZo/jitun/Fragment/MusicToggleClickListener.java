/*
 * Flips the fragment's soundMuted flag, shows the matching icon and stores the new state under
 * musicMute in preferences.
 */
package com.evteZo.jitun.Fragment;

import android.content.SharedPreferences;
import android.view.View;

import com.evteZo.jitun.R;

class MusicToggleClickListener implements View.OnClickListener {
    final UserProfileFragment fragment;

    MusicToggleClickListener(UserProfileFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.analytics.logEvent("MusicOnOffToggle", fragment.analyticsParams);
        fragment.soundMuted = !fragment.soundMuted;
        // editor is the same object as fragment.prefsEditor, so the apply() below saves the value
        // put in either branch.
        SharedPreferences.Editor editor = fragment.prefsEditor;
        if(fragment.soundMuted){
            fragment.profile_sound_toggle_button.setImageResource(R.drawable.jitun_sound_off);
            editor.putBoolean("musicMute",true);
        }else{
            fragment.profile_sound_toggle_button.setImageResource(R.drawable.jitun_sound_on);
            editor.putBoolean("musicMute",false);
        }
        // apply() queues the write in the background.
        fragment.prefsEditor.apply();
    }
}
