/*
 * Handles the player query in OfflineQuizActivity. For each returned document it copies the
 * profile picture and user name into the activity and passes them to the current fragment. A blank
 * name, or one equal to the player's own, is replaced by "new_player" with no image. Each document
 * overwrites the previous one, so the last document decides what is shown. A failed query is only
 * logged.
 */
package com.evteZo.jitun.Activity;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Objects;

class PlayersQueryListener implements OnCompleteListener<QuerySnapshot> {

    final OfflineQuizActivity activity;

    PlayersQueryListener(OfflineQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<QuerySnapshot> task) {

        if (task.isSuccessful()) {

            for (QueryDocumentSnapshot document : Objects.requireNonNull(task.getResult())) {

                activity.opponentImagePath = document.getString("ProfilePic");
                activity.opponentName = document.getString("UserName");

                // opponentName and opponentImagePath keep the raw document values even when the
                // fragment is given the "new_player" fallback.
                if (activity.opponentName != null && !activity.opponentName.equals("") && !activity.opponentName.equals(activity.playerName)) {
                    activity.currentFragment.setOpponentInfo(activity.opponentName, activity.opponentImagePath);

                } else {
                    activity.currentFragment.setOpponentInfo("new_player", "");
                }


            }
        } else {
            Log.d("FireStore", "Error getting documents: ", task.getException());
        }

    }
}
