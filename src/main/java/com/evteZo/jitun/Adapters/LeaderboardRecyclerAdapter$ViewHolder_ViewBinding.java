/*
 * Connects the six view fields of a leaderboard row holder to children of the row view and later
 * clears them. The constructor runs a required lookup per id that throws when a view is missing or
 * has the wrong class. unbind nulls each field and the stored target, so a second call throws.
 */
package com.evteZo.jitun.Adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evteZo.jitun.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LeaderboardRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what the check in unbind relies on.
   */
  private LeaderboardRecyclerAdapter.ViewHolder target;

  public LeaderboardRecyclerAdapter$ViewHolder_ViewBinding(
      LeaderboardRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.leaderboardPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'leaderboardPosition'", TextView.class);
    // The photo field is cast to CircleImageView, so the view at iv_photo must be that class or
    // this lookup throws.
    target.playerProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'playerProfilePic'", CircleImageView.class);
    target.playerName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'playerName'", TextView.class);
    target.playerLocality = Utils.findRequiredViewAsType(source, R.id.tv_locality, "field 'playerLocality'", TextView.class);
    target.playerScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'playerScore'", TextView.class);
    // The row's container is bound too, so the adapter can change its background per position.
    target.leaderboard_item_linear_layout = Utils.findRequiredViewAsType(source, R.id.leaderboard_item_linear_layout, "field 'leaderboard_item_linear_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LeaderboardRecyclerAdapter.ViewHolder target = this.target;
    // Copying the target first lets the stored reference be cleared before the fields below are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leaderboardPosition = null;
    target.playerProfilePic = null;
    target.playerName = null;
    target.playerLocality = null;
    target.playerScore = null;
    target.leaderboard_item_linear_layout = null;
  }
}
