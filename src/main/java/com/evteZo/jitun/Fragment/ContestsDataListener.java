/*
 * Rebuilds the fragment's contest list from a database snapshot, one ContestParticipant per child.
 * It then rebuilds the list view and starts a leaderboard subscription for each contest. The
 * shimmer placeholder is hidden once the rebuild finishes or the read is cancelled. The fragment's
 * contests list, its view and its activity are all shared with the other listeners in this
 * package.
 */
package com.evteZo.jitun.Fragment;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evteZo.jitun.Activity.ContestsActivity;

import app.shared.core.model.ContestParticipant;

class ContestsDataListener implements ValueEventListener {

    final ContestsFragment fragment;

    ContestsDataListener(ContestsFragment fragment) {
        this.fragment = fragment;
    }

    //Data lookup initiator
    @Override
    public void onDataChange(DataSnapshot contestsData) {
        ContestParticipant participant;
        if (contestsData.exists()) {
            // The list is cleared before refilling so that repeated data changes replace the
            // entries instead of appending duplicates.
            fragment.contests.clear();
            for (DataSnapshot contest : contestsData.getChildren()) {
                // Each child must carry all eight fields, and "id" and "price" must hold integer
                // text, or parseInt throws and the rebuild stops partway.
                participant = new ContestParticipant(Integer.parseInt(contest.child("id").getValue().toString()),
                        contest.child("contest-title").getValue().toString(),
                        contest.child("contest-description").getValue().toString(),
                        contest.child("contest-rules").getValue().toString(),
                        contest.child("contest-image").getValue().toString(),
                        Integer.parseInt(contest.child("price").getValue().toString()),
                        contest.child("contest-start-date").getValue().toString(),
                        contest.child("contest-end-date").getValue().toString());
                fragment.contests.add(participant);
            }
            // The recycler view is set up before subscribing because the leaderboard callbacks
            // notify the adapter and write into contests by index.
            fragment.setupRecyclerView(fragment.getView());
            for (int i = 0; i < fragment.contests.size(); i++) {
                // The key passed is the list position as text ("0", "1", ...), not the contest's
                // "id" field. Leaderboard data is therefore looked up under position keys.
                fragment.subscribeToLeaderboard("" + i);
            }
            ((ContestsActivity) fragment.getActivity()).hideShimmer();
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // The shimmer is hidden here as well, so a failed read still clears the loading
        // placeholder.
        Log.d("MyTag", "No Data!");
        ((ContestsActivity) fragment.getActivity()).hideShimmer();
    }

}
