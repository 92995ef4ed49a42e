package com.evteZo.jitun.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;

import com.airbnb.lottie.LottieAnimationView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.evteZo.jitun.R;
import com.lb.auto_fit_textview.AutoResizeTextView;
import com.robinhood.ticker.TickerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every view field of OfflineQuizActivityFragment is set from its layout id on construction and
 * cleared in a(). Each field name matches its id.
 */
public class OfflineQuizActivityFragment_ViewBinding implements Unbinder {
  private OfflineQuizActivityFragment target;

  /**
   * Each lookup passes the id, a field description and the expected view class. A new field needs
   * a line here and a matching null-out line in a().
   */
  public OfflineQuizActivityFragment_ViewBinding(OfflineQuizActivityFragment target, View source) {
    this.target = target;

    // Question area: image, timer bar, progress text, question text and the four answer options.
    target.questionIV = a_2.b(source, R.id.questionIV, "field 'questionIV'", ImageView.class);
    target.quizTimerView = a_2.b(source, R.id.quizTimerView, "field 'quizTimerView'", RoundCornerProgressBar.class);
    target.quizProgressInfoTV = a_2.b(source, R.id.quizProgressInfoTV, "field 'quizProgressInfoTV'", TextView.class);
    target.quizQuestionTV = a_2.b(source, R.id.quizQuestionTV, "field 'quizQuestionTV'", AutoResizeTextView.class);
    target.quizOption1TV = a_2.b(source, R.id.quizOption1TV, "field 'quizOption1TV'", AutoResizeTextView.class);
    target.quizOption2TV = a_2.b(source, R.id.quizOption2TV, "field 'quizOption2TV'", AutoResizeTextView.class);
    target.quizOption3TV = a_2.b(source, R.id.quizOption3TV, "field 'quizOption3TV'", AutoResizeTextView.class);
    target.quizOption4TV = a_2.b(source, R.id.quizOption4TV, "field 'quizOption4TV'", AutoResizeTextView.class);
    target.scoreTV = a_2.b(source, R.id.scoreTV, "field 'scoreTV'", TickerView.class);
    // Round intro panel: image, round count, details and topic name, then the roundView container.
    target.roundViewImage = a_2.b(source, R.id.roundViewImage, "field 'roundViewImage'", ImageView.class);
    target.roundViewRoundCount = a_2.b(source, R.id.roundViewRoundCount, "field 'roundViewRoundCount'", TextView.class);
    target.roundViewDetails = a_2.b(source, R.id.roundViewDetails, "field 'roundViewDetails'", TextView.class);
    target.roundViewTopicName = a_2.b(source, R.id.roundViewTopicName, "field 'roundViewTopicName'", TextView.class);
    target.roundView = a_2.b(source, R.id.roundView, "field 'roundView'", LinearLayout.class);
    target.quizView = a_2.b(source, R.id.quizView, "field 'quizView'", LinearLayout.class);
    // Head-to-head header: the player and the opponent each get an image, a name and a score view.
    target.multiPlayerView = a_2.b(source, R.id.multiPlayerView, "field 'multiPlayerView'", LinearLayout.class);
    target.playerImageIV = a_2.b(source, R.id.playerImageIV, "field 'playerImageIV'", CircleImageView.class);
    target.playerNameTV = a_2.b(source, R.id.playerNameTV, "field 'playerNameTV'", TextView.class);
    target.playerScoreTV = a_2.b(source, R.id.playerScoreTV, "field 'playerScoreTV'", TickerView.class);
    target.opponentImageIV = a_2.b(source, R.id.opponentImageIV, "field 'opponentImageIV'", CircleImageView.class);
    target.opponentNameTV = a_2.b(source, R.id.opponentNameTV, "field 'opponentNameTV'", TextView.class);
    target.opponentScoreTV = a_2.b(source, R.id.opponentScoreTV, "field 'opponentScoreTV'", TickerView.class);
    target.offlineQuizView = a_2.b(source, R.id.offlineQuizView, "field 'offlineQuizView'", LinearLayout.class);
    // Search screen: its text, animation and container.
    target.searchText = a_2.b(source, R.id.searchText, "field 'searchText'", TextView.class);
    target.searchAnim = a_2.b(source, R.id.searchAnim, "field 'searchAnim'", LottieAnimationView.class);
    target.searchView = a_2.b(source, R.id.searchView, "field 'searchView'", LinearLayout.class);
    // Announcement panels: name, title, level and image, first for the player and then the
    // opponent, plus versusView and both section containers.
    target.playerAnnounceName = a_2.b(source, R.id.playerAnnounceName, "field 'playerAnnounceName'", TextView.class);
    target.playerAnnounceTitle = a_2.b(source, R.id.playerAnnounceTitle, "field 'playerAnnounceTitle'", TextView.class);
    target.playerAnnounceLevel = a_2.b(source, R.id.playerAnnounceLevel, "field 'playerAnnounceLevel'", TextView.class);
    target.playerAnnounceImage = a_2.b(source, R.id.playerAnnounceImage, "field 'playerAnnounceImage'", CircleImageView.class);
    target.opponentAnnounceName = a_2.b(source, R.id.opponentAnnounceName, "field 'opponentAnnounceName'", TextView.class);
    target.opponentAnnounceTitle = a_2.b(source, R.id.opponentAnnounceTitle, "field 'opponentAnnounceTitle'", TextView.class);
    target.opponentAnnounceLevel = a_2.b(source, R.id.opponentAnnounceLevel, "field 'opponentAnnounceLevel'", TextView.class);
    target.opponentAnnounceImage = a_2.b(source, R.id.opponentAnnounceImage, "field 'opponentAnnounceImage'", CircleImageView.class);
    target.versusView = a_2.b(source, R.id.versusView, "field 'versusView'", FrameLayout.class);
    target.opponentAnnounceSection = a_2.b(source, R.id.opponentAnnounceSection, "field 'opponentAnnounceSection'", LinearLayout.class);
    target.playerAnnounceSection = a_2.b(source, R.id.playerAnnounceSection, "field 'playerAnnounceSection'", LinearLayout.class);
  }

  @Override
  public void a() {
    // Clearing twice throws IllegalStateException. target is dropped before the fields are nulled,
    // so a repeated call fails at once.
    OfflineQuizActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here so the fragment keeps no views after
    // unbinding. Keep both lists in step.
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
