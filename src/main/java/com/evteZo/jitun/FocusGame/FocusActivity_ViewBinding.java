/*
 * Connects FocusActivity's twenty view fields to children of its content view and later clears
 * them. ButterKnife.bind(this) in onCreate creates this object after setContentView, so every id
 * below must exist in the layout set there. The constructor runs a required lookup for each id,
 * which throws an error naming the field when the view is missing or has the wrong class. unbind
 * nulls every field and the stored target, so a second call throws.
 */
package com.evteZo.jitun.FocusGame;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.evteZo.jitun.R;
import com.robinhood.ticker.TickerView;
import com.yuyakaido.android.cardstackview.CardStackView;

import info.hoang8f.widget.FButton;

import nl.dionsegijn.konfetti.KonfettiView;

import org.eazegraph.lib.charts.BarChart;

public class FocusActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled; null once unbind has run.
   */
  private FocusActivity target;

  public FocusActivity_ViewBinding(FocusActivity target, View source) {
    this.target = target;

    // Most lookups cast to the field's declared widget class, so the layout must use exactly that
    // class, or a subclass, at each id.
    target.mFocusCardStackView = Utils.findRequiredViewAsType(source, R.id.focus_card_stack_view, "field 'mFocusCardStackView'", CardStackView.class);
    // The two answer buttons use the uncast lookup because their fields are plain View, so any
    // widget type is accepted at these ids.
    target.focusLeftButton = Utils.findRequiredView(source, R.id.focusLeftButton, "field 'focusLeftButton'");
    target.focusRightButton = Utils.findRequiredView(source, R.id.focusRightButton, "field 'focusRightButton'");
    target.focusTimerView = Utils.findRequiredViewAsType(source, R.id.focusTimerView, "field 'focusTimerView'", RoundCornerProgressBar.class);
    target.focusScoreTV = Utils.findRequiredViewAsType(source, R.id.focusScoreTV, "field 'focusScoreTV'", TickerView.class);
    target.focusGroupTwoImages = Utils.findRequiredViewAsType(source, R.id.focusGroupTwoImages, "field 'focusGroupTwoImages'", LinearLayout.class);
    target.countDownAnimView = Utils.findRequiredViewAsType(source, R.id.countDownAnimView, "field 'countDownAnimView'", LinearLayout.class);
    target.focusGameMenu = Utils.findRequiredViewAsType(source, R.id.focusGameMenu, "field 'focusGameMenu'", ConstraintLayout.class);
    target.focusGameResultView = Utils.findRequiredViewAsType(source, R.id.focusGameResultView, "field 'focusGameResultView'", ScrollView.class);
    target.focusGameView = Utils.findRequiredViewAsType(source, R.id.focusGameView, "field 'focusGameView'", FrameLayout.class);
    target.focusGamePlayButton = Utils.findRequiredViewAsType(source, R.id.focusGamePlayButton, "field 'focusGamePlayButton'", FButton.class);
    target.focusGameResultHomeButton = Utils.findRequiredViewAsType(source, R.id.focusGameResultHomeButton, "field 'focusGameResultHomeButton'", FButton.class);
    target.focusResultScoreView = Utils.findRequiredViewAsType(source, R.id.focusResultScoreView, "field 'focusResultScoreView'", TextView.class);
    target.focusResultBestScoreView = Utils.findRequiredViewAsType(source, R.id.focusResultBestScoreView, "field 'focusResultBestScoreView'", TextView.class);
    target.focusResultPlayerChallengeNameView = Utils.findRequiredViewAsType(source, R.id.focusResultPlayerChallengeNameView, "field 'focusResultPlayerChallengeNameView'", TextView.class);
    target.focusResultPlayerRankNameView = Utils.findRequiredViewAsType(source, R.id.focusResultPlayerRankNameView, "field 'focusResultPlayerRankNameView'", TextView.class);
    target.focusBarChart = Utils.findRequiredViewAsType(source, R.id.focusBarChart, "field 'focusBarChart'", BarChart.class);
    // The confetti view lives at viewKonfetti, an id whose name differs from the field's name.
    target.konfettiView = Utils.findRequiredViewAsType(source, R.id.viewKonfetti, "field 'konfettiView'", KonfettiView.class);
    target.focus_game_cross_button = Utils.findRequiredViewAsType(source, R.id.focus_game_cross_button, "field 'focus_game_cross_button'", ImageView.class);
    // The last of the twenty lookups; a field added to the activity needs a matching line here and
    // in unbind.
    target.focusResultPlayerReactionTimeDetail = Utils.findRequiredViewAsType(source, R.id.focusResultPlayerReactionTimeDetail, "field 'focusResultPlayerReactionTimeDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    FocusActivity target = this.target;
    // A second unbind throws instead of nulling fields on an activity that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer references its views, and any later access
    // through these fields throws NullPointerException.
    target.mFocusCardStackView = null;
    target.focusLeftButton = null;
    target.focusRightButton = null;
    target.focusTimerView = null;
    target.focusScoreTV = null;
    target.focusGroupTwoImages = null;
    target.countDownAnimView = null;
    target.focusGameMenu = null;
    target.focusGameResultView = null;
    target.focusGameView = null;
    target.focusGamePlayButton = null;
    target.focusGameResultHomeButton = null;
    target.focusResultScoreView = null;
    target.focusResultBestScoreView = null;
    target.focusResultPlayerChallengeNameView = null;
    target.focusResultPlayerRankNameView = null;
    target.focusBarChart = null;
    target.konfettiView = null;
    target.focus_game_cross_button = null;
    target.focusResultPlayerReactionTimeDetail = null;
  }
}
