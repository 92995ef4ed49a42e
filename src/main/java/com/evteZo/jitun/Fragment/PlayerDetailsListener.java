/*
 * Fills in one leaderboard entry's user name and profile picture from a player's database record,
 * then refreshes the contest list. The entry is found by the index captured when the listener was
 * made.
 */
package com.evteZo.jitun.Fragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.shared.core.model.ContestEntry;

import java.util.ArrayList;

class PlayerDetailsListener implements ValueEventListener {

    final ContestsFragment fragment;
    /**
     * This is a raw list, and its elements are cast to ContestEntry when used.
     */
    final ArrayList players;
    /**
     * This is a fixed position, so the list must keep its order until the callback fires, or
     * another entry gets this player's details.
     */
    final int index;

    PlayerDetailsListener(ContestsFragment fragment, ArrayList players, int index) {
        this.fragment = fragment;
        this.players = players;
        this.index = index;
    }

    //Data lookup for a player's name and picture
    @Override
    public void onDataChange(DataSnapshot playerData) {
        // When the player record is absent, the entry keeps whatever name and picture it had.
        if (playerData.exists()) {
            ((ContestEntry) players.get(index)).setUserName(
                    playerData.child("Username").getValue().toString());
            ((ContestEntry) players.get(index)).setProfilePic(
                    playerData.child("ProfilePic").getValue().toString());
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}
