/*
 * Robolectric tests of the contests list and the contest details screen, run against the default
 * seeded database. The seed holds two contests: Cricket Champion (500 Tk, winners with 90 and 70
 * points) and Movie Master (300 Tk, winner with 60). Rows are tapped with synthetic down and up
 * events, and the intent that the tap starts is fed to ContestDetailsActivity. The details screen
 * is therefore checked with exactly what the list passes on.
 */
package com.evteZo.jitun.Activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evteZo.jitun.Adapters.ContestsRecyclerAdapter;
import com.evteZo.jitun.R;
import com.google.firebase.StandInSeed;
import com.google.firebase.database.FirebaseDatabase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.shared.core.model.ContestParticipant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ContestsActivityTest {

    @Before
    public void seed() {
        // Resetting before each test keeps the contest that one test writes from showing up in the
        // next.
        FirebaseDatabase.resetForTest(StandInSeed.DEFAULT);
    }

    private static String text(View parent, int id) {
        // Throws ClassCastException if the view with that id in the parent is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Opens the contests screen, taps the contest at position and returns the intent the tap starts. */
    private static Intent tapContest(ContestsActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.contests_recycler_view);
        // A child index equals the adapter position only while the list is not scrolled, which
        // holds for these few rows.
        View row = list.getChildAt(position);
        float x = row.getLeft() + 10, y = row.getTop() + 10;
        // Down and up at the same point, 50 ms apart, stay well under the long-press timeout, so
        // they count as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        // Null when the tap started nothing, in which case callers fail on getComponent.
        return shadowOf(activity).getNextStartedActivity();
    }

    static ContestsActivity openContests() {
        ContestsActivity activity = Robolectric.buildActivity(ContestsActivity.class).setup().get();
        // Runs the database callbacks queued on the main looper, so the list is filled before any
        // assertion.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static void scroll(ContestDetailsActivity details, int y) {
        details.scrollView.scrollTo(0, y);
        // Calls the observer's hidden dispatchOnScrollChanged by reflection.
        ReflectionHelpers.callInstanceMethod(details.scrollView.getViewTreeObserver(), "dispatchOnScrollChanged");
        // A second of looper time lets delayed work posted by the scroll handling finish.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void contestsListWithWinnersAndTapOpensDetails() {
        ContestsActivity activity = openContests();

        // The shimmer placeholder is gone once the contests arrive.
        assertEquals(View.GONE, activity.findViewById(R.id.shimmer_view_container).getVisibility());
        RecyclerView list = activity.findViewById(R.id.contests_recycler_view);
        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0), second = list.getChildAt(1);
        assertEquals("Cricket Champion|500 Tk|Rafi|90 Points", text(first, R.id.contest_res_title) + "|"
                + text(first, R.id.contest_res_price) + "|" + text(first, R.id.contest_res_winner_name) + "|"
                + text(first, R.id.contest_res_winner_points));
        assertEquals("Movie Master|300 Tk|Nila|60 Points", text(second, R.id.contest_res_title) + "|"
                + text(second, R.id.contest_res_price) + "|" + text(second, R.id.contest_res_winner_name) + "|"
                + text(second, R.id.contest_res_winner_points));

        // A contest added while the list is open: the list shows each contest once.
        Map<String, Object> added = new HashMap<>();
        // Every text field is present but empty, so only id, title and price carry values.
        for (String field : new String[] {"contest-description", "contest-rules", "contest-image", "contest-start-date",
                "contest-end-date"}) added.put(field, "");
        added.put("id", 3);
        added.put("contest-title", "Quiz Queen");
        added.put("price", 100);
        FirebaseDatabase.getInstance().getReference().child("Contests").child("2").setValue(added);
        shadowOf(getMainLooper()).idle();
        // A listener that re-added the earlier contests on each change would report 5 (2 + 3)
        // here.
        assertEquals(3, list.getAdapter().getItemCount());
        // A row reused for the new contest, which has no winners yet, keeps no winner of the earlier one.
        ContestsRecyclerAdapter adapter = (ContestsRecyclerAdapter) list.getAdapter();
        // Binding position 0 first fills the winner views; rebinding the same holder to position 2
        // must blank them again.
        ContestsRecyclerAdapter.ViewHolder reused = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(reused, 0);
        adapter.bindViewHolder(reused, 2);
        assertEquals("Quiz Queen||", text(reused.itemView, R.id.contest_res_title) + "|"
                + text(reused.itemView, R.id.contest_res_winner_name) + "|" + text(reused.itemView, R.id.contest_res_winner_points));

        Intent details = tapContest(activity, 1);
        assertEquals(ContestDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The extra is the ContestParticipant of the tapped row at position 1.
        assertEquals("Movie Master", ((ContestParticipant) details.getSerializableExtra("contestSelected")).getTitle());
    }

    @Test
    public void detailsShowTheTappedContestAndItsWinners() {
        Intent intent = tapContest(openContests(), 0);
        ContestDetailsActivity details = Robolectric.buildActivity(ContestDetailsActivity.class, intent).setup().get();

        assertEquals("Cricket Champion", details.contestTitle.getText().toString());
        assertEquals("Answer cricket questions faster than everyone.", details.contestDescription.getText().toString());
        assertEquals("One round a day; the best score wins.", details.contestRules.getText().toString());
        assertEquals("500 Tk", details.contestPrice.getText().toString());
        // Only two entries exist, so the third slot's name and points are empty, which leaves the
        // trailing ", ".
        assertEquals("Rafi 90, Nila 70, ", details.contestWinnerName_0.getText() + " " + details.contestWinnerPoints_0.getText()
                + ", " + details.contestWinnerName_1.getText() + " " + details.contestWinnerPoints_1.getText()
                + ", " + details.contestWinnerName_2.getText() + details.contestWinnerPoints_2.getText());

        // Read to the bottom: the floating toolbar takes the button's place; back up: the button returns.
        // (Robolectric draws no frames, so the scroll is reported to the tree's observers here.)
        assertEquals(View.INVISIBLE, details.floatingToolbar.getVisibility());
        // The content height is past the maximum scroll, and ScrollView's scrollTo clamps it to
        // the bottom.
        scroll(details, details.scrollView.getChildAt(0).getHeight());
        assertEquals(View.VISIBLE, details.floatingToolbar.getVisibility());
        scroll(details, 0);
        assertEquals(View.INVISIBLE, details.floatingToolbar.getVisibility());
        // The button is shown again, not just the toolbar hidden.
        assertFalse(details.floatingActionButton.isOrWillBeHidden());
    }

    @Test
    public void detailsOfAContestWithNoWinnersYet() {
        ContestParticipant contest = new ContestParticipant(3, "Quiz Queen", "", "", "", 100, "", "");
        // An empty leaderboard, rather than null, is how a contest with no scores yet arrives.
        contest.setLeaderboard(new ArrayList<>());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContestDetailsActivity.class)
                .putExtra("contestSelected", contest);
        ContestDetailsActivity details = Robolectric.buildActivity(ContestDetailsActivity.class, intent).setup().get();

        assertEquals("Quiz Queen|100 Tk|", details.contestTitle.getText() + "|" + details.contestPrice.getText() + "|"
                + details.contestWinnerName_0.getText());
    }
}
