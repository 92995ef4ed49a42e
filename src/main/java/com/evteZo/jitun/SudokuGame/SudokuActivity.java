/*
 * Runs one Sudoku level. It generates a solved grid, hides part of it according to the level, and
 * lets the player fill cells by number buttons, pencil marks, hints, erase and undo. The board
 * subclass highlights the chosen cell, its row, its column and its block, and colors each entry
 * green, red or neutral after checking it against the solution and the cells around it. The
 * values, cellStates, moveHistory and undoStack arrays are shared by all input paths and rebuilt
 * by newGame. After every number input, isSolved checks the whole grid, and a full solve stops the
 * timer, plays confetti and hands off to LevelCompleteTask.
 */
package com.evteZo.jitun.SudokuGame;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.evteZo.jitun.R;
import com.evteZo.jitun.Utilities.LocaleHelper;

import es.dmoral.toasty.Toasty;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SudokuActivity extends AppCompatActivity {

    @BindView(R.id.sudoku_level_tv)
    public TextView sudoku_level_tv;
    @BindView(R.id.viewKonfettiSudoku)
    public nl.dionsegijn.konfetti.KonfettiView viewKonfettiSudoku;

    private RelativeLayout baseLayout;
    /**
     * The full answer grid from SudokuGenerator, which hints and correctness checks read from.
     */
    private int[][] solution;
    private SudokuCellBoard board;
    /**
     * The digits the player currently sees counting on the board. 0 means empty, and pencil marks
     * are kept here as 0.
     */
    private int[][] values = new int[9][9];
    private Context context;
    /**
     * The view id of the selected cell, whose two digits are its row and column counted from 1.
     */
    int selectedId;
    private TextView selectedCell;
    /**
     * Set by the board's click callbacks. Number input, erase and hint do nothing while it is
     * false.
     */
    private boolean inputEnabled = false;
    /**
     * 1 marks a correct entry (green), -1 an entry that conflicts (red) and 0 a neutral one, for
     * each cell.
     */
    private int[][] cellStates = new int[9][9];
    SharedPreferences.Editor prefsEditor;
    int levelCompleted;
    private SharedPreferences prefs;
    FirebaseAuth auth;
    FirebaseFirestore firestore;
    Bundle analyticsBundle;
    private FirebaseAnalytics analytics;
    private boolean enabled = true;
    private Handler handler;
    private Runnable timerTask;
    private int hintCount = 0;
    private TextView timeText;
    private int elapsedSeconds;
    private boolean pencilMode = false;
    /**
     * Maps "i" plus a cell id to a comma-separated list of entries typed in that cell, with pencil
     * marks stored as negatives, e.g. "5,-3,7".
     */
    private JSONObject moveHistory = new JSONObject();
    /**
     * The cell ids in the order they were filled, one per number or hint input, so undo works
     * backward across cells.
     */
    private ArrayList<Integer> undoStack = new ArrayList<Integer>();

    /**
     * Board with the activity's selection, checking and coloring logic. It reads and writes the
     * activity's values and cellStates directly.
     */
    class SudokuCellBoard extends SudokuBoardView {
        String digits[];
        int[] peers;

        SudokuCellBoard(Context context, int[][] solution) {
            super(context, solution);
        }

        /**
         * Checks num in the selected cell in a set order: first a match with the solution marks it
         * correct, then a matching digit in the same block marks an error, and then a matching
         * digit in the same row or column marks an error. Otherwise the cell is left neutral. The
         * value is stored in every case. It relies on selectCell having set digits and peers for
         * the same cell.
         */
        private void placeNumber(int num) {
            int[] pos = idToPosition(selectedId);
            if (solution[pos[0]][pos[1]] == num) {
                values[pos[0]][pos[1]] = num;
                markCorrect();
                return;
            }
            // The selected cell is in its own peers list, so it is skipped here.
            for (int id : peers) {
                int[] peerPosition = idToPosition(id);
                if (id != selectedId) {
                    if (values[peerPosition[0]][peerPosition[1]] == num) {
                        values[pos[0]][pos[1]] = num;
                        markError();
                        return;
                    }
                }
            }
            for (int i = 0; i < 9; i++) {
                int row = (Integer.parseInt(digits[0]) - 1);
                int col = (Integer.parseInt(digits[1]) - 1);
                // With row 2 and column 5, a 4 already in values[2][8] or in values[7][5] makes
                // this true, but the cell's own old value is not counted.
                if (i != col && values[row][i] == num || i != row && values[i][col] == num) {
                    values[pos[0]][pos[1]] = num;
                    markError();
                    return;
                }
            }
            // A wrong digit with no visible conflict gets neutral styling rather than red.
            values[pos[0]][pos[1]] = num;
            clearCell();
        }

        /**
         * A tap on an already filled cell turns input off, so numbers, hints and erase ignore it.
         */
        @Override
        public void onFilledCellClicked() {
            inputEnabled = false;
        }

        /**
         * Repaints all 81 cells first, then highlights the row, the column and the block, and then
         * the chosen cell. The later steps overwrite the earlier ones, so this order decides which
         * highlight wins.
         */
        @Override
        public void selectCell(int id) {
            selectedId = id;
            selectedCell = findViewById(id);
            // digits[0] and digits[1] are read below as the row digit and the column digit.
            digits = Integer.toString(id).split("");

            for (int i = 1; i <= 9; i++) {
                for (int j = 1; j <= 9; j++) {
                    int pos = Integer.parseInt("" + i + j);
                    TextView item = findViewById(pos);
                    item.setBackground(createCellBackground(R.color.white, R.color.sudoku_border));
                    // State 0 leaves the text color unchanged. Only green and red are restored
                    // here.
                    switch (cellStates[i - 1][j - 1]) {
                        case 1:
                            item.setTextColor(ResourcesCompat.getColor(getResources(), R.color.sudoku_green, null));
                            break;
                        case -1:
                            item.setTextColor(ResourcesCompat.getColor(getResources(), R.color.sudoku_red, null));
                            break;
                    }
                }
            }

            for (int i = 1; i <= 9; i++) {
                int cellId1 = Integer.parseInt(digits[0] + i);
                int cellId2 = Integer.parseInt(i + digits[1]);
                TextView otherCell1 = findViewById(cellId1);
                TextView otherCell2 = findViewById(cellId2);
                // The two ids are equal only on the selected cell itself, when its row and column
                // digits both equal i. That cell is painted last anyway.
                if (cellId1 != cellId2) {
                    otherCell1.setBackground(createCellBackground(R.color.sudoku_mark2, R.color.sudoku_itemColor));
                    otherCell2.setBackground(createCellBackground(R.color.sudoku_mark2, R.color.sudoku_itemColor));
                }
            }

            // Kept in peers for the block check in placeNumber.
            peers = getBlockCellIds(Integer.parseInt(digits[0]), Integer.parseInt(digits[1]));
            for (int peer : peers) {
                TextView cell = findViewById(peer);
                cell.setBackground(createCellBackground(R.color.sudoku_mark2, R.color.sudoku_itemColor));
            }

            int[] pos = idToPosition(id);
            // A cell in error keeps the plain background and shows red text instead of the
            // selection color.
            if (cellStates[pos[0]][pos[1]] != -1) {
                selectedCell.setBackground(createCellBackground(R.color.sudoku_mark, R.color.sudoku_itemColor));
            } else {
                selectedCell.setTextColor(ResourcesCompat.getColor(getResources(), R.color.sudoku_red, null));
            }
        }

        /**
         * A tap on an empty cell turns input on.
         */
        @Override
        public void onEmptyCellClicked() {
            inputEnabled = true;
        }

        /**
         * Neutral result: the cell keeps the selection background with the user-entry color, and
         * its state is reset to 0.
         */
        void clearCell() {
            int[] pos = idToPosition(selectedId);
            cellStates[pos[0]][pos[1]] = 0;
            selectedCell.setBackground(createCellBackground(R.color.sudoku_mark, R.color.sudoku_itemColor));
            selectedCell.setTextColor(ResourcesCompat.getColor(getResources(), R.color.sudoku_user_item_color, null));
        }

        void markCorrect() {
            int[] pos = idToPosition(selectedId);
            cellStates[pos[0]][pos[1]] = 1;
            selectedCell.setBackground(createCellBackground(R.color.sudoku_mark, R.color.sudoku_itemColor));
            selectedCell.setTextColor(ResourcesCompat.getColor(getResources(), R.color.sudoku_green, null));
        }

        void markError() {
            int[] pos = idToPosition(selectedId);
            cellStates[pos[0]][pos[1]] = -1;
            selectedCell.setBackground(createCellBackground(R.color.sudoku_mark, R.color.sudoku_itemColor));
            selectedCell.setTextColor(ResourcesCompat.getColor(getResources(), R.color.sudoku_red, null));
        }
    }

    /**
     * Restores the entry before the latest one in the cell undoStack touched most recently, then
     * trims that latest entry from the cell's record and pops the stack.
     */
    private void undoLastMove() {
        if (undoStack.size() < 1)
            return;
        int id = undoStack.get(undoStack.size() - 1);
        TextView currentCell = findViewById(id);
        String type = "i" + id;
        try {
            String records = moveHistory.getString(type);
            String[] containedMoves = records.split(",");
            // Reads the next-to-last entry: for "5,-3,7" this is -3, the entry being returned to.
            // With a single entry, index -1 throws, and the catch below empties the cell.
            int lastMove = Integer.parseInt(containedMoves[containedMoves.length - 2]);
            currentCell.setText(NumberFormat.getInstance().format(Math.abs(lastMove)));
            // selectCell must come first, because placeNumber works on selectedId, digits and
            // peers, which it sets.
            board.selectCell(id);
            if (lastMove > 0) {
                board.placeNumber(lastMove);
            } else {
                // A pencil mark, kept as its negative, comes back gray and off the board.
                int[] pos = board.idToPosition(id);
                cellStates[pos[0]][pos[1]] = 0;
                values[pos[0]][pos[1]] = 0;
                currentCell.setTextColor(ResourcesCompat.getColor(getResources(), R.color.grayThemePrimaryColor, null));
            }
            // "5,-3,7" is cut to "5,-3". A record with no comma has no earlier entry, so its key
            // is removed.
            int index = records.lastIndexOf(",");
            if (index == -1) {
                moveHistory.remove(type);
            } else {
                String currentRecord = records.substring(0, index);
                moveHistory.put(type, currentRecord);
            }
        } catch (Exception e) {
            currentCell.setText("");
            int[] pos = board.idToPosition(id);
            cellStates[pos[0]][pos[1]] = 0;
            values[pos[0]][pos[1]] = 0;
            moveHistory.remove(type);
        }
        undoStack.remove(undoStack.size() - 1);
    }

    /**
     * Starts a level from scratch. Undo data, cell states and the clock are reset, a new solution
     * is generated, part of it is revealed by level, the board is copied into values, and the base
     * layout is replaced.
     */
    final void newGame(int level) {
        moveHistory = new JSONObject();
        undoStack.clear();
        cellStates = new int[9][9];
        // The clock starts again from 00:00 with each game.
        handler.removeCallbacks(timerTask);
        elapsedSeconds = 0;
        timeText.setText("00:00");
        handler.postDelayed(timerTask, 1000);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        // The smaller screen side, so the square board fits in either orientation.
        int baseSize = (width <= height ? width : height);

        sudoku_level_tv.setText(getResources().getString(R.string.sudoku_level, NumberFormat.getInstance().format(level)));
        // Below 55 the argument is 81 - level * 2, so level 10 passes 61 and level 27 passes 27.
        // From level 28 on, level * 2 is at least 56 and the argument stays at 26.
        int numCount = level * 2;
        if (numCount < 55) {
            solution = new SudokuGenerator().generate();
            board = new SudokuCellBoard(this, solution);
            board.revealCells(81 - numCount);
        } else {
            solution = new SudokuGenerator().generate();
            board = new SudokuCellBoard(this, solution);
            board.revealCells(26);
        }
        // values starts as a copy of the generated board, so later edits leave board.board
        // unchanged.
        for (int i = 0; i < 9; i++) {
            System.arraycopy(board.board[i], 0, values[i], 0, 9);
        }
        baseLayout.removeAllViews();
        baseLayout.addView(board.buildBoardLayout(baseSize));
    }

    /**
     * Empties the selected cell in values, cellStates and the view. Nothing is added to
     * moveHistory or undoStack.
     */
    private void eraseCell() {
        if (!inputEnabled)
            return;
        int[] pos = board.idToPosition(selectedId);
        cellStates[pos[0]][pos[1]] = 0;
        values[pos[0]][pos[1]] = 0;
        selectedCell.setText("");
    }

    /**
     * Writes the solution digit into the selected cell, marks it correct and records it like a
     * typed number, so undo can step back over it.
     */
    private void revealHint() {
        if (!inputEnabled)
            return;
        int[] pos = board.idToPosition(selectedId);
        int number = solution[pos[0]][pos[1]];
        selectedCell.setText(NumberFormat.getInstance().format(number));
        values[pos[0]][pos[1]] = number;
        board.markCorrect();
        String type = "i" + selectedId;
        try {
            String record = moveHistory.getString(type) + "," + number;
            moveHistory.put(type, record);
        } catch (JSONException e) {
            // No record exists yet for this cell, so the number becomes its first entry.
            try {
                moveHistory.put(type, number);
            } catch (JSONException innerException) {
            }
        }
        undoStack.add(selectedId);
    }

    /**
     * Counts the grid as solved when every row, every column and every 3x3 block holds each of 1
     * through 9 once: a set bit per digit, bits 1 to 9 giving 1022.
     */
    private boolean isSolved() {
        for (int i = 0; i < 9; i++) {
            int x = 0;
            int y = 0;
            int z = 0;
            for (int j = 0; j < 9; j++) {
                // An empty cell sets bit 0, so the mask cannot equal 1022 and any unfilled grid
                // fails.
                x |= 1 << values[i][j];
                y |= 1 << values[j][i];
                // For block i, the row is i / 3 * 3 + j / 3 and the column is i % 3 * 3 + j % 3:
                // with i = 4 and j = 5, that is cell (4, 5), inside the center block.
                z |= 1 << values[i / 3 * 3 + j / 3][i % 3 * 3 + j % 3];
            }
            if (x != 1022 || y != 1022 || z != 1022) {
                return false;
            }
        }
        return true;
    }

    /**
     * Wraps the base context through LocaleHelper before the activity uses it.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.applyLocale(newBase));
    }

    /**
     * Handles the pencil toggle, undo, back, erase and hint buttons. Ids not listed do nothing.
     */
    public void clickActionBtn(View view) {
        switch (view.getId()) {
            case R.id.pencil:
                String state;
                if (pencilMode) {
                    pencilMode = false;
                    state = "Pencil Disabled";
                } else {
                    pencilMode = true;
                    state = "Pencil Enabled";
                }
                Toast.makeText(this, state, Toast.LENGTH_SHORT).show();
                break;
            case R.id.undo:
                undoLastMove();
                break;
            case R.id.back_btn:
                // Runs the default back handling, then finishes the activity.
                super.onBackPressed();
                finish();
                break;
            case R.id.eras:
                eraseCell();
                break;
            case R.id.hint:
                revealHint();
                break;
        }
    }

    /**
     * Maps the tapped button to a digit, and any other id leaves "0". If a cell is selected and
     * input is on, it records the entry, applies it as a pencil mark or a placed number, and
     * checks for a solve.
     */
    public void clickNumBtn(View view) {
        String numTxt = "0";
        switch (view.getId()) {
            case R.id.one:
                numTxt = "1";
                break;
            case R.id.two:
                numTxt = "2";
                break;
            case R.id.three:
                numTxt = "3";
                break;
            case R.id.four:
                numTxt = "4";
                break;
            case R.id.five:
                numTxt = "5";
                break;
            case R.id.six:
                numTxt = "6";
                break;
            case R.id.seven:
                numTxt = "7";
                break;
            case R.id.eight:
                numTxt = "8";
                break;
            case R.id.nine:
                numTxt = "9";
        }
        if (selectedCell != null && inputEnabled) {
            if (!numTxt.equals("0")) {
                selectedCell.setText(NumberFormat.getInstance().format(Integer.parseInt(numTxt)));
            }
            // A "0" from an unmatched button still goes through here as number 0, but its text is
            // not shown.
            int number = Integer.parseInt(numTxt);
            int[] pos = board.idToPosition(selectedId);
            String type = "i" + selectedId;
            // A pencil mark is recorded as its negative, so undo can tell it from a placed number.
            String entry = pencilMode ? "-" + numTxt : numTxt;
            try {
                String record = moveHistory.getString(type) + "," + entry;
                moveHistory.put(type, record);
            } catch (JSONException e) {
                try {
                    moveHistory.put(type, entry);
                } catch (JSONException innerException) {
                }
            }
            undoStack.add(selectedId);
            // A pencil mark only grays the text: the cell counts as empty in values and stays
            // neutral in cellStates.
            if (pencilMode) {
                cellStates[pos[0]][pos[1]] = 0;
                values[pos[0]][pos[1]] = 0;
                selectedCell.setTextColor(ResourcesCompat.getColor(getResources(), R.color.grayThemePrimaryColor, null));
            } else {
                board.placeNumber(number);
            }
            // Runs after every input, pencil or not, so the level ends on the input that completes
            // a valid grid.
            if (isSolved()) {
                try {
                    handler.removeCallbacks(timerTask);
                } catch (Exception e) {
                }

                Toasty.success(this, getResources().getString(R.string.sudoku_congrats_text), Toast.LENGTH_SHORT, true).show();

                nl.dionsegijn.konfetti.ParticleSystem easyConfetiParty = viewKonfettiSudoku.build();
                easyConfetiParty.addColors(new int[] {
                        Color.parseColor("#fce18a"),
                        Color.parseColor("#ff726d"),
                        Color.parseColor("#b48def"),
                        Color.parseColor("#f4306d")});
                easyConfetiParty.setDirection(0.0d, 359.0d);
                easyConfetiParty.setSpeed(5f, 9f);
                easyConfetiParty.setFadeOutEnabled(true);
                easyConfetiParty.setTimeToLive(1500L);
                easyConfetiParty.addSizes(new nl.dionsegijn.konfetti.models.Size[] {
                        new nl.dionsegijn.konfetti.models.Size(12, 2f),
                        new nl.dionsegijn.konfetti.models.Size(16, 6f)});
                easyConfetiParty.addShapes(new nl.dionsegijn.konfetti.models.Shape[] {
                        nl.dionsegijn.konfetti.models.Shape.CIRCLE,
                        nl.dionsegijn.konfetti.models.Shape.RECT});
                easyConfetiParty.setPosition(-50f, viewKonfettiSudoku.getWidth() + 750f, -50f, (-50f));
                easyConfetiParty.streamFor(400, 2500L);
                // LevelCompleteTask runs 4 s later, after the 2.5 s confetti stream.
                new Handler().postDelayed(new LevelCompleteTask(SudokuActivity.this), 4000);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Applies the locale helper again after each configuration change.
        LocaleHelper.applyLocale(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sudoku);
        ButterKnife.bind(this);
        context = this;
        prefs = context.getSharedPreferences("JitunPrefs", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        prefsEditor.apply();
        // The saved number of completed levels, 0 if none are saved. Play starts at the next
        // level.
        levelCompleted = prefs.getInt("SudokuLevelCompleted", 0);
        auth = FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.getInstance();
        analytics = FirebaseAnalytics.getInstance(context);
        analyticsBundle = new Bundle();
        analytics.logEvent("SudokuGameMenu", analyticsBundle);
        baseLayout = findViewById(R.id.sodoko_base);
        timeText = findViewById(R.id.time_text);
        handler = new Handler();
        // Shows the elapsed time as MM:SS each second, e.g. 75 s gives "01:15".
        timerTask = new Runnable() {
            @Override
            public void run() {
                elapsedSeconds++;
                timeText.setText(String.format(Locale.ROOT, "%02d:%02d", elapsedSeconds / 60, elapsedSeconds % 60));
                handler.postDelayed(this, 1000);
            }
        };
        // This must come after handler and timerTask are created, because newGame posts the timer
        // on them.
        newGame(levelCompleted + 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        View decorView = getWindow().getDecorView();
        // Sticky immersive mode hides the navigation bar, and it is set again on every resume.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
    }
}
