package com.evteZo.jitun.Fragment;

import com.google.firebase.database.c_2;
import com.google.firebase.database.d_2;

class RoundCountListener implements com.google.firebase.database.w {

    final ContestsFragment fragment;
    final String contestKey;

    RoundCountListener(ContestsFragment fragment, String contestKey) {
        this.fragment = fragment;
        this.contestKey = contestKey;
    }

    //Data connection to get current round number
    @Override
    public void a(c_2 roundCount) {
        int currentRoundCount;
        if (roundCount.a()) {
            currentRoundCount = Integer.parseInt(roundCount.e().toString());
        }
        else {
            currentRoundCount = 0;
            fragment.database.a("LeaderBoardDB").a(contestKey).a("CurrentRoundCount").a(0);
        }
        fragment.reference = fragment.database.a("LeaderBoardDB").a(contestKey).a("Leaderboard-" + currentRoundCount);
        fragment.reference.a(new LeaderboardListener(this));
    }

    @Override
    public void a(d_2 error) {
    }

}
