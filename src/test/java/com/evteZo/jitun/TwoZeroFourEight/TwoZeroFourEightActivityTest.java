/*
 * Drives TwoZeroFourEightActivity end to end. A saved game is seeded into "JitunPrefs" before the
 * activity is built. It is then played with key events, a swipe, and the undo button with its
 * confirmation dialog. Finally the game is checked to survive recreate and a pause/resume during
 * which one saved cell is edited. values() copies tiles[x][y] to values[x][y], x first, unlike
 * seed's rows[y][x]. Only values() results are ever compared with each other.
 */
package com.evteZo.jitun.TwoZeroFourEight;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TwoZeroFourEightActivityTest {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("JitunPrefs", Context.MODE_PRIVATE);
    }

    /** Writes a saved game as the activity stores it; rows[y][x], 0 for an empty cell. */
    private static void seed(int[][] rows) {
        SharedPreferences.Editor editor = prefs().edit();
        // Keys take the form "x y", so rows[0][3] is stored as "3 0". The undo copy uses the same
        // keys with "undo" in front, as the later "undo0 0" shows.
        for (int y = 0; y < 4; y++) for (int x = 0; x < 4; x++) editor.putInt(x + " " + y, rows[y][x]);
        editor.commit();
    }

    private static int[][] values(Tile[][] tiles) {
        int[][] values = new int[4][4];
        for (int x = 0; x < 4; x++) for (int y = 0; y < 4; y++) values[x][y] = tiles[x][y] == null ? 0 : tiles[x][y].getValue();
        return values;
    }

    private static void touch(GameView view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
    }

    private static void key(TwoZeroFourEightActivity activity, int code) {
        // Only a key-down event is sent, and that alone makes the move.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    @Test
    public void playsWithKeysAndSwipesAndUndoes() {
        seed(new int[][]{{0, 0, 8, 8}, {0, 0, 0, 0}, {64, 0, 0, 0}, {64, 0, 0, 0}});
        TwoZeroFourEightActivity activity = Robolectric.buildActivity(TwoZeroFourEightActivity.class).setup().get();
        GameView view = activity.gameView;
        GameState state = view.state;
        // Seeded row 0 is {0, 0, 8, 8}, which puts an 8 at x = 3.
        assertEquals(8, state.board.getTile(3, 0).getValue());

        key(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        // Left merges 8 + 8 into 16 in row 0, giving a score of 16. The two 64s in column 0 do not
        // move.
        assertEquals(16, state.board.getTile(0, 0).getValue());
        assertEquals(64, state.board.getTile(0, 2).getValue());
        assertEquals(16, state.score);
        int[][] beforeSwipe = values(state.board.tiles);

        // The view must already have a non-zero size, or the swipe coordinates would be wrong and
        // Bitmap.createBitmap below would throw.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y + view.getHeight() / 4f);
        // A downward swipe of a quarter of the height merges 64 + 64 into 128 at (0, 3), taking
        // the score to 16 + 128 = 144.
        assertEquals(128, state.board.getTile(0, 3).getValue());
        assertEquals(144, state.score);
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        // The view is drawn once right after the move and again after the looper has advanced 1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.draw(canvas);

        // Tapping the undo button opens an AlertDialog. Its positive button confirms the undo, and
        // idling runs whatever that posts.
        touch(view, MotionEvent.ACTION_DOWN, view.undoButton.centerX(), view.undoButton.centerY());
        touch(view, MotionEvent.ACTION_UP, view.undoButton.centerX(), view.undoButton.centerY());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Undo restores the board and the score, but the high score stays at 144.
        assertArrayEquals(beforeSwipe, values(state.board.tiles));
        assertEquals(16, state.score);
        assertEquals(144, state.highScoreTemp);
    }

    @Test
    public void boardRoundTripsThroughPreferences() {
        seed(new int[][]{{8, 8, 0, 0}, {0, 2, 0, 0}, {0, 0, 0, 0}, {0, 0, 4, 0}});
        ActivityController<TwoZeroFourEightActivity> controller = Robolectric.buildActivity(TwoZeroFourEightActivity.class).setup();
        GameState state = controller.get().gameView.state;
        key(controller.get(), KeyEvent.KEYCODE_DPAD_LEFT);
        // Left leaves 16 at (0, 0) and a score of 16. The board and the undo snapshot are copied
        // before recreate.
        int[][] board = values(state.board.tiles), undo = values(state.board.undoTiles);

        controller.recreate();
        GameState restored = controller.get().gameView.state;
        assertArrayEquals(board, values(restored.board.tiles));
        assertArrayEquals(undo, values(restored.board.undoTiles));
        assertEquals(16, restored.score);
        assertEquals(16, restored.highScoreTemp);
        assertTrue(restored.canUndo);

        // A saved empty undo cell clears the undo tile in memory even where the board has a tile.
        controller.pause();
        // The edit is made between pause and resume. The restored object fetched earlier is
        // checked afterwards, and its undoTiles[0][0] is now null instead of the snapshot's 8. So
        // resume updated that same state rather than putting a new one in its place.
        prefs().edit().putInt("undo0 0", 0).commit();
        controller.resume();
        assertEquals(16, restored.board.tiles[0][0].getValue());
        assertNull(restored.board.undoTiles[0][0]);
    }
}
