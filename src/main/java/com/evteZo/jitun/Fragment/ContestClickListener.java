/*
 * Opens the contest details screen when a contest row is tapped. The tapped position indexes the
 * fragment's contests list, and that entry is handed to the details screen as the
 * "contestSelected" extra; long presses do nothing.
 */
package com.evteZo.jitun.Fragment;

import android.content.Intent;
import android.view.View;

import com.evteZo.jitun.Activity.ContestDetailsActivity;

import app.shared.core.adapter.RecyclerItemTouchListener;

class ContestClickListener implements RecyclerItemTouchListener.OnItemClickListener {

    final ContestsFragment fragment;

    ContestClickListener(ContestsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent contestIntent = new Intent(fragment.getContext(), ContestDetailsActivity.class);
        // The position must still match the list the adapter shows, since the lookup reads the
        // live contests list at click time.
        contestIntent.putExtra("contestSelected", fragment.contests.get(position));
        fragment.startActivity(contestIntent);
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }

}
