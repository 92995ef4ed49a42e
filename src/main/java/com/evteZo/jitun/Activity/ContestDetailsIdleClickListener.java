/*
 * Click listener that keeps a ContestDetailsActivity reference, but its onClick does nothing, so
 * taps on its view have no effect.
 */
package com.evteZo.jitun.Activity;

import android.view.View;

class ContestDetailsIdleClickListener implements View.OnClickListener {
        final ContestDetailsActivity activity;

        ContestDetailsIdleClickListener(ContestDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
        }
}
