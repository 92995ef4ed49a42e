/*
 * Click listener that stores the given ContestDetailsActivity, with an empty onClick, so a view
 * using it ignores every tap.
 */
package com.evteZo.jitun.Activity;

import android.view.View;

class ContestDetailsNoOpClickListener implements View.OnClickListener {
    final ContestDetailsActivity activity;

    ContestDetailsNoOpClickListener(ContestDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
