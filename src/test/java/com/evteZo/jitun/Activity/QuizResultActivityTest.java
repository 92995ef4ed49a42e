/*
 * Tests the result screen for practice games ("Single") and contest games ("Multi"). It checks
 * topic levels and XP stored both in the preferences and in the user's Firestore document, title
 * dialogs, coins for a win, and the writes to the global and group boards. setUp signs in a fixed
 * account and creates a user document with zero coins. It also gives ShadowMediaPlayer a media
 * length so the screen's sounds can play. Every result screen reads its input from intent extras
 * passed as strings.
 */
package com.evteZo.jitun.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.evteZo.jitun.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class QuizResultActivityTest {
    private SharedPreferences prefs;
    private FirebaseFirestore db;
    private String uid;

    @Before
    public void setUp() {
        // MediaInfo takes the length in milliseconds (600000) and the prepare delay (0).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        FirebaseAuth.resetForTest();
        FirebaseFirestore.resetForTest(null);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signInWithCredential(GoogleAuthProvider.getCredential("result-player", null));
        uid = auth.getUid();
        db = FirebaseFirestore.getInstance();
        Map<String, Object> user = new HashMap<>();
        // Coins start at 0, so the win later must leave exactly the bonus it shows, 1200.
        user.put("CoinCount", 0L);
        db.collection("UserDatabase").document(uid).set(user);
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("JitunPrefs", Context.MODE_PRIVATE);
    }

    private static String text(QuizResultActivity result, int id) {
        return ((TextView) result.findViewById(id)).getText().toString();
    }

    private DocumentSnapshot doc(String path) {
        // The path is split at its last slash, so nested paths work:
        // "Leaderboard/Group_Leaderboards/BCS/x" becomes collection
        // "Leaderboard/Group_Leaderboards/BCS" and document "x".
        return db.collection(path.substring(0, path.lastIndexOf('/'))).document(path.substring(path.lastIndexOf('/') + 1)).get().getResult();
    }

    private static Intent practice(String correct, String score) {
        // Practice runs use the Science topic with seven questions. The correct-answer count
        // drives level points, and the score only feeds the score label.
        return new Intent().putExtra("typeSelected", "Single").putExtra("topicSelected", "Science")
                .putExtra("gameScore", score).putExtra("correctAnswerCount", correct).putExtra("totalQuestionCount", "7");
    }

    @Test
    public void practiceResultAddsPointsAndUnlocksTheNextTitleAtItsThreshold() {
        // Science starts at level 1 with 6 points and XP at 0 with 4 points. The server's
        // SciencePoints is set to the same 6 so the leftover check below compares like with like.
        prefs.edit().putInt("ScienceLevel", 1).putInt("SciencePoints", 6).putInt("userXP", 0).putInt("userPoints", 4).apply();
        db.collection("UserDatabase").document(uid).update("SciencePoints", 6L);
        QuizResultActivity result = Robolectric.buildActivity(QuizResultActivity.class, practice("5", "95")).setup().get();
        ShadowLooper.idleMainLooper();
        // 6 + 5 reaches the 10 points of level 1: level 2 with 1 point left, and its title in a dialog
        assertEquals(2, prefs.getInt("ScienceLevel", 0));
        assertEquals(1, prefs.getInt("SciencePoints", 0));
        assertEquals("2", text(result, R.id.quizResultLevelTV));
        assertEquals("Explorer", text(result, R.id.quizResultPlayerRankNameView));
        assertEquals("Scholar", text(result, R.id.quizResultPlayerNextRankDetails));
        assertEquals("Explorer", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_details)).getText().toString());
        assertEquals(1L, (long) doc("UserDatabase/" + uid).getLong("ScienceLevel"));
        // the server keeps the same leftover points as the phone
        assertEquals(1L, (long) doc("UserDatabase/" + uid).getLong("SciencePoints"));
        // the fifth game point reaches XP level 0's threshold of 5
        assertEquals(1, prefs.getInt("userXP", 0));
        assertEquals(0, prefs.getInt("userPoints", -1));
        assertEquals(1L, (long) doc("UserDatabase/" + uid).getLong("UserXP"));
        // The label is "Score " followed by the gameScore extra.
        assertEquals("Score 95", text(result, R.id.resultScore));

        // below the threshold the points only add up
        ShadowDialog.reset();
        // Three more correct answers take the 1 leftover point to 4. That is below level 2's
        // threshold of 20, so the level stays at 2, progress reads "4/20" and no dialog appears.
        result = Robolectric.buildActivity(QuizResultActivity.class, practice("3", "40")).setup().get();
        assertEquals(2, prefs.getInt("ScienceLevel", 0));
        assertEquals(4, prefs.getInt("SciencePoints", 0));
        assertEquals("4/20", ((com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar)
                result.findViewById(R.id.quizResultNextLevelProgressView)).getProgressText());
        assertNull(ShadowDialog.getLatestDialog());

        // Play again restarts the offline quiz with the same type, passes the topic as
        // "quizSelected", and finishes the result screen.
        result.findViewById(R.id.resultPagePlayAgainBtn).performClick();
        Intent again = shadowOf(result).getNextStartedActivity();
        assertEquals(OfflineQuizActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("Single", again.getStringExtra("typeSelected"));
        assertEquals("Science", again.getStringExtra("quizSelected"));
        assertTrue(result.isFinishing());
    }

    @Test
    public void atTheLastThresholdTheLevelStaysAndTheLastTitleIsStillTheNext() {
        // At level 9 with 2559 points, five correct answers give 2564, yet the level stays at 9.
        prefs.edit().putInt("ScienceLevel", 9).putInt("SciencePoints", 2559).apply();
        QuizResultActivity result = Robolectric.buildActivity(QuizResultActivity.class, practice("5", "95")).setup().get();
        assertEquals(9, prefs.getInt("ScienceLevel", 0));
        assertEquals(2564, prefs.getInt("SciencePoints", 0));
        assertEquals("Legend", text(result, R.id.quizResultPlayerRankNameView));
        assertEquals("Genius", text(result, R.id.quizResultPlayerNextRankDetails));
    }

    @Test
    public void contestResultPaysTheWinnerAndWritesBothLeaderboards() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        String global = "Leaderboard/Leaderboard_" + today + "/Global_Leaderboard/" + uid;
        // The global entry goes under today's dated document, and the group entry goes on the BCS
        // board even though the topic is "Bangladesh".
        String group = "Leaderboard/Group_Leaderboards/BCS/" + uid;
        Intent won = new Intent().putExtra("typeSelected", "Multi").putExtra("topicSelected", "Bangladesh")
                .putExtra("playerName", "Me").putExtra("playerScore", "120").putExtra("playerImage", "")
                .putExtra("opponentName", "Rafi").putExtra("opponentScore", "80").putExtra("opponentImage", "")
                .putExtra("playerCorrectAnswers", "6").putExtra("opponentCorrectAnswers", "4").putExtra("totalQuestionCount", "7");
        // A 120 to 80 win shows "+1,200", and the coins go from 0 to 1200. The score 120 goes to
        // both boards and to the local "playerScore".
        QuizResultActivity result = Robolectric.buildActivity(QuizResultActivity.class, won).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("You win!", text(result, R.id.winLoseTextTV));
        assertEquals("+1,200", text(result, R.id.rewardWinningInfoTV));
        assertEquals("Today: +120", text(result, R.id.scoreInfoTV));
        assertEquals(1200L, (long) doc("UserDatabase/" + uid).getLong("CoinCount"));
        assertEquals(120L, (long) doc(global).getLong("PlayerScore"));
        assertEquals("Me", doc(global).getString("UserName"));
        assertEquals(120L, (long) doc(group).getLong("PlayerScore"));
        assertEquals(120, prefs.getInt("playerScore", 0));

        // a lost contest takes the score difference off both boards
        Intent lost = new Intent(won).putExtra("playerScore", "50").putExtra("opponentScore", "70");
        result = Robolectric.buildActivity(QuizResultActivity.class, lost).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("You lost", text(result, R.id.winLoseTextTV));
        assertEquals(1200L, (long) doc("UserDatabase/" + uid).getLong("CoinCount"));
        assertEquals(100L, (long) doc(global).getLong("PlayerScore"));
        assertEquals(100L, (long) doc(group).getLong("PlayerScore"));

        // The home button starts the home screen and finishes the result screen.
        result.findViewById(R.id.resultPageHomeBtn).performClick();
        assertEquals(JitunHomeActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        assertTrue(result.isFinishing());
    }
}
