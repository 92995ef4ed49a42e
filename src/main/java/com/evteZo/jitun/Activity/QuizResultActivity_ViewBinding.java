/*
 * Butter Knife view binding for QuizResultActivity. The constructor looks up each result-screen
 * view by its resource id inside the source view and assigns it to the matching activity field. It
 * covers both the single-player group and the multi-player group, so the inflated layout must
 * contain every one of those ids. unbind() later sets the same fields back to null so the activity
 * no longer refers to the views. The constructor must run before any of these fields are read, and
 * unbind works only once per binding instance.
 */
package com.evteZo.jitun.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.evteZo.jitun.R;

import nl.dionsegijn.konfetti.KonfettiView;

import org.eazegraph.lib.charts.BarChart;

public class QuizResultActivity_ViewBinding implements Unbinder {
  private QuizResultActivity target;

  /**
   * All lookups happen once, here. findRequiredViewAsType throws if an id is missing from source
   * or if the view is not of the requested class, and the quoted field description names the field
   * in that error.
   */
  public QuizResultActivity_ViewBinding(QuizResultActivity target, View source) {
    this.target = target;

    // Field names and ids do not always match: lottieAnimationView comes from resultAnim and
    // konfettiView from viewKonfetti. Renaming an id in the layout must be repeated here.
    target.singlePlayerResultView = Utils.findRequiredViewAsType(source, R.id.singlePlayerResultView, "field 'singlePlayerResultView'", LinearLayout.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.resultAnim, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.resultPageTopic = Utils.findRequiredViewAsType(source, R.id.resultPageTopic, "field 'resultPageTopic'", TextView.class);
    target.topicTextTV = Utils.findRequiredViewAsType(source, R.id.topicTextTV, "field 'topicTextTV'", TextView.class);
    target.rewardWinningInfoTV = Utils.findRequiredViewAsType(source, R.id.rewardWinningInfoTV, "field 'rewardWinningInfoTV'", TextView.class);
    target.resultScore = Utils.findRequiredViewAsType(source, R.id.resultScore, "field 'resultScore'", TextView.class);
    target.resultPageHomeBtn = Utils.findRequiredViewAsType(source, R.id.resultPageHomeBtn, "field 'resultPageHomeBtn'", LinearLayout.class);
    target.resultPagePlayAgainBtn = Utils.findRequiredViewAsType(source, R.id.resultPagePlayAgainBtn, "field 'resultPagePlayAgainBtn'", LinearLayout.class);
    // The multi-player winner and loser views are bound in the same pass as the single-player
    // ones, so both groups have to exist in the same layout.
    target.multiPlayerResultView = Utils.findRequiredViewAsType(source, R.id.multiPlayerResultView, "field 'multiPlayerResultView'", LinearLayout.class);
    target.multiPlayerWinnerLevel = Utils.findRequiredViewAsType(source, R.id.multiPlayerWinnerLevel, "field 'multiPlayerWinnerLevel'", TextView.class);
    target.multiPlayerWinnerName = Utils.findRequiredViewAsType(source, R.id.multiPlayerWinnerName, "field 'multiPlayerWinnerName'", TextView.class);
    target.multiPlayerWinnerScore = Utils.findRequiredViewAsType(source, R.id.multiPlayerWinnerScore, "field 'multiPlayerWinnerScore'", TextView.class);
    target.multiPlayerWinnerImage = Utils.findRequiredViewAsType(source, R.id.multiPlayerWinnerImage, "field 'multiPlayerWinnerImage'", ImageView.class);
    target.multiPlayerWinnerInfo = Utils.findRequiredViewAsType(source, R.id.multiPlayerWinnerInfo, "field 'multiPlayerWinnerInfo'", TextView.class);
    target.multiPlayerLoserName = Utils.findRequiredViewAsType(source, R.id.multiPlayerLoserName, "field 'multiPlayerLoserName'", TextView.class);
    target.multiPlayerLoserLevel = Utils.findRequiredViewAsType(source, R.id.multiPlayerLoserLevel, "field 'multiPlayerLoserLevel'", TextView.class);
    target.multiPlayerLoserScore = Utils.findRequiredViewAsType(source, R.id.multiPlayerLoserScore, "field 'multiPlayerLoserScore'", TextView.class);
    target.multiPlayerLoserImage = Utils.findRequiredViewAsType(source, R.id.multiPlayerLoserImage, "field 'multiPlayerLoserImage'", ImageView.class);
    target.multiPlayerLoserInfo = Utils.findRequiredViewAsType(source, R.id.multiPlayerLoserInfo, "field 'multiPlayerLoserInfo'", TextView.class);
    target.scoreInfoTV = Utils.findRequiredViewAsType(source, R.id.scoreInfoTV, "field 'scoreInfoTV'", TextView.class);
    target.winLoseTextTV = Utils.findRequiredViewAsType(source, R.id.winLoseTextTV, "field 'winLoseTextTV'", TextView.class);
    target.quizResultPlayerRankNameView = Utils.findRequiredViewAsType(source, R.id.quizResultPlayerRankNameView, "field 'quizResultPlayerRankNameView'", TextView.class);
    target.quizResultPlayerNextRankDetails = Utils.findRequiredViewAsType(source, R.id.quizResultPlayerNextRankDetails, "field 'quizResultPlayerNextRankDetails'", TextView.class);
    target.quizResultLevelTV = Utils.findRequiredViewAsType(source, R.id.quizResultLevelTV, "field 'quizResultLevelTV'", TextView.class);
    // Library view types such as KonfettiView, BarChart and TextRoundCornerProgressBar must match
    // the class declared in the layout, or the typed lookup fails.
    target.konfettiView = Utils.findRequiredViewAsType(source, R.id.viewKonfetti, "field 'konfettiView'", KonfettiView.class);
    target.quizBarChart = Utils.findRequiredViewAsType(source, R.id.quizBarChart, "field 'quizBarChart'", BarChart.class);
    target.quizResultPlayerAverageTimeDetail = Utils.findRequiredViewAsType(source, R.id.quizResultPlayerAverageTimeDetail, "field 'quizResultPlayerAverageTimeDetail'", TextView.class);
    target.quizResultNextLevelProgressView = Utils.findRequiredViewAsType(source, R.id.quizResultNextLevelProgressView, "field 'quizResultNextLevelProgressView'", TextRoundCornerProgressBar.class);
    target.resultCrossButton = Utils.findRequiredViewAsType(source, R.id.resultCrossButton, "field 'resultCrossButton'", ImageView.class);
  }

  /**
   * unbind copies target to a local and clears this.target before nulling fields. A second call
   * then sees null and throws instead of clearing again.
   */
  @Override
  public void unbind() {
    QuizResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here. A field added above must also be added
    // to this list, or the activity keeps that view after unbinding.
    target.singlePlayerResultView = null;
    target.lottieAnimationView = null;
    target.resultPageTopic = null;
    target.topicTextTV = null;
    target.rewardWinningInfoTV = null;
    target.resultScore = null;
    target.resultPageHomeBtn = null;
    target.resultPagePlayAgainBtn = null;
    target.multiPlayerResultView = null;
    target.multiPlayerWinnerLevel = null;
    target.multiPlayerWinnerName = null;
    target.multiPlayerWinnerScore = null;
    target.multiPlayerWinnerImage = null;
    target.multiPlayerWinnerInfo = null;
    target.multiPlayerLoserName = null;
    target.multiPlayerLoserLevel = null;
    target.multiPlayerLoserScore = null;
    target.multiPlayerLoserImage = null;
    target.multiPlayerLoserInfo = null;
    target.scoreInfoTV = null;
    target.winLoseTextTV = null;
    target.quizResultPlayerRankNameView = null;
    target.quizResultPlayerNextRankDetails = null;
    target.quizResultLevelTV = null;
    target.konfettiView = null;
    target.quizBarChart = null;
    target.quizResultPlayerAverageTimeDetail = null;
    target.quizResultNextLevelProgressView = null;
    target.resultCrossButton = null;
  }
}
