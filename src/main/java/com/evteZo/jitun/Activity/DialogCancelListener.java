/*
 * When the dialog is cancelled, the home reward points label is reset from activity.coinCount,
 * grouped for the default locale, and then the dialog is dismissed.
 */
package com.evteZo.jitun.Activity;

import android.content.DialogInterface;

import java.text.NumberFormat;

class DialogCancelListener implements DialogInterface.OnCancelListener {

    final JitunHomeActivity activity;

    DialogCancelListener(JitunHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.jitunHomeRewardPointsTV.setText(NumberFormat.getInstance().format(activity.coinCount));
        dialog.dismiss();
    }
}
