/*
 * Button listener for QuizResultActivity dialogs that dismisses the dialog whichever button was
 * pressed.
 */
package com.evteZo.jitun.Activity;

import android.content.DialogInterface;

class DismissDialogOkListener implements DialogInterface.OnClickListener {

    final QuizResultActivity activity;

    DismissDialogOkListener(QuizResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
