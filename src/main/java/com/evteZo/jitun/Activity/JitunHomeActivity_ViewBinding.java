/*
 * Connects JitunHomeActivity's view fields to views in its inflated layout by id, and clears them
 * on unbind. Each lookup finds the id in source and casts the view to the field's type. A missing
 * view or a wrong type throws, with the quoted field name in the message. unbind works once: it
 * drops the stored target first, so a second call finds null and throws IllegalStateException.
 */
package com.evteZo.jitun.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evteZo.jitun.R;
import com.robinhood.ticker.TickerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class JitunHomeActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; null means the bindings have already been cleared.
     */
    private JitunHomeActivity target;

    public JitunHomeActivity_ViewBinding(JitunHomeActivity target, View source) {

        this.target = target;

        // Two ticker fields are bound here, so the layout must contain TickerView instances under
        // these ids, or the cast fails.
        target.jitunHomeRewardPointsTV = Utils.findRequiredViewAsType(source, R.id.jitunHomeRewardPointsTV, "field 'jitunHomeRewardPointsTV'", TickerView.class);
        target.jitunHomeTrophyTV = Utils.findRequiredViewAsType(source, R.id.jitunHomeTrophyTV, "field 'jitunHomeTrophyTV'", TickerView.class);
        target.jitunHomeUsernameTV = Utils.findRequiredViewAsType(source, R.id.jitunHomeUsernameTV, "field 'jitunHomeUsernameTV'", TextView.class);
        target.jitunHomeUserXP = Utils.findRequiredViewAsType(source, R.id.jitunHomeUserXP, "field 'jitunHomeUserXP'", TextView.class);
        target.jitunHomeLeaderboardButton = Utils.findRequiredViewAsType(source, R.id.jitunHomeLeaderboardButton, "field 'jitunHomeLeaderboardButton'", ImageView.class);
        target.jitunHomeLanguageChangeButton = Utils.findRequiredViewAsType(source, R.id.jitunHomeLanguageChangeButton, "field 'jitunHomeLanguageChangeButton'", ImageView.class);
        target.jitunHomeProfileButton = Utils.findRequiredViewAsType(source, R.id.jitunHomeProfileButton, "field 'jitunHomeProfileButton'", CircleImageView.class);

    }

    @Override
    public void unbind() {
        JitunHomeActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated unbind is caught by the null check above.
        this.target = null;
        target.jitunHomeRewardPointsTV = null;
        target.jitunHomeTrophyTV = null;
        target.jitunHomeUsernameTV = null;
        target.jitunHomeUserXP = null;
        target.jitunHomeLeaderboardButton = null;
        target.jitunHomeLanguageChangeButton = null;
        target.jitunHomeProfileButton = null;
    }

}
