/*
 * Shows a ranked board of up to 50 players read live from Firestore. The top three players'
 * avatars go into dedicated circular views, and the full list goes into a RecyclerView. onCreate
 * binds the views, reads the board type from the launching intent and fixes today's date, then
 * chooses a query. The "Global_Leaderboard" type reads a per-day document and shows the notice
 * ticker, while any other type reads under "Group_Leaderboards". setupPlayerList and
 * loadChampionAvatars both read the shared players list, which this class never assigns, so
 * whoever calls them must set it first.
 */
package com.evteZo.jitun.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.evteZo.jitun.Adapters.LeaderboardRecyclerAdapter;
import com.evteZo.jitun.R;
import com.evteZo.jitun.Utilities.LocaleHelper;
import com.vinay.ticker.lib.TickerView;

import app.shared.core.model.ContestEntry;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class GlobalLeaderboardActivity extends AppCompatActivity {

    /**
     * Assigned from the layout by the binding class. The three champion views show entries 0, 1
     * and 2 of players, in that order.
     */
    public CircleImageView iv_champion1;

    public CircleImageView iv_champion2;

    public CircleImageView iv_champion3;

    RecyclerView leaderboard_player_view;

    ImageView leaderboard_page_cross_button;

    TextView leaderboardNameTextView;

    TickerView tickerNoticeboard;

    /**
     * Entries in query order, highest PlayerScore first, so index 0 is the leader.
     */
    ArrayList<ContestEntry> players;
    /**
     * Comes from the "LeaderboardType" intent extra. It is used both as the Firestore
     * subcollection name and, with underscores turned into spaces, as the page title.
     */
    private String leaderboardType;
    /**
     * Today's local date as yyyy-MM-dd, appended to "Leaderboard_" to select the daily document.
     */
    String leaderboardDate;
    private FirebaseAuth auth;
    private FirebaseFirestore firestore;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private Context context;
    private int coinCount;

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with the stored language before any layout is inflated, so
        // resources resolve in the chosen locale.
        super.attachBaseContext(LocaleHelper.applyLocale(base));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the stored language after a configuration change, so the system configuration
        // does not replace it.
        LocaleHelper.applyLocale(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_leaderboard);
        ButterKnife.bind(this);

        context = this;
        auth = FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.getInstance();
        // This is the same "JitunPrefs" file the home screen writes; the coin count and the cached
        // notice text come from it.
        prefs = context.getSharedPreferences("JitunPrefs", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        prefsEditor.apply();
        coinCount = prefs.getInt("coinCount", 0);

        // Builds the ticker's only child in code. Its text is whatever notice is cached under
        // "TickerTextNotice", or empty if nothing was cached.
        TextView textView = new TextView(this);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setText(prefs.getString("TickerTextNotice",""));
        textView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        textView.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setPadding(10, 5, 10, 5);
        tickerNoticeboard.addChildView(textView);

        Calendar c = Calendar.getInstance();
        // Locale.ENGLISH keeps the digits in the date string the same whatever the default locale
        // is, so the document id does not change with the app language.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        leaderboardDate = sdf.format(c.getTime());

        leaderboard_page_cross_button.setOnClickListener(new GlobalLeaderboardBackClickListener(this));

        Intent intent = getIntent();
        // This extra is required, because the next lines call methods on it.
        leaderboardType = intent.getStringExtra("LeaderboardType");
        leaderboardNameTextView.setText(leaderboardType.replaceAll("_", " "));
        // Only the global board uses the per-day document and the scrolling ticker. For other
        // types the ticker keeps the visibility given by the layout.
        if(leaderboardType.equals("Global_Leaderboard")){
            loadDateLeaderboard();
            tickerNoticeboard.setVisibility(View.VISIBLE);
            tickerNoticeboard.showTickers();
            tickerNoticeboard.setDisplacement(100);
        }
        else{
            loadGroupLeaderboard();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hide the navigation bar in sticky immersive mode
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Builds a new adapter over the current players list on every call, so each call replaces the
     * list view's contents instead of updating the old adapter. It is package-visible so other
     * classes in this package can call it.
     */
    final void setupPlayerList() {

        LeaderboardRecyclerAdapter leaderboardRecyclerAdapter = new LeaderboardRecyclerAdapter(context, players, leaderboardType);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        leaderboard_player_view.setHasFixedSize(false);
        leaderboard_player_view.setLayoutManager(layoutManager);
        leaderboard_player_view.setAdapter(leaderboardRecyclerAdapter);

    }

    private void loadGroupLeaderboard() {

        // Snapshot listener on Leaderboard/Group_Leaderboards/<type>: it fires once with the
        // current top 50 by PlayerScore and again whenever those results change.
        firestore.collection("Leaderboard").document("Group_Leaderboards").collection(leaderboardType).orderBy("PlayerScore", Query.Direction.DESCENDING).limit(50L).addSnapshotListener(new GroupLeaderboardSnapshotListener(this));

    }

    private void loadDateLeaderboard() {

        // Reads Leaderboard/Leaderboard_<date>/<type>. The date was fixed in onCreate, so the
        // query stays on that day for the life of the activity.
        firestore.collection("Leaderboard").document("Leaderboard_" + leaderboardDate).collection(leaderboardType).orderBy("PlayerScore", Query.Direction.DESCENDING).limit(50L).addSnapshotListener(new GlobalLeaderboardListener(this));

    }


    /**
     * Fills at most the first three champion views, in rank order. A shorter list leaves the
     * remaining views untouched; for example, two players fill only iv_champion1 and iv_champion2.
     * An empty photo URL loads the bundled placeholder without these options, and any other value
     * is loaded as a URL with them.
     */
    final void loadChampionAvatars() {

        RequestOptions requestOptions = new RequestOptions().format(DecodeFormat.PREFER_RGB_565).centerCrop();
        // These are the options actually applied: a circle crop, the placeholder shown while
        // loading, a 512x512 target size, and automatic disk caching.
        requestOptions = RequestOptions.circleCropTransform().placeholder(R.drawable.placeholder_user).override(512, 512).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        if (players.size() > 0) {
            RequestBuilder<Drawable> builder;
            // getPhotoUrl must return non-null here, because equals is called on it.
            if (players.get(0).getPhotoUrl().equals("")) {

                builder = Glide.with(getApplicationContext()).load(R.drawable.placeholder_user);

            } else {

                builder = Glide.with(getApplicationContext()).load(players.get(0).getPhotoUrl());
                builder.apply(requestOptions);
            }
            builder.into(iv_champion1);
        }
        if (players.size() > 1) {
            RequestBuilder<Drawable> builder;
            if (players.get(1).getPhotoUrl().equals("")) {

                builder = Glide.with(getApplicationContext()).load(R.drawable.placeholder_user);

            } else {

                builder = Glide.with(getApplicationContext()).load(players.get(1).getPhotoUrl());
                builder.apply(requestOptions);
            }
            builder.into(iv_champion2);

        }
        if (players.size() > 2) {
            // Same rule as the first two slots, written with the load and into chained in each
            // branch.
            if (players.get(2).getPhotoUrl().equals("")) {

                Glide.with(getApplicationContext()).load(R.drawable.placeholder_user).into(iv_champion3);

            } else {

                RequestBuilder<Drawable> builder = Glide.with(getApplicationContext()).load(players.get(2).getPhotoUrl());
                builder.apply(requestOptions);
                builder.into(iv_champion3);

            }
        }

    }


}
