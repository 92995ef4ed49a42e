/*
 * Handles a tap on a board cell. It selects the cell by its view id, then calls the empty-cell or
 * filled-cell handler depending on the cell's board value.
 */
package com.evteZo.jitun.SudokuGame;

import android.view.View;

class CellClickListener implements View.OnClickListener {
    final SudokuBoardView owner;

    CellClickListener(SudokuBoardView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        owner.selectCell(id);
        int[] position = owner.idToPosition(id);
        int row = position[0], column = position[1];
        if (owner.board[row][column] == 0) owner.onEmptyCellClicked();
        else owner.onFilledCellClicked();
    }
}
