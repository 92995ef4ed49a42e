/*
 * Tests the home screen with a Google user signed in and automatic time turned on. It covers
 * loading the name, XP, trophy score and notice, the daily coin reward, completing or creating the
 * profile document, the signed-out path, switching language, and confirming before leaving.
 * seedProfile first plays a won contest through the result screen so that a score for today exists
 * on the server. It then writes the user document and the notice board. Each open() builds a new
 * activity and idles the looper so Firestore callbacks finish before the assertions.
 */
package com.evteZo.jitun.Activity;

import static com.evteZo.jitun.Activity.HomeTestKit.doc;
import static com.evteZo.jitun.Activity.HomeTestKit.field;
import static com.evteZo.jitun.Activity.HomeTestKit.idle;
import static com.evteZo.jitun.Activity.HomeTestKit.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.evteZo.jitun.R;
import com.evteZo.jitun.Utilities.LocaleHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class JitunHomeActivityTest {
    /**
     * Today's date in the "yyyy-MM-dd" form that the home screen stores as LastLoginDate,
     * formatted with an English locale so the digits stay Latin.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    private String uid;

    @Before
    public void signedInUserWithAutomaticTime() {
        HomeTestKit.resetServices();
        // Automatic time is switched on because the daily reward depends on it; the reward test
        // later turns it off to check the warning path.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.AUTO_TIME, 1);
        uid = HomeTestKit.signIn("token-home");
    }

    private static ActivityController<JitunHomeActivity> open() {
        ActivityController<JitunHomeActivity> home = Robolectric.buildActivity(JitunHomeActivity.class).setup();
        idle();
        return home;
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("JitunPrefs", Context.MODE_PRIVATE);
    }

    private void seedProfile() {
        // today's score, as the result screen writes it after a won contest
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        Robolectric.buildActivity(QuizResultActivity.class, new Intent().putExtra("typeSelected", "Multi")
                .putExtra("topicSelected", "Bangladesh").putExtra("playerName", "Rahim").putExtra("playerScore", "42")
                .putExtra("playerImage", "").putExtra("opponentName", "Rafi").putExtra("opponentScore", "10")
                .putExtra("opponentImage", "").putExtra("playerCorrectAnswers", "6")
                .putExtra("opponentCorrectAnswers", "2").putExtra("totalQuestionCount", "7")).setup();
        idle();
        // The result screen's dialogs are cleared so the dialog counts in the home tests count
        // only the home screen's reward dialog.
        ShadowDialog.reset();
        prefs().edit().remove("playerScore").commit(); // the trophy comes from the server, not the phone's copy
        Map<String, Object> user = new HashMap<>();
        user.put("UserName", "Rahim");
        user.put("ProfilePic", "");
        user.put("Locality", "Sylhet");
        user.put("UserPoints", 5);
        user.put("UserXP", 7);
        // The coin count starts at 500, so one daily reward gives 10500 and a second gives 20500.
        user.put("CoinCount", 500);
        doc("UserDatabase/" + uid).set(user);
        Map<String, Object> notice = new HashMap<>();
        notice.put("TickerNoticeEn", "Quiz night at nine");
        doc("AdminPanel/NoticeBoard").set(notice);
    }

    @Test
    public void homeLoadsTheProfileScoreAndNoticeAndGivesTheDailyReward() {
        seedProfile();
        JitunHomeActivity home = open().get();
        assertEquals("Rahim", home.jitunHomeUsernameTV.getText().toString());
        assertEquals("7", home.jitunHomeUserXP.getText().toString());
        // The local "playerScore" was removed, so the "42" shown here must come from the score the
        // result screen wrote to the server.
        assertEquals("42", home.jitunHomeTrophyTV.getText());
        assertEquals("Quiz night at nine", prefs().getString("TickerTextNotice", null));
        // 500 stored coins plus the reward give 10500. Firestore returns whole numbers as Long,
        // hence 10500L.
        assertEquals(10500L, field("UserDatabase/" + uid, "CoinCount"));
        assertEquals(TODAY, field("UserDatabase/" + uid, "LastLoginDate"));
        AlertDialog reward = (AlertDialog) ShadowDialog.getLatestDialog();
        reward.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // After the dialog is confirmed, the balance is shown with a grouping separator: 10500
        // becomes "10,500".
        assertEquals("10,500", home.jitunHomeRewardPointsTV.getText());
        assertFalse(reward.isShowing());
    }

    @Test
    public void theDailyRewardComesOncePerDateAndOnlyWithAutomaticTime() {
        seedProfile();
        open();
        // Two opens on the same date show the reward dialog only once, and the coins stay at
        // 10500.
        open();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(10500L, field("UserDatabase/" + uid, "CoinCount"));

        // Moving the stored last-login date back, both locally and on the server, makes the next
        // open count as a new day: a second dialog appears and the coins rise to 20500.
        prefs().edit().putString("lastLoginDate", "2001-01-01").commit();
        doc("UserDatabase/" + uid).update("LastLoginDate", "2001-01-01");
        open();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertEquals(20500L, field("UserDatabase/" + uid, "CoinCount"));

        prefs().edit().putString("lastLoginDate", "2001-01-01").commit();
        // With only the local date moved back and automatic time off, no third dialog appears and
        // the time zone warning is shown as a toast instead.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.AUTO_TIME, 0);
        open();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.time_zone_warning), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aProfileWithoutPointsNameOrPictureKeepsItsOtherFieldsAndShowsTheStarterName() {
        Map<String, Object> user = new HashMap<>();
        user.put("Locality", "Sylhet");
        user.put("UserXP", 7);
        // The document has only Locality and UserXP. Opening adds UserPoints 0 and shows
        // "new_player" as the name, while Locality "Sylhet" and UserXP 7 survive unchanged.
        doc("UserDatabase/" + uid).set(user);
        JitunHomeActivity home = open().get();
        assertEquals("new_player", home.jitunHomeUsernameTV.getText().toString());
        assertEquals(0L, field("UserDatabase/" + uid, "UserPoints"));
        assertEquals("Sylhet", field("UserDatabase/" + uid, "Locality"));
        assertEquals(7L, field("UserDatabase/" + uid, "UserXP"));
    }

    @Test
    public void aNewUserGetsAStarterProfileAndASignedOutUserOnlyLocalStats() {
        // With no user document at all, opening creates one named "new_player" holding 20000
        // coins.
        open();
        assertEquals("new_player", field("UserDatabase/" + uid, "UserName"));
        assertEquals(20000L, field("UserDatabase/" + uid, "CoinCount"));

        // After the reset nobody is signed in and Firestore is empty. The screen still shows
        // "20,000" from values kept in the phone's preferences, and no user document is written
        // again.
        HomeTestKit.resetServices();
        JitunHomeActivity signedOut = open().get();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals("20,000", signedOut.jitunHomeRewardPointsTV.getText());
        assertNull(field("UserDatabase/" + uid, "UserName"));
    }

    @Test
    public void theLanguageButtonSwitchesTheLanguageAndRecreatesTheScreen() {
        ActivityController<JitunHomeActivity> controller = open();
        JitunHomeActivity english = controller.get();
        english.jitunHomeLanguageChangeButton.performClick();
        idle();
        assertEquals("bn", LocaleHelper.getLanguage(english));
        // Recreation may leave the controller holding either a new instance or the destroyed old
        // one, so either outcome is accepted. The new window must then show Bengali text.
        assertTrue(english != controller.get() || english.isDestroyed());
        assertTrue(texts(controller.get().getWindow().getDecorView()).contains("কয়েন"));
    }

    @Test
    public void backOnHomeAsksBeforeLeaving() {
        JitunHomeActivity home = open().get();
        // Back opens a confirmation dialog. Its negative button (button2) closes it and keeps the
        // screen; its positive button (button1) finishes the activity.
        home.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains(home.getString(R.string.sure_details)));
        ((Button) ask.findViewById(android.R.id.button2)).performClick();
        assertFalse(ask.isShowing() || home.isFinishing());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertTrue(home.isFinishing());
    }
}
