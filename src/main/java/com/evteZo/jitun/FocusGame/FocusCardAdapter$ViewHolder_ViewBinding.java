/*
 * ButterKnife binding for FocusCardAdapter.ViewHolder. The constructor finds the card image and
 * wrong-answer animation in the item layout and stores them on the holder, failing if either is
 * absent or of the wrong type. unbind() clears both fields.
 */
package com.evteZo.jitun.FocusGame;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.evteZo.jitun.R;

public class FocusCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FocusCardAdapter.ViewHolder holder;

  public FocusCardAdapter$ViewHolder_ViewBinding(FocusCardAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.focusCardImage = Utils.findRequiredViewAsType(source, R.id.focus_card_view_item_image, "field 'focusCardImage'", ImageView.class);
    holder.wrongAnim = Utils.findRequiredViewAsType(source, R.id.wrongAnim, "field 'wrongAnim'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    FocusCardAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      // A second unbind() fails here because the first one set holder to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.focusCardImage = null;
    holder.wrongAnim = null;
  }
}
