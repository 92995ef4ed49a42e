/*
 * Plays Memory Sweep through one whole game from the menu, clearing level 1 and then tapping a
 * wrong tile on level 2. Time passes only through idle, which advances the main looper by a given
 * amount. Every wait therefore matches the game's 3-2-1 countdown, the time targets are shown and
 * the delay before results appear.
 */
package com.evteZo.jitun.MemorySweep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioPlaybackConfiguration;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MemorySweepActivityTest {

    @Before
    public void mediaFilesPlay() {
        // Robolectric's MediaPlayer only plays data sources it has been told about
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
    }

    /**
     * Posted tasks run as the looper's clock moves, so the countdown and the marking phases play
     * out in the given milliseconds.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits out the 3-2-1 countdown and the marking time, then taps every target. */
    private static void clearRound(MemorySweepActivity a, long memorizeMs, long thinkMs) {
        idle(3000 + memorizeMs);
        idle(thinkMs);
        for (int target : a.grid.targets) a.findViewById(target).performClick();
        idle(1000);
    }

    private static int nonTarget(MemorySweepActivity a) {
        // Scans tile ids upward from 11 and returns the first one that is on the board but is not
        // a target; the loop ends only when such a tile is found.
        for (int id = 11; ; id++) if (a.findViewById(id) != null && !a.grid.isTarget(id)) return id;
    }

    @Test
    public void playFromMenuToResultAndBack() {
        MemorySweepActivity a = Robolectric.buildActivity(MemorySweepActivity.class).setup().get();
        // Play hides the menu and starts the countdown.
        a.memorySweepGamePlayButton.performClick();
        assertEquals(View.GONE, a.memorySweepGameMenu.getVisibility());
        // 3100 ms passes the 3000 ms countdown, so level 1's targets are being shown.
        idle(3100);
        // the targets are shown, and taps are ignored until they are hidden again
        assertTrue(a.inputLocked);
        // A shown target's GradientDrawable background takes the mark color.
        assertEquals(a.getColor(com.evteZo.jitun.R.color.mark),
                ((android.graphics.drawable.GradientDrawable) a.findViewById(a.grid.targets[0]).getBackground()).getColor().getDefaultColor());
        idle(500);
        // 500 ms later the targets are hidden, and the player gets one guess per target, three on
        // level 1.
        assertEquals("3 guess left", a.guessText.getText().toString());
        a.findViewById(a.grid.targets[0]).performClick();
        assertEquals("2 guess left", a.guessText.getText().toString());
        for (int i = 1; i < 3; i++) a.findViewById(a.grid.targets[i]).performClick();
        // Finding all three targets shows the done image, and 1 s later level 2 starts with four
        // targets.
        assertEquals(View.VISIBLE, a.doneImage.getVisibility());
        idle(1000);
        assertEquals(2, a.level);
        assertEquals(4, a.grid.targets.length);

        // 3700 ms covers level 2's countdown and the time its targets are shown.
        idle(3700);
        // A wrong tile locks input right away.
        a.findViewById(nonTarget(a)).performClick();
        assertTrue(a.inputLocked);
        idle(1400);
        // The result view appears within 1400 ms, along with a "Game Over!" toast.
        assertEquals(View.VISIBLE, a.memorySweepGameResultView.getVisibility());
        assertEquals("Game Over!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.memorySweepGameResultView.getVisibility());
        // Only level 1 was cleared, so the score and best score are 100, the rank is Novice, and
        // the bar chart holds 2 entries.
        assertEquals("Score: 100", a.memorySweepResultScoreView.getText().toString());
        assertEquals("Best score: 100", a.memorySweepResultBestScoreView.getText().toString());
        assertEquals("Novice", a.memorySweepResultPlayerRankNameView.getText().toString());
        assertEquals(2, a.memorySweepBarChart.getData().size());
        // the sound pool stays open, so the end sound is not cut off and the next game has it
        assertNotEquals(AudioPlaybackConfiguration.PLAYER_STATE_RELEASED, (int) ReflectionHelpers.getField(a.soundPool, "mState"));

        a.memorySweepGameResultHomeButton.performClick();
        // Home goes back to the menu, and back_btn then finishes the activity.
        assertEquals(View.VISIBLE, a.memorySweepGameMenu.getVisibility());
        a.findViewById(com.evteZo.jitun.R.id.back_btn).performClick();
        assertTrue(a.isFinishing());
    }
}
