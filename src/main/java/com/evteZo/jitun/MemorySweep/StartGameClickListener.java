/*
 * Starts a game from the menu. It restarts looping background music, swaps the menu for the game
 * view, resets the game state, builds a new grid centered in a square base layout, sets the guess
 * count from the grid, and starts the countdown and the once-a-second timer. resetGame runs before
 * the new grid is built.
 */
package com.evteZo.jitun.MemorySweep;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.RelativeLayout;

import com.evteZo.jitun.R;

class StartGameClickListener implements View.OnClickListener {
    final MemorySweepActivity activity;

    StartGameClickListener(MemorySweepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Releasing the old player first means repeated starts keep only one music player alive.
        if (activity.musicPlayer != null) activity.musicPlayer.release();
        activity.musicPlayer = MediaPlayer.create(activity.appContext, R.raw.game_background_2);
        activity.musicPlayer.setLooping(true);
        activity.musicPlayer.start();


        activity.doneImage.setVisibility(View.GONE);
        activity.memorySweepGameMenu.setVisibility(View.GONE);
        activity.memoryGameView.setVisibility(View.VISIBLE);
        activity.memoryGameView.animate().alpha(1f).setDuration(250);

        activity.resetGame();

        activity.grid = activity.new MemoryGrid(activity, activity.dpToPx(260));

        // The base layout is a boardSize-dp square centered in its parent, and the grid is later
        // built to the same side length in pixels.
        RelativeLayout.LayoutParams baseParam = new RelativeLayout.LayoutParams(activity.dpToPx(activity.boardSize), activity.dpToPx(activity.boardSize));
        baseParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        activity.baseLayout.setLayoutParams(baseParam);

        // Clears the previous game's grid so that only one grid is ever shown.
        activity.baseLayout.removeAllViews();
        activity.baseLayout.addView(activity.grid.buildLayout(activity.dpToPx(activity.boardSize), activity.rows, activity.columns));
        // Copies the grid's pairCount once the layout exists. In MemorySweepGrid, that count is
        // only set while buildLayout runs.
        activity.totalGuesses = activity.grid.pairCount;

        activity.startCountdown();
        // The first tick comes one second after the start and then reposts itself.
        activity.handler.postDelayed(activity.tickRunnable, 1000);

    }
}
