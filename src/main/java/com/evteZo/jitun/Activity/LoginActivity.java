/*
 * Runs the login screen, which offers Google sign-in and phone-number sign-in with a one-time
 * code, both through Firebase Authentication. onCreate binds the views, sets the analytics event
 * names and builds the Google sign-in client. It then gives each button and the code view a
 * listener that holds this activity. The Google path returns through onActivityResult to
 * handleSignInResult, which exchanges the Google ID token for a Firebase credential. The phone
 * path uses sendVerificationCode and verifyOtp, and the saved verificationId and the
 * hasSubmittedCode flag carry state between the two calls. Both saveGoogleUserProfile and
 * saveNewPhoneUser write a starting profile document to Firestore and then open the home screen.
 */
package com.evteZo.jitun.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;
import com.evteZo.jitun.R;
import com.evteZo.jitun.Utilities.LocaleHelper;

import in.aabhasjindal.otptextview.OtpTextView;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class LoginActivity extends AppCompatActivity {

    /**
     * These view fields stay non-private so LoginActivity_ViewBinding can assign them. They are
     * null until ButterKnife.bind runs in onCreate.
     */
    public TextView verifyAccountHeaderTV;
    public TextView verifyAccountDescriptionTV;
    public LottieAnimationView verifyAccountAnim;
    public CircularProgressButton verifyAccountSendBtn;
    public Button verifyAccountSkipBtn;
    public EditText verifyAccountPhoneET;
    public LinearLayout enterPhoneNumberL;
    public LinearLayout enterCodeL;
    public OtpTextView otpView;
    public TextView codeSentPhoneTV;
    public CircularProgressButton googleSignInButton;

    /**
     * These event names are filled in onCreate and read whenever the matching analytics event is
     * logged, always with the shared analyticsBundle.
     */
    String typedPhoneNumber, loginPageShowEvent, skipToQuizEvent, noInternetEvent, otpReceivedEvent,
            otpSentEvent, newUserSignUpEvent, oldUserSignInEvent, invalidOtpEvent, otpSendingFailedEvent;

    FirebaseFirestore firestore;
    FirebaseAnalytics analytics;
    Bundle analyticsBundle;
    Context context;
    FirebaseAuth auth;
    /**
     * verifyOtp passes this id to PhoneAuthProvider.getCredential together with the typed code. No
     * code in this class assigns it, so it has to be set from outside (it is package-visible)
     * before a code is submitted.
     */
    String verificationId;
    /**
     * This is set by the first code that reaches verifyOtp. OtpVerifyListener resets it when that
     * code fails, so later codes are ignored only while one is checked or after one was accepted.
     */
    boolean hasSubmittedCode;

    /**
     * One callbacks object, created with this activity, serves every sendVerificationCode call.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks =
            new PhoneVerificationCallback(this);

    GoogleSignInClient googleSignInClient;
    /**
     * onActivityResult handles a result only when its request code equals this value.
     */
    int googleSignInRequestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // The activity keeps a reference to itself as a Context, so its listeners and helpers can
        // read it from a field.
        context = this;
        auth = FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.getInstance();
        loginPageShowEvent = "LoginPageShow";
        skipToQuizEvent = "SkipToQuizButton";
        noInternetEvent = "NoInternetOnLogin";
        otpReceivedEvent = "OTPCodeReceived";
        otpSentEvent = "OTPCodeSent";
        newUserSignUpEvent = "NewUserSignUp";
        oldUserSignInEvent = "OldUserSignIn";
        invalidOtpEvent = "InvalidOTPCodeEntered";
        otpSendingFailedEvent = "OTPSendingFailed";

        // Whatever starts the Google sign-in intent must use this same request code, or the result
        // is never passed to handleSignInResult.
        googleSignInRequestCode = 7;

        analytics = FirebaseAnalytics.getInstance(this);
        analyticsBundle = new Bundle();
        // The page-show event is logged each time onCreate runs, with the empty shared bundle.
        analytics.logEvent(loginPageShowEvent, analyticsBundle);

        hasSubmittedCode = false;

        // The default sign-in requests an ID token and the email. The ID token is what
        // handleSignInResult turns into a Firebase credential.
        GoogleSignInOptions.Builder gsoBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        gsoBuilder.requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com");
        gsoBuilder.requestEmail();

        googleSignInClient = GoogleSignIn.getClient(this, gsoBuilder.build());

        // Listeners are attached only after ButterKnife.bind, because the button fields are null
        // before that call.
        googleSignInButton.setOnClickListener(new GoogleSignInClickListener(this));

        verifyAccountSendBtn.setOnClickListener(new PhoneSubmitClickListener(this));

        verifyAccountSkipBtn.setOnClickListener(new LoginFinishClickListener(this));

        otpView.setOtpListener(new OtpCallbackListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The progress button is disposed when the activity is destroyed.
        googleSignInButton.dispose();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Immersive mode is set again on every resume, so the navigation bar stays hidden after
        // the screen comes back.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context returned by LocaleHelper.applyLocale becomes this activity's base, so
        // strings and layouts resolve from it.
        super.attachBaseContext(LocaleHelper.applyLocale(newBase));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a configuration change the locale is applied again to this activity.
        LocaleHelper.applyLocale(this);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and then the home screen is started, so pressing
        // back leads to home.
        super.onBackPressed();
        navigateToHome();
    }

    public void navigateToHome() {
        // Each call starts a new home activity with no flags. This method does not finish the
        // login activity itself.
        Intent intent = new Intent(this, JitunHomeActivity.class);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == googleSignInRequestCode) {
            // getSignedInAccountFromIntent turns the returned data into a completed task. A failed
            // or cancelled sign-in arrives as a failed task.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    void saveGoogleUserProfile(GoogleSignInAccount account, FirebaseUser user) {
        Map<String, Object> userProfileData = new HashMap<>();
        // An account without a photo stores an empty string, so the field is never null.
        userProfileData.put("ProfilePic", account.getPhotoUrl() == null ? "" : account.getPhotoUrl().toString());
        userProfileData.put("UserName", account.getDisplayName());
        userProfileData.put("UserPoints",0);
        userProfileData.put("UserXP",0);
        userProfileData.put("Locality","Dhaka");
        userProfileData.put("CoinCount",10000);
        userProfileData.put("PhoneVerified", false);
        userProfileData.put("EmailLinked", true);
        Log.d("Firebase", "Failed with: " + userProfileData.toString());
        // The document is keyed by the signed-in Firebase uid. requireNonNull throws if no
        // Firebase user is signed in yet. set replaces the whole document, so an existing profile
        // is reset to these starting values.
        firestore.collection("UserDatabase")
                .document(Objects.requireNonNull(auth.getUid()))
                .set(userProfileData);

        // Navigation does not wait for the Firestore write; the write finishes in the background.
        navigateToHome();
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when the Google sign-in task failed, which sends
            // control to the catch block.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            // Only the ID token requested in onCreate is used; the access token argument is null.
            AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
            // The listener is scoped to this activity, so the completion callback is dropped if
            // the activity stops first.
            auth.signInWithCredential(credential)
                    .addOnCompleteListener(this, new GoogleSignInListener(this, account));
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            Log.w("GoogleSignIn", "signInResult:failed code=" + e.getStatusCode());
            Snackbar.make(findViewById(R.id.parent),
                    "Something is wrong, we will fix it soon...",
                    Snackbar.LENGTH_LONG)
                    .show();
            // The empty callback returns null because the button's revert callback type expects a
            // return value. The button returns to its normal state, so the user can try again.
            googleSignInButton.revertAnimation(() -> null);
        }
    }

    void sendVerificationCode(String phone) {
        // Firebase waits up to 60 seconds for automatic code retrieval. Its callbacks run on the
        // main thread and go to verificationCallbacks.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                phone,
                60,
                TimeUnit.SECONDS,
                TaskExecutors.MAIN_THREAD,
                verificationCallbacks);
    }

    /**
     * The flag is set before the sign-in outcome is known. Any second code in this instance is
     * therefore ignored until a failed sign-in clears the flag again.
     */
    final void verifyOtp(String code) {
        if (!hasSubmittedCode) {
            // This event is logged only for a code that gets past the flag check, not for codes
            // that are ignored.
            analytics.logEvent(otpReceivedEvent, analyticsBundle);
            hasSubmittedCode = true;
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
            signInWithCredential(credential);
        }
    }

    private void signInWithCredential(PhoneAuthCredential credential) {

        // OtpVerifyListener receives the result, tied to this activity like the Google sign-in
        // listener.
        auth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OtpVerifyListener(this));
    }

    public void saveNewPhoneUser(FirebaseUser user) {
        Map<String, Object> userProfileData = new HashMap<>();
        // The phone profile starts with the same points, XP, locality and coins as the Google
        // profile. It differs only in having no picture, a fixed name, PhoneVerified set to true
        // and EmailLinked set to false.
        userProfileData.put("ProfilePic", "");
        userProfileData.put("UserName", "new_player");
        userProfileData.put("UserPoints",0);
        userProfileData.put("UserXP",0);
        userProfileData.put("Locality","Dhaka");
        userProfileData.put("CoinCount",10000);
        userProfileData.put("PhoneVerified", true);
        userProfileData.put("EmailLinked", false);
        // The document is keyed by the passed user's uid, and set overwrites any document already
        // stored there.
        firestore.collection("UserDatabase")
                .document(user.getUid())
                .set(userProfileData);
        navigateToHome();
    }

    final boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, and that case returns
        // false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
