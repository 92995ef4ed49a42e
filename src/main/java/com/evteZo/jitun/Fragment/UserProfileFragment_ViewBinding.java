/*
 * Connects UserProfileFragment's public view fields to views in its inflated layout, in the style
 * of ButterKnife generated bindings. The constructor looks up each required view by id and type
 * and stores it on the fragment. unbind drops the fragment reference first, then nulls every field
 * so the views can be released. A second unbind throws because the reference is already gone.
 */
package com.evteZo.jitun.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evteZo.jitun.R;

public class UserProfileFragment_ViewBinding implements Unbinder {
    /**
     * This is null once unbind has run. That is how a repeated unbind is detected.
     */
    private UserProfileFragment target;

    public UserProfileFragment_ViewBinding(UserProfileFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing from the layout or has another view
        // type. The description string names the field in that error.
        target.profile_name_change_button = Utils.findRequiredViewAsType(source, R.id.profile_name_change_button, "field 'profile_name_change_button'", LinearLayout.class);
        target.profile_pic_change_button = Utils.findRequiredViewAsType(source, R.id.profile_pic_change_button, "field 'profile_pic_change_button'", LinearLayout.class);
        target.profile_division_change_button = Utils.findRequiredViewAsType(source, R.id.profile_division_change_button, "field 'profile_division_change_button'", LinearLayout.class);
        target.profile_sound_toggle_button = Utils.findRequiredViewAsType(source, R.id.profile_sound_toggle_button, "field 'profile_sound_toggle_button'", ImageView.class);
        target.profile_watch_advert_button = Utils.findRequiredViewAsType(source, R.id.profile_watch_advert_button, "field 'profile_watch_advert_button'", LinearLayout.class);
        target.profile_watch_advert_details_text = Utils.findRequiredViewAsType(source, R.id.profile_watch_advert_details_text, "field 'profile_watch_advert_details_text'", TextView.class);
        target.player_phone_number_tv = Utils.findRequiredViewAsType(source, R.id.player_phone_number_tv, "field 'player_phone_number_tv'", TextView.class);
        target.add_phone_number_button = Utils.findRequiredViewAsType(source, R.id.add_phone_number_button, "field 'add_phone_number_button'", TextView.class);
        target.profile_share_jitun_button = Utils.findRequiredViewAsType(source, R.id.profile_share_jitun_button, "field 'profile_share_jitun_button'", LinearLayout.class);
        target.profile_page_cross_button = Utils.findRequiredViewAsType(source, R.id.profile_page_cross_button, "field 'profile_page_cross_button'", ImageView.class);
    }

    @Override
    public void unbind() {
        UserProfileFragment target = this.target;
        // Calling unbind twice is treated as an error, not ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binding no longer holds the fragment
        // even while it resets them.
        this.target = null;

        // Every field is nulled, so any use of these views after unbind fails on null.
        target.profile_name_change_button = null;
        target.profile_pic_change_button = null;
        target.profile_division_change_button = null;
        target.profile_sound_toggle_button = null;
        target.profile_watch_advert_button = null;
        target.profile_watch_advert_details_text = null;
        target.player_phone_number_tv = null;
        target.add_phone_number_button = null;
        target.profile_share_jitun_button = null;
        target.profile_page_cross_button = null;
    }
}
