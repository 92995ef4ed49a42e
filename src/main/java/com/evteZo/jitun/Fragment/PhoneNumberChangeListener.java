/*
 * Receives the confirmed text from a phone-number input dialog and writes it to the user's
 * Firestore document, the on-screen label and preferences, then logs success.
 */
package com.evteZo.jitun.Fragment;

import com.yarolegovich.lovelydialog.LovelyTextInputDialog;

import java.util.Objects;

class PhoneNumberChangeListener implements LovelyTextInputDialog.OnTextInputConfirmListener {
    final UserProfileFragment fragment;

    PhoneNumberChangeListener(UserProfileFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onTextInputConfirmed(String phoneNumber) {
        // requireNonNull throws NullPointerException when auth.getUid() is null, before the label or
        // preferences change.
        fragment.firestore.collection("UserDatabase").document(Objects.requireNonNull(fragment.auth.getUid()))
                .update("UserPhone",phoneNumber);
        // The label and preferences change without waiting for the Firestore update, so they show
        // the new number even if the remote write later fails.
        fragment.player_phone_number_tv.setText(phoneNumber);
        fragment.prefsEditor.putString("UserPhone",phoneNumber);
        fragment.prefsEditor.apply();
        fragment.analytics.logEvent("UserPhoneChangeSuccessful", fragment.analyticsParams);
    }
}
