/*
 * Builds Realtime Database data for two contests, opens ContestsActivity and checks the winner
 * lists that ContestsFragment loads. Each contest sits under LeaderBoardDB by index and keeps its
 * scores in a round node named Leaderboard-N. Player names come from UserProfileDB under the same
 * user key.
 */
package com.evteZo.jitun.Fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.evteZo.jitun.Activity.ContestsActivity;
import com.evteZo.jitun.R;
import com.google.firebase.StandInSeed;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.shared.core.model.ContestEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContestsFragmentTest {

    /**
     * Arguments must come in key and value pairs; node("Score", 7, "TimeStamp", "9:00") gives a
     * map with Score 7 and TimeStamp 9:00.
     */
    private static Map<String, Object> node(Object... keysAndValues) {
        Map<String, Object> node = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) node.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return node;
    }

    @Test
    public void contestLeaderboardsSortByScoreAndLoadPlayersOfTheTopHundred() {
        FirebaseDatabase.resetForTest(StandInSeed.DEFAULT);
        DatabaseReference db = FirebaseDatabase.getInstance().getReference();
        Map<String, Object> round = new HashMap<>();
        // Players u0 to u100 score 0 to 100, which is 101 players, one more than the top hundred
        // whose profiles are loaded.
        for (int i = 0; i < 101; i++) {
            round.put("u" + i, node("Score", i, "TimeStamp", "10:" + i));
            db.child("UserProfileDB").child("u" + i).setValue(node("Username", "U" + i, "ProfilePic", ""));
        }
        // Contest 0 keeps its scores under round 1, Leaderboard-1.
        db.child("LeaderBoardDB").child("0").child("Leaderboard-1").setValue(round);
        // A contest without a round count is read as round 0.
        db.child("LeaderBoardDB").child("1").setValue(node("Leaderboard-0", node("u7", node("Score", 7, "TimeStamp", "9:00"))));

        ContestsActivity activity = Robolectric.buildActivity(ContestsActivity.class).setup().get();
        // Idling the main looper lets the database reads arrive before the fragment is checked.
        shadowOf(getMainLooper()).idle();
        ContestsFragment fragment = (ContestsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contests_fragment);

        List<ContestEntry> first = fragment.contests.get(0).getWinners();
        assertEquals(101, first.size());
        // Sorted from high score to low: U100 with 100 first, U99 with 99 second, and U1 with 1 at
        // index 99.
        assertEquals("U100 100, U99 99, U1 1", first.get(0).getName() + " " + first.get(0).getPoints() + ", "
                + first.get(1).getName() + " " + first.get(1).getPoints() + ", " + first.get(99).getName() + " " + first.get(99).getPoints());
        assertNull(first.get(100).getName()); // below the top 100: no player details loaded
        // Contest 1 is read from Leaderboard-0, so its only player, u7, shows as U7.
        assertEquals("U7", fragment.contests.get(1).getWinners().get(0).getName());
    }
}
