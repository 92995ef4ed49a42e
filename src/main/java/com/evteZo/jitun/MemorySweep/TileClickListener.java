/*
 * Click handler that passes the clicked view's id to selectTile on the MemorySweepGrid it was
 * built with.
 */
package com.evteZo.jitun.MemorySweep;

import android.view.View;

class TileClickListener implements View.OnClickListener {
    final MemorySweepGrid board;

    TileClickListener(MemorySweepGrid board)
    {
        this.board = board;
    }

    @Override
    public void onClick(View view)
    {
        board.selectTile(view.getId());
    }
}
