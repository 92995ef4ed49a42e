package com.evteZo.jitun.Activity;

import android.util.Log;

import com.google.firebase.firestore.DocumentSnapshot;

import d.b.b.a.i.e_2;
import d.b.b.a.i.k_2;

import java.text.NumberFormat;

/**
 * Copies the stored PlayerScore into the trophy counter and into preferences under "playerScore".
 */
class PlayerScoreListener implements e_2<DocumentSnapshot> {

    final JitunHomeActivity activity;

    PlayerScoreListener(JitunHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(k_2<DocumentSnapshot> task) {

        if (task.e()) {

            DocumentSnapshot documentSnapshot = task.b();

            if (documentSnapshot.exists()) {
                // String.valueOf turns a null value into "null", which Integer.parseInt below
                // rejects with NumberFormatException.
                activity.playerScore = String.valueOf(documentSnapshot.c("PlayerScore"));
                // Grouping comes from the default locale, e.g. 12345 shows as "12,345" in an
                // English locale.
                activity.jitunHomeTrophyTV.setText(NumberFormat.getInstance().format(Integer.parseInt(activity.playerScore)));

                activity.prefsEditor.putInt("playerScore", Integer.parseInt(activity.playerScore));
                activity.prefsEditor.apply();

            } else {
                Log.d("Firebase", "No such document");
            }
        } else {
            Log.d("Firebase", "get failed with ", task.a());
        }
    }
}
