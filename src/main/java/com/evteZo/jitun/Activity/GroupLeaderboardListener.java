/*
 * Runs when the player's group leaderboard document has been read. It computes the new group score
 * from the stored PlayerScore and this match's result, stores it in
 * activity.groupLeaderboardScore, and writes the profile with that score back under the topic's
 * group. Nothing happens when the read fails.
 */
package com.evteZo.jitun.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.HashMap;
import java.util.Map;

class GroupLeaderboardListener implements OnCompleteListener<DocumentSnapshot> {

    final QuizResultActivity activity;

    GroupLeaderboardListener(QuizResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {

        if (task.isSuccessful()) {
            DocumentSnapshot document = task.getResult();


            // A win adds the player's match score, so stored 50 plus a match score of 30 gives 80.
            // A missing document starts the player at their match score.
            if (Integer.parseInt(activity.playerScore) > Integer.parseInt(activity.opponentScore)) {


                if (document.exists()) {

                    if (document.contains("PlayerScore")) {
                        // getLong is unboxed and the sum is truncated to int. If the document
                        // exists without PlayerScore, groupLeaderboardScore keeps its previous
                        // value.
                        activity.groupLeaderboardScore = (int) (document.getLong("PlayerScore") + Integer.parseInt(activity.playerScore));
                    }

                } else {

                    activity.groupLeaderboardScore = Integer.parseInt(activity.playerScore);
                }


            } else {

                if (document.exists()) {

                    if (document.contains("PlayerScore")) {


                        // A loss or tie subtracts the margin (opponent minus player), floored at
                        // 0. Stored 50 with a 30 to 45 loss gives 35. Stored 10 with the same loss
                        // gives -5, which becomes 0. A tie leaves a positive score unchanged.
                        if ((document.getLong("PlayerScore") - (Integer.parseInt(activity.opponentScore) - Integer.parseInt(activity.playerScore))) > 0) {


                            activity.groupLeaderboardScore = (int) (document.getLong("PlayerScore") - (Integer.parseInt(activity.opponentScore) - Integer.parseInt(activity.playerScore)));

                        } else {

                            activity.groupLeaderboardScore = 0;
                        }
                    }




                } else {

                    activity.groupLeaderboardScore = 0;
                }

            }

            Map<String, Object> leaderboardData = new HashMap<>();
            leaderboardData.put("ProfilePic", activity.playerImage);
            leaderboardData.put("UserName", activity.playerName);
            leaderboardData.put("Locality", activity.locality);
            leaderboardData.put("PlayerScore", activity.groupLeaderboardScore);

            // Writes to Leaderboard/Group_Leaderboards/<group of selectedTopic>/<uid>. set()
            // replaces the whole document with these four fields.
            activity.firestore.collection("Leaderboard").document("Group_Leaderboards")
                    .collection(activity.getTopicGroup(activity.selectedTopic)).document(activity.auth.getUid())
                    .set(leaderboardData);



        }




    }
}
