/*
 * Robolectric tests of the Sudoku rules: grid generation, how many solution cells a level reveals,
 * conflict colouring, and how pencil marks and undo affect finishing a level. startAtLevel stores
 * the completed-level count in "JitunPrefs" and only then builds the activity, so the activity
 * opens at the given level. The cell, entry and inspection helpers come from SudokuActivityTest.
 * The last test resets FirebaseAuth and FirebaseFirestore before building the activity, and after
 * the win it checks that the UserDatabase collection stayed empty.
 */
package com.evteZo.jitun.SudokuGame;

import static com.evteZo.jitun.SudokuGame.SudokuActivityTest.candidates;
import static com.evteZo.jitun.SudokuGame.SudokuActivityTest.cell;
import static com.evteZo.jitun.SudokuGame.SudokuActivityTest.color;
import static com.evteZo.jitun.SudokuGame.SudokuActivityTest.emptyCells;
import static com.evteZo.jitun.SudokuGame.SudokuActivityTest.enter;
import static com.evteZo.jitun.SudokuGame.SudokuActivityTest.savedLevel;
import static com.evteZo.jitun.SudokuGame.SudokuActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.evteZo.jitun.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SudokuRulesTest {

    /**
     * Stores level - 1 as completed, and commit writes synchronously, so setup() already sees the
     * value. For level 40 the stored 39 shows as "Level 40", as a later assertion requires.
     */
    private static SudokuActivity startAtLevel(int level) {
        RuntimeEnvironment.getApplication().getSharedPreferences("JitunPrefs", Context.MODE_PRIVATE).edit()
                .putInt("SudokuLevelCompleted", level - 1).commit();
        return Robolectric.buildActivity(SudokuActivity.class).setup().get();
    }

    @Test
    public void generatedGridsAreValidSolutions() {
        for (int n = 0; n < 200; n++) {
            int[][] g = new SudokuGenerator().generate();
            for (int i = 0; i < 9; i++) {
                Set<Integer> row = new HashSet<>(), column = new HashSet<>(), box = new HashSet<>();
                for (int j = 0; j < 9; j++) {
                    row.add(g[i][j]);
                    column.add(g[j][i]);
                    // i picks the box and j a cell inside it, in row-major order: for i = 5 and j
                    // = 7 this reads row 3 + 2 = 5 and column 6 + 1 = 7, in the middle-right box.
                    box.add(g[i / 3 * 3 + j / 3][i % 3 * 3 + j % 3]);
                    assertTrue(g[i][j] >= 1 && g[i][j] <= 9);
                }
                // Each value is checked to lie in 1..9, so nine distinct values means every digit
                // appears exactly once in the row, the column and the box.
                assertEquals(9, row.size());
                assertEquals(9, column.size());
                assertEquals(9, box.size());
            }
        }
    }

    @Test
    public void revealsCellsOfTheSolutionByLevel() {
        int[][] solution = new SudokuGenerator().generate();
        SudokuBoardView view = new SudokuBoardView(RuntimeEnvironment.getApplication(), solution);
        view.revealCells(30);
        int shown = 0;
        for (int i = 0; i < 81; i++) {
            // Cell i sits at row i / 9, column i % 9, so i = 40 is the centre cell, (4, 4).
            int value = view.board[i / 9][i % 9];
            if (value != 0) shown++;
            assertTrue(value == 0 || value == solution[i / 9][i % 9]);
        }
        assertEquals(30, shown);
        SudokuBoardView full = new SudokuBoardView(RuntimeEnvironment.getApplication(), solution);
        full.revealCells(81);
        assertEquals(0, Arrays.stream(full.board).flatMapToInt(Arrays::stream).sum());

        // 81 - 2 * level cells are shown up to level 27, then 26.
        assertEquals(81 - 27, emptyCells(startAtLevel(27)).size());
        // Level 40 is past the cap of 26 shown cells, so 55 cells are empty.
        SudokuActivity a = startAtLevel(40);
        assertEquals("Level 40", a.sudoku_level_tv.getText().toString());
        assertEquals(81 - 26, emptyCells(a).size());
    }

    @Test
    public void aDigitRepeatedOnlyInTheRowIsAConflictAFreeWrongDigitIsNeutral() {
        SudokuActivity a = startAtLevel(40);
        List<Integer> empty = emptyCells(a);
        boolean rowOnly = false, neutral = false;
        for (int id : empty) {
            // The !rowOnly guard stops after one conflicting entry, while the outer loop goes on
            // over later cells to find the neutral case.
            for (int d = 1; d <= 9 && !rowOnly; d++) {
                String digit = "" + d;
                if (texts(a, id, 0).contains(digit) && !texts(a, id, 1).contains(digit)
                        && !texts(a, id, 2).contains(digit)) {
                    enter(a, id, d);
                    assertEquals(color(a, R.color.sudoku_red), cell(a, id).getCurrentTextColor());
                    rowOnly = true;
                }
            }
            List<Integer> free = candidates(a, id);
            // The cell that was just given a red digit is skipped, because its text is no longer
            // empty. More than one free digit is needed so that a digit other than the answer
            // exists.
            if (rowOnly && !neutral && free.size() > 1 && cell(a, id).getText().length() == 0) {
                // The hint shows the answer; erased again, another free digit is neither right nor a conflict.
                cell(a, id).performClick();
                // The hint works on the selected cell, so the click above must come first.
                a.findViewById(R.id.hint).performClick();
                int answer = Integer.parseInt(cell(a, id).getText().toString());
                assertEquals(color(a, R.color.sudoku_green), cell(a, id).getCurrentTextColor());
                a.findViewById(R.id.eras).performClick();
                assertEquals("", cell(a, id).getText().toString());
                // Takes the first free digit unless it is the answer: free [3, 7] with answer 3
                // gives 7.
                int wrong = free.get(0) == answer ? free.get(1) : free.get(0);
                enter(a, id, wrong);
                assertEquals(color(a, R.color.sudoku_user_item_color), cell(a, id).getCurrentTextColor());
                neutral = true;
            }
        }
        assertTrue(rowOnly && neutral);
    }

    @Test
    public void pencilMarksAndUndoneEntriesDoNotCompleteTheLevel() {
        // The resets come before setup, because the activity is built against whatever Firebase
        // state exists at that moment.
        FirebaseAuth.resetForTest();
        FirebaseFirestore.resetForTest(null);
        SudokuActivity a = startAtLevel(1);
        List<Integer> empty = emptyCells(a);
        // Level 1 shows 81 - 2 = 79 cells, so exactly two cells are open.
        int first = empty.get(0), second = empty.get(1);
        // With only two cells open, the first candidate of each is taken as its answer; the
        // congratulation at the end confirms both.
        int right1 = candidates(a, first).get(0), right2 = candidates(a, second).get(0);

        a.findViewById(R.id.pencil).performClick();
        enter(a, first, right1);
        enter(a, second, right2);
        assertEquals(color(a, R.color.grayThemePrimaryColor), cell(a, second).getCurrentTextColor());
        // The pencil toast is still the latest one, so the two gray entries finished nothing and
        // raised no toast of their own.
        assertEquals("Pencil Enabled", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.undo).performClick();
        a.findViewById(R.id.undo).performClick();
        assertEquals(2, emptyCells(a).size());
        // An entry made over a pencil mark, undone, brings back the gray mark, which does not count.
        enter(a, first, right1);
        a.findViewById(R.id.pencil).performClick();
        enter(a, first, right1);
        a.findViewById(R.id.undo).performClick();
        assertEquals(color(a, R.color.grayThemePrimaryColor), cell(a, first).getCurrentTextColor());
        enter(a, second, right2);
        assertEquals("Pencil Disabled", ShadowToast.getTextOfLatestToast());
        // These undo the entry at second and then the pencil mark at first, so both cells start
        // the next part blank.
        a.findViewById(R.id.undo).performClick();
        a.findViewById(R.id.undo).performClick();
        // The two toggles together leave pencil mode off, as it was before them.
        a.findViewById(R.id.pencil).performClick();

        a.findViewById(R.id.pencil).performClick();
        // Undo with another cell selected brings the earlier digit back to the undone cell, with its colour.
        int wrong1 = right1 % 9 + 1;
        enter(a, first, wrong1);
        enter(a, first, right1);
        cell(a, second).performClick();
        a.findViewById(R.id.undo).performClick();
        assertEquals("" + wrong1, cell(a, first).getText().toString());
        assertEquals(color(a, R.color.sudoku_red), cell(a, first).getCurrentTextColor());
        a.findViewById(R.id.undo).performClick();
        // Undoing a cell's only entry takes its digit off the board: the level stays unsolved.
        enter(a, first, right1);
        a.findViewById(R.id.undo).performClick();
        enter(a, second, right2);
        // The latest toast is still the pencil one, so entering right2 while the first cell is
        // open did not win the level.
        assertEquals("Pencil Disabled", ShadowToast.getTextOfLatestToast());
        assertEquals(1, emptyCells(a).size());
        enter(a, first, right1);
        assertEquals(a.getString(R.string.sudoku_congrats_text), ShadowToast.getTextOfLatestToast());
        // Advances the main looper by 4 s, so that work the activity posted after the win has run
        // before the saved level is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, savedLevel(a));
        // Nobody is signed in: the count is kept on the device only.
        assertTrue(FirebaseFirestore.getInstance().collection("UserDatabase").get().getResult().isEmpty());
    }
}
