/*
 * Connects the eleven view fields of LoginActivity to their views in a given root view, and later
 * clears them. The constructor looks up each view by its layout id and casts it to the field's
 * type. unbind hands the target back exactly once and sets every one of those fields to null.
 */
package com.evteZo.jitun.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.evteZo.jitun.R;

import in.aabhasjindal.otptextview.OtpTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * This binding is created for the activity by ButterKnife.bind in LoginActivity.onCreate. Every
   * lookup happens here at once, so the fields are all set before any listener is attached.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call fails at once if the id is not present in the layout or the
    // view has a different type. The quoted field text is used only in that error message.
    target.verifyAccountHeaderTV = Utils.findRequiredViewAsType(source, R.id.verifyAccountHeaderTV, "field 'verifyAccountHeaderTV'", TextView.class);
    target.verifyAccountDescriptionTV = Utils.findRequiredViewAsType(source, R.id.verifyAccountDescriptionTV, "field 'verifyAccountDescriptionTV'", TextView.class);
    target.verifyAccountAnim = Utils.findRequiredViewAsType(source, R.id.verifyAccountAnim, "field 'verifyAccountAnim'", LottieAnimationView.class);
    target.verifyAccountSendBtn = Utils.findRequiredViewAsType(source, R.id.verifyAccountSendBtn, "field 'verifyAccountSendBtn'", CircularProgressButton.class);
    target.verifyAccountSkipBtn = Utils.findRequiredViewAsType(source, R.id.verifyAccountSkipBtn, "field 'verifyAccountSkipBtn'", Button.class);
    target.verifyAccountPhoneET = Utils.findRequiredViewAsType(source, R.id.verifyAccountPhoneET, "field 'verifyAccountPhoneET'", EditText.class);
    target.enterPhoneNumberL = Utils.findRequiredViewAsType(source, R.id.enterPhoneNumberL, "field 'enterPhoneNumberL'", LinearLayout.class);
    target.enterCodeL = Utils.findRequiredViewAsType(source, R.id.enterCodeL, "field 'enterCodeL'", LinearLayout.class);
    // This field is the one whose layout id, otp_view, does not match the field's name.
    target.otpView = Utils.findRequiredViewAsType(source, R.id.otp_view, "field 'otpView'", OtpTextView.class);
    target.codeSentPhoneTV = Utils.findRequiredViewAsType(source, R.id.codeSentPhoneTV, "field 'codeSentPhoneTV'", TextView.class);
    target.googleSignInButton = Utils.findRequiredViewAsType(source, R.id.googleSignInButton, "field 'googleSignInButton'", CircularProgressButton.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call throws, because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields are set to null, so the binding no longer
    // holds on to the activity.
    this.target = null;

    target.verifyAccountHeaderTV = null;
    target.verifyAccountDescriptionTV = null;
    target.verifyAccountAnim = null;
    target.verifyAccountSendBtn = null;
    target.verifyAccountSkipBtn = null;
    target.verifyAccountPhoneET = null;
    target.enterPhoneNumberL = null;
    target.enterCodeL = null;
    target.otpView = null;
    target.codeSentPhoneTV = null;
    target.googleSignInButton = null;
  }
}
