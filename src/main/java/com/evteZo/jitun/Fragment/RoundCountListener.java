/*
 * Looks up a contest's current round number, creating it as 0 when missing. It then subscribes a
 * LeaderboardListener to that round's "Leaderboard-N" node under LeaderBoardDB. The fragment's
 * shared database and reference fields are used for the lookup.
 */
package com.evteZo.jitun.Fragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class RoundCountListener implements ValueEventListener {

    final ContestsFragment fragment;
    /**
     * This is the contest's position in the fragment's list, as text. LeaderboardListener parses
     * it back to an index.
     */
    final String contestKey;

    RoundCountListener(ContestsFragment fragment, String contestKey) {
        this.fragment = fragment;
        this.contestKey = contestKey;
    }

    //Data connection to get current round number
    @Override
    public void onDataChange(DataSnapshot roundCount) {
        int currentRoundCount;
        if (roundCount.exists()) {
            currentRoundCount = Integer.parseInt(roundCount.getValue().toString());
        }
        else {
            currentRoundCount = 0;
            // A missing counter is written as 0 so that later reads find it. The listener carries
            // on with round 0 straight away.
            fragment.database.child("LeaderBoardDB").child(contestKey).child("CurrentRoundCount").setValue(0);
        }
        // Each call overwrites fragment.reference, so it ends up holding only the most recently
        // subscribed contest's leaderboard node.
        fragment.reference = fragment.database.child("LeaderBoardDB").child(contestKey).child("Leaderboard-" + currentRoundCount);
        fragment.reference.addValueEventListener(new LeaderboardListener(this));
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }

}
