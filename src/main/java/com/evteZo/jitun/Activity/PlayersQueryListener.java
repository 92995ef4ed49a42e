package com.evteZo.jitun.Activity;

import android.util.Log;

import java.util.Objects;

class PlayersQueryListener implements d.b.b.a.i.e_2<com.google.firebase.firestore.D> {

    final OfflineQuizActivity activity;

    PlayersQueryListener(OfflineQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.b.b.a.i.k_2<com.google.firebase.firestore.D> task) {

        if (task.e()) {

            for (com.google.firebase.firestore.C document : Objects.requireNonNull(task.b())) {

                activity.opponentImage = document.d("ProfilePic");
                activity.opponentName = document.d("UserName");

                if (activity.opponentName != null && !activity.opponentName.equals("") && !activity.opponentName.equals(activity.playerName)) {
                    activity.playerList.addPlayer(activity.opponentName, activity.opponentImage);

                } else {
                    activity.playerList.addPlayer("new_player", "");
                }


            }
        } else {
            Log.d("FireStore", "Error getting documents: ", task.a());
        }

    }
}
