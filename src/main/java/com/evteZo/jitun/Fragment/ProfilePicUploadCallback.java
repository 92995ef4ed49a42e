/*
 * Last step of a profile picture change, run once the uploaded file's download URL is ready. It
 * reaches the profile fragment through the parent callback, stores the URL string in the user's
 * document, and passes it to the host activity when the fragment is attached. It then shows a
 * success toast and logs a ProfilePicChangeSuccessful event.
 */
package com.evteZo.jitun.Fragment;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;

import com.evteZo.jitun.Activity.JitunHomeActivity;
import com.evteZo.jitun.R;

import es.dmoral.toasty.Toasty;

import java.util.Objects;

class ProfilePicUploadCallback implements OnSuccessListener<Uri>{

    final ProfilePicUrlCallback parentCallback;

    ProfilePicUploadCallback(ProfilePicUrlCallback parentCallback){
        this.parentCallback=parentCallback;
    }

    @Override
    public void onSuccess(Uri downloadUrl) {
        // Stores the Uri string under UserDatabase/<auth.getUid()>/ProfilePic. A null auth.getUid() throws
        // before anything is written.
        parentCallback.profileFragment.firestore.collection("UserDatabase")
                .document(Objects.requireNonNull(parentCallback.profileFragment.auth.getUid()))
                .update("ProfilePic",downloadUrl.toString());
        // The host activity is cast and updated only when isAdded() holds.
        if(parentCallback.profileFragment.isAdded()) {
            ((JitunHomeActivity) Objects.requireNonNull(parentCallback.profileFragment.getActivity())).updateProfilePic(downloadUrl.toString());
        }
        // The toast and the event run whether or not the fragment is attached; the toast's
        // duration is given as 1000 rather than a Toast length constant.
        Toasty.success(parentCallback.profileFragment.context, parentCallback.profileFragment.context.getResources().getString(R.string.profile_picture_updated), 1000, true).show();
        parentCallback.profileFragment.analytics.logEvent("ProfilePicChangeSuccessful", parentCallback.profileFragment.analyticsParams);
    }
}
