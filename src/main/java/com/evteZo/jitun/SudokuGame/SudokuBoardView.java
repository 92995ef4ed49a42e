package com.evteZo.jitun.SudokuGame;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.evteZo.jitun.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;

/**
 * board holds the values shown and solution the full grid. Cell ids are row digit then column
 * digit. The three click hooks throw in this class, so any instance used with CellClickListener
 * needs overrides.
 */
class SudokuBoardView {
    int[][] board; // Array representing the Sudoku game board.
    private int[][] solution; // Array holding the solved grid.
    private Context context; // Context to access resources and application-level information.
    private int strokeWidth = 0; // Stroke width for cell outlines.

    // Constructor to initialize the SudokuBoardView with context and solution.
    SudokuBoardView(Context context, int[][] solution) {
        board = new int[9][9];
        this.context = context;
        this.solution = solution;
    }

    // Method to create a background drawable for a Sudoku cell.
    GradientDrawable createCellBackground(int colorFill, int colorStroke) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(context, colorFill));
        drawable.setStroke(strokeWidth, ContextCompat.getColor(context, colorStroke));
        return drawable;
    }

    // Meant to be overridden; the base version throws.
    public void onEmptyCellClicked() {throw null;}

    // Meant to be overridden; the base version throws.
    public void onFilledCellClicked() {throw null;}

    // Meant to be overridden; the base version throws.
    public void selectCell(int id) {throw null;}

    // Method to build the Sudoku board layout.
    LinearLayout buildBoardLayout(int width) {
        // Calculate cell size and margins.
        int cellMargin = width / 100;
        // Stroke is width/500 but never under 1: width 1080 gives 2, width 400 gives 1.
        strokeWidth = width / 500;
        if (strokeWidth < 1) strokeWidth = 1;
        // Width 1080 gives margin 10 and cell size (1080 - 20) / 9 = 117.
        int size = (width - cellMargin * 2) / 9;

        // Create main layout and set its parameters.
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new TableLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.VERTICAL);

        // Loop to create rows and cells.
        for (int i = 0; i < 9; i++) {
            LinearLayout row = new LinearLayout(context);
            row.setLayoutParams(new TableLayout.LayoutParams(width, size, 9));
            row.setOrientation(LinearLayout.HORIZONTAL);

            for (int t = 0; t < 9; t++) {
                TextView cell = new TextView(context);
                TableLayout.LayoutParams parameters = new TableLayout.LayoutParams(0, size, 1);
                // The extra right margin after columns 2 and 5, with the dividers after rows 2 and
                // 5, separates the 3x3 boxes.
                if (t == 2 || t == 5) parameters.setMargins(0, 0, cellMargin, 0);
                cell.setLayoutParams(parameters);

                // Set cell text and color based on the board value.
                if (board[i][t] != 0) {
                    // Digits are formatted with the default locale.
                    cell.setText(NumberFormat.getInstance().format(board[i][t]));
                    cell.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.sudoku_default_item_color, null));
                } else {
                    cell.setText("");
                    cell.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.sudoku_user_item_color, null));
                }

                // The id is the 1-based row digit followed by the 1-based column digit: row 0,
                // column 4 gives 15.
                cell.setId(Integer.parseInt("" + (i + 1) + (t + 1)));
                cell.setBackground(createCellBackground(R.color.white, R.color.sudoku_border));
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(22f);
                cell.setClickable(true);
                cell.setFocusable(true);
                cell.setOnClickListener(new CellClickListener(this));

                row.addView(cell);
            }

            layout.addView(row);

            if (i == 2 || i == 5) {
                TextView divider = new TextView(context);
                divider.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellMargin));
                divider.setBackgroundResource(R.color.sudoku_glass);
                layout.addView(divider);
            }
        }

        return layout;
    }

    // Method to get the cell IDs within a 3x3 block containing the specified cell.
    int[] getBlockCellIds(int rowCenter, int columnCenter) {
        // Takes 1-based row and column. (5, 8) gives the block starting at 4,7:
        // 47,48,49,57,58,59,67,68,69.
        int[] output = new int[9];
        int row, column, index;

        // Determine the top-left row of the 3x3 block.
        if (rowCenter <= 3) row = 1;
        else row = rowCenter <= 6 ? 4 : 7;

        // Determine the top-left column of the 3x3 block.
        if (columnCenter <= 3) column = 1;
        else column = columnCenter <= 6 ? 4 : 7;

        index = 0;

        // Loop through 3x3 block and collect cell IDs.
        for (int i = 0; i < 3; i++) {
            for (int t = 0; t < 3; t++) {
                output[index] = Integer.parseInt("" + row + column);
                column++;
                index++;
            }
            row++;
            column -= 3;
        }
        return output;
    }

    // Method to reveal a specific number of cells in the game board.
    void revealCells(int count) {
        // A count outside 1..80 reveals nothing, so at least one cell always stays hidden.
        if (count < 1 || count > 80) return;

        // Generate a list of indices and shuffle it.
        ArrayList<Integer> randoms = new ArrayList<>();
        // The indices are 1-based (1..81), as indexToPosition expects. The shuffled list has no
        // duplicates, so count distinct cells are revealed.
        for (int i = 1; i < 82; i++) randoms.add(i);
        Collections.shuffle(randoms);

        // Reveal the specified number of cells.
        for (int i = 0; i < count; i++) {
            int[] index = indexToPosition(randoms.get(i)), position = index;
            int row = position[0], column = position[1];
            board[row][column] = solution[row][column];
        }
    }

    // Method to convert a cell ID to its corresponding position in the board array.
    int[] idToPosition(int id) {
        // Convert the ID to a string and split into individual characters.
        String[] idString = Integer.toString(id).split("");
        // Extract the row and column from the ID string and adjust indices.
        return new int[]{Integer.parseInt(idString[0]) - 1, Integer.parseInt(idString[1]) - 1};
    }

    // Method to convert a linear index to a board position (row, column).
    int[] indexToPosition(int index) {
        // Maps a 1-based index row by row: 9 gives (0,8), 10 gives (1,0), 81 gives (8,8).
        int[] output = new int[2];
        // Calculate the column based on the index.
        int column = index % 9;
        if (column != 0) {
            output[0] = index / 9; // Row index.
            output[1] = column - 1; // Column index.
        } else {
            output[0] = index / 9 - 1; // Row index.
            output[1] = 8; // Column index.
        }
        return output;
    }
}
