package com.evteZo.jitun.MemorySweep;

class FinishRoundRunnable implements Runnable {
    final MemorySweepActivity.MemoryGrid board;

    FinishRoundRunnable(MemorySweepActivity.MemoryGrid board) {
        this.board = board;
    }

    @Override
    public void run() {
        // Ends the game regardless of level.
        board.activity.showGameOver();
    }
}
