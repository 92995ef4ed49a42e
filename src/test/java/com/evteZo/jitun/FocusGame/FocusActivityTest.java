/*
 * Plays one round of FocusActivity end to end: the menu, the countdown, answers on the card stack,
 * the result view and back to the menu. The answer helper reads the card at cardPosition in
 * cardDeck and picks a button by that card's parity, so the test never depends on the shuffled
 * order. Time moves only through the main looper, which drives the countdown, the pause after a
 * wrong answer and the round timer.
 */
package com.evteZo.jitun.FocusGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FocusActivityTest {

    @Before
    public void mediaFilesPlay() {
        // Robolectric's MediaPlayer only plays data sources it has been told about
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static View answer(FocusActivity a, boolean right) {
        // For a right answer an even card takes the left button and an odd card the right one;
        // asking for a wrong answer swaps the side.
        boolean even = a.cardDeck.get(a.cardPosition) % 2 == 0;
        return even == right ? a.focusLeftButton : a.focusRightButton;
    }

    @Test
    public void playFromMenuToResultAndBack() {
        FocusActivity a = Robolectric.buildActivity(FocusActivity.class).setup().get();
        a.focusGamePlayButton.performClick();
        // 3600 ms covers the countdown before the game view replaces the menu.
        idle(3600);
        assertEquals(View.GONE, a.focusGameMenu.getVisibility());
        assertEquals(View.VISIBLE, a.focusGameView.getVisibility());
        // The stack holds all 220 cards of the deck.
        assertEquals(220, a.cardLayoutManager.getItemCount());

        answer(a, true).performClick();
        assertEquals(1, a.score);
        // 100 ms lets the swipe finish before the top view is read.
        idle(100);
        // the swiped card is gone; the stack now shows the next one on top
        assertEquals(1, a.mFocusCardStackView.getChildAdapterPosition(a.cardLayoutManager.getTopView()));

        answer(a, false).performClick();
        // A wrong answer pauses play and shows wrongAnim on the top card.
        assertTrue(a.isPaused);
        assertEquals(View.VISIBLE, a.cardLayoutManager.getTopView().findViewById(com.evteZo.jitun.R.id.wrongAnim).getVisibility());
        // A tap during the pause does not score, so the score stays at 1.
        answer(a, true).performClick();
        assertEquals(1, a.score);
        // After 1600 ms the pause is over, and the wrongly answered card counts as played, so
        // cardPosition is 2.
        idle(1600);
        assertFalse(a.isPaused);
        assertEquals(2, a.cardPosition);
        answer(a, true).performClick();
        assertEquals(2, a.score);

        // 50 seconds outlasts the round, so the result view is showing afterwards.
        idle(50_000);
        assertEquals(View.VISIBLE, a.focusGameResultView.getVisibility());
        assertEquals("Score: 2", a.focusResultScoreView.getText().toString());
        assertEquals("Best score: 2", a.focusResultBestScoreView.getText().toString());
        assertEquals("Beginner", a.focusResultPlayerRankNameView.getText().toString());
        assertEquals(2, a.focusBarChart.getData().size());
        assertEquals(2, a.getSharedPreferences("JitunPrefs", 0).getInt("FocusBestScore", 0));
        // the sound pool stays open, so the end sound is not cut off and the next round has sounds
        assertNotEquals(AudioPlaybackConfiguration.PLAYER_STATE_RELEASED, (int) ReflectionHelpers.getField(a.soundPool, "mState"));

        a.focusGameResultHomeButton.performClick();
        // 400 ms lets the switch back to the menu finish.
        idle(400);
        assertEquals(View.VISIBLE, a.focusGameMenu.getVisibility());
        assertEquals(View.GONE, a.focusGameResultView.getVisibility());
        a.focus_game_cross_button.performClick();
        assertTrue(a.isFinishing());
    }
}
