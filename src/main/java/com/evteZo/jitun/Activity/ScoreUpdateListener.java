/*
 * Runs when the player's daily global leaderboard document has been read. From the stored
 * PlayerScore and this match's result it computes globalLeaderboardScore, shows the day's change
 * in scoreInfoTV, saves the score to shared preferences, and writes the profile with that score to
 * the day's global leaderboard. A failed read is only logged.
 */
package com.evteZo.jitun.Activity;

import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

import com.evteZo.jitun.R;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

class ScoreUpdateListener implements OnCompleteListener<DocumentSnapshot> {

    final QuizResultActivity activity;

    ScoreUpdateListener(QuizResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {

        if (task.isSuccessful()) {
            DocumentSnapshot document = task.getResult();


            if (Integer.parseInt(activity.playerScore) > Integer.parseInt(activity.opponentScore)) {


                if (document.exists()) {

                    if (document.contains("PlayerScore")) {

                        // A win adds the match score to the stored total. If the document exists
                        // without PlayerScore, globalLeaderboardScore keeps its previous value.
                        activity.globalLeaderboardScore = (int) (document.getLong("PlayerScore") + Integer.parseInt(activity.playerScore));
                    }


                } else {

                    activity.globalLeaderboardScore = Integer.parseInt(activity.playerScore);

                }


                activity.scoreInfoTV.setVisibility(View.VISIBLE);
                // Shows the gain with a "+" sign, formatted with locale digit grouping, so 1250
                // shows as 1,250 in an English locale.
                activity.scoreInfoTV.setText(activity.getResources().getString(R.string.today_score, "+",
                        NumberFormat.getInstance().format(Integer.parseInt(activity.playerScore))
                        ));


            } else {

                if (document.exists()) {

                    if (document.contains("PlayerScore")) {


                        // A loss or tie subtracts the margin, floored at 0. Stored 40 with a 20 to
                        // 35 loss gives 25. Stored 10 gives -5, which becomes 0.
                        if ((document.getLong("PlayerScore") - (Integer.parseInt(activity.opponentScore) - Integer.parseInt(activity.playerScore))) > 0) {


                            activity.globalLeaderboardScore = (int) (document.getLong("PlayerScore") - (Integer.parseInt(activity.opponentScore) - Integer.parseInt(activity.playerScore)));

                        } else {

                            activity.globalLeaderboardScore = 0;
                        }
                    }

                } else {

                    activity.globalLeaderboardScore = 0;
                }


                activity.scoreInfoTV.setVisibility(View.VISIBLE);

                // A tie has no margin to show, so a plain "0" is displayed instead of the
                // formatted string.
                if (Integer.parseInt(activity.playerScore) == Integer.parseInt(activity.opponentScore)) {

                    activity.scoreInfoTV.setText("0");

                } else {

                    // Shows the margin lost, opponent minus player: 35 against 20 shows "-" with
                    // 15.
                    activity.scoreInfoTV.setText(activity.getResources().getString(R.string.today_score, "-",
                           NumberFormat.getInstance().format((Integer.parseInt(activity.opponentScore) - Integer.parseInt(activity.playerScore)))
                    ));

                }


            }



            // Saved locally before the remote write, so the preference reflects the computed score
            // even if the write fails.
            activity.prefsEditor.putInt("playerScore", activity.globalLeaderboardScore);
            activity.prefsEditor.apply();


            String playerPhone = activity.prefs.getString("UserPhone","");

            Map<String, Object> leaderboardData = new HashMap<>();
            leaderboardData.put("ProfilePic", activity.playerImage);
            leaderboardData.put("UserName", activity.playerName);
            leaderboardData.put("Locality", activity.locality);
            leaderboardData.put("PlayerScore", activity.globalLeaderboardScore);
            leaderboardData.put("UserPhone",playerPhone);


            // The document path includes activity.date, so each date has its own global
            // leaderboard. set() replaces the player's whole entry there.
            activity.firestore.collection("Leaderboard").document("Leaderboard_"+activity.date).collection("Global_Leaderboard").document(activity.auth.getUid())
                    .set(leaderboardData);





        } else {
            Log.d("Firebase", "get failed with ", task.getException());
        }

    }
}
