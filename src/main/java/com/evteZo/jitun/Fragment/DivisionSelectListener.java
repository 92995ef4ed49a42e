/*
 * Handles a pick in a choice dialog of strings: it shows a success toast naming the chosen item,
 * writes that item to the Locality field of the signed-in user's UserDatabase document, then logs
 * a DivisionChangeSuccessful analytics event.
 */
package com.evteZo.jitun.Fragment;

import android.widget.Toast;

import com.yarolegovich.lovelydialog.LovelyChoiceDialog;

import es.dmoral.toasty.Toasty;

import java.util.Objects;

class DivisionSelectListener implements LovelyChoiceDialog.OnItemSelectedListener<String>{

    final UserProfileFragment profileFragment;

    DivisionSelectListener(UserProfileFragment profileFragment){this.profileFragment=profileFragment;}

    @Override
    public void onItemSelected(int position, String item) {
        Toasty.success(profileFragment.context, "Selected "+item, Toast.LENGTH_SHORT, true).show();
        // A null auth.getUid() makes requireNonNull throw while this write is built, after the
        // toast has shown and before the event is logged.
        profileFragment.firestore.collection("UserDatabase")
                .document(Objects.requireNonNull(profileFragment.auth.getUid()))
                .update("Locality", item);
        profileFragment.analytics.logEvent("DivisionChangeSuccessful", profileFragment.analyticsParams);
    }
}
