package com.evteZo.jitun.Activity;

import android.util.Log;
import android.view.View;

import com.evteZo.jitun.R;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

class ScoreUpdateListener implements d.b.b.a.i.e_2<com.google.firebase.firestore.i_2> {

    final QuizResultActivity activity;

    ScoreUpdateListener(QuizResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.b.b.a.i.k_2<com.google.firebase.firestore.i_2> task) {

        if (task.e()) {
            com.google.firebase.firestore.i_2 document = task.b();


            if (Integer.parseInt(activity.playerScore) > Integer.parseInt(activity.opponentScore)) {


                if (document.a()) {

                    if (document.a("PlayerScore")) {

                        activity.globalLeaderboardRank = (int) (document.c("PlayerScore") + Integer.parseInt(activity.playerScore));
                    }


                } else {

                    activity.globalLeaderboardRank = Integer.parseInt(activity.playerScore);

                }


                activity.scoreInfoTV.setVisibility(View.VISIBLE);
                activity.scoreInfoTV.setText(activity.getResources().getString(R.string.today_score, "+",
                        NumberFormat.getInstance().format(Integer.parseInt(activity.playerScore))
                        ));


            } else {

                if (document.a()) {

                    if (document.a("PlayerScore")) {


                        if ((document.c("PlayerScore") - (Integer.parseInt(activity.opponentScore) - Integer.parseInt(activity.playerScore))) > 0) {


                            activity.globalLeaderboardRank = (int) (document.c("PlayerScore") - (Integer.parseInt(activity.opponentScore) - Integer.parseInt(activity.playerScore)));

                        } else {

                            activity.globalLeaderboardRank = 0;
                        }
                    }

                } else {

                    activity.globalLeaderboardRank = 0;
                }


                activity.scoreInfoTV.setVisibility(View.VISIBLE);

                if (Integer.parseInt(activity.playerScore) == Integer.parseInt(activity.opponentScore)) {

                    activity.scoreInfoTV.setText("0");

                } else {

                    activity.scoreInfoTV.setText(activity.getResources().getString(R.string.today_score, "-",
                           NumberFormat.getInstance().format((Integer.parseInt(activity.opponentScore) - Integer.parseInt(activity.playerScore)))
                    ));

                }


            }



            activity.prefsEditor.putInt("playerScore", activity.globalLeaderboardRank);
            activity.prefsEditor.apply();


            String playerPhone = activity.prefs.getString("UserPhone","");

            Map<String, Object> leaderboardData = new HashMap<>();
            leaderboardData.put("ProfilePic", activity.playerImage);
            leaderboardData.put("UserName", activity.playerName);
            leaderboardData.put("Locality", activity.locality);
            leaderboardData.put("PlayerScore", activity.globalLeaderboardRank);
            leaderboardData.put("UserPhone",playerPhone);


            activity.firestore.a("Leaderboard").a("Leaderboard_"+activity.date).a("Global_Leaderboard").a(activity.auth.a())
                    .a((Object) leaderboardData);





        } else {
            Log.d("Firebase", "get failed with ", task.a());
        }

    }
}
