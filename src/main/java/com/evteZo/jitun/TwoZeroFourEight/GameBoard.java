/*
 * Holds a grid of tiles indexed [x][y], where null means an empty cell, plus two snapshot grids
 * for undo. saveState copies the live grid into a private snapshot, prepareUndo copies that
 * snapshot into undoTiles, and undo copies undoTiles back into the live grid. Each copy builds new
 * Tile objects from values, so the grids never share a tile. As a result, undo restores the board
 * as it was at the last saveState that came before the last prepareUndo.
 */
package com.evteZo.jitun.TwoZeroFourEight;

import java.util.ArrayList;

public class GameBoard {
    private final Tile[][] savedTiles;
    public final Tile[][] tiles, undoTiles;

    /**
     * width is the first index and height the second. All three grids start with every cell null.
     */
    public GameBoard(int width, int height) {
        tiles = new Tile[width][height];
        undoTiles = new Tile[width][height];
        savedTiles = new Tile[width][height];
        this.clear();
        this.clearUndo();
    }

    private boolean isValidIndex(int x, int y) {
        return ((x >= 0) && (x < tiles.length) && (y >= 0) && (y < tiles[0].length));
    }

    private void clearUndo() {
        for (int xx = 0; xx < tiles.length; xx++) {
            for (int yy = 0; yy < tiles[0].length; yy++) {
                undoTiles[xx][yy] = null;
            }
        }
    }

    private ArrayList<Position> emptyCells() {
        ArrayList<Position> cells = new ArrayList<>();
        for (int xx = 0; xx < tiles.length; xx++) {
            for (int yy = 0; yy < tiles[0].length; yy++) {
                if (tiles[xx][yy] == null) {
                    cells.add(new Position(xx, yy));
                }
            }
        }
        return cells;
    }

    public Tile getTile(int x, int y) {
        if (isValidIndex(x, y)) {
            return tiles[x][y];
        }
        return null;
    }

    /**
     * A Position's row is used as the first index and its column as the second. A null or
     * out-of-range position yields null instead of throwing.
     */
    public Tile getTileAt(Position cell) {
        if (cell == null) return null;
        if (isInBounds(cell)) return tiles[cell.getRow()][cell.getColumn()];
        return null;
    }

    public void clear() {
        for (int xx = 0; xx < tiles.length; xx++) {
            for (int yy = 0; yy < tiles[0].length; yy++) {
                tiles[xx][yy] = null;
            }
        }
    }

    /**
     * There is no bounds check here. The tile's row and column must lie inside the grid, and any
     * tile already in that cell is overwritten.
     */
    public void placeTile(Tile tile) {
        tiles[tile.getRow()][tile.getColumn()] = tile;
    }

    /**
     * Clears whatever occupies the tile's cell, even if it is a different tile object.
     */
    public void removeTile(Tile tile) {
        tiles[tile.getRow()][tile.getColumn()] = null;
    }

    public boolean hasEmptyCell() {
        ArrayList<Position> availableCells = emptyCells();
        return availableCells.size() >= 1;
    }

    /**
     * Out-of-range or null positions count as empty, because getTileAt returns null for them.
     */
    public boolean isEmptyAt(Position cell) {
        return (!isOccupied(cell));
    }

    public void saveState() {
        for (int xx = 0; xx < tiles.length; xx++) {
            for (int yy = 0; yy < tiles[0].length; yy++) {
                if (tiles[xx][yy] == null) savedTiles[xx][yy] = null;

                else savedTiles[xx][yy] = new Tile(xx, yy, tiles[xx][yy].getValue());
            }
        }
    }

    public boolean isOccupied(Position cell) {
        return (getTileAt(cell) != null);
    }

    public Position randomEmptyCell() {
        ArrayList<Position> cells = emptyCells();
        if (cells.size() >= 1) {
            // Math.random is in [0,1), so the index runs from 0 to size-1. For example, with 3
            // empty cells a draw of 0.99 gives floor(2.97) = 2.
            int randomIndex = (int) Math.floor(Math.random() * cells.size());
            return cells.get(randomIndex);
        }
        // Null means the board has no empty cell.
        return null;
    }

    public boolean isInBounds(Position cell) {
        // Throws on a null cell, unlike getTileAt, which checks for null first.
        return (cell.getRow() >= 0) && (cell.getRow() < tiles.length) && (cell.getColumn() >= 0) && (cell.getColumn() < tiles[0].length);
    }

    /**
     * undoTiles itself is left unchanged, so calling undo twice restores the same board both
     * times.
     */
    public void undo() {
        for (int xx = 0; xx < undoTiles.length; xx++) {
            for (int yy = 0; yy < undoTiles[0].length; yy++) {
                if (undoTiles[xx][yy] == null) tiles[xx][yy] = null;

                else tiles[xx][yy] = new Tile(xx, yy, undoTiles[xx][yy].getValue());
            }
        }
    }

    public void prepareUndo() {
        for (int xx = 0; xx < savedTiles.length; xx++) {
            for (int yy = 0; yy < savedTiles[0].length; yy++) {
                if (savedTiles[xx][yy] == null) undoTiles[xx][yy] = null;

                else undoTiles[xx][yy] = new Tile(xx, yy, savedTiles[xx][yy].getValue());
            }
        }
    }
}
