/*
 * Connects GlobalLeaderboardActivity's view fields to views in its inflated layout by id, and
 * clears them again on unbind. The constructor looks up each id in source and casts the view to
 * the field's type. A missing view or a wrong type makes the lookup throw, with the quoted field
 * name in the message. unbind works once: it drops the stored target first, so a second call finds
 * null and throws IllegalStateException.
 */
package com.evteZo.jitun.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evteZo.jitun.R;
import com.vinay.ticker.lib.TickerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class GlobalLeaderboardActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; null means the bindings have already been cleared.
     */
    private GlobalLeaderboardActivity target;

    public GlobalLeaderboardActivity_ViewBinding(GlobalLeaderboardActivity target, View source) {

        this.target = target;

        // The quoted text only labels the field in the error raised when the lookup fails.
        target.iv_champion1 = Utils.findRequiredViewAsType(source, R.id.iv_champion1, "field 'iv_champion1'", CircleImageView.class);
        target.iv_champion2 = Utils.findRequiredViewAsType(source, R.id.iv_champion2, "field 'iv_champion2'", CircleImageView.class);
        target.iv_champion3 = Utils.findRequiredViewAsType(source, R.id.iv_champion3, "field 'iv_champion3'", CircleImageView.class);
        target.leaderboard_player_view = Utils.findRequiredViewAsType(source, R.id.leaderboard_player_view, "field 'leaderboard_player_view'", RecyclerView.class);
        target.leaderboard_page_cross_button = Utils.findRequiredViewAsType(source, R.id.leaderboard_page_cross_button, "field 'leaderboard_page_cross_button'", ImageView.class);
        target.leaderboardNameTextView = Utils.findRequiredViewAsType(source, R.id.leaderboardNameTextView, "field 'leaderboardNameTextView'", TextView.class);
        target.tickerNoticeboard = Utils.findRequiredViewAsType(source, R.id.tickerNoticeboard, "field 'tickerNoticeboard'", TickerView.class);

    }

    @Override
    public void unbind() {
        GlobalLeaderboardActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated unbind is caught by the null check above.
        this.target = null;
        target.iv_champion1 = null;
        target.iv_champion2 = null;
        target.iv_champion3 = null;
        target.leaderboard_player_view = null;
        target.leaderboard_page_cross_button = null;
        target.leaderboardNameTextView = null;
        target.tickerNoticeboard = null;
    }

}
