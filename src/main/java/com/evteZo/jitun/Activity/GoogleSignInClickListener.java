/*
 * Starts the Google sign-in flow by launching the client's sign-in intent for a result under
 * googleSignInRequestCode, and starts the button's loading animation with an empty completion
 * callback.
 */
package com.evteZo.jitun.Activity;

import android.content.Intent;
import android.view.View;

class GoogleSignInClickListener implements View.OnClickListener {

    final LoginActivity activity;

    GoogleSignInClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent googleSignInIntent = activity.googleSignInClient.getSignInIntent();
        activity.startActivityForResult(googleSignInIntent, activity.googleSignInRequestCode);
        activity.googleSignInButton.startAnimation(() -> null);
    }
}
