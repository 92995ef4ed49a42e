/*
 * Receives live Firestore query snapshots for the global leaderboard and rebuilds the activity's
 * players list from each non-empty one. Each document with both a UserName and a PlayerScore
 * becomes a ContestEntry with name, profile picture, locality and score. The activity then sets up
 * the list and loads the champion avatars. A listener error is only logged, and an empty snapshot
 * does nothing, so the previous list is kept in both cases.
 */
package com.evteZo.jitun.Activity;

import android.util.Log;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import app.shared.core.model.ContestEntry;

import java.util.ArrayList;
import java.util.Objects;

class GlobalLeaderboardListener implements EventListener<QuerySnapshot> {

    final GlobalLeaderboardActivity activity;

    GlobalLeaderboardListener(GlobalLeaderboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(QuerySnapshot querySnapshot, FirebaseFirestoreException e) {

        if (e != null) {
            Log.d("Firebase", Objects.requireNonNull(e.getMessage()));
            return;
        }

        if (!querySnapshot.isEmpty()) {

            // A new list for each snapshot, so entries from an earlier snapshot are not added
            // twice when the listener fires again.
            activity.players = new ArrayList<>();

            for (QueryDocumentSnapshot doc : querySnapshot) {

                DocumentSnapshot documentSnapshot = doc;
                if (doc.get("UserName") != null && doc.get("PlayerScore") != null) {
                    Log.d("Firebase", Objects.requireNonNull(documentSnapshot.getString("UserName")));

                    ContestEntry contestEntry = new ContestEntry();
                    contestEntry.setUserName(documentSnapshot.getString("UserName"));
                    contestEntry.setProfilePic(documentSnapshot.getString("ProfilePic"));

                    if (documentSnapshot.contains("Locality")) {
                        contestEntry.setLocality(documentSnapshot.getString("Locality"));
                    } else {
                        contestEntry.setLocality("Dhaka");
                    }

                    // Documents without a PlayerScore are left off the board, as those without a UserName.
                    contestEntry.setPlayerScore(Objects.requireNonNull(documentSnapshot.getLong("PlayerScore")).intValue());
                    activity.players.add(contestEntry);
                }
            }
            // Called only after the loop, so the screen is built once per snapshot from the
            // complete list rather than once per document.
            activity.setupPlayerList();
            activity.loadChampionAvatars();
        }
    }
}
