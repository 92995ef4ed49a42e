/*
 * Moves the activity to its next level, saves that level in preferences and, for a signed-in user,
 * in the user's Firestore document.
 */
package com.evteZo.jitun.FourLettersGame;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

class LevelCompletedTask implements Runnable {
    final FourLettersActivity activity;

    LevelCompletedTask(FourLettersActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        activity.currentLevel++;
        activity.prefsEditor.putInt("FourLetterLevelCompleted",activity.currentLevel);
        // commit() writes synchronously, so the new level is on disk before showLevel() runs.
        activity.prefsEditor.commit();
        activity.showLevel(activity.currentLevel);
        // Without a uid the level is kept only in preferences.
        if (activity.auth.getUid()!=null){
            Map<String,Object> firestoreLevelData= new HashMap<>();
            firestoreLevelData.put("FourLetterLevelCompleted",activity.currentLevel);
            activity.firestore.collection("UserDatabase")
                    .document(Objects.requireNonNull(activity.auth.getUid())).update(firestoreLevelData);
        }
    }
}
