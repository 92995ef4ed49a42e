/*
 * Keeps timed tiles in one list per board cell, plus a separate list for tiles added at (-1, -1).
 * update advances all of them together and drops each tile once it expires. activeCount tracks
 * added tiles that have not yet expired. isAnimating stays true while any remain and for one extra
 * call after the count reaches zero.
 */
package com.evteZo.jitun.TwoZeroFourEight;

import java.util.ArrayList;

public class TimedTileGrid {
    private final ArrayList<TimedTile>[][] cells;
    /**
     * Holds tiles not tied to a cell, meaning those added and removed with coordinates (-1, -1).
     */
    public final ArrayList<TimedTile> freeTiles = new ArrayList<>();
    private int activeCount = 0;
    private boolean wasActive = false;

    public TimedTileGrid(int w, int h) {
        cells = new ArrayList[w][h];
        for (int xx = 0; xx < w; xx++) {
            for (int yy = 0; yy < h; yy++) {
                cells[xx][yy] = new ArrayList<>();
            }
        }
    }

    private void removeTile(TimedTile tile) {
        ArrayList<TimedTile> zone;
        // Only the exact pair (-1, -1) selects freeTiles. Any other negative coordinate indexes
        // cells and throws.
        if (tile.getRow() == -1 && tile.getColumn() == -1) zone = freeTiles;
        else zone = cells[tile.getRow()][tile.getColumn()];
        zone.remove(tile);
    }

    public ArrayList<TimedTile> getCell(int i, int c) {
        return cells[i][c];
    }

    public void clear() {
        for (ArrayList<TimedTile>[] list1 : cells) {
            for (ArrayList<TimedTile> list2 : list1) {
                list2.clear();
            }
        }
        freeTiles.clear();
        // wasActive is not reset here, so the first isAnimating call after a clear can still
        // return true.
        activeCount = 0;
    }

    public void addTile(int x, int y, int value, long duration, long delay, int[] payload) {
        TimedTile tile = new TimedTile(x, y, value, duration, delay, payload);
        ArrayList<TimedTile> zone;
        if (x == -1 && y == -1) zone = freeTiles;
        else zone = cells[x][y];
        zone.add(tile);
        activeCount++;
    }

    public void update(long timeElapsed) {
        // Expired tiles are collected first and removed after both loops. Removing from a list
        // while a for-each loop iterates it would throw ConcurrentModificationException.
        ArrayList<TimedTile> expired = new ArrayList<>();
        for (TimedTile tile: freeTiles){
            tile.advance(timeElapsed);
            if (tile.isExpired()){
                expired.add(tile);
                activeCount--;
            }
        }
        for (ArrayList<TimedTile>[] list1 : cells) {
            for (ArrayList<TimedTile> list2 : list1) {
                for (TimedTile tile : list2) {
                    tile.advance(timeElapsed);
                    if (tile.isExpired()) {
                        expired.add(tile);
                        activeCount--;
                    }
                }
            }
        }
        for (TimedTile tile : expired) {
            removeTile(tile);
        }
    }

    public boolean isAnimating() {
        if (activeCount != 0) {
            wasActive = true;
            return true;
        } else {
            // Once the count has dropped to zero, one more call returns true and resets the flag.
            // The call after that returns false.
            if (wasActive) {
                wasActive = false;
                return true;
            }
            return false;
        }
    }
}
