/*
 * On click, ends the home activity together with the activities beneath it in the task that share
 * its affinity.
 */
package com.evteZo.jitun.Activity;

import android.view.View;

/**
 * "Sure" on the home screen's leave dialog: closes the app's screens.
 */
class ExitConfirmListener implements View.OnClickListener {

    final JitunHomeActivity activity;

    ExitConfirmListener(JitunHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishAffinity();
    }
}
