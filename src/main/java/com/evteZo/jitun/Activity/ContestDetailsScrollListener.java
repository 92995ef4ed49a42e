package com.evteZo.jitun.Activity;

import android.view.View;
import android.view.ViewTreeObserver;

class ContestDetailsScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    final ContestDetailsActivity activity;

    ContestDetailsScrollListener(ContestDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged() {
        // diff is the distance from the visible bottom to the content bottom. For example, a child
        // bottom of 2000 with height 800 and scrollY 1200 gives 0.
        View view = (View) activity.scrollView.getChildAt(0);
        int diff = (view.getBottom() - (activity.scrollView.getHeight() + activity.scrollView
                .getScrollY()));

        if (diff <= 0) {
            activity.floatingToolbar.show();
        } else {
            if (activity.toolbarShown) {
                activity.floatingToolbar.hide();
            } else {
                return;
            }
        }
        // The flag is true while the toolbar is shown at the bottom, and hide() runs only while it is true.
        activity.toolbarShown = diff <= 0;
    }
}
