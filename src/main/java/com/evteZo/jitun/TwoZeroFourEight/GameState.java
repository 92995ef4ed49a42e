/*
 * Runs the 2048 rules for GameView. move slides and merges tiles on board, records in tileGrid
 * what GameView should animate, then adds a tile and settles a win or loss. Undo values are taken
 * only for moves that change the board, and every state change ends with view.invalidate so the
 * view redraws.
 */
package com.evteZo.jitun.TwoZeroFourEight;

import android.view.View;

/**
 * The game behind GameView: the board, the score and high score, one step of undo, win/lose,
 * and in tileGrid the animations of the last move.
 */
class GameState {
    /**
     * gameStatus holds one of these; move does nothing unless it is PLAYING.
     */
    static final int PLAYING = 0, WON = 1, LOST = -1;
    // What a TimedTile entry animates (its value); MOVE entries carry {fromRow, fromColumn, value}.
    static final int SPAWN = 0, MOVE = 1, MERGE = 2, END = 3;
    static final int SIZE = 4, WIN_VALUE = 2048;
    /**
     * Milliseconds, since GameView advances tileGrid by uptimeMillis differences.
     */
    static final long ANIMATION_TIME = 120;

    final GameBoard board = new GameBoard(SIZE, SIZE);
    final TimedTileGrid tileGrid = new TimedTileGrid(SIZE, SIZE);
    /**
     * highScoreTemp only grows, and only on moves; newGame and undo leave it unchanged.
     */
    long score, highScoreTemp, undoScore;
    boolean canUndo;
    int gameStatus, undoGameStatus;
    private final View view;

    GameState(View view) {
        this.view = view;
        newGame();
    }

    void newGame() {
        board.clear();
        tileGrid.clear();
        score = 0;
        canUndo = false;
        gameStatus = PLAYING;
        addRandomTile();
        addRandomTile();
        view.invalidate();
    }

    private void addRandomTile() {
        Position cell = board.randomEmptyCell();
        // A new tile is 2 nine times in ten and 4 otherwise.
        board.placeTile(new Tile(cell.getRow(), cell.getColumn(), Math.random() < 0.9 ? 2 : 4));
        tileGrid.addTile(cell.getRow(), cell.getColumn(), SPAWN, ANIMATION_TIME, ANIMATION_TIME, null);
    }

    /** Direction 0 up, 1 right, 2 down, 3 left. */
    void move(int direction) {
        if (gameStatus != PLAYING) return;
        int dx = direction == 1 ? 1 : direction == 3 ? -1 : 0;
        int dy = direction == 2 ? 1 : direction == 0 ? -1 : 0;
        board.saveState();
        tileGrid.clear();
        long lastScore = score;
        boolean moved = false, won = false;
        boolean[][] merged = new boolean[SIZE][SIZE];
        // Tiles nearest the wall they slide towards go first.
        for (int i = 0; i < SIZE; i++) {
            // Iterating from the far wall lets tiles that have already moved act as stops for the
            // ones behind them.
            int x = dx == 1 ? SIZE - 1 - i : i;
            for (int j = 0; j < SIZE; j++) {
                int y = dy == 1 ? SIZE - 1 - j : j;
                Tile tile = board.getTile(x, y);
                if (tile == null) continue;
                Position next = new Position(x + dx, y + dy);
                // Walks one cell at a time until the next cell is off the board or taken, so tx,
                // ty ends as the last free cell.
                while (board.isInBounds(next) && board.isEmptyAt(next)) {
                    next = new Position(next.getRow() + dx, next.getColumn() + dy);
                }
                Tile other = board.getTileAt(next);
                int value = tile.getValue(), tx = next.getRow() - dx, ty = next.getColumn() - dy;
                // merged stops a tile made this move from merging again. In a row 2,2,4 moved
                // left, the two 2s make a 4 in the first cell, and the old 4 stops beside it,
                // giving 4,4 and a score gain of 4, not 8.
                if (other != null && other.getValue() == value && !merged[next.getRow()][next.getColumn()]) {
                    tx = next.getRow();
                    ty = next.getColumn();
                    value *= 2;
                    score += value;
                    won |= value == WIN_VALUE;
                    merged[tx][ty] = true;
                    // The tile merged into is drawn too while the other one slides onto it.
                    if (tileGrid.getCell(tx, ty).isEmpty()) tileGrid.addTile(tx, ty, MOVE, ANIMATION_TIME, 0, new int[]{tx, ty, other.getValue()});
                    tileGrid.addTile(tx, ty, MERGE, ANIMATION_TIME, ANIMATION_TIME, null);
                }
                // A tile that neither slid nor merged is left where it is and does not count as a
                // move.
                if (tx == x && ty == y) continue;
                board.removeTile(tile);
                board.placeTile(new Tile(tx, ty, value));
                tileGrid.addTile(tx, ty, MOVE, ANIMATION_TIME, 0, new int[]{x, y, tile.getValue()});
                moved = true;
            }
        }
        // If nothing moved, no tile is added, and canUndo, undoScore and undoGameStatus keep the
        // previous move's values.
        if (!moved) return;
        board.prepareUndo();
        undoScore = lastScore;
        undoGameStatus = gameStatus;
        canUndo = true;
        highScoreTemp = Math.max(highScoreTemp, score);
        addRandomTile();
        // A 2048 made in this move wins even if the board is also full.
        if (won) gameStatus = WON;
        else if (!canMove()) gameStatus = LOST;
        if (gameStatus != PLAYING) tileGrid.addTile(-1, -1, END, 4 * ANIMATION_TIME, 2 * ANIMATION_TIME, null);
        view.invalidate();
    }

    private boolean canMove() {
        if (board.hasEmptyCell()) return true;
        for (int x = 0; x < SIZE; x++) {
            for (int y = 0; y < SIZE; y++) {
                int value = board.getTile(x, y).getValue();
                Tile right = board.getTile(x + 1, y), below = board.getTile(x, y + 1);
                if ((right != null && right.getValue() == value) || (below != null && below.getValue() == value)) return true;
            }
        }
        return false;
    }

    /** Restores the board, score and status saved before the last move; one step only. */
    void undo() {
        if (!canUndo) return;
        board.undo();
        tileGrid.clear();
        score = undoScore;
        gameStatus = undoGameStatus;
        canUndo = false;
        view.invalidate();
    }
}
