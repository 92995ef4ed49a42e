/*
 * Tests Memory Sweep's rules: tests on MemorySweepGrid itself check the board and its guesses, and
 * tests through the activity check scoring, level growth, the end at level 15, board sizing and
 * ranks. clearRound waits out the countdown and the marking time. It moves startTime back to make
 * a round look slow without waiting, then taps every target. Ranks are checked by writing a best
 * score to JitunPrefs and calling showGameOver directly.
 */
package com.evteZo.jitun.MemorySweep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evteZo.jitun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MemorySweepRulesTest {

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(MemorySweepActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits out the countdown and the marking time, then taps every target as if after thinkMs (rounds are timed by the wall clock). */
    private static void clearRound(MemorySweepActivity a, long memorizeMs, long thinkMs) {
        idle(3100 + memorizeMs);
        // Rounds are measured from startTime, so moving it back by thinkMs makes the round seem
        // that much longer.
        a.startTime -= thinkMs;
        for (int target : a.grid.targets) a.findViewById(target).performClick();
        idle(1100);
    }

    @Test
    public void gridHasMoreTargetsOnLargerBoardsAndCompletesOnTheLastNewOne() {
        // Each row holds the rows and columns passed to buildLayout and the expected target count;
        // a 3×3 board has 3 targets and a 6×6 board has 13.
        int[][] boards = {{3, 3, 3}, {4, 3, 4}, {4, 4, 5}, {5, 4, 7}, {5, 5, 9}, {6, 5, 11}, {6, 6, 13}};
        for (int[] b : boards) {
            MemorySweepGrid grid = new MemorySweepGrid(RuntimeEnvironment.getApplication(), 600);
            LinearLayout layout = grid.buildLayout(600, b[0], b[1]);
            // The layout holds one child per row, so the child count equals the first number.
            assertEquals(b[0], layout.getChildCount());
            assertEquals(b[2], grid.pairCount);
            // The set shows no target id repeats and every target is a view in the layout.
            Set<Integer> distinct = new HashSet<>();
            for (int id : grid.targets) {
                assertNotNull(layout.findViewById(id));
                distinct.add(id);
            }
            assertEquals(b[2], distinct.size());
        }
        MemorySweepGrid grid = new MemorySweepGrid(RuntimeEnvironment.getApplication(), 600);
        grid.buildLayout(600, 3, 3);
        int[] t = grid.targets.clone();
        // Finds the first id from 11 upward that is not a target.
        int miss = 11;
        while (grid.isTarget(miss)) miss++;
        // guess returns true only when the last new target is found; a miss, a repeated target and
        // the second target all return false.
        assertFalse(grid.guess(miss));
        assertFalse(grid.guess(t[0]));
        assertFalse(grid.guess(t[0]));
        assertFalse(grid.guess(t[1]));
        assertTrue(grid.guess(t[2]));
    }

    @Test
    public void levelsGrowTheBoardSlowRoundsScoreHalfAndLevelFifteenEnds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        MemorySweepActivity a = Robolectric.buildActivity(MemorySweepActivity.class).setup().get();
        a.memorySweepGamePlayButton.performClick();
        clearRound(a, 500, 0);
        // Level 1 cleared at once scores 100.
        assertEquals("Score : 100", text(a, R.id.score_text));
        // level 2 allows 3 s to find the tiles; this round takes 4 s
        clearRound(a, 600, 4000);
        // The slow round adds half of 100, so the total goes from 100 to 150.
        assertEquals("Score : 150", text(a, R.id.score_text));
        assertEquals("Level : 3/15", text(a, R.id.level_text));
        // Level 3 has five targets.
        assertEquals(5, a.grid.targets.length);

        // Jumping straight to level 15 makes the next cleared round the last one.
        a.level = 15;
        clearRound(a, 2300, 0);
        idle(400);
        assertEquals(View.VISIBLE, a.memorySweepGameResultView.getVisibility());
        // The total of 150 + 100 = 250 gives the rank Apprentice and is saved as
        // MemorySweepBestScore.
        assertEquals("Score: 250", a.memorySweepResultScoreView.getText().toString());
        assertEquals("Apprentice", a.memorySweepResultPlayerRankNameView.getText().toString());
        assertEquals(250, a.getSharedPreferences("JitunPrefs", 0).getInt("MemorySweepBestScore", 0));
        String clock = text(a, R.id.time_text);
        idle(2000);
        // The clock text does not change over 2 s, so the clock stopped with the game.
        assertEquals(clock, text(a, R.id.time_text));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void fromLevelSevenTheBoardFitsTheScreenOnADenseDisplay() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        MemorySweepActivity a = Robolectric.buildActivity(MemorySweepActivity.class).setup().get();
        a.memorySweepGamePlayButton.performClick();
        // Starting from level 6, one cleared round reaches level 7.
        a.level = 6;
        clearRound(a, 1100, 0);
        assertEquals("Level : 7/15", text(a, R.id.level_text));
        // five rows of tiles within the board, which is the screen's width
        int width = a.getResources().getDisplayMetrics().widthPixels;
        // The board is as tall as the screen is wide, and five tile heights fit inside it.
        assertEquals(width, a.baseLayout.getLayoutParams().height);
        assertTrue(5 * a.findViewById(11).getLayoutParams().height <= width);
    }

    @Test
    public void rankFollowsTheStoredBestScore() {
        MemorySweepActivity a = Robolectric.buildActivity(MemorySweepActivity.class).setup().get();
        // commit() writes at once, so showGameOver reads the new best score.
        a.getSharedPreferences("JitunPrefs", 0).edit().putInt("MemorySweepBestScore", 720).commit();
        a.showGameOver();
        assertEquals("Expert", a.memorySweepResultPlayerRankNameView.getText().toString());
        // A best score of 720 gives Expert, and the next rank, Veteran, needs 850.
        assertEquals("Next rank: Veteran at a best score of 850", a.memorySweepResultPlayerChallengeNameView.getText().toString());
        assertEquals("Best score: 720", a.memorySweepResultBestScoreView.getText().toString());

        a.getSharedPreferences("JitunPrefs", 0).edit().putInt("MemorySweepBestScore", 1400).commit();
        a.showGameOver();
        // A best score of 1400 gives the top rank, Legend, with no next rank to show.
        assertEquals("Legend", a.memorySweepResultPlayerRankNameView.getText().toString());
        assertEquals("You have reached the highest rank!", a.memorySweepResultPlayerChallengeNameView.getText().toString());
    }
}
