/*
 * Immutable: a move removes the old Tile and places a new one with the resulting value.
 */
package com.evteZo.jitun.TwoZeroFourEight;

/** A numbered tile on a cell of the board. */
class Tile extends Position {
    private final int value;

    Tile(int row, int column, int value) {
        super(row, column);
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
