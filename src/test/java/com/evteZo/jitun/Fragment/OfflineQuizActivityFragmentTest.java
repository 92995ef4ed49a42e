/*
 * Drives the offline quiz end to end under Robolectric, starting each run from the intent that a
 * play button on the topic home really sends. fromTopicHome builds that intent. question fetches
 * whichever question fragment the quiz currently shows. idle moves the main looper's clock
 * forward. option turns a 1-based option number into its view. Each round reads the static
 * correctOptionIndex once the question is showing, and then answers right, answers wrong, waits or
 * lets the timer run out. setUp clears the media and Firebase state before every test, so the
 * practice and contest runs share nothing.
 */
package com.evteZo.jitun.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evteZo.jitun.Activity.OfflineQuizActivity;
import com.evteZo.jitun.Activity.QuizResultActivity;
import com.evteZo.jitun.Activity.QuizTopicHome;
import com.evteZo.jitun.R;
import com.google.firebase.StandInSeed;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class OfflineQuizActivityFragmentTest {

    @Before
    public void setUp() {
        // Robolectric's MediaPlayer plays only the sources it has info for, so every source is
        // reported with a 600000 ms duration and a preparation delay of 0.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // Sign-in state is reset, and the store is reset with no seed; only the contest test loads
        // a seed later.
        FirebaseAuth.resetForTest();
        FirebaseFirestore.resetForTest(null);
    }

    /** The intent the topic home sends when its play button (practice or contest) is tapped. */
    private static Intent fromTopicHome(String topic, int button) {
        // setup() runs the whole lifecycle, so the play buttons exist and can be clicked; the
        // quizSelected extra picks the topic the quiz will receive.
        QuizTopicHome home = Robolectric.buildActivity(QuizTopicHome.class, new Intent().putExtra("quizSelected", topic)).setup().get();
        home.findViewById(button).performClick();
        // The intent the click started is the one the quiz is built from, so the test sees exactly
        // the extras the home puts in.
        return shadowOf(home).getNextStartedActivity();
    }

    private static OfflineQuizActivityFragment question(OfflineQuizActivity quiz) {
        // A new fragment is put in this container for each question, so callers fetch it again
        // every round instead of keeping the old one.
        return (OfflineQuizActivityFragment) quiz.getSupportFragmentManager().findFragmentById(R.id.offline_quiz_fragment_container);
    }

    private static void idle(long millis) {
        // idleFor runs every task posted for the next given milliseconds and moves the clock by
        // that much, which is how the banners and timers advance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static View option(OfflineQuizActivityFragment f, int number) {
        // Numbers are 1-based like correctOptionIndex; 1 gives quizOption1TV and 4 gives
        // quizOption4TV, and anything outside 1..4 throws.
        return new View[]{f.quizOption1TV, f.quizOption2TV, f.quizOption3TV, f.quizOption4TV}[number - 1];
    }

    @Test
    public void practiceQuizPlaysSevenTimedQuestionsToItsResult() {
        // The practice button starts a single-player run of seven questions on the Science topic.
        OfflineQuizActivity quiz = Robolectric.buildActivity(OfflineQuizActivity.class,
                fromTopicHome("Science", R.id.topic_singleplayer_button)).setup().get();
        for (int q = 1; q <= 7; q++) {
            OfflineQuizActivityFragment f = question(quiz);
            assertEquals(q + "/7", f.quizProgressInfoTV.getText().toString());
            idle(3000); // the round banner fades, then the 15 s timer starts
            assertTrue(f.isTimerRunning);
            // correctOptionIndex is static and changes with each question, so it is read only
            // after that question is showing.
            int right = OfflineQuizActivityFragment.correctOptionIndex;
            if (q == 2) idle(2450);                 // 25 ticks later: 10 + 75 / 10 = 17 points
            // The q == 2 check is outside this if/else chain, so after its 2450 ms wait question 2
            // also reaches the final else and answers right. right % 4 + 1 always picks a
            // different option in 1..4: 4 gives 1 and 2 gives 3.
            if (q == 3) option(f, right % 4 + 1).performClick();   // wrong: no points
            else if (q == 4) idle(15000 + 1600 - 1800);            // no answer: the timer runs out
            else option(f, right).performClick();  // at once: 10 + 99 / 10 = 19 points
            // The score is checked once, after an immediate right answer to question 1.
            if (q == 1) assertEquals("Score : 19", f.scoreTV.getText());
            // The next question is shown 1800 ms after an answer. Question 4 subtracts this wait
            // in advance, so its timer gets 15000 + 1600 ms in total.
            idle(1800);
        }
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(QuizResultActivity.class.getName(), result.getComponent().getClassName());
        // Questions 1, 5, 6 and 7 score 19 each and question 2 scores 17: 76 + 17 = 93. Questions
        // 3 and 4 score nothing.
        assertEquals(String.valueOf(19 + 17 + 3 * 19), result.getStringExtra("gameScore"));
        // Five right answers out of seven: every question except the wrong one (3) and the
        // unanswered one (4).
        assertEquals("5", result.getStringExtra("correctAnswerCount"));
        assertEquals("7", result.getStringExtra("totalQuestionCount"));
        assertEquals("Science", result.getStringExtra("topicSelected"));
        // The quiz finishes itself once it has started the result screen.
        assertTrue(quiz.isFinishing());

        // The result screen is built from the same intent, so its text comes from those extras:
        // "Score 93", and the topic followed by spaces and 5/7.
        QuizResultActivity shown = Robolectric.buildActivity(QuizResultActivity.class, result).setup().get();
        assertEquals("Score 93", ((TextView) shown.findViewById(R.id.resultScore)).getText().toString());
        assertEquals("Science     5/7", ((TextView) shown.findViewById(R.id.resultPageTopic)).getText().toString());
    }

    @Test
    public void contestFindsAnOpponentWhoseRightAnswersAreDrawnInAdvance() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // A signed-in user is needed before the contest can search for an opponent.
        auth.signInWithCredential(GoogleAuthProvider.getCredential("contest-player", null));
        FirebaseFirestore.resetForTest(StandInSeed.DEFAULT); // its players hold every UserID the app draws, 0..999
        // The preferences hold 1000 coins and the name "Me", and that name comes back as
        // playerName in the result.
        RuntimeEnvironment.getApplication().getSharedPreferences("JitunPrefs", Context.MODE_PRIVATE).edit()
                .putInt("coinCount", 1000).putString("userName", "Me").apply();

        // Only create and start run here, so the state before postCreate and resume can be
        // checked: the search view shows and the quiz view is hidden.
        ActivityController<OfflineQuizActivity> controller = Robolectric.buildActivity(OfflineQuizActivity.class,
                fromTopicHome("English", R.id.topic_multiplayer_button)).create().start();
        OfflineQuizActivityFragment f = question(controller.get());
        assertEquals(View.VISIBLE, f.searchView.getVisibility());
        assertEquals(View.GONE, f.quizView.getVisibility());
        // Once the lifecycle reaches visible, the opponent's name is already filled in, with no
        // idling needed.
        OfflineQuizActivity quiz = controller.postCreate(null).resume().visible().get();
        String opponent = f.opponentAnnounceName.getText().toString();
        // The opponent is passed as the assertion message, so a failure shows the name that was
        // read.
        assertTrue(opponent, !opponent.isEmpty() && !opponent.equals("new_player"));

        boolean sawVersus = false;
        int rounds = 0, opponentRight = 0;
        OfflineQuizActivityFragment answered = null;
        // Polls for at most 1200 ticks of 250 ms, which is 300 s of looper time, and stops as soon
        // as the quiz starts finishing.
        for (int tick = 0; tick < 1200 && !quiz.isFinishing(); tick++) {
            idle(250);
            f = question(quiz);
            sawVersus |= f.versusView.getVisibility() == View.VISIBLE;
            // Each question fragment is answered exactly once: it must be new, its quiz view must
            // be showing and its round banner must be gone.
            if (f != answered && f.quizView.getVisibility() == View.VISIBLE && f.roundView.getVisibility() == View.GONE) {
                assertEquals(opponent, f.opponentNameTV.getText().toString());
                option(f, OfflineQuizActivityFragment.correctOptionIndex).performClick(); // before the timer: 20 points
                answered = f;
                rounds++;
                // The opponent's result for the round is read straight after the player answers
                // and is counted toward the expected total.
                if ("Correct".equals(f.opponentAnswerResult)) opponentRight++;
            }
        }
        assertTrue(sawVersus);
        // All seven contest questions were answered.
        assertEquals(7, rounds);
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals("Multi", result.getStringExtra("typeSelected"));
        assertEquals("Me", result.getStringExtra("playerName"));
        // 140 is 7 questions × 20 points for answering right before the timer starts.
        assertEquals("140", result.getStringExtra("playerScore"));
        assertEquals("7", result.getStringExtra("playerCorrectAnswers"));
        assertEquals(opponent, result.getStringExtra("opponentName"));
        assertEquals(String.valueOf(opponentRight), result.getStringExtra("opponentCorrectAnswers"));
        // The opponent's score is only bounded from below: at least 10 per right answer.
        assertTrue(Integer.parseInt(result.getStringExtra("opponentScore")) >= 10 * opponentRight);
    }
}
