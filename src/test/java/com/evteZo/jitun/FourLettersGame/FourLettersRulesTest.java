/*
 * Tests the rules of FourLettersActivity while signed out, so progress lives only in JitunPrefs.
 * Tapping a placed tile again frees its slot, and a full row that is not the word clears the board
 * without progress. Stored progress picks the starting word, and the last word cannot be passed.
 * The private words list is read by reflection to check the word file: 251 entries from GAME to
 * PINK, each made of four parts.
 */
package com.evteZo.jitun.FourLettersGame;

import static com.evteZo.jitun.FourLettersGame.FourLettersActivityTest.idle;
import static com.evteZo.jitun.FourLettersGame.FourLettersActivityTest.tapWord;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import app.quiz.data.model.WordEntry;

import com.google.firebase.auth.FirebaseAuth;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules under the board: the lowest free slot fills, a full row is checked, levels advance to the last word. */
@RunWith(RobolectricTestRunner.class)
public class FourLettersRulesTest {
    private SharedPreferences prefs;

    @Before
    public void signedOut() {
        FirebaseAuth.resetForTest();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("JitunPrefs", Context.MODE_PRIVATE);
    }

    /**
     * Empty slots add nothing to the result, so after G and A are placed, G is freed and M is
     * tapped, the result is MA.
     */
    private static String slots(FourLettersActivity a) {
        return "" + a.four_letter_selection_one.getText() + a.four_letter_selection_two.getText()
                + a.four_letter_selection_three.getText() + a.four_letter_selection_four.getText();
    }

    @Test
    public void tappedTileTakesBackItsLetterAndAWrongRowResetsTheBoard() {
        FourLettersActivity a = Robolectric.buildActivity(FourLettersActivity.class).setup().get();
        tapWord(a, "GA");
        tapWord(a, "G");  // second tap on the G tile frees slot one
        assertEquals("", a.four_letter_selection_one.getText().toString());
        assertEquals("A", a.four_letter_selection_two.getText().toString());
        tapWord(a, "M");  // fills the lowest free slot
        assertEquals("MA", slots(a));
        tapWord(a, "GE"); // MAGE is not GAME
        idle(3000);
        // After the wrong row the board is empty, GAME is still the word and no progress was
        // stored.
        assertEquals("", slots(a));
        assertEquals("GAME", a.currentWord.getWord());
        assertEquals(-1, prefs.getInt("FourLetterLevelCompleted", -1));
    }

    @Test
    public void levelsAdvanceFromTheStoredOneUpToTheLastWord() {
        // commit writes synchronously, so the value is in place before the activity is built.
        prefs.edit().putInt("FourLetterLevelCompleted", 249).commit();
        FourLettersActivity a = Robolectric.buildActivity(FourLettersActivity.class).setup().get();
        // With 249 stored as completed, the next word is index 250, PINK, the last one, and the
        // counter shows 250 words solved.
        assertEquals("PINK", a.currentWord.getWord());
        assertEquals("Words solved: 250", a.four_letter_level_view.getText().toString());

        tapWord(a, "PINK");
        a.four_letter_option_one.performClick(); // ignored while the solved word celebrates
        assertEquals("PINK", slots(a));
        idle(3000);
        // Solving the last word stores 250 and shows the final toast; the row stays filled because
        // there is no next word to deal.
        assertEquals(250, prefs.getInt("FourLetterLevelCompleted", -1));
        assertEquals("You have solved every word!", ShadowToast.getTextOfLatestToast());
        assertEquals("PINK", slots(a));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void wordFileGivesOneWordOfFourPartsPerLine() throws Exception {
        FourLettersActivity a = Robolectric.buildActivity(FourLettersActivity.class).setup().get();
        // words is private, so it is read through reflection.
        Field field = FourLettersActivity.class.getDeclaredField("words");
        field.setAccessible(true);
        List<WordEntry> words = (List<WordEntry>) field.get(a);
        assertEquals(251, words.size());
        assertEquals("GAME", words.get(0).getWord());
        assertEquals("PINK", words.get(250).getWord());
        for (WordEntry w : words)
            assertEquals(w.getWord(), w.getFirstPart() + w.getSecondPart() + w.getThirdPart() + w.getFourthPart());
        // An unknown raw resource name yields 0.
        assertEquals(0, FourLettersActivity.getRawResourceId(a, "no_such_words"));
    }
}
