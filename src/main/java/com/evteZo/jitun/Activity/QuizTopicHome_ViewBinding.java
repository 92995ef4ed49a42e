/*
 * Butter Knife binding for QuizTopicHome. The constructor finds each view of the topic home layout
 * by resource id inside source and stores it in the matching activity field, and unbind() sets
 * those fields back to null. The binding must be created after the layout is inflated and before
 * the activity reads any of these fields, which QuizTopicHome.onCreate does by calling
 * ButterKnife.bind(this) right after setContentView.
 */
package com.evteZo.jitun.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.evteZo.jitun.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class QuizTopicHome_ViewBinding implements Unbinder {
  private QuizTopicHome target;

  /**
   * Several ids differ from field names; for example, topicImage comes from topic_details_image
   * and singleplayerButton from topic_singleplayer_button. A missing id, or a view of another
   * class, makes the lookup throw.
   */
  public QuizTopicHome_ViewBinding(QuizTopicHome target, View source) {
    this.target = target;

    target.topicImage = Utils.findRequiredViewAsType(source, R.id.topic_details_image, "field 'topicImage'", ImageView.class);
    target.topicName = Utils.findRequiredViewAsType(source, R.id.topic_details_name, "field 'topicName'", TextView.class);
    target.topicTagLine = Utils.findRequiredViewAsType(source, R.id.topic_details_tag_line, "field 'topicTagLine'", TextView.class);
    target.singleplayerButton = Utils.findRequiredViewAsType(source, R.id.topic_singleplayer_button, "field 'singleplayerButton'", LinearLayout.class);
    target.multiPlayerButton = Utils.findRequiredViewAsType(source, R.id.topic_multiplayer_button, "field 'multiPlayerButton'", LinearLayout.class);
    target.topic_home_cross_button = Utils.findRequiredViewAsType(source, R.id.topic_home_cross_button, "field 'topic_home_cross_button'", ImageView.class);
    target.topic_home_user_image = Utils.findRequiredViewAsType(source, R.id.topic_home_user_image, "field 'topic_home_user_image'", CircleImageView.class);
    target.topicHomeUserLevelView = Utils.findRequiredViewAsType(source, R.id.topicHomeUserLevelView, "field 'topicHomeUserLevelView'", TextView.class);
    target.topic_home_next_title_tv = Utils.findRequiredViewAsType(source, R.id.topic_home_next_title_tv, "field 'topic_home_next_title_tv'", TextView.class);
    target.topic_home_percentage_complete_tv = Utils.findRequiredViewAsType(source, R.id.topic_home_percentage_complete_tv, "field 'topic_home_percentage_complete_tv'", TextView.class);
    target.topicHomeNextLevelProgressView = Utils.findRequiredViewAsType(source, R.id.topicHomeNextLevelProgressView, "field 'topicHomeNextLevelProgressView'", TextRoundCornerProgressBar.class);
    target.topicHomeUserTitleView = Utils.findRequiredViewAsType(source, R.id.topicHomeUserTitleView, "field 'topicHomeUserTitleView'", TextView.class);
    target.topic_home_balance_tv = Utils.findRequiredViewAsType(source, R.id.topic_home_balance_tv, "field 'topic_home_balance_tv'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call has already cleared
   * this.target.
   */
  @Override
  public void unbind() {
    QuizTopicHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is nulled here. A new binding added above needs a
    // matching line here.
    target.topicImage = null;
    target.topicName = null;
    target.topicTagLine = null;
    target.singleplayerButton = null;
    target.multiPlayerButton = null;
    target.topic_home_cross_button = null;
    target.topic_home_user_image = null;
    target.topicHomeUserLevelView = null;
    target.topic_home_next_title_tv = null;
    target.topic_home_percentage_complete_tv = null;
    target.topicHomeNextLevelProgressView = null;
    target.topicHomeUserTitleView = null;
    target.topic_home_balance_tv = null;
  }
}
