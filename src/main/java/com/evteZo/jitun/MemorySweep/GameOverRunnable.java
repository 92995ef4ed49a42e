/*
 * Each time it runs, calls showGameOver on the activity that owns the given MemoryGrid; it keeps
 * no state of its own.
 */
package com.evteZo.jitun.MemorySweep;

class GameOverRunnable implements Runnable {
    final MemorySweepActivity.MemoryGrid board;

    GameOverRunnable(MemorySweepActivity.MemoryGrid board) {
        this.board = board;
    }

    @Override
    public void run() {
        // Ends the game regardless of level.
        board.activity.showGameOver();
    }
}
