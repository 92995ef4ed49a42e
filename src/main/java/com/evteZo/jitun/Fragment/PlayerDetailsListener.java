package com.evteZo.jitun.Fragment;

import com.google.firebase.database.c_2;
import com.google.firebase.database.d_2;

import app.shared.core.model.ContestEntry;

import java.util.ArrayList;

class PlayerDetailsListener implements com.google.firebase.database.w {

    final ContestsFragment fragment;
    final ArrayList players;
    final int index;

    PlayerDetailsListener(ContestsFragment fragment, ArrayList players, int index) {
        this.fragment = fragment;
        this.players = players;
        this.index = index;
    }

    //Data lookup for a player's name and picture
    @Override
    public void a(c_2 playerData) {
        if (playerData.a()) {
            ((ContestEntry) players.get(index)).setUsername(
                    playerData.a("Username").e().toString());
            ((ContestEntry) players.get(index)).setProfilePic(
                    playerData.a("ProfilePic").e().toString());
            fragment.adapter.e();
        }
    }

    @Override
    public void a(d_2 error) {
    }
}
