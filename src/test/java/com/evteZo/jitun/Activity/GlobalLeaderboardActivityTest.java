/*
 * Checks the leaderboard screen against a Firestore that is reseeded before every test. Each test
 * opens the activity with a board type extra and idles the main looper so the snapshot listener
 * can fill the list. It then reads rows back through the list's adapter. Today's global board sits
 * under a document named with the activity's leaderboardDate inside "Leaderboard", and group
 * boards sit under "Group_Leaderboards" with the board name as their collection. The tests cover
 * the notice ticker, ranking and the 50-row cap, ignoring empty or failed snapshots, live updates,
 * and leaving out entries that have no score.
 */
package com.evteZo.jitun.Activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evteZo.jitun.R;
import com.google.firebase.StandInSeed;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlobalLeaderboardActivityTest {

    @Before
    public void seed() {
        // Reseeding before every test gives each test the same starting entries that the expected
        // rows below rely on, such as Rafi and Nila, so writes made in one test never reach the
        // next.
        FirebaseFirestore.resetForTest(StandInSeed.DEFAULT);
    }

    /**
     * The "LeaderboardType" extra picks the board: "Global_Leaderboard" opens today's global board
     * and "BCS" opens that group board. setup() takes the activity through create, start and
     * resume. Idling the main looper afterwards delivers the queued Firestore callbacks, so the
     * list is filled before any assertion runs.
     */
    private static GlobalLeaderboardActivity open(String leaderboardType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GlobalLeaderboardActivity.class)
                .putExtra("LeaderboardType", leaderboardType);
        GlobalLeaderboardActivity activity = Robolectric.buildActivity(GlobalLeaderboardActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Row i as the list shows it: rank|name|locality|points. */
    @SuppressWarnings("unchecked")
    static String row(RecyclerView list, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // A fresh holder of view type 0 is created and bound to position i instead of reading an
        // attached child, so rows that would be off screen, such as row 49, can still be read.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, i);
        StringBuilder texts = new StringBuilder();
        // The four texts are joined in a fixed order and "|" is added only once something is
        // already appended, giving for example "1|Rafi|Dhaka|120".
        for (int id : new int[]{R.id.tv_position, R.id.tv_name, R.id.tv_locality, R.id.tv_score})
            texts.append(texts.length() > 0 ? "|" : "").append(((TextView) holder.itemView.findViewById(id)).getText());
        return texts.toString();
    }

    @Test
    public void globalBoardListsTodaysEntriesWithNoticeAndChampions() {
        // The notice is stored before the activity is built because the ticker's visibility and
        // text are checked straight after opening. apply() is enough because SharedPreferences
        // updates its in-memory copy at once.
        RuntimeEnvironment.getApplication().getSharedPreferences("JitunPrefs", Context.MODE_PRIVATE)
                .edit().putString("TickerTextNotice", "Today's contest is open.").apply();
        GlobalLeaderboardActivity activity = open("Global_Leaderboard");

        assertEquals("Global Leaderboard", activity.leaderboardNameTextView.getText().toString());
        assertEquals(View.VISIBLE, activity.tickerNoticeboard.getVisibility());
        // The notice text is read as the first child of the ticker's first child, so this line
        // depends on that nesting of views.
        TextView notice = (TextView) ((ViewGroup) activity.tickerNoticeboard.getChildAt(0)).getChildAt(0);
        assertEquals("Today's contest is open.", notice.getText().toString());

        RecyclerView list = activity.leaderboard_player_view;
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("1|Rafi|Dhaka|120", row(list, 0));
        assertEquals("2|Nila|Khulna|95", row(list, 1));
        assertEquals("3|Tanim|Dhaka|40", row(list, 2)); // no Locality saved: shown as Dhaka
        // Only the Glide target tag is checked, which shows that a Glide load was started into
        // each champion image, not what it shows.
        for (View champion : new View[]{activity.iv_champion1, activity.iv_champion2, activity.iv_champion3})
            assertNotNull(champion.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));

        activity.leaderboard_page_cross_button.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void groupBoardShowsTheFiftyBestByScore() {
        CollectionReference group = FirebaseFirestore.getInstance().collection("Leaderboard")
                .document("Group_Leaderboards").collection("BCS");
        // Sixty entries scored 0 to 59 join the seeded Rafi 310 and Nila 280, giving 62
        // candidates. Sorted by score and cut at 50, ranks 3 to 50 hold the 48 players P59 down to
        // P12. None of them has a Locality, so each row shows Dhaka.
        for (int i = 0; i < 60; i++) {
            Map<String, Object> entry = new HashMap<>();
            entry.put("UserName", "P" + i);
            entry.put("ProfilePic", "");
            entry.put("PlayerScore", i);
            group.document("p" + i).set(entry);
        }
        GlobalLeaderboardActivity activity = open("BCS");

        assertEquals("BCS", activity.leaderboardNameTextView.getText().toString());
        assertEquals(View.GONE, activity.tickerNoticeboard.getVisibility());
        RecyclerView list = activity.leaderboard_player_view;
        assertEquals(50, list.getAdapter().getItemCount());
        assertEquals("1|Rafi|Dhaka|310", row(list, 0));
        assertEquals("2|Nila|Khulna|280", row(list, 1));
        assertEquals("3|P59|Dhaka|59", row(list, 2));
        assertEquals("50|P12|Dhaka|12", row(list, 49));
    }

    @Test
    public void emptyOrFailedSnapshotKeepsTheBoardAndANewScoreRebuildsIt() {
        GlobalLeaderboardActivity activity = open("Global_Leaderboard");
        // The current players object is kept so that identity can be compared after the two bad
        // events: neither of them may replace the list.
        Object shown = activity.players;
        GlobalLeaderboardListener listener = new GlobalLeaderboardListener(activity);
        // The listener is built directly so it can be fed an empty snapshot, taken from a
        // collection with no documents, and then an error with a null snapshot.
        listener.onEvent(FirebaseFirestore.getInstance().collection("Nothing").get().getResult(), null);
        listener.onEvent(null, new FirebaseFirestoreException("unavailable", FirebaseFirestoreException.Code.NOT_FOUND));
        assertSame(shown, activity.players);

        // The write goes to the dated collection the activity listens to, so its live listener
        // sees it. Tanim rising from 40 to 200 reorders the board to Tanim 200, Rafi 120, Nila 95,
        // still three rows.
        FirebaseFirestore.getInstance().collection("Leaderboard").document("Leaderboard_" + activity.leaderboardDate)
                .collection("Global_Leaderboard").document("seed-tanim").update("PlayerScore", 200);
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.leaderboard_player_view;
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("1|Tanim|Dhaka|200", row(list, 0));
        assertEquals("3|Nila|Khulna|95", row(list, 2));
    }

    @Test
    public void anEntryWithoutAScoreIsLeftOffBothBoards() {
        Map<String, Object> entry = new HashMap<>();
        entry.put("UserName", "Mim");
        // The score is stored as an explicit null. On the group board Nila stays at rank 2, so Mim
        // was not placed above her. On the global board, written after opening, the live update
        // still leaves three rows.
        entry.put("PlayerScore", null);
        CollectionReference boards = FirebaseFirestore.getInstance().collection("Leaderboard");
        boards.document("Group_Leaderboards").collection("BCS").document("mim").set(entry);
        assertEquals("2|Nila|Khulna|280", row(open("BCS").leaderboard_player_view, 1));

        GlobalLeaderboardActivity global = open("Global_Leaderboard");
        boards.document("Leaderboard_" + global.leaderboardDate).collection("Global_Leaderboard").document("mim").set(entry);
        shadowOf(getMainLooper()).idle();
        assertEquals(3, global.leaderboard_player_view.getAdapter().getItemCount());
    }
}
