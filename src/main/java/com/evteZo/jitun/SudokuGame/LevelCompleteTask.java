package com.evteZo.jitun.SudokuGame;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Counts one more completed level, saves the count, starts the next game, and sends the count
 * remotely when activity.auth.getUid() is non-null.
 */
class LevelCompleteTask implements Runnable {
    final SudokuActivity activity;

    LevelCompleteTask(SudokuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.levelCompleted++;
        activity.prefsEditor.putInt("SudokuLevelCompleted", activity.levelCompleted);
        // commit() writes synchronously, so the new count is on disk before the next game starts.
        activity.prefsEditor.commit();
        // The next game gets one past the stored count; after the fourth completion it is 5.
        activity.newGame(activity.levelCompleted + 1);
        if (activity.auth.getUid() != null) {
            Map<String, Object> recordStreak = new HashMap<>();
            recordStreak.put("SudokuLevelCompleted", activity.levelCompleted);
            activity.firestore.collection("UserDatabase").document(Objects.requireNonNull(activity.auth.getUid())).update(recordStreak);
        }
    }
}
