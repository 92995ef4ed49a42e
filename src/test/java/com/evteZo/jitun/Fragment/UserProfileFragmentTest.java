/*
 * Tests the profile screen that the home activity opens into its tile container. Account actions
 * change the signed-in user's document, which HomeTestKit.field reads back: name, division, phone
 * number, picture and coins. openProfile builds the home screen, opens the profile and keeps the
 * controller, so a test can drive the lifecycle on to destroy. answer types into the latest text
 * dialog and presses its positive button. pick registers a content stream for a URI and answers
 * the picker intent with it. With no user signed in, each account action leads to the login screen
 * instead.
 */
package com.evteZo.jitun.Fragment;

import static com.evteZo.jitun.Activity.HomeTestKit.field;
import static com.evteZo.jitun.Activity.HomeTestKit.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.evteZo.jitun.Activity.HomeTestKit;
import com.evteZo.jitun.Activity.JitunHomeActivity;
import com.evteZo.jitun.R;
import com.google.android.gms.ads.MobileAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class UserProfileFragmentTest {
    /**
     * Base64 text of a small image; it is decoded with Base64.DEFAULT and served as the picked
     * picture's content.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAYAAABytg0kAAAAEUlEQVR4nGP4z8DwH4QZYAwAR8oH+WdZbrcAAAAASUVORK5CYII=";
    /**
     * Kept so a test can pause, stop and destroy the home screen while work is still running.
     */
    private ActivityController<JitunHomeActivity> controller;
    private JitunHomeActivity home;
    private UserProfileFragment profile;

    @Before
    public void reset() {
        // Every test starts from reset services; tests that need a user sign in themselves.
        HomeTestKit.resetServices();
    }

    private void openProfile() {
        // The controller is kept before get(), so lifecycle steps can be driven later.
        home = (controller = Robolectric.buildActivity(JitunHomeActivity.class).setup()).get();
        // The home screen's posted work must finish before the profile button is clicked, and the
        // fragment change must finish before the fragment is looked up.
        idle();
        home.jitunHomeProfileButton.performClick();
        idle();
        // The profile replaces the topic tiles in the same container, which is why closing it puts
        // TopicTilesFragment back.
        profile = (UserProfileFragment) home.getSupportFragmentManager().findFragmentById(R.id.quiz_home_topic_tile_container);
    }

    /** Types into the latest text dialog and presses OK; returns whether the dialog closed. */
    private static boolean answer(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(text);
        dialog.findViewById(android.R.id.button1).performClick();
        // A dialog that is still showing means the text was refused, as happens for empty input.
        return !dialog.isShowing();
    }

    private String nextScreen() {
        Intent next = shadowOf(home).getNextStartedActivity();
        // An explicit intent gives its short class name, such as ".Activity.LoginActivity"; an
        // implicit one gives its action; null means nothing was started.
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getShortClassName();
    }

    @Test
    public void aSignedInUserChangesNameDivisionPhoneMusicAndSharesThenCloses() {
        // signIn returns the user's id, which forms the path to the document under UserDatabase.
        String user = "UserDatabase/" + HomeTestKit.signIn("token-profile");
        openProfile();
        profile.profile_name_change_button.performClick();
        // An empty name keeps the dialog open and writes nothing; the next answer goes to the same
        // dialog.
        assertFalse(answer(""));
        assertTrue(answer("Karim"));
        assertEquals("Karim", field(user, "UserName"));
        assertEquals("Karim", home.jitunHomeUsernameTV.getText().toString());

        profile.profile_division_change_button.performClick();
        ListView divisions = ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
        // The item at position 2 in the division list is Khulna.
        divisions.performItemClick(null, 2, 2);
        assertEquals("Khulna", field(user, "Locality"));

        profile.add_phone_number_button.performClick();
        assertFalse(answer(""));
        // The phone number is written to the document and also shown on the profile.
        assertTrue(answer("01711112222"));
        assertEquals("01711112222", field(user, "UserPhone"));
        assertEquals("01711112222", profile.player_phone_number_tv.getText().toString());

        profile.profile_sound_toggle_button.performClick();
        // The sound toggle is stored in JitunPrefs as musicMute.
        assertTrue(home.getSharedPreferences("JitunPrefs", Context.MODE_PRIVATE).getBoolean("musicMute", false));
        profile.profile_share_jitun_button.performClick();
        assertEquals(home.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast());

        profile.profile_page_cross_button.performClick();
        idle();
        // The cross button brings the topic tiles back into the container.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.quiz_home_topic_tile_container) instanceof TopicTilesFragment);
    }

    @Test
    public void aPickedPictureIsCompressedUploadedAndItsUrlSaved() {
        String user = "UserDatabase/" + HomeTestKit.signIn("token-picture");
        openProfile();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The resolver returns the registered stream for this URI, as a picked picture's content.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picked, new ByteArrayInputStream(Base64.decode(PNG, Base64.DEFAULT)));
        profile.profile_pic_change_button.performClick();
        // The picture button starts a GET_CONTENT picker rather than opening a screen of its own.
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // receiveResult returns the picked URI to the home screen as if the picker had finished
        // with RESULT_OK.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
        String url = (String) field(user, "ProfilePic");
        // The saved URL uses the file: scheme and includes the ProfilePics folder; the URL is used
        // as the failure message.
        assertTrue(url, url.startsWith("file:") && url.contains("ProfilePics"));
        // The same URL is also stored locally under profilePic.
        assertEquals(url, home.getSharedPreferences("JitunPrefs", Context.MODE_PRIVATE).getString("profilePic", ""));
    }

    /** Picks a picture whose content comes from the given stream. */
    private void pick(InputStream content) {
        // A different URI from the one in the single-upload test, so each pick registers its own
        // stream.
        Uri picked = Uri.parse("content://media/external/images/media/8");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked, content);
        profile.profile_pic_change_button.performClick();
        // Takes the picker intent and answers it in one step.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
    }

    @Test
    public void anUploadThatEndsAfterTheProfileWasLeftStillSavesItsUrl() {
        String user = "UserDatabase/" + HomeTestKit.signIn("token-leaving");
        openProfile();
        pick(new ByteArrayInputStream(Base64.decode(PNG, Base64.DEFAULT)));
        controller.pause().stop().destroy(); // the user leaves while the upload runs
        idle();
        // The upload still writes its URL and shows its toast after the home screen was destroyed.
        assertTrue(((String) field(user, "ProfilePic")).contains("ProfilePics"));
        assertEquals(home.getString(R.string.profile_picture_updated), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPictureThatCannotBeCopiedOrCompressedIsNotUploaded() throws Exception {
        String user = "UserDatabase/" + HomeTestKit.signIn("token-unreadable");
        openProfile();
        // A stream that throws on every read, so copying the picked picture fails.
        pick(new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("unreadable");
            }
        });
        idle();
        // the compressor's output folder is taken by a file
        assertTrue(new File(home.getCacheDir(), "images").createNewFile());
        pick(new ByteArrayInputStream(Base64.decode(PNG, Base64.DEFAULT)));
        idle();
        // Neither pick stored a picture; the field stays an empty string.
        assertEquals("", field(user, "ProfilePic"));
    }

    @Test
    public void aWatchedAdvertPays5000CoinsAndNoFillLeavesTheButtonOff() {
        String user = "UserDatabase/" + HomeTestKit.signIn("token-ads");
        openProfile();
        // With no advert filled, the button is off and the details text explains why.
        assertFalse(profile.profile_watch_advert_button.isEnabled());
        assertEquals(View.VISIBLE, profile.profile_watch_advert_details_text.getVisibility());

        // Fills an advert that rewards 5000 coins; the profile is opened again so it loads that
        // advert.
        MobileAds.fillAdsForTest("coins", 5000);
        openProfile();
        assertTrue(profile.profile_watch_advert_button.isEnabled());
        // CoinCount comes back from the document as a Long.
        long before = (Long) field(user, "CoinCount");
        profile.profile_watch_advert_button.performClick();
        idle();
        // Watching the advert adds exactly 5000 coins to the stored count.
        assertEquals(before + 5000, field(user, "CoinCount"));
        assertEquals(home.getString(R.string.reward_points_earned), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSignedOutUserIsSentToLoginFromEveryAccountAction() {
        // No sign-in here, so every account action sees a signed-out user.
        openProfile();
        for (View action : new View[]{profile.profile_name_change_button, profile.profile_division_change_button,
                profile.add_phone_number_button, profile.profile_pic_change_button, profile.profile_watch_advert_button}) {
            action.performClick();
            // Each action starts the login screen, and nextScreen removes that intent before the
            // next action runs.
            assertEquals(".Activity.LoginActivity", nextScreen());
        }
        // No action opened a dialog for the signed-out user.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
