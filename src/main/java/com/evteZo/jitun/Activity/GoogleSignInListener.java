/*
 * Handles the Firebase sign-in made with a Google account. On success it reads the UserDatabase
 * document for the signed-in uid and hands the result, the kept account and the FirebaseUser to
 * GoogleAuthUserLookupListener. On failure it reverts the button's loading animation and shows an
 * error toast.
 */
package com.evteZo.jitun.Activity;

import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.evteZo.jitun.R;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import es.dmoral.toasty.Toasty;

import java.util.Objects;

class GoogleSignInListener implements OnCompleteListener<AuthResult> {

    final LoginActivity activity;
    final GoogleSignInAccount account;

    GoogleSignInListener(LoginActivity activity, GoogleSignInAccount account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            FirebaseUser firebaseUser = Objects.requireNonNull(task.getResult()).getUser();
            // The document id comes from activity.auth.getUid(), not from firebaseUser;
            // requireNonNull throws a NullPointerException if auth reports no signed-in user.
            activity.firestore.collection("UserDatabase").document(Objects.requireNonNull(activity.auth.getUid())).get().addOnCompleteListener(new GoogleAuthUserLookupListener(this, firebaseUser));
        } else {
            BitmapFactory.decodeResource(activity.getResources(), R.drawable.jitun_cross_button);
            activity.googleSignInButton.revertAnimation(() -> null);
            Toasty.error(activity, "Email already used with Facebook Login!", Toast.LENGTH_LONG).show();
        }
    }
}
