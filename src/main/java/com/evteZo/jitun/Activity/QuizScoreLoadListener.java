/*
 * Handles a one-shot Firestore document read for a quiz topic screen. It copies the topic's level
 * and points into QuizTopicHome, its preferences and its progress display, using field names built
 * as quizKey plus "Level" or "Points".
 */
package com.evteZo.jitun.Activity;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Objects;

class QuizScoreLoadListener implements OnCompleteListener<DocumentSnapshot> {
    final QuizTopicHome quizTopicHome;

    QuizScoreLoadListener(QuizTopicHome quizTopicHome) {
        this.quizTopicHome = quizTopicHome;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {

        // A failed task changes nothing.
        if (task.isSuccessful()) {
            DocumentSnapshot document = task.getResult();
            if (document.exists()) {
                // A missing field keeps the activity's current value, which is then written back
                // to preferences unchanged.
                if (document.contains(quizTopicHome.quizKey + "Level")) {

                    // The value goes through toString, so a whole number such as 3 becomes "3" and
                    // parses. A fractional value such as 3.0, or non-numeric text, makes valueOf
                    // throw NumberFormatException.
                    quizTopicHome.userLevel = Integer.valueOf(Objects.requireNonNull(document.get(quizTopicHome.quizKey + "Level")).toString());
                }
                if (document.contains(quizTopicHome.quizKey + "Points")) {
                    quizTopicHome.userPoints = Integer.valueOf(Objects.requireNonNull(document.get(quizTopicHome.quizKey + "Points")).toString());
                }
                quizTopicHome.prefsEditor.putInt(quizTopicHome.quizKey + "Level", quizTopicHome.userLevel);
                quizTopicHome.prefsEditor.putInt(quizTopicHome.quizKey + "Points", quizTopicHome.userPoints);
                quizTopicHome.prefsEditor.apply();
                quizTopicHome.refreshUserProgress();
            } else {
                Log.d("Firebase", "get failed with ", task.getException());
            }
        }
    }
}
