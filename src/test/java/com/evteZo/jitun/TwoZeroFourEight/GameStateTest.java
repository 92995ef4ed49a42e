/*
 * Tests GameState's sliding and merging, scoring, spawning, undo, and winning and losing. set()
 * clears the board and places tiles, and at() reads 0 for an empty cell. JUnit makes a fresh
 * GameState for each test, so every test starts with the constructor's two tiles. set() leaves the
 * score and high score alone, so they carry across set() calls within a test. From the assertions,
 * move(3) slides toward x = 0, move(1) toward x = 3 and move(2) toward y = 3.
 */
package com.evteZo.jitun.TwoZeroFourEight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameStateTest {
    private final GameState state = new GameState(new View(RuntimeEnvironment.getApplication()));

    /** rows[y][x], 0 for an empty cell. */
    private void set(int[][] rows) {
        state.board.clear();
        for (int y = 0; y < 4; y++) for (int x = 0; x < 4; x++) if (rows[y][x] > 0) state.board.placeTile(new Tile(x, y, rows[y][x]));
    }

    private int at(int x, int y) {
        Tile tile = state.board.getTile(x, y);
        return tile == null ? 0 : tile.getValue();
    }

    private int count() {
        int count = 0;
        for (int x = 0; x < 4; x++) for (int y = 0; y < 4; y++) if (at(x, y) > 0) count++;
        return count;
    }

    @Test
    public void slidesAndMergesEachTileOncePerMove() {
        set(new int[][]{{2, 2, 2, 2}, {2, 2, 4, 0}, {4, 0, 0, 4}, {0, 0, 0, 0}});
        // Row 0 gives 4, 4 rather than 8. Row 1 also gives 4, 4, since a tile that has just merged
        // does not merge again. Row 2 gives 8. The score is 4 + 4 + 4 + 8 = 20, and one tile
        // spawns.
        state.move(3);
        assertEquals(4, at(0, 0));
        assertEquals(4, at(1, 0));
        assertEquals(4, at(0, 1));
        assertEquals(4, at(1, 1));
        assertEquals(8, at(0, 2));
        assertEquals(5 + 1, count());
        assertEquals(20, state.score);

        // The pair nearest the wall merges; vertical moves work the same way.
        set(new int[][]{{2, 2, 2, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});
        state.move(1);
        assertEquals(4, at(3, 0));
        assertEquals(2, at(2, 0));
        set(new int[][]{{8, 0, 0, 0}, {0, 0, 0, 0}, {8, 0, 0, 0}, {0, 0, 0, 0}});
        // The score adds up across set(): 20, plus 4 from the right move, plus 16 here, makes 40.
        state.move(2);
        assertEquals(16, at(0, 3));
        assertEquals(40, state.score);
        assertEquals(40, state.highScoreTemp);
    }

    @Test
    public void spawnsOnlyWhenSomethingMoved() {
        assertEquals(2, count());
        set(new int[][]{{2, 0, 0, 0}, {4, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});
        state.move(3);
        state.move(0);
        // Neither move changed anything, so no tile spawned and undo stays unavailable.
        assertEquals(2, count());
        assertFalse(state.canUndo);

        state.move(2);
        assertEquals(2, at(0, 2));
        assertEquals(4, at(0, 3));
        assertEquals(3, count());
        int spawned = 0;
        // Sums every cell except the two slid tiles, so only the spawned tile can contribute to
        // the total.
        for (int x = 0; x < 4; x++) for (int y = 0; y < 2; y++) spawned += at(x, y);
        for (int x = 1; x < 4; x++) for (int y = 2; y < 4; y++) spawned += at(x, y);
        assertTrue(spawned == 2 || spawned == 4);
        assertTrue(state.canUndo);
    }

    @Test
    public void winsAt2048AndLosesWithNoMoveLeft() {
        set(new int[][]{{1024, 1024, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});
        state.move(3);
        assertEquals(GameState.WON, state.gameStatus);
        // After the win this move is ignored: 2048 stays at (0, 0), and the undo snapshot is still
        // the one from before the winning move.
        state.move(1);
        assertEquals(2048, at(0, 0));

        // Undo brings back the board, score and status from before the move, once; the high score stays.
        state.undo();
        assertEquals(GameState.PLAYING, state.gameStatus);
        assertEquals(1024, at(0, 0));
        assertEquals(1024, at(1, 0));
        assertEquals(2, count());
        // The score was 0 before the winning move, because set() leaves a fresh state's score
        // untouched.
        assertEquals(0, state.score);
        assertEquals(2048, state.highScoreTemp);
        assertFalse(state.canUndo);

        // Left fills the last cell and leaves no equal neighbours.
        set(new int[][]{{0, 8, 16, 32}, {64, 128, 256, 512}, {8, 16, 32, 64}, {128, 256, 512, 1024}});
        // Whichever of 2 or 4 spawns at (3, 0), it sits beside 32 and above 512.
        state.move(3);
        assertEquals(GameState.LOST, state.gameStatus);

        state.newGame();
        assertEquals(GameState.PLAYING, state.gameStatus);
        assertEquals(2, count());
        assertEquals(2048, state.highScoreTemp);
    }
}
