/*
 * Immutable board coordinate. Tile adds a value to it, and GameState builds new ones step by step
 * while sliding tiles.
 */
package com.evteZo.jitun.TwoZeroFourEight;

/**
 * A cell of the board. row is the first index of the board arrays (across, "x"), column the
 * second (down, "y").
 */
class Position {
    private final int row, column;

    Position(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }
}
