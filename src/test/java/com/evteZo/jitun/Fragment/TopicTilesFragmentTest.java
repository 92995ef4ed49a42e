/*
 * Checks that each tile on the home screen opens its screen, and that the face-switch tile only
 * shows a toast. A tile is found by its resource name at run time and clicked, and then the looper
 * idles so its delayed start can run. Each started intent is taken off the queue in turn, so every
 * check sees only its own tile's intent.
 */
package com.evteZo.jitun.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evteZo.jitun.Activity.ContestsActivity;
import com.evteZo.jitun.Activity.GlobalLeaderboardActivity;
import com.evteZo.jitun.Activity.JitunHomeActivity;
import com.evteZo.jitun.Activity.QuizTopicHome;
import com.evteZo.jitun.FocusGame.FocusActivity;
import com.evteZo.jitun.FourLettersGame.FourLettersActivity;
import com.evteZo.jitun.MemorySweep.MemorySweepActivity;
import com.evteZo.jitun.SudokuGame.SudokuActivity;
import com.evteZo.jitun.TwoZeroFourEight.TwoZeroFourEightActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TopicTilesFragmentTest {

    @Test
    public void everyTileOpensItsScreenAfterItsFlip() {
        // Sign-in and store state are reset, so the home screen starts with no user.
        FirebaseAuth.resetForTest();
        FirebaseFirestore.resetForTest(null);
        JitunHomeActivity home = Robolectric.buildActivity(JitunHomeActivity.class).setup().get();
        // Each row holds a view id name and the activity it must open; longer rows add an extra's
        // key and its expected value.
        Object[][] tiles = {
                {"science_topic_layout", QuizTopicHome.class, "quizSelected", "Science"},
                {"Learn", GlobalLeaderboardActivity.class, "LeaderboardType", "Learn"},
                {"focus_topic_layout", FocusActivity.class}, {"four_letters_topic_layout", FourLettersActivity.class},
                {"memory_sweep_topic_layout", MemorySweepActivity.class}, {"sudoku_topic_layout", SudokuActivity.class},
                {"g_2048_topic_layout", TwoZeroFourEightActivity.class}, {"contests_topic_layout", ContestsActivity.class}};
        for (Object[] tile : tiles) {
            click(home, (String) tile[0]);
            // getNextStartedActivity removes the intent it returns, so the next tile's check
            // cannot see this one.
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) tile[1]).getName(), next.getComponent().getClassName());
            // Only rows with more than two entries have an extra to check, found at positions 2
            // and 3.
            if (tile.length > 2) assertEquals(tile[3], next.getStringExtra((String) tile[2]));
        }
        click(home, "face_switch_topic_layout");
        assertEquals("Coming Soon!", ShadowToast.getTextOfLatestToast());
        // null shows the face-switch tile started nothing, and that no earlier tile left an extra
        // intent behind.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    private static void click(JitunHomeActivity home, String idName) {
        // getIdentifier looks up an id by its name at run time, so the name must match a view id
        // in the home layout.
        home.findViewById(home.getResources().getIdentifier(idName, "id", home.getPackageName())).performClick();
        // The 150 ms idle lets the tile's flip finish, so the activity it starts is already queued
        // when the test reads it.
        shadowOf(home.getMainLooper()).idleFor(Duration.ofMillis(150));
    }
}
