package com.evteZo.jitun.Fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evteZo.jitun.R;

/**
 * Sets contests_view from the layout on construction and nulls it in unbind(), which may run only once.
 */
public class ContestsFragment_ViewBinding implements Unbinder {
  private ContestsFragment target;

  public ContestsFragment_ViewBinding(ContestsFragment target, View source) {
    this.target = target;

    target.contests_view = Utils.findRequiredViewAsType(source, R.id.contests_recycler_view, "field 'contests_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContestsFragment target = this.target;
    // A second unbind() call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contests_view = null;
  }
}
