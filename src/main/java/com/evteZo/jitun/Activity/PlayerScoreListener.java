/*
 * Reads the player's score from a Firestore document, shows it with locale grouping on the home
 * trophy label and caches it in preferences as playerScore. A missing document or a failed read is
 * only logged.
 */
package com.evteZo.jitun.Activity;

import android.util.Log;

import com.google.firebase.firestore.DocumentSnapshot;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.text.NumberFormat;

class PlayerScoreListener implements OnCompleteListener<DocumentSnapshot> {

    final JitunHomeActivity activity;

    PlayerScoreListener(JitunHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {

        if (task.isSuccessful()) {

            DocumentSnapshot documentSnapshot = task.getResult();

            if (documentSnapshot.exists()) {
                // A missing PlayerScore field gives the string "null", and Integer.parseInt below
                // then throws NumberFormatException; a value beyond int range throws as well.
                activity.playerScore = String.valueOf(documentSnapshot.getLong("PlayerScore"));
                activity.jitunHomeTrophyTV.setText(NumberFormat.getInstance().format(Integer.parseInt(activity.playerScore)));

                activity.prefsEditor.putInt("playerScore", Integer.parseInt(activity.playerScore));
                activity.prefsEditor.apply();

            } else {
                Log.d("Firebase", "No such document");
            }
        } else {
            Log.d("Firebase", "get failed with ", task.getException());
        }
    }
}
