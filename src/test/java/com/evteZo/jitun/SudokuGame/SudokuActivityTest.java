/*
 * Plays level 1 of Sudoku to the end and checks the step to level 2. The helpers read the board by
 * cell id: texts joins a row, a column or a 3×3 box, candidates lists the digits none of these
 * show, and emptyCells lists the blank cells. enter selects a cell and then presses a digit. After
 * a level is completed, the level number is saved in JitunPrefs and in the user's Firestore
 * document.
 */
package com.evteZo.jitun.SudokuGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.evteZo.jitun.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SudokuActivityTest {
    /**
     * The digit buttons in order, so digit d is NUMBERS[d - 1].
     */
    static final int[] NUMBERS = {R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven,
            R.id.eight, R.id.nine};

    static TextView cell(SudokuActivity a, int id) {
        return a.findViewById(id);
    }

    /** The texts of the row (part 0), column (1) or box (2) of cell id, joined. */
    static String texts(SudokuActivity a, int id, int part) {
        StringBuilder out = new StringBuilder();
        // A cell id is its 1-based row in the tens place and its column in the units place: 47 is
        // row 4, column 7.
        int r = id / 10, c = id % 10;
        for (int i = 0; i < 9; i++) {
            // For a box, i walks the 3×3 block: for cell 47 with i = 4, the row is 3 + 1 + 1 = 5
            // and the column is 6 + 1 + 1 = 8, which gives 58, the middle of that box.
            int other = part == 0 ? r * 10 + i + 1 : part == 1 ? (i + 1) * 10 + c
                    : ((r - 1) / 3 * 3 + i / 3 + 1) * 10 + (c - 1) / 3 * 3 + i % 3 + 1;
            out.append(cell(a, other).getText());
        }
        return out.toString();
    }

    /** The digits 1..9 not shown in the row, column or box of cell id. */
    static List<Integer> candidates(SudokuActivity a, int id) {
        // Each cell holds one digit or nothing, so a contains check on the joined text finds every
        // digit that is used.
        String seen = texts(a, id, 0) + texts(a, id, 1) + texts(a, id, 2);
        List<Integer> out = new ArrayList<>();
        for (int d = 1; d <= 9; d++) if (!seen.contains("" + d)) out.add(d);
        return out;
    }

    static List<Integer> emptyCells(SudokuActivity a) {
        List<Integer> out = new ArrayList<>();
        // Ids ending in 0 are skipped because no column 0 exists.
        for (int id = 11; id <= 99; id++) if (id % 10 != 0 && cell(a, id).getText().length() == 0) out.add(id);
        return out;
    }

    static void enter(SudokuActivity a, int id, int digit) {
        // A cell must be selected before a digit is pressed.
        cell(a, id).performClick();
        a.findViewById(NUMBERS[digit - 1]).performClick();
    }

    static int color(Context context, int res) {
        return ResourcesCompat.getColor(context.getResources(), res, null);
    }

    static int savedLevel(Context context) {
        return context.getSharedPreferences("JitunPrefs", Context.MODE_PRIVATE).getInt("SudokuLevelCompleted", 0);
    }

    @Test
    public void playsTheFirstLevelToCompletion() {
        FirebaseAuth.resetForTest();
        FirebaseAnalytics.resetForTest();
        FirebaseFirestore.resetForTest(null);
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("player-token", null));
        DocumentReference profile = FirebaseFirestore.getInstance().collection("UserDatabase")
                .document(FirebaseAuth.getInstance().getUid());
        // A Name field is stored first, to check later that saving the level leaves it in place.
        profile.set(Collections.singletonMap("Name", "Player"));

        SudokuActivity a = Robolectric.buildActivity(SudokuActivity.class).setup().get();
        // Opening the game logs only the SudokuGameMenu event.
        assertEquals(Collections.singletonList("SudokuGameMenu"), FirebaseAnalytics.loggedEventsForTest());
        assertEquals("Level 1", a.sudoku_level_tv.getText().toString());
        // Level 1 shows 81 - 2 cells; each empty cell has its row or column full, so one candidate.
        List<Integer> empty = emptyCells(a);
        assertEquals(2, empty.size());
        int first = empty.get(0), second = empty.get(1);
        // Each empty cell has exactly one candidate, so the first candidate is its answer.
        int right1 = candidates(a, first).get(0), right2 = candidates(a, second).get(0);
        TextView clock = a.findViewById(R.id.time_text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds of looper time show as 00:02 on the clock.
        assertEquals("00:02", clock.getText().toString());

        // right1 % 9 + 1 is always a different digit: 9 wraps to 1. A wrong digit shows in red.
        enter(a, first, right1 % 9 + 1);
        assertEquals(color(a, R.color.sudoku_red), cell(a, first).getCurrentTextColor());
        enter(a, first, right1);
        // Entering the right digit turns the cell green; no toast appears until the board is full.
        assertEquals(color(a, R.color.sudoku_green), cell(a, first).getCurrentTextColor());
        assertNull(ShadowToast.getLatestToast());

        enter(a, second, right2);
        assertEquals(a.getString(R.string.sudoku_congrats_text), ShadowToast.getTextOfLatestToast());
        // Filling the last cell shows the congratulation toast and starts the confetti.
        assertTrue(a.viewKonfettiSudoku.isActive());
        // The clock stops on completion and starts again with the next game.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertEquals("00:02", clock.getText().toString());
        assertEquals(0, savedLevel(a));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The level is saved between 3900 ms and 4000 ms after completion, and at the same time
        // level 2 loads with a reset clock and four empty cells.
        assertEquals(1, savedLevel(a));
        assertEquals("Level 2", a.sudoku_level_tv.getText().toString());
        assertEquals("00:00", clock.getText().toString());
        assertEquals(4, emptyCells(a).size());
        // The new game starts clean: undo has nothing to take back, no cell keeps the last game's colour.
        a.findViewById(R.id.undo).performClick();
        // Clicking cell 11 after undo leaves four cells empty, so neither the undo nor the click
        // filled one.
        cell(a, 11).performClick();
        assertEquals(4, emptyCells(a).size());
        assertNotEquals(color(a, R.color.sudoku_green), cell(a, second).getCurrentTextColor());
        // The user's document gets SudokuLevelCompleted = 1 and keeps the Name written before the
        // game.
        DocumentSnapshot saved = profile.get().getResult();
        assertEquals(Long.valueOf(1), saved.getLong("SudokuLevelCompleted"));
        assertEquals("Player", saved.getString("Name"));
    }
}
