/*
 * Copies views from the inflated layout into the activity's public fields and later clears them
 * again. The constructor looks up each id with Utils.findRequiredViewAsType, which fails if a view
 * is missing or has the wrong type; the quoted field name is what that failure reports. unbind
 * sets every field and the stored activity to null, and a second call throws because the activity
 * is already gone.
 */
package com.evteZo.jitun.MemorySweep;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evteZo.jitun.R;

import info.hoang8f.widget.FButton;

import nl.dionsegijn.konfetti.KonfettiView;

import org.eazegraph.lib.charts.BarChart;

public class MemorySweepActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings were already cleared.
     */
    private MemorySweepActivity activity;

    public MemorySweepActivity_ViewBinding(MemorySweepActivity activity, View view) {
        this.activity = activity;

        activity.memoryGameView = Utils.findRequiredViewAsType(view,R.id.memoryGameView,"field 'memoryGameView'",RelativeLayout.class);
        activity.memorySweepGameMenu = Utils.findRequiredViewAsType(view,R.id.memorySweepGameMenu,"field 'memorySweepGameMenu'", ConstraintLayout.class);
        activity.memorySweepGameResultView = Utils.findRequiredViewAsType(view,R.id.memorySweepGameResultView,"field 'memorySweepGameResultView'", ScrollView.class);
        activity.memorySweepGamePlayButton = Utils.findRequiredViewAsType(view,R.id.memorySweepGamePlayButton,"field 'memorySweepGamePlayButton'", FButton.class);
        activity.memorySweepGameResultHomeButton = Utils.findRequiredViewAsType(view,R.id.memorySweepGameResultHomeButton,"field 'memorySweepGameResultHomeButton'", FButton.class);

        activity.memorySweepResultScoreView = Utils.findRequiredViewAsType(view,R.id.memorySweepResultScoreView,"field 'memorySweepResultScoreView'", TextView.class);
        activity.memorySweepResultBestScoreView = Utils.findRequiredViewAsType(view,R.id.memorySweepResultBestScoreView,"field 'memorySweepResultBestScoreView'", TextView.class);
        activity.memorySweepResultPlayerChallengeNameView = Utils.findRequiredViewAsType(view,R.id.memorySweepResultPlayerChallengeNameView,"field 'memorySweepResultPlayerChallengeNameView'", TextView.class);
        activity.memorySweepResultPlayerRankNameView = Utils.findRequiredViewAsType(view,R.id.memorySweepResultPlayerRankNameView,"field 'memorySweepResultPlayerRankNameView'", TextView.class);
        activity.memorySweepResultPlayerReactionTimeDetail = Utils.findRequiredViewAsType(view,R.id.memorySweepResultPlayerReactionTimeDetail,"field 'memorySweepResultPlayerReactionTimeDetail'", TextView.class);

        activity.memorySweepBarChart = Utils.findRequiredViewAsType(view,R.id.memorySweepBarChart,"field 'memorySweepBarChart'", BarChart.class);

        activity.viewKonfettiMemorySweep = Utils.findRequiredViewAsType(view,R.id.viewKonfettiMemorySweep,"field 'viewKonfettiMemorySweep'", KonfettiView.class);
    }

    @Override
    public void unbind() {
        // The activity is copied to a local and then the field is nulled, so a repeat call hits
        // the null check and throws.
        MemorySweepActivity target = this.activity;
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        // Nulls exactly the fields the constructor set, so the activity keeps no references to the
        // views.
        target.memoryGameView = null;
        target.memorySweepGameMenu = null;
        target.memorySweepGameResultView = null;
        target.memorySweepGamePlayButton = null;
        target.memorySweepGameResultHomeButton = null;

        target.memorySweepResultScoreView = null;
        target.memorySweepResultBestScoreView = null;
        target.memorySweepResultPlayerChallengeNameView = null;
        target.memorySweepResultPlayerRankNameView = null;
        target.memorySweepResultPlayerReactionTimeDetail = null;

        target.memorySweepBarChart = null;

        target.viewKonfettiMemorySweep = null;
    }
}
