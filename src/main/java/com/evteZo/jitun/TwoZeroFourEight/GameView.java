/*
 * Custom view for the 2048 screen that owns its GameState and turns touches into moves, undo
 * requests and new games. Each onDraw advances state.tileGrid by the time since the last frame,
 * then draws the score area, the board and the tiles. It calls invalidate again while animations
 * remain, so frames keep coming only during a move. Layout sizes come from onSizeChanged and are
 * zero before it runs.
 */
package com.evteZo.jitun.TwoZeroFourEight;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.evteZo.jitun.R;

import java.util.ArrayList;

/**
 * Draws the board, the score and an undo control, and plays the animations in state.tileGrid.
 * A swipe moves the tiles, a tap on the undo control asks before undoing, and a tap on a
 * finished game starts a new one.
 */
class GameView extends View {
    final GameState state = new GameState(this);
    // The "save_state" setting as the activity reads it; the view itself does nothing with it.
    boolean saveEnabled;
    private final TwoZeroFourEightActivity activity;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One colour per tile value from the g2048_tile_colors array, indexed by the power of two
     * minus one; missing colours fall back to black.
     */
    private final int[] tileColors;
    final RectF undoButton = new RectF();
    /**
     * cell is the side of one board cell in pixels; downX and downY are where the current touch
     * began.
     */
    private float cell, left, top, downX, downY;
    private long lastDraw;

    GameView(TwoZeroFourEightActivity activity) {
        super(activity);
        this.activity = activity;
        TypedArray colors = getResources().obtainTypedArray(R.array.g2048_tile_colors);
        tileColors = new int[colors.length()];
        for (int i = 0; i < tileColors.length; i++) tileColors[i] = colors.getColor(i, Color.BLACK);
        colors.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The board plus half a cell of margin must fit the width and three quarters of the
        // height. At 1080 by 1920, min(1080, 1440) / 4.5 gives a cell of 240, left 60 and top 420.
        cell = Math.min(w, h * 0.75f) / (GameState.SIZE + 0.5f);
        left = (w - cell * GameState.SIZE) / 2;
        top = cell * 1.75f;
        // The undo control sits at the top right above the board, 1.5 cells wide and spanning 0.4
        // to 1.3 cells down. In that example it covers 660 to 1020 across and 96 to 312 down.
        undoButton.set(w - left - cell * 1.5f, cell * 0.4f, w - left, cell * 1.3f);
    }

