/*
 * ButterKnife binding for ContestDetailsActivity. ButterKnife.bind(activity) finds this class by
 * the _ViewBinding name suffix and passes the activity's root view as source. The constructor
 * assigns each view field, and unbind clears them all. Both must cover the same set of fields.
 */
package com.evteZo.jitun.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rubensousa.floatingtoolbar.FloatingToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evteZo.jitun.R;

public class ContestDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null on unbind, which marks this binding as spent.
   */
  private ContestDetailsActivity target;

  /**
   * Each lookup finds the view by id under source and casts it to the given class. It throws at
   * once if the id is absent or the type differs. The quoted field name appears only in that error
   * message, so a bad layout fails here instead of as a later NullPointerException.
   */
  public ContestDetailsActivity_ViewBinding(ContestDetailsActivity target, View source) {
    this.target = target;

    target.contestTitle = Utils.findRequiredViewAsType(source, R.id.contest_des_title, "field 'contestTitle'", TextView.class);
    target.contestDescription = Utils.findRequiredViewAsType(source, R.id.contestDescription, "field 'contestDescription'", TextView.class);
    target.contestImage = Utils.findRequiredViewAsType(source, R.id.contest_des_image, "field 'contestImage'", ImageView.class);
    target.contestRules = Utils.findRequiredViewAsType(source, R.id.contestRules, "field 'contestRules'", TextView.class);
    target.contestRemainingTime = Utils.findRequiredViewAsType(source, R.id.contest_des_time_counter, "field 'contestRemainingTime'", TextView.class);
    target.contestPrice = Utils.findRequiredViewAsType(source, R.id.contest_des_price, "field 'contestPrice'", TextView.class);
    target.contestWinnerImage_0 = Utils.findRequiredViewAsType(source, R.id.contest_des_winner_pp, "field 'contestWinnerImage_0'", ImageView.class);
    target.contestWinnerName_0 = Utils.findRequiredViewAsType(source, R.id.contest_des_winner_name, "field 'contestWinnerName_0'", TextView.class);
    target.contestWinnerLocale_0 = Utils.findRequiredViewAsType(source, R.id.contest_des_winner_city, "field 'contestWinnerLocale_0'", TextView.class);
    target.contestWinnerPoints_0 = Utils.findRequiredViewAsType(source, R.id.contest_des_winner_points, "field 'contestWinnerPoints_0'", TextView.class);
    target.contestWinnerImage_1 = Utils.findRequiredViewAsType(source, R.id.contest_des_winner_pp_1, "field 'contestWinnerImage_1'", ImageView.class);
    target.contestWinnerName_1 = Utils.findRequiredViewAsType(source, R.id.contest_des_winner_name_1, "field 'contestWinnerName_1'", TextView.class);
    target.contestWinnerLocale_1 = Utils.findRequiredViewAsType(source, R.id.contest_des_winner_city_1, "field 'contestWinnerLocale_1'", TextView.class);
    target.contestWinnerPoints_1 = Utils.findRequiredViewAsType(source, R.id.contest_des_winner_points_1, "field 'contestWinnerPoints_1'", TextView.class);
    target.contestWinnerImage_2 = Utils.findRequiredViewAsType(source, R.id.contest_des_winner_pp_2, "field 'contestWinnerImage_2'", ImageView.class);
    target.contestWinnerName_2 = Utils.findRequiredViewAsType(source, R.id.contest_des_winner_name_2, "field 'contestWinnerName_2'", TextView.class);
    target.contestWinnerLocale_2 = Utils.findRequiredViewAsType(source, R.id.contest_des_winner_city_2, "field 'contestWinnerLocale_2'", TextView.class);
    target.contestWinnerPoints_2 = Utils.findRequiredViewAsType(source, R.id.contest_des_winner_points_2, "field 'contestWinnerPoints_2'", TextView.class);
    // playBtn must be a Button in the layout, or binding fails.
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.playContestBtn, "field 'playBtn'", Button.class);
    target.floatingToolbar = Utils.findRequiredViewAsType(source, R.id.floatingToolbar_contest_details, "field 'floatingToolbar'", FloatingToolbar.class);
    target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.fab_contest_details, "field 'floatingActionButton'", FloatingActionButton.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView_contest_details, "field 'scrollView'", ScrollView.class);
  }

  /**
   * Drops every view reference so the activity no longer holds views from a discarded layout.
   */
  @Override
  public void unbind() {
    ContestDetailsActivity target = this.target;
    // Reading target into a local and clearing the field first makes a second call throw
    // IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contestTitle = null;
    target.contestDescription = null;
    target.contestImage = null;
    target.contestRules = null;
    target.contestRemainingTime = null;
    target.contestPrice = null;
    target.contestWinnerImage_0 = null;
    target.contestWinnerName_0 = null;
    target.contestWinnerLocale_0 = null;
    target.contestWinnerPoints_0 = null;
    target.contestWinnerImage_1 = null;
    target.contestWinnerName_1 = null;
    target.contestWinnerLocale_1 = null;
    target.contestWinnerPoints_1 = null;
    target.contestWinnerImage_2 = null;
    target.contestWinnerName_2 = null;
    target.contestWinnerLocale_2 = null;
    target.contestWinnerPoints_2 = null;
    target.playBtn = null;
    target.floatingToolbar = null;
    target.floatingActionButton = null;
    target.scrollView = null;
  }
}
