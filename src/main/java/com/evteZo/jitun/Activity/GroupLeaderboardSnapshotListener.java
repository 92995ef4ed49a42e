/*
 * Rebuilds the activity's players list from each Firestore query snapshot of a group leaderboard.
 * It then asks the activity to redraw the list and load the champions' avatars. It writes straight
 * into activity.players and may fire many times as the query's results change.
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

/**
 * Same handling as GlobalLeaderboardListener: each non-empty snapshot replaces activity.players
 * and triggers a redraw.
 */
class GroupLeaderboardSnapshotListener implements EventListener<QuerySnapshot> {

    final GlobalLeaderboardActivity activity;

    GroupLeaderboardSnapshotListener(GlobalLeaderboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(QuerySnapshot querySnapshot, FirebaseFirestoreException e) {

        // An error leaves the current list and views as they are.
        if (e != null) {
            // requireNonNull throws if the exception carries no message.
            Log.d("Firebase", Objects.requireNonNull(e.getMessage()));
            return;
        }

        // An empty snapshot keeps the previous list on screen.
        if (!querySnapshot.isEmpty()) {

            // A new list per snapshot, so a refresh never duplicates earlier entries.
            activity.players = new ArrayList<>();

            for (QueryDocumentSnapshot doc : querySnapshot) {

                DocumentSnapshot documentSnapshot = doc;
                // These two null checks are what make the requireNonNull calls on UserName and
                // PlayerScore below hold.
                if (doc.get("UserName") != null && doc.get("PlayerScore") != null) {
                    Log.d("Firebase", Objects.requireNonNull(documentSnapshot.getString("UserName")));

                    // The score is read with getLong, since Firestore stores whole numbers as
                    // 64-bit, and narrowed with intValue.
                    ContestEntry contestEntry = new ContestEntry();
                    contestEntry.setUserName(documentSnapshot.getString("UserName"));
                    contestEntry.setProfilePic(documentSnapshot.getString("ProfilePic"));

                    if (documentSnapshot.contains("Locality")) {
                        contestEntry.setLocality(documentSnapshot.getString("Locality"));
                    } else {
                        // A missing Locality field falls back to "Dhaka".
                        contestEntry.setLocality("Dhaka");
                    }

                    // Documents without a PlayerScore are skipped, as those without a UserName.
                    contestEntry.setPlayerScore(Objects.requireNonNull(documentSnapshot.getLong("PlayerScore")).intValue());
                    activity.players.add(contestEntry);
                }
            }
            // Called after the loop so the list is complete first.
            activity.setupPlayerList();
            // Both calls use the list just built. A non-empty snapshot in which no document has
            // both fields still replaces the list with an empty one before they run.
            activity.loadChampionAvatars();
        }
    }
}
