package com.evteZo.jitun.SudokuGame;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Builds a filled grid from one shuffled row. Every other row is a rotation or a reselection of
 * values from the rows above.
 */
class SudokuGenerator {
    private int[][] grid;

    // Constructor
    SudokuGenerator() {
        grid = new int[9][9];
    }

    // Private method to fill a band of the grid with shifted rows
    private void fillBand(int startRow) {
        // Row +1 is startRow rotated left by 3 and row +2 by 6; row 1..9 gives 4,5,6,7,8,9,1,2,3
        // and 7,8,9,1,2,3,4,5,6.
        for (int i = 0, i2 = 3, d = 6; i < 9; i++, i2++, d++) {
            if (i2 == 9) i2 = 0;
            if (d == 9) d = 0;
            grid[startRow + 1][i] = grid[startRow][i2];
            grid[startRow + 2][i] = grid[startRow][d];
        }
    }

    // Private method to check if an array contains a specific element
    private boolean contains(int[] array, int value) {
        for (int element : array) {
            if (value == element) return true;
        }
        return false;
    }

    // Generate method to create a random Sudoku grid
    int[][] generate() {
        ArrayList<Integer> shuffle = new ArrayList<>();
        for (int i = 1; i < 10; i++) shuffle.add(i);
        Collections.shuffle(shuffle);

        // Initialize the first row with shuffled numbers
        for (int i = 0; i < 9; i++) grid[0][i] = shuffle.get(i);
        fillBand(0);

        // Initialize the fourth row with special positions
        int[] lastThree = new int[9];
        // For each column of row 3, this takes the first value of row 0 that is not already in
        // that column and not yet used in row 3. Unfilled slots of lastThree hold 0, which matches
        // no value 1-9.
        for (int i = 0; i < 9; i++) {
            int[] columnPrevious = new int[3];
            for (int t = 0; t < 3; t++) columnPrevious[t] = grid[t][i];
            for (int value : grid[0]) {
                if (!contains(columnPrevious, value) && !contains(lastThree, value)) {
                    grid[3][i] = value;
                    lastThree[i] = value;
                    break;
                }
            }
            grid[3][6] = grid[0][8];
            grid[3][8] = grid[0][7];
        }
        fillBand(3);

        // Initialize the seventh row with remaining numbers
        lastThree = new int[9];
        // Row 6 is chosen the same way, checked against all six rows above it.
        for (int i = 0; i < 9; i++) {
            int[] columnPrevious = new int[6];
            for (int t = 0; t < 6; t++) columnPrevious[t] = grid[t][i];
            for (int value : grid[3]) {
                if (!contains(columnPrevious, value) && !contains(lastThree, value)) {
                    grid[6][i] = value;
                    lastThree[i] = value;
                    break;
                }
            }
        }
        fillBand(6);

        // Returns the internal array, so another generate() call rewrites the same grid.
        return grid;
    }
}
