/*
 * Checks the timed hand-off of SplashActivity. It shows one of its loadingMessages, waits about
 * two seconds, then opens LoginActivity, or JitunHomeActivity for a signed-in user, and finishes
 * itself at that moment. A first run sets the language to Bengali and logs AppOpen and FirstRun.
 * Later runs keep whatever language was set, and UserReturn appears in the log.
 */
package com.evteZo.jitun.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evteZo.jitun.R;
import com.evteZo.jitun.Utilities.LocaleHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void reset() {
        // Each test relies on this reset to begin as a first run, which the first test confirms
        // through the FirstRun event.
        HomeTestKit.resetServices();
    }

    /** Starts the splash, lets time pass and returns the screen it opened (null: none yet). */
    private static String startAndWait(long millis) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Opening the next screen and finishing happen together, so no started activity means the
        // splash is still open.
        assertEquals(next != null, splash.isFinishing());
        return next == null ? null : next.getComponent().getShortClassName();
    }

    @Test
    public void firstRunShowsALoadingLineThenOpensLoginInBengaliAfterTwoSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String line = ((TextView) splash.findViewById(R.id.fakeLoading)).getText().toString();
        assertTrue(Arrays.asList(splash.loadingMessages).contains(line));
        // At 1500 ms nothing has opened yet, and at 2100 ms in total the next screen has, so the
        // hand-off falls between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(".Activity.LoginActivity", shadowOf(splash).getNextStartedActivity().getComponent().getShortClassName());
        assertEquals("bn", LocaleHelper.getLanguage(splash));
        // On a first run, exactly these two events are logged, in this order.
        assertEquals(Arrays.asList("AppOpen", "FirstRun"), FirebaseAnalytics.loggedEventsForTest());
    }

    @Test
    public void laterRunsOpenHomeWhenSignedInElseLoginAndKeepTheLanguage() {
        // 1000 ms is too early for any screen to open.
        assertNull(startAndWait(1000));
        assertEquals(".Activity.LoginActivity", startAndWait(2000));
        // English is set before the later runs to show that the splash does not switch back to
        // Bengali.
        LocaleHelper.setLocale(RuntimeEnvironment.getApplication(), "en");
        assertEquals(".Activity.LoginActivity", startAndWait(2000));
        HomeTestKit.signIn("token-returning");
        assertEquals(".Activity.JitunHomeActivity", startAndWait(2000));
        assertEquals("en", LocaleHelper.getLanguage(RuntimeEnvironment.getApplication()));
        // lastIndexOf is used only to find UserReturn anywhere in the log, since the runs above
        // all log events.
        assertFalse(FirebaseAnalytics.loggedEventsForTest().lastIndexOf("UserReturn") < 0);
    }
}
