/*
 * Stores a contest's leaderboard once the current round's leaderboard data arrives. It reads the
 * contest key held by the RoundCountListener that created it, parses that key as a list index, and
 * refreshes the adapter.
 */
package com.evteZo.jitun.Fragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class LeaderboardListener implements ValueEventListener {

    final RoundCountListener listener;

    LeaderboardListener(RoundCountListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDataChange(DataSnapshot contestData) {
        if (contestData.exists()) {
            // contestKey is a list position such as "2", so this writes into contests.get(2). The
            // list must not shrink between subscribing and the callback.
            listener.fragment.contests.get(Integer.parseInt(listener.contestKey)).setLeaderboard(
                    listener.fragment.parseLeaderboard(contestData));
            listener.fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }

}
