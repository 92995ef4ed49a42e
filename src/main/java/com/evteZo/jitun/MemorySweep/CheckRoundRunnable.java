/*
 * Ends a round: at level 15 it shows the game-over screen, and at any other level it starts the
 * next one.
 */
package com.evteZo.jitun.MemorySweep;

class CheckRoundRunnable implements Runnable {
    final MemorySweepActivity.MemoryGrid board;

    CheckRoundRunnable(MemorySweepActivity.MemoryGrid board) {
        this.board = board;
    }

    @Override
    public void run() {
        if (board.activity.level == 15) {
            board.activity.showGameOver();
        } else {
            board.activity.startNextLevel();
        }
    }
}
