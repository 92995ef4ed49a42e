/*
 * Plays the four-letter word game from the menu through one solved word and back. A user's
 * Firestore document is created first, holding only a user name. Progress is then checked in both
 * places it is kept: FourLetterLevelCompleted in JitunPrefs and in that UserDatabase record. The
 * tapWord and idle helpers are also used by FourLettersRulesTest.
 */
package com.evteZo.jitun.FourLettersGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The game as a signed-in user plays it: menu, play, one word tapped in, the next word, back. */
@RunWith(RobolectricTestRunner.class)
public class FourLettersActivityTest {

    /** Taps, for each letter of the word, the free tile that shows it. */
    static void tapWord(FourLettersActivity a, String word) {
        // The four option tiles are scanned in order, and the first whose text equals the letter
        // is tapped; a letter with no matching tile is skipped.
        TextView[] tiles = {a.four_letter_option_one, a.four_letter_option_two, a.four_letter_option_three, a.four_letter_option_four};
        for (char c : word.toCharArray())
            for (TextView tile : tiles)
                if (tile.getText().toString().equals(String.valueOf(c))) { tile.performClick(); break; }
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void playsAWordFromTheMenuAndSavesTheLevel() {
        FirebaseAuth.resetForTest();
        FirebaseFirestore.resetForTest(null);
        // Every source is known to the shadow MediaPlayer, so the game's sounds can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("player-token", null));
        String uid = FirebaseAuth.getInstance().getUid();
        // The record starts with only UserName, so the FourLetterLevelCompleted value read later
        // must have been written by the game.
        FirebaseFirestore.getInstance().collection("UserDatabase").document(uid)
                .set(Collections.singletonMap("UserName", "player"));

        FourLettersActivity a = Robolectric.buildActivity(FourLettersActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.fourLettersGameMenu.getVisibility());
        assertEquals(View.GONE, a.fourWordGameView.getVisibility());

        a.fourLettersGamePlayButton.performClick();
        // 300 ms lets the switch from the menu to the game view finish.
        idle(300);
        assertEquals(View.GONE, a.fourLettersGameMenu.getVisibility());
        assertEquals(View.VISIBLE, a.fourWordGameView.getVisibility());
        assertEquals("Words solved: 0", a.four_letter_level_view.getText().toString());

        // The first word is GAME. Its letters are tapped in two groups to check that the slots
        // fill left to right before the row is complete.
        tapWord(a, "GAM");
        assertEquals("GAM", "" + a.four_letter_selection_one.getText() + a.four_letter_selection_two.getText()
                + a.four_letter_selection_three.getText());
        tapWord(a, "E");
        assertEquals("E", a.four_letter_selection_four.getText().toString());
        // 3000 ms covers checking the full row and dealing the next word.
        idle(3000);

        // Solving the word at index 0 stores 0, the index of the last solved word; the default of
        // -1 would show nothing was stored.
        assertEquals(0, a.getSharedPreferences("JitunPrefs", Context.MODE_PRIVATE).getInt("FourLetterLevelCompleted", -1));
        assertEquals(0L, (long) FirebaseFirestore.getInstance().collection("UserDatabase").document(uid).get()
                .getResult().getLong("FourLetterLevelCompleted"));
        assertEquals("Words solved: 1", a.four_letter_level_view.getText().toString());
        assertEquals("", a.four_letter_selection_one.getText().toString());
        // The board is cleared and the second word, PLAY, is dealt.
        assertEquals("PLAY", a.currentWord.getWord());

        a.four_letters_cross_button.performClick();
        assertTrue(a.isFinishing());
    }
}
