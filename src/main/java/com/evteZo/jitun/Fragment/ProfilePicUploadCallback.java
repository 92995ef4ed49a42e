package com.evteZo.jitun.Fragment;

import android.net.Uri;

import com.evteZo.jitun.Activity.JitunHomeActivity;
import com.evteZo.jitun.R;

import e.a.a.d_2;

import java.util.Objects;

/**
 * Final step of a profile picture change. It receives the stored picture's Uri.
 */
class ProfilePicUploadCallback implements d.b.b.a.i.g_2<Uri>{

    final ProfilePicUrlCallback parentCallback;

    ProfilePicUploadCallback(ProfilePicUrlCallback parentCallback){
        this.parentCallback=parentCallback;
    }

    @Override
    public void a(Uri taskSnapshot) {
        // Stores the Uri string under UserDatabase/<auth.a()>/ProfilePic. A null auth.a() throws
        // before anything is written.
        parentCallback.profileFragment.firestore.a("UserDatabase")
                .a(Objects.requireNonNull(parentCallback.profileFragment.auth.a()))
                .a("ProfilePic",taskSnapshot.toString());
        // The host activity is cast and updated only when V() holds.
        if(parentCallback.profileFragment.V()) {
            ((JitunHomeActivity) Objects.requireNonNull(parentCallback.profileFragment.q())).updateProfilePic(taskSnapshot.toString());
        }
        d_2.c(parentCallback.profileFragment.context, parentCallback.profileFragment.J().getString(R.string.profile_picture_updated), 1000, true).show();
        parentCallback.profileFragment.analytics.a("ProfilePicChangeSuccessful", parentCallback.profileFragment.analyticsParams);
    }
}
