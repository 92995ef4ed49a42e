package com.evteZo.jitun.Fragment;

import android.util.Log;

import com.google.firebase.database.c_2;
import com.google.firebase.database.d_2;
import com.evteZo.jitun.Activity.ContestsActivity;

import app.shared.core.model.ContestParticipant;

class ContestsDataListener implements com.google.firebase.database.w {

    final ContestsFragment fragment;

    ContestsDataListener(ContestsFragment fragment) {
        this.fragment = fragment;
    }

    //Data lookup initiator
    @Override
    public void a(c_2 contestsData) {
        ContestParticipant participant;
        if (contestsData.a()) {
            for (c_2 contest : contestsData.b()) {
                participant = new ContestParticipant(Integer.parseInt(contest.a("id").e().toString()),
                        contest.a("contest-title").e().toString(),
                        contest.a("contest-description").e().toString(),
                        contest.a("contest-rules").e().toString(),
                        contest.a("contest-image").e().toString(),
                        Integer.parseInt(contest.a("price").e().toString()),
                        contest.a("contest-start-date").e().toString(),
                        contest.a("contest-end-date").e().toString());
                fragment.contests.add(participant);
            }
            fragment.setUpRecyclerView(fragment.T());
            for (int i = 0; i < fragment.contests.size(); i++) {
                fragment.loadLeaderboard("" + i);
            }
            ((ContestsActivity) fragment.q()).hideShimmer();
        }
    }

    @Override
    public void a(d_2 error) {
        Log.d("MyTag", "No Data!");
    }

}
