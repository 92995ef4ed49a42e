/*
 * Applies a new user name confirmed in a text input dialog. It writes the name to the UserName
 * field of the signed-in user's UserDatabase document, passes it to the host activity, shows a
 * success toast and logs a UsernameChangeSuccessful event.
 */
package com.evteZo.jitun.Fragment;

import com.evteZo.jitun.Activity.JitunHomeActivity;
import com.evteZo.jitun.R;
import com.yarolegovich.lovelydialog.LovelyTextInputDialog;

import es.dmoral.toasty.Toasty;

import java.util.Objects;

class UsernameChangeListener implements LovelyTextInputDialog.OnTextInputConfirmListener{

    final UserProfileFragment profileFragment;

    UsernameChangeListener(UserProfileFragment profileFragment){
        this.profileFragment=profileFragment;
    }

    @Override
    public void onTextInputConfirmed(String userName) {
        // A null auth.getUid() throws before the write.
        profileFragment.firestore.collection("UserDatabase")
                .document(Objects.requireNonNull(profileFragment.auth.getUid()))
                .update("UserName", userName);
        ((JitunHomeActivity)Objects.requireNonNull(profileFragment.getActivity())).updateUserName(userName);
        // user_name_changed is a format string that takes the new name as its argument.
        Toasty.success(profileFragment.context, profileFragment.getResources().getString(R.string.user_name_changed, userName), 1000, true).show();
        profileFragment.analytics.logEvent("UsernameChangeSuccessful", profileFragment.analyticsParams);
    }
}
