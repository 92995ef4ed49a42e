/*
 * Handles the UserDatabase lookup that follows a Google sign-in, created by GoogleSignInListener
 * with the signed-in FirebaseUser. An existing document logs the returning-user event and opens
 * home. A missing one logs the sign-up event and passes the Google account and the FirebaseUser to
 * saveGoogleUserProfile. After either branch the Google button finishes its loading animation in
 * green with a done icon. A failed read logs the exception and shows an error toast.
 */
package com.evteZo.jitun.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.evteZo.jitun.R;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import es.dmoral.toasty.Toasty;

class GoogleAuthUserLookupListener implements OnCompleteListener<DocumentSnapshot> {

    final GoogleSignInListener parent;
    final FirebaseUser firebaseUser;

    GoogleAuthUserLookupListener(GoogleSignInListener parent, FirebaseUser firebaseUser) {
        this.parent = parent;
        this.firebaseUser = firebaseUser;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        if (task.isSuccessful()) {
            if (task.getResult().exists()) {
                parent.activity.analytics.logEvent(parent.activity.oldUserSignInEvent, parent.activity.analyticsBundle);
                parent.activity.navigateToHome();
            } else {
                parent.activity.analytics.logEvent(parent.activity.newUserSignUpEvent, parent.activity.analyticsBundle);
                parent.activity.saveGoogleUserProfile(parent.account, firebaseUser);
            }
            Bitmap icon = BitmapFactory.decodeResource(parent.activity.getResources(),
                    R.drawable.ic_done_white_48dp);
            // This ends the loading animation that GoogleSignInClickListener starts when the
            // button is tapped.
            parent.activity.googleSignInButton.doneLoadingAnimation(parent.activity.getResources().getColor(R.color.green_500), icon);
        } else {
            Log.d("Firebase", "Failed with: ", task.getException());
            Toasty.error(parent.activity, "Email already used with Facebook Login!",
                    Toast.LENGTH_LONG).show();
        }
    }
}
