/*
 * Drives the login screen through Google sign-in, phone sign-in and skipping, with services reset
 * and a fresh activity before each test. googleAnswers replays the Google round trip by catching
 * the launched intent and handing a result back. sendCode types a number, presses send and reads
 * the issued code from the "PhoneAuthProvider" log. nextScreen reports which activity the login
 * screen started next. The tests check the user document written on a first sign-in, that a
 * returning user's data is left alone, the error messages, the phone number rules, offline
 * handling and the skip path.
 */
package com.evteZo.jitun.Activity;

import static com.evteZo.jitun.Activity.HomeTestKit.field;
import static com.evteZo.jitun.Activity.HomeTestKit.idle;
import static com.evteZo.jitun.Activity.HomeTestKit.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.evteZo.jitun.Utilities.LocaleHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity login;

    @Before
    public void reset() {
        HomeTestKit.resetServices();
        open();
    }

    private void open() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Runs the Google sign-in screen and hands its answer back to the login screen. */
    private void googleAnswers(int resultCode, Intent data) {
        // The click launches the Google sign-in intent. Taking it with getNextStartedActivity lets
        // receiveResult answer that exact request, which reaches the activity's onActivityResult.
        // Idling then lets the Firebase callbacks finish.
        login.googleSignInButton.performClick();
        Intent signIn = shadowOf(login).getNextStartedActivity();
        shadowOf(login).receiveResult(signIn, resultCode, data);
        idle();
    }

    private static Intent account(String token, String name) throws Exception {
        // GoogleSignInAccount.zaa builds the account from the JSON text. Its tokenId is passed in,
        // so reusing a token signs in the same account again, as the returning-user test relies
        // on.
        return new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa("{\"id\":\"1\",\"tokenId\":\"" + token
                + "\",\"displayName\":\"" + name + "\",\"photoUrl\":\"https://example.com/p.png\",\"expirationTime\":\"4102444800\","
                + "\"obfuscatedIdentifier\":\"o1\",\"grantedScopes\":[]}"));
    }

    private String nextScreen() {
        Intent next = shadowOf(login).getNextStartedActivity();
        // Each call takes one started intent off the queue. The short class name is relative to
        // the package, for example ".Activity.JitunHomeActivity", and null means nothing was
        // started.
        return next == null ? null : next.getComponent().getShortClassName();
    }

    /** Types a number and presses send; returns the code the phone service issued, or null. */
    private String sendCode(String phone) {
        login.verifyAccountPhoneET.setText(phone);
        login.verifyAccountSendBtn.performClick();
        idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PhoneAuthProvider");
        // An empty log means no code was issued, for example for a rejected number or when
        // offline. Only the newest entry is read, so a later send is never confused with an
        // earlier one.
        if (logs.isEmpty()) return null;
        // The pattern captures the number after "for " and the six-digit code, and the result
        // joins them with a space, for example "+8801712345678 123456".
        Matcher m = Pattern.compile("for (\\S+): (\\d{6})").matcher(logs.get(logs.size() - 1).msg);
        assertTrue(m.find());
        return m.group(1) + " " + m.group(2);
    }

    @Test
    public void googleSignInWritesANewUserOnceThenGoesHome() throws Exception {
        googleAnswers(Activity.RESULT_OK, account("token-rahim", "Rahim"));
        String uid = FirebaseAuth.getInstance().getUid();
        assertEquals("Rahim", field("UserDatabase/" + uid, "UserName"));
        // A first Google sign-in writes the display name, 10000 coins and EmailLinked true into a
        // new user document.
        assertEquals(10000L, field("UserDatabase/" + uid, "CoinCount"));
        assertEquals(true, field("UserDatabase/" + uid, "EmailLinked"));
        assertEquals(".Activity.JitunHomeActivity", nextScreen());

        // The coins are set to 3 before signing in again with the same token. The document must
        // keep 3, so a returning user is not overwritten, and an "OldUserSignIn" event is logged.
        HomeTestKit.doc("UserDatabase/" + uid).update("CoinCount", 3);
        open();
        googleAnswers(Activity.RESULT_OK, account("token-rahim", "Rahim"));
        assertEquals(3L, field("UserDatabase/" + uid, "CoinCount"));
        assertEquals(".Activity.JitunHomeActivity", nextScreen());
        assertTrue(FirebaseAnalytics.loggedEventsForTest().contains("OldUserSignIn"));
    }

    @Test
    public void googleSignInWithoutAPhotoSavesAnEmptyPictureAndGoesHome() throws Exception {
        // This account has no photoUrl, so ProfilePic is saved as an empty string.
        googleAnswers(Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa("{\"id\":\"2\","
                + "\"tokenId\":\"token-nophoto\",\"displayName\":\"Nila\",\"expirationTime\":\"4102444800\",\"obfuscatedIdentifier\":\"o2\",\"grantedScopes\":[]}")));
        assertEquals("", field("UserDatabase/" + FirebaseAuth.getInstance().getUid(), "ProfilePic"));
        assertEquals(".Activity.JitunHomeActivity", nextScreen());
    }

    @Test
    public void cancelledGoogleSignInShowsItsMessageAndStays() {
        // A cancelled result with status 12501 must show the general error text, re-enable the
        // button, leave nobody signed in and start no screen.
        googleAnswers(Activity.RESULT_CANCELED, new Intent().putExtra("googleSignInStatus", new Status(12501)));
        assertTrue(texts(login.getWindow().getDecorView()).contains("Something is wrong, we will fix it soon..."));
        assertTrue(login.googleSignInButton.isEnabled());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(nextScreen());
    }

    @Test
    public void phoneSignInWithTheIssuedCodeAfterAWrongOneGoesHome() {
        // after the first run's switch to Bengali the code is still issued, and typed, in Latin digits
        LocaleHelper.setLocale(RuntimeEnvironment.getApplication(), "bn");
        open();
        // The 11-character local number gets "+88" in front before sending, while the code-sent
        // label shows it as typed.
        String[] sent = sendCode("01712345678").split(" ");
        assertEquals("+8801712345678", sent[0]);
        assertEquals(View.VISIBLE, login.enterCodeL.getVisibility());
        assertEquals(View.GONE, login.enterPhoneNumberL.getVisibility());
        assertEquals("01712345678", login.codeSentPhoneTV.getText().toString());

        // The wrong code is the issued code plus one, taken modulo 1000000 and padded to six
        // digits, so 999999 becomes 000000 and always differs from the issued code. Locale.ROOT
        // keeps the digits Latin while the app is in Bengali.
        login.otpView.setOTP(String.format(Locale.ROOT, "%06d", (Integer.parseInt(sent[1]) + 1) % 1000000));
        idle();
        assertTrue(texts(login.getWindow().getDecorView()).contains("Invalid code entered!"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(nextScreen());

        // The issued code signs the user in and creates a starter profile named "new_player" with
        // PhoneVerified true.
        login.otpView.setOTP(sent[1]);
        idle();
        String uid = FirebaseAuth.getInstance().getUid();
        assertEquals("new_player", field("UserDatabase/" + uid, "UserName"));
        assertEquals(true, field("UserDatabase/" + uid, "PhoneVerified"));
        assertEquals(".Activity.JitunHomeActivity", nextScreen());
    }

    @Test
    public void afterAFailedCheckThatIsNotAWrongCodeTheCodeCanBeSubmittedAgain() {
        String code = sendCode("01712345678").split(" ")[1];
        // The listener is driven directly with a failed task that is not a wrong-code error. The
        // test expects the general error message, and then expects the same code to be accepted
        // when it is entered again.
        login.hasSubmittedCode = true; // a code was submitted and its check failed, e.g. on a timeout
        new OtpVerifyListener(login).onComplete(Tasks.forException(new FirebaseException("timeout")));
        idle();
        assertTrue(texts(login.getWindow().getDecorView()).contains("Something is wrong, we will fix it soon..."));
        login.otpView.setOTP(code);
        idle();
        assertEquals(".Activity.JitunHomeActivity", nextScreen());
    }

    @Test
    public void phoneNumbersOf10To15CharactersAreSentAndShortOnesGetPlus88() {
        // Nine characters are rejected with the valid_number error, and sixteen digits with
        // surrounding spaces are rejected too. "0171234567" has ten characters, is sent and gets
        // "+88", becoming "+880171234567".
        assertNull(sendCode("123456789"));
        assertEquals(login.getString(com.evteZo.jitun.R.string.valid_number), login.verifyAccountPhoneET.getError().toString());
        assertNull(sendCode(" 1234567890123456 "));
        assertTrue(sendCode("0171234567").startsWith("+880171234567 "));
        // A fresh screen is opened because the last send switched the layout to code entry. A
        // number already starting with "+88" is sent unchanged and shown as typed.
        open();
        assertTrue(sendCode("+8801712345678").startsWith("+8801712345678 "));
        assertEquals("+8801712345678", login.codeSentPhoneTV.getText().toString());
    }

    @Test
    public void offlineNothingIsSent() {
        ConnectivityManager cm = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen counts as offline, so no code is logged, the internet
        // warning toast appears and the code layout stays hidden.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertNull(sendCode("01712345678"));
        assertEquals(login.getString(com.evteZo.jitun.R.string.internet_warning_connection), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, login.enterCodeL.getVisibility());
    }

    @Test
    public void skipGoesHomeWithoutSigningIn() {
        // Skip starts the home screen and finishes the login screen without signing anyone in, and
        // it still logs an analytics event.
        login.verifyAccountSkipBtn.performClick();
        assertEquals(".Activity.JitunHomeActivity", nextScreen());
        assertTrue(login.isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(FirebaseAnalytics.loggedEventsForTest().isEmpty());
    }
}
