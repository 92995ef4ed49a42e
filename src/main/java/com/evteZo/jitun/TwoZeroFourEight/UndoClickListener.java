/*
 * Handles a dialog button by telling the activity's game state to undo. The clicked button's index
 * is ignored.
 */
package com.evteZo.jitun.TwoZeroFourEight;

import android.content.DialogInterface;

class UndoClickListener implements DialogInterface.OnClickListener {
    final TwoZeroFourEightActivity owner;

    UndoClickListener(TwoZeroFourEightActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.gameView.state.undo();
    }
}
