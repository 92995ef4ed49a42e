/*
 * Tests single rules of FocusActivity on a freshly dealt deck. They cover how card values widen
 * along the deck and when a round counts as over. They also cover how
 * FocusGameResultTimer.onFinish turns the best score into a rank and stores a new best. dealt()
 * builds the activity, calls setupCards and idles the main looper, and the tests then set fields
 * by hand to reach each edge case directly.
 */
package com.evteZo.jitun.FocusGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FocusRulesTest {

    private static FocusActivity dealt() {
        FocusActivity a = Robolectric.buildActivity(FocusActivity.class).setup().get();
        a.setupCards();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void deckWidensItsCardRangeAsTheRoundGoesOn() {
        FocusActivity a = dealt();
        assertEquals(220, a.cardDeck.size());
        for (int i = 0; i < 220; i++) {
            int card = a.cardDeck.get(i);
            // Cards 0 to 34 lie in 0..1, cards 35 to 69 in 0..3 and the rest in 0..7; card 50, for
            // example, may be 0, 1, 2 or 3.
            assertTrue(card >= 0 && card < (i < 35 ? 2 : i < 70 ? 4 : 8));
        }
    }

    @Test
    public void roundIsOverAfterThirtyCardsOnEvenOrThirtyFiveOnOdd() {
        FocusActivity a = dealt();
        // At position 28 the odd card 1 is answered with the right button; the even card 2 at
        // position 29 is then answered left, and that thirtieth card ends the round.
        a.cardPosition = 28;
        a.cardDeck.set(28, 1);
        a.cardDeck.set(29, 2);
        a.focusRightButton.performClick();
        assertFalse(a.isRoundOver);
        a.focusLeftButton.performClick();
        assertTrue(a.isRoundOver);
        // A finished round shows focusGroupTwoImages.
        assertEquals(View.VISIBLE, a.focusGroupTwoImages.getVisibility());

        a = dealt();
        a.cardPosition = 33;
        // An odd card answered at position 33, the thirty-fourth card, leaves the round running.
        a.cardDeck.set(33, 3);
        a.focusRightButton.performClick();
        assertFalse(a.isRoundOver);
    }

    @Test
    public void rankFollowsTheBestScoreInTenPointBands() {
        FocusActivity a = dealt();
        SharedPreferences prefs = a.getSharedPreferences("JitunPrefs", 0);
        // A score of 10 below a best of 47 keeps 47. Since 47 lies in the 40 to 49 band, the rank
        // is Apprentice and the next rank starts at 50.
        a.bestScore = 47;
        a.score = 10;
        new FocusGameResultTimer(a, 1000, 100).onFinish();
        assertEquals("Apprentice", a.focusResultPlayerRankNameView.getText().toString());
        assertEquals("Next rank: Trainee at a best score of 50", a.focusResultPlayerChallengeNameView.getText().toString());
        assertEquals("Best score: 47", a.focusResultBestScoreView.getText().toString());
        // A score below the best is never written to the preferences.
        assertFalse(prefs.contains("FocusBestScore"));

        // a signed-in player's new best is also saved remotely
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("focus-player", null));
        String uid = FirebaseAuth.getInstance().getUid();
        a.score = 140;
        try {
            new FocusGameResultTimer(a, 1000, 100).onFinish();
        } finally {
            FirebaseAuth.resetForTest();
        }
        // 140 is a new best beyond every band, so the top rank and its closing message appear.
        assertEquals("Legend", a.focusResultPlayerRankNameView.getText().toString());
        assertEquals("You have reached the highest rank!", a.focusResultPlayerChallengeNameView.getText().toString());
        assertEquals(140, prefs.getInt("FocusBestScore", 0));
        assertEquals(Long.valueOf(140), FirebaseFirestore.getInstance().collection("UserDatabase")
                .document(uid).get().getResult().getLong("FocusGameBestScore"));
    }
}