    private int color(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX, dy = event.getY() - downY;
            // A move needs the finger to travel half a cell along either axis (120 px for a cell
            // of 240). Shorter gestures count as taps, tested at the down point.
            if (Math.max(Math.abs(dx), Math.abs(dy)) >= cell / 2) {
                // Same directions as the arrow keys: 0 up, 1 right, 2 down, 3 left.
                if (Math.abs(dx) > Math.abs(dy)) state.move(dx > 0 ? 1 : 3);
                else state.move(dy > 0 ? 2 : 0);
            } else if (undoButton.contains(downX, downY)) {
                if (state.canUndo) new AlertDialog.Builder(activity).setTitle(R.string.g2048_undo_question)
                        .setPositiveButton(R.string.g2048_undo, new UndoClickListener(activity))
                        .setNegativeButton(R.string.g2048_cancel, null).show();
            } else if (state.gameStatus != GameState.PLAYING) state.newGame();
        }
        // Consuming every event, ACTION_DOWN included, is what keeps ACTION_UP coming to this
        // view.
        return true;
    }

    private void drawTile(Canvas canvas, float x, float y, int value, double scale) {
        float cx = left + (x + 0.5f) * cell, cy = top + (y + 0.5f) * cell, half = (float) (cell * 0.44f * scale);
        // 2 gives index 0, 4 gives 1 and 2048 gives 10; values past the end of the array use its
        // last colour.
        int index = Integer.numberOfTrailingZeros(value) - 1;
        paint.setColor(tileColors[Math.min(index, tileColors.length - 1)]);
        canvas.drawRect(cx - half, cy - half, cx + half, cy + half, paint);
        paint.setColor(color(value <= 4 ? R.color.g2048_text_dark : R.color.g2048_text_light));
        // Text shrinks with digit count: full half-size up to 99, 0.8 of it up to 999, and 0.6
        // above that.
        paint.setTextSize(half * (value < 100 ? 1f : value < 1000 ? 0.8f : 0.6f));
        // Subtracting the mean of ascent and descent centres the digits vertically on cy.
        canvas.drawText(String.valueOf(value), cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        // The first frame after a pause advances by 0, so time spent idle is not counted as
        // animation.
        state.tileGrid.update(lastDraw == 0 ? 0 : now - lastDraw);
        lastDraw = now;
        canvas.drawColor(color(R.color.g2048_background));

        paint.setColor(color(R.color.g2048_text_dark));
        paint.setTextSize(cell * 0.3f);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(getResources().getString(R.string.g2048_score, state.score), left, cell * 0.8f, paint);
        canvas.drawText(getResources().getString(R.string.g2048_best, state.highScoreTemp), left, cell * 1.25f, paint);
        // Back to centred text, which drawTile relies on.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color(state.canUndo ? R.color.g2048_board : R.color.g2048_cell));
        canvas.drawRect(undoButton, paint);
        paint.setColor(color(R.color.g2048_text_light));
        canvas.drawText(getResources().getString(R.string.g2048_undo), undoButton.centerX(), undoButton.centerY() + cell * 0.1f, paint);

        paint.setColor(color(R.color.g2048_board));
        canvas.drawRect(left, top, left + cell * GameState.SIZE, top + cell * GameState.SIZE, paint);
        for (int x = 0; x < GameState.SIZE; x++) {
            for (int y = 0; y < GameState.SIZE; y++) {
                paint.setColor(color(R.color.g2048_cell));
                float half = cell * 0.44f, cx = left + (x + 0.5f) * cell, cy = top + (y + 0.5f) * cell;
                canvas.drawRect(cx - half, cy - half, cx + half, cy + half, paint);
            }
        }
        for (int x = 0; x < GameState.SIZE; x++) {
            for (int y = 0; y < GameState.SIZE; y++) {
                // A cell with a sliding tile, or a spawn/merge still waiting, hides its resting tile.
                boolean hidden = false;
                double scale = 1;
                // Each entry for this cell does one of three things. A MOVE draws a sliding tile,
                // an entry that has not started hides the resting tile, and a started entry sets
                // its scale: SPAWN grows from 0 to 1, and MERGE shrinks from 1.2 to 1 (1.1 at
                // progress 0.5).
                for (TimedTile entry : state.tileGrid.getCell(x, y)) {
                    double progress = Math.min(1, entry.getProgress());
                    if (entry.getValue() == GameState.MOVE) {
                        int[] from = entry.payload;
                        // For the tile a merge lands on, from is its own cell, so the tile that
                        // stays is drawn standing still under the one sliding onto it.
                        drawTile(canvas, (float) (from[0] + (x - from[0]) * progress), (float) (from[1] + (y - from[1]) * progress), from[2], 1);
                        hidden = true;
                    } else if (!entry.isStarted()) hidden = true;
                    else scale = entry.getValue() == GameState.SPAWN ? progress : 1 + 0.2 * (1 - progress);
                }
                Tile tile = state.board.getTile(x, y);
                if (tile != null && !hidden) drawTile(canvas, x, y, tile.getValue(), scale);
            }
        }

        if (state.gameStatus != GameState.PLAYING) {
            ArrayList<TimedTile> fading = state.tileGrid.freeTiles;
            // The overlay and its text fade in with the first free entry's progress, or show fully
            // when there is none.
            float alpha = fading.isEmpty() ? 1 : (float) Math.min(1, fading.get(0).getProgress());
            int overlay = color(R.color.g2048_overlay);
            paint.setColor(overlay);
            // setColor resets alpha, so the alpha is scaled after it.
            paint.setAlpha((int) (Color.alpha(overlay) * alpha));
            canvas.drawRect(left, top, left + cell * GameState.SIZE, top + cell * GameState.SIZE, paint);
            paint.setColor(color(R.color.g2048_text_dark));
            paint.setAlpha((int) (255 * alpha));
            paint.setTextSize(cell * 0.5f);
            float middle = top + cell * GameState.SIZE / 2;
            canvas.drawText(getResources().getString(state.gameStatus == GameState.WON ? R.string.g2048_won : R.string.g2048_lost), getWidth() / 2f, middle, paint);
            paint.setTextSize(cell * 0.25f);
            canvas.drawText(getResources().getString(R.string.g2048_play_again), getWidth() / 2f, middle + cell * 0.6f, paint);
        }
        // Stops scheduling frames once nothing animates; the lastDraw of 0 then marks the pause.
        if (state.tileGrid.isAnimating()) invalidate();
        else lastDraw = 0;
    }
}
