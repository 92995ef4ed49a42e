/*
 * Drives QuizTopicHome, the per-topic screen, under Robolectric. It checks the level, title and
 * progress shown from stored values, and that practice starts at once without spending coins. It
 * also checks that a contest needs a network, a signed-in user and a balance of 1,000 coins. Coin
 * count and topic level live in JitunPrefs and, once signed in, in the user's UserDatabase
 * document, and the tests check that both agree after a contest is paid for.
 */
package com.evteZo.jitun.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.evteZo.jitun.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizTopicHomeTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        FirebaseAuth.resetForTest();
        FirebaseFirestore.resetForTest(null);
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("JitunPrefs", Context.MODE_PRIVATE);
    }

    /**
     * Only quizSelected is passed; the screen derives the topic texts, level and points from it.
     * setup() has created, started and resumed the screen before its views are read.
     */
    private static QuizTopicHome open(String topic) {
        return Robolectric.buildActivity(QuizTopicHome.class, new Intent().putExtra("quizSelected", topic)).setup().get();
    }

    private static String text(QuizTopicHome home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTopicAndStartsPracticeAtOnce() {
        // Level 1 with 4 points and 2500 coins is the state the expected texts below are built
        // from.
        prefs.edit().putInt("ScienceLevel", 1).putInt("SciencePoints", 4).putInt("coinCount", 2500).apply();
        QuizTopicHome home = open("Science");

        assertEquals("Science", text(home, R.id.topic_details_name));
        assertEquals("How the world around us works", text(home, R.id.topic_details_tag_line));
        assertEquals("Level 1", text(home, R.id.topicHomeUserLevelView));
        assertEquals("Learner", text(home, R.id.topicHomeUserTitleView));
        assertEquals("Explorer", text(home, R.id.topic_home_next_title_tv));
        assertEquals("40", text(home, R.id.topic_home_percentage_complete_tv)); // 4 of the 10 points of level 1
        // The balance is shown with a thousands separator, so 2500 appears as 2,500 coins.
        assertEquals("2,500 coins", text(home, R.id.topic_home_balance_tv));

        home.findViewById(R.id.topic_singleplayer_button).performClick();
        Intent quiz = shadowOf(home).getNextStartedActivity();
        assertEquals(OfflineQuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("Single", quiz.getStringExtra("typeSelected"));
        assertEquals("Science", quiz.getStringExtra("quizSelected"));
        // The topic screen finishes as it opens the quiz, and the 2500 coins are left untouched
        // because practice costs nothing.
        assertTrue(home.isFinishing());
        assertEquals(2500, prefs.getInt("coinCount", 0));
    }

    @Test
    public void contestNeedsNetworkSignInAndCoinsAndCharges1000() {
        prefs.edit().putInt("coinCount", 900).apply();
        QuizTopicHome home = open("Bangladesh");
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be put back after the offline check.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the contest button only shows a toast and starts no activity.
        shadowOf(cm).setActiveNetworkInfo(null);
        home.findViewById(R.id.topic_multiplayer_button).performClick();
        assertEquals("No internet connection. A contest needs the internet.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        shadowOf(cm).setActiveNetworkInfo(online);
        home.findViewById(R.id.topic_multiplayer_button).performClick();
        // Online but signed out, the contest button sends the player to LoginActivity and closes
        // the topic screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());

        // signed in: the topic's level comes from the user's record, and 900 coins are not enough
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // The user record below is written under this credential's uid, which is where the
        // reopened screen reads it from.
        auth.signInWithCredential(GoogleAuthProvider.getCredential("quiz-player", null));
        Map<String, Object> user = new HashMap<>();
        user.put("CoinCount", 1500L);
        user.put("BangladeshLevel", 2L);
        user.put("BangladeshPoints", 3L);
        FirebaseFirestore.getInstance().collection("UserDatabase").document(auth.getUid()).set(user);
        home = open("Bangladesh");
        // Idling the main looper lets the remote read of the user record arrive before the level
        // text is checked.
        ShadowLooper.idleMainLooper();
        assertEquals("Level 2", text(home, R.id.topicHomeUserLevelView));
        // The remote level 2 is also copied into the local BangladeshLevel.
        assertEquals(2, prefs.getInt("BangladeshLevel", 0));
        home.findViewById(R.id.topic_multiplayer_button).performClick();
        // The coin check uses the local coinCount of 900, not the remote CoinCount of 1500, so the
        // toast about missing coins appears.
        assertEquals("A contest costs 1,000 coins. Collect more coins first.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // Raising the local balance to 1500 is what lets the next contest start.
        prefs.edit().putInt("coinCount", 1500).apply();
        home = open("Bangladesh");
        home.findViewById(R.id.topic_multiplayer_button).performClick();
        ShadowLooper.idleMainLooper();
        Intent quiz = shadowOf(home).getNextStartedActivity();
        assertEquals("Multi", quiz.getStringExtra("typeSelected"));
        assertEquals("Bangladesh", quiz.getStringExtra("quizSelected"));
        // The button stays disabled after the tap that started the contest.
        assertFalse(home.findViewById(R.id.topic_multiplayer_button).isEnabled());
        // 1500 minus the 1000 fee leaves 500, both in the local preferences and in the remote
        // CoinCount.
        assertEquals(500, prefs.getInt("coinCount", 0));
        assertEquals(500L, (long) FirebaseFirestore.getInstance().collection("UserDatabase").document(auth.getUid())
                .get().getResult().getLong("CoinCount"));
    }
}
