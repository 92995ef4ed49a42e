/*
 * Wires the eight view fields of a contest row holder to children of its inflated row and later
 * drops them again. ButterKnife.bind in the holder's constructor creates this object. The
 * constructor resolves each field by id with a required lookup, which throws an error naming the
 * field when the view is absent or has another class. unbind clears both the holder's fields and
 * the stored target, so it works only once.
 */
package com.evteZo.jitun.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evteZo.jitun.R;

public class ContestsRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set to null by unbind, and that null is what marks the binding as
   * spent.
   */
  private ContestsRecyclerAdapter.ViewHolder target;

  public ContestsRecyclerAdapter$ViewHolder_ViewBinding(ContestsRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is checked and cast to the field's declared type. The quoted field name is used
    // only to label the error message when the id is not found.
    target.contestTitle = Utils.findRequiredViewAsType(source, R.id.contest_res_title, "field 'contestTitle'", TextView.class);
    target.contestTimeRemaining = Utils.findRequiredViewAsType(source, R.id.contest_res_time_counter, "field 'contestTimeRemaining'", TextView.class);
    target.contestImage = Utils.findRequiredViewAsType(source, R.id.contest_res_image, "field 'contestImage'", ImageView.class);
    target.contestPrice = Utils.findRequiredViewAsType(source, R.id.contest_res_price, "field 'contestPrice'", TextView.class);
    target.contestWinnerProfilePic = Utils.findRequiredViewAsType(source, R.id.contest_winner_pp, "field 'contestWinnerProfilePic'", ImageView.class);
    target.contestWinnerName = Utils.findRequiredViewAsType(source, R.id.contest_res_winner_name, "field 'contestWinnerName'", TextView.class);
    target.contestWinnerLocale = Utils.findRequiredViewAsType(source, R.id.contest_res_winner_city, "field 'contestWinnerLocale'", TextView.class);
    target.contestWinnerPoints = Utils.findRequiredViewAsType(source, R.id.contest_res_winner_points, "field 'contestWinnerPoints'", TextView.class);
  }

  @Override
  public void unbind() {
    ContestsRecyclerAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer references the row's views, so any later use of these fields
    // throws NullPointerException.
    target.contestTitle = null;
    target.contestTimeRemaining = null;
    target.contestImage = null;
    target.contestPrice = null;
    target.contestWinnerProfilePic = null;
    target.contestWinnerName = null;
    target.contestWinnerLocale = null;
    target.contestWinnerPoints = null;
  }
}
