/*
 * Cancel listener for QuizResultActivity dialogs that only dismisses the dialog it receives.
 */
package com.evteZo.jitun.Activity;

import android.content.DialogInterface;

class DismissDialogCancelListener implements DialogInterface.OnCancelListener {

    final QuizResultActivity activity;

    DismissDialogCancelListener(QuizResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
