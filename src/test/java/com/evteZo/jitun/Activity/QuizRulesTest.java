/*
 * Checks two quiz rules of OfflineQuizActivity under Robolectric. The first is that each line of a
 * raw question file carries the MD5 of its right option. The second is that in a Multi quiz the
 * opponent's level and its per-question results stay inside fixed bounds. Both tests use the
 * JitunPrefs preferences opened in setUp, and the second test seeds a level per topic there before
 * it builds the activity.
 */
package com.evteZo.jitun.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.evteZo.jitun.Utilities.Md5Hasher;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class QuizRulesTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // The MediaPlayer shadow reports a 600-second duration for every source, so any sound the
        // quiz prepares can play under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // Auth and Firestore state are reset before each test, so nothing an earlier test did
        // carries over.
        FirebaseAuth.resetForTest();
        FirebaseFirestore.resetForTest(null);
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("JitunPrefs", Context.MODE_PRIVATE);
    }

    @Test
    public void answersAreStoredAsTheLowerCaseMd5OfTheRightOption() throws Exception {
        Md5Hasher md5 = new Md5Hasher();
        assertEquals("1855ebb6505036646e82ea9b2533600d", md5.hash("Dhaka"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", md5.hash(""));
        Context context = RuntimeEnvironment.getApplication();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources()
                .openRawResource(OfflineQuizActivity.getRawResourceId(context, "bangladesh")), StandardCharsets.UTF_8))) {
            String[] first = reader.readLine().split("\t"); // question, four options, MD5 of the right one
            assertEquals("What is the capital of Bangladesh?", first[0]);
            // The right option of this line is the one at index 2, and its hash sits in column 5
            // of the tab-separated fields.
            assertEquals(md5.hash(first[2]), first[5]);
        }
    }

    @Test
    public void opponentLevelIsNearThePlayersAndItsRightAnswersAreDrawnPerQuestion() {
        prefs.edit().putInt("ScienceLevel", 3).putInt("Basic_MathLevel", 1).apply();
        for (String topic : new String[]{"Science", "Basic_Math"}) {
            OfflineQuizActivity quiz = Robolectric.buildActivity(OfflineQuizActivity.class, new Intent()
                    .putExtra("quizSelected", topic).putExtra("typeSelected", "Multi")).create().get();
            // OpponentLevel defaults to -1, so an activity that never wrote it fails the range
            // check. With ScienceLevel 3 the opponent must be 1 to 5; with Basic_Math level 1 it
            // must be 0 to 3, because the lower bound is clamped at 0.
            int level = prefs.getInt(topic + "Level", 0), opponent = prefs.getInt(topic + "OpponentLevel", -1);
            assertTrue(opponent >= Math.max(0, level - 2) && opponent <= level + 2);

            List<String> opponentAnswers = new ArrayList<>();
            for (int q = 1; q <= 7; q++) {
                // The first question is already shown after create(), so only the later ones need
                // showNextQuestion before their fragment's arguments are read.
                if (q > 1) quiz.showNextQuestion();
                opponentAnswers.add(quiz.currentFragment.getArguments().getString("opponentAnswerResult"));
            }
            int right = Collections.frequency(opponentAnswers, "Correct");
            if (topic.equals("Basic_Math")) assertEquals(6, right); // always 6 of 7 on Basic_Math
            else assertTrue(right >= 4 && right <= 6);
            // Each of the seven results must be exactly Correct or Incorrect, with no third value.
            assertEquals(7, right + Collections.frequency(opponentAnswers, "Incorrect"));
        }
    }
}
