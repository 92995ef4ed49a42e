package com.evteZo.jitun.Fragment;

import d.f.a.c_2;

import e.a.a.d_2;

import java.util.Objects;

/**
 * Saves the chosen division as the user's "Locality".
 */
class DivisionSelectListener implements c_2.b_2<String>{

    final UserProfileFragment profileFragment;

    DivisionSelectListener(UserProfileFragment profileFragment){this.profileFragment=profileFragment;}

    @Override
    public void a(int position, String item) {
        // Duration 0 is used here, while the other confirmations use 1000.
        d_2.c(profileFragment.context, "Selected "+item, 0, true).show();
        profileFragment.firestore.collection("UserDatabase")
                .document(Objects.requireNonNull(profileFragment.auth.getUid()))
                .update("Locality", item);
        profileFragment.analytics.logEvent("DivisionChangeSuccessful", profileFragment.analyticsParams);
    }
}
