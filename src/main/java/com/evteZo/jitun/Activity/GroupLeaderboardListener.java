package com.evteZo.jitun.Activity;

import java.util.HashMap;
import java.util.Map;

class GroupLeaderboardListener implements d.b.b.a.i.e_2<com.google.firebase.firestore.i_2> {

    final QuizResultActivity activity;

    GroupLeaderboardListener(QuizResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.b.b.a.i.k_2<com.google.firebase.firestore.i_2> task) {

        if (task.e()) {
            com.google.firebase.firestore.i_2 document = task.b();


            if (Integer.parseInt(activity.playerScore) > Integer.parseInt(activity.opponentScore)) {


                if (document.a()) {

                    if (document.a("PlayerScore")) {
                        activity.groupLeaderboardRank = (int) (document.c("PlayerScore") + Integer.parseInt(activity.playerScore));
                    }

                } else {

                    activity.groupLeaderboardRank = Integer.parseInt(activity.playerScore);
                }


            } else {

                if (document.a()) {

                    if (document.a("PlayerScore")) {


                        if ((document.c("PlayerScore") - (Integer.parseInt(activity.opponentScore) - Integer.parseInt(activity.playerScore))) > 0) {


                            activity.groupLeaderboardRank = (int) (document.c("PlayerScore") - (Integer.parseInt(activity.opponentScore) - Integer.parseInt(activity.playerScore)));

                        } else {

                            activity.groupLeaderboardRank = 0;
                        }
                    }




                } else {

                    activity.groupLeaderboardRank = 0;
                }

            }

            Map<String, Object> leaderboardData = new HashMap<>();
            leaderboardData.put("ProfilePic", activity.playerImage);
            leaderboardData.put("UserName", activity.playerName);
            leaderboardData.put("Locality", activity.locality);
            leaderboardData.put("PlayerScore", activity.groupLeaderboardRank);

            activity.firestore.a("Leaderboard").a("Group_Leaderboards")
                    .a(activity.getTopicGroup(activity.selectedTopic)).a(activity.auth.a())
                    .a((Object) leaderboardData);



        }




    }
}
