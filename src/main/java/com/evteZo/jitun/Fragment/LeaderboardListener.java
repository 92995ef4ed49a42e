package com.evteZo.jitun.Fragment;

import com.google.firebase.database.c_2;
import com.google.firebase.database.d_2;

import app.shared.core.model.ContestParticipant;

class LeaderboardListener implements com.google.firebase.database.w {

    final RoundCountListener listener;

    LeaderboardListener(RoundCountListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(c_2 contestData) {
        if (contestData.a()) {
            ((ContestParticipant) listener.fragment.contests.get(Integer.parseInt(listener.contestKey))).setLeaderboard(
                    listener.fragment.parseLeaderboard(contestData));
            listener.fragment.adapter.e();
        }
    }

    @Override
    public void a(d_2 error) {
    }

}
