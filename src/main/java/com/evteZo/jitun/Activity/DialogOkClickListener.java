/*
 * On a click of any dialog button (which is ignored), the home reward points label is reset from
 * activity.coinCount in locale grouping, e.g. 10000 as "10,000" in English, and the dialog is
 * dismissed.
 */
package com.evteZo.jitun.Activity;

import android.content.DialogInterface;

import java.text.NumberFormat;

class DialogOkClickListener implements DialogInterface.OnClickListener {

    final JitunHomeActivity activity;

    DialogOkClickListener(JitunHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.jitunHomeRewardPointsTV.setText(NumberFormat.getInstance().format(activity.coinCount));
        dialog.dismiss();
    }
}
