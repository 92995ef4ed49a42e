/*
 * Lets OfflineQuizActivityFragment reach its views through plain fields. The constructor fills all
 * 37 fields from the view tree passed as source, and unbind() releases them along with the target
 * reference. The views form groups: the question and four options, the timer and score, the round
 * intro, the two-player header, the search screen and the versus announcement. Between
 * construction and unbind(), the fragment reads these fields directly instead of looking views up.
 */
package com.evteZo.jitun.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.evteZo.jitun.R;
import com.lb.auto_fit_textview.AutoResizeTextView;
import com.robinhood.ticker.TickerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every view field of OfflineQuizActivityFragment is set from its layout id on construction and
 * cleared in unbind(). Each field name matches its id.
 */
public class OfflineQuizActivityFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind(); it is null afterwards, which is how a repeated unbind() is
   * detected.
   */
  private OfflineQuizActivityFragment target;

  /**
   * Each lookup passes the id, a field description and the expected view class. A new field needs
   * a line here and a matching null-out line in unbind().
   */
  public OfflineQuizActivityFragment_ViewBinding(OfflineQuizActivityFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing under source or the view is not of the
    // given class, and puts the quoted field description in that error. A layout that lacks any id
    // below fails here, not at first use.
    target.questionIV = Utils.findRequiredViewAsType(source, R.id.questionIV, "field 'questionIV'", ImageView.class);
    // RoundCornerProgressBar, AutoResizeTextView, TickerView, LottieAnimationView and
    // CircleImageView come from third-party libraries, so the layout must declare those types, or
    // subclasses of them, for these ids.
    target.quizTimerView = Utils.findRequiredViewAsType(source, R.id.quizTimerView, "field 'quizTimerView'", RoundCornerProgressBar.class);
    target.quizProgressInfoTV = Utils.findRequiredViewAsType(source, R.id.quizProgressInfoTV, "field 'quizProgressInfoTV'", TextView.class);
    target.quizQuestionTV = Utils.findRequiredViewAsType(source, R.id.quizQuestionTV, "field 'quizQuestionTV'", AutoResizeTextView.class);
    // The four options are separate fields rather than an array, so code that handles every option
    // must name each one.
    target.quizOption1TV = Utils.findRequiredViewAsType(source, R.id.quizOption1TV, "field 'quizOption1TV'", AutoResizeTextView.class);
    target.quizOption2TV = Utils.findRequiredViewAsType(source, R.id.quizOption2TV, "field 'quizOption2TV'", AutoResizeTextView.class);
    target.quizOption3TV = Utils.findRequiredViewAsType(source, R.id.quizOption3TV, "field 'quizOption3TV'", AutoResizeTextView.class);
    target.quizOption4TV = Utils.findRequiredViewAsType(source, R.id.quizOption4TV, "field 'quizOption4TV'", AutoResizeTextView.class);
    // scoreTV, playerScoreTV and opponentScoreTV are typed as TickerView, so a layout that
    // declares them as TextView fails the typed lookup.
    target.scoreTV = Utils.findRequiredViewAsType(source, R.id.scoreTV, "field 'scoreTV'", TickerView.class);
    // The roundView children are bound before roundView itself. Lookup order has no effect,
    // because each lookup searches the whole source tree.
    target.roundViewImage = Utils.findRequiredViewAsType(source, R.id.roundViewImage, "field 'roundViewImage'", ImageView.class);
    target.roundViewRoundCount = Utils.findRequiredViewAsType(source, R.id.roundViewRoundCount, "field 'roundViewRoundCount'", TextView.class);
    target.roundViewDetails = Utils.findRequiredViewAsType(source, R.id.roundViewDetails, "field 'roundViewDetails'", TextView.class);
    target.roundViewTopicName = Utils.findRequiredViewAsType(source, R.id.roundViewTopicName, "field 'roundViewTopicName'", TextView.class);
    // The container views are typed as LinearLayout, and versusView as FrameLayout, so changing
    // their tag in the layout means changing the class here too.
    target.roundView = Utils.findRequiredViewAsType(source, R.id.roundView, "field 'roundView'", LinearLayout.class);
    target.quizView = Utils.findRequiredViewAsType(source, R.id.quizView, "field 'quizView'", LinearLayout.class);
    target.multiPlayerView = Utils.findRequiredViewAsType(source, R.id.multiPlayerView, "field 'multiPlayerView'", LinearLayout.class);
    target.playerImageIV = Utils.findRequiredViewAsType(source, R.id.playerImageIV, "field 'playerImageIV'", CircleImageView.class);
    target.playerNameTV = Utils.findRequiredViewAsType(source, R.id.playerNameTV, "field 'playerNameTV'", TextView.class);
    target.playerScoreTV = Utils.findRequiredViewAsType(source, R.id.playerScoreTV, "field 'playerScoreTV'", TickerView.class);
    target.opponentImageIV = Utils.findRequiredViewAsType(source, R.id.opponentImageIV, "field 'opponentImageIV'", CircleImageView.class);
    target.opponentNameTV = Utils.findRequiredViewAsType(source, R.id.opponentNameTV, "field 'opponentNameTV'", TextView.class);
    target.opponentScoreTV = Utils.findRequiredViewAsType(source, R.id.opponentScoreTV, "field 'opponentScoreTV'", TickerView.class);
    target.offlineQuizView = Utils.findRequiredViewAsType(source, R.id.offlineQuizView, "field 'offlineQuizView'", LinearLayout.class);
    // searchAnim is bound like any other field and is released in unbind() with no call to stop
    // its animation.
    target.searchText = Utils.findRequiredViewAsType(source, R.id.searchText, "field 'searchText'", TextView.class);
    target.searchAnim = Utils.findRequiredViewAsType(source, R.id.searchAnim, "field 'searchAnim'", LottieAnimationView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", LinearLayout.class);
    // The player and opponent announcement fields mirror each other: name, title and level as
    // TextView, and the image as CircleImageView.
    target.playerAnnounceName = Utils.findRequiredViewAsType(source, R.id.playerAnnounceName, "field 'playerAnnounceName'", TextView.class);
    target.playerAnnounceTitle = Utils.findRequiredViewAsType(source, R.id.playerAnnounceTitle, "field 'playerAnnounceTitle'", TextView.class);
    target.playerAnnounceLevel = Utils.findRequiredViewAsType(source, R.id.playerAnnounceLevel, "field 'playerAnnounceLevel'", TextView.class);
    target.playerAnnounceImage = Utils.findRequiredViewAsType(source, R.id.playerAnnounceImage, "field 'playerAnnounceImage'", CircleImageView.class);
    target.opponentAnnounceName = Utils.findRequiredViewAsType(source, R.id.opponentAnnounceName, "field 'opponentAnnounceName'", TextView.class);
    target.opponentAnnounceTitle = Utils.findRequiredViewAsType(source, R.id.opponentAnnounceTitle, "field 'opponentAnnounceTitle'", TextView.class);
    target.opponentAnnounceLevel = Utils.findRequiredViewAsType(source, R.id.opponentAnnounceLevel, "field 'opponentAnnounceLevel'", TextView.class);
    target.opponentAnnounceImage = Utils.findRequiredViewAsType(source, R.id.opponentAnnounceImage, "field 'opponentAnnounceImage'", CircleImageView.class);
    target.versusView = Utils.findRequiredViewAsType(source, R.id.versusView, "field 'versusView'", FrameLayout.class);
    target.opponentAnnounceSection = Utils.findRequiredViewAsType(source, R.id.opponentAnnounceSection, "field 'opponentAnnounceSection'", LinearLayout.class);
    target.playerAnnounceSection = Utils.findRequiredViewAsType(source, R.id.playerAnnounceSection, "field 'playerAnnounceSection'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OfflineQuizActivityFragment target = this.target;
    // The local copy lets the fields be cleared after this.target is set to null; a null here
    // means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the order they were bound. Once unbind() returns, fragment code
    // that reads any of them gets null.
    target.questionIV = null;
    target.quizTimerView = null;
    target.quizProgressInfoTV = null;
    target.quizQuestionTV = null;
    target.quizOption1TV = null;
    target.quizOption2TV = null;
    target.quizOption3TV = null;
    target.quizOption4TV = null;
    target.scoreTV = null;
    target.roundViewImage = null;
    target.roundViewRoundCount = null;
    target.roundViewDetails = null;
    target.roundViewTopicName = null;
    target.roundView = null;
    target.quizView = null;
    target.multiPlayerView = null;
    target.playerImageIV = null;
    target.playerNameTV = null;
    target.playerScoreTV = null;
    target.opponentImageIV = null;
    target.opponentNameTV = null;
    target.opponentScoreTV = null;
    target.offlineQuizView = null;
    target.searchText = null;
    target.searchAnim = null;
    target.searchView = null;
    target.playerAnnounceName = null;
    target.playerAnnounceTitle = null;
    target.playerAnnounceLevel = null;
    target.playerAnnounceImage = null;
    target.opponentAnnounceName = null;
    target.opponentAnnounceTitle = null;
    target.opponentAnnounceLevel = null;
    target.opponentAnnounceImage = null;
    target.versusView = null;
    target.opponentAnnounceSection = null;
    target.playerAnnounceSection = null;
  }
}
