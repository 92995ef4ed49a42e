/*
 * Shows the details of one contest: the contest passed in the launching Intent under
 * "contestSelected" is read in onCreate and written into the views that ButterKnife binds to the
 * annotated fields. The layout must be set and the fields bound before bindContestData runs,
 * because that method writes straight into those views. Glide loads the contest banner and up to
 * three winner photos. The navigation drawer, the floating toolbar with its FAB and a scroll
 * listener are wired at the end of onCreate. The click and scroll listener objects each receive
 * this activity.
 */
package com.evteZo.jitun.Activity;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.shared.core.model.ContestParticipant;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.github.rubensousa.floatingtoolbar.FloatingToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.evteZo.jitun.R;

public class ContestDetailsActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener {


    @BindView(R.id.contest_des_title)
    TextView contestTitle;

    @BindView(R.id.contestDescription)
    TextView contestDescription;

    @BindView(R.id.contest_des_image)
    ImageView contestImage;

    @BindView(R.id.contestRules)
    TextView contestRules;

    @BindView(R.id.contest_des_time_counter)
    TextView contestRemainingTime;

    @BindView(R.id.contest_des_price)
    TextView contestPrice;

    /**
     * Three winner slots follow, each with a photo, name, city and points view, suffixed _0, _1
     * and _2 in the order of getWinners().
     */
    @BindView(R.id.contest_des_winner_pp)
    ImageView contestWinnerImage_0;

    @BindView(R.id.contest_des_winner_name)
    TextView contestWinnerName_0;

    @BindView(R.id.contest_des_winner_city)
    TextView contestWinnerLocale_0;

    @BindView(R.id.contest_des_winner_points)
    TextView contestWinnerPoints_0;

    @BindView(R.id.contest_des_winner_pp_1)
    ImageView contestWinnerImage_1;

    @BindView(R.id.contest_des_winner_name_1)
    TextView contestWinnerName_1;

    @BindView(R.id.contest_des_winner_city_1)
    TextView contestWinnerLocale_1;

    @BindView(R.id.contest_des_winner_points_1)
    TextView contestWinnerPoints_1;

    @BindView(R.id.contest_des_winner_pp_2)
    ImageView contestWinnerImage_2;

    @BindView(R.id.contest_des_winner_name_2)
    TextView contestWinnerName_2;

    @BindView(R.id.contest_des_winner_city_2)
    TextView contestWinnerLocale_2;

    @BindView(R.id.contest_des_winner_points_2)
    TextView contestWinnerPoints_2;

    @BindView(R.id.playContestBtn)
    Button playBtn;

    @BindView(R.id.floatingToolbar_contest_details)
    FloatingToolbar floatingToolbar;

    @BindView(R.id.fab_contest_details)
    FloatingActionButton floatingActionButton;

    @BindView(R.id.scrollView_contest_details)
    ScrollView scrollView;

    /**
     * Set to false in onCreate before any listener is attached, so it always holds a value when a
     * listener reads it.
     */
    Boolean toolbarShown;


    /**
     * Filled once from the Intent extra in onCreate. It stays null if the extra is absent.
     */
    ContestParticipant selectedContest;



    /**
     * Copies selectedContest into the text views and starts the image loads. It requires
     * selectedContest to be non-null and the views to be bound already.
     */
    private void bindContestData() {


        // Appends the currency label to the price, so a price of 500 is shown as "500 Tk".
        String prizeString = selectedContest.getPrice() + " Tk";

        // Options for the banner: RGB_565 uses 2 bytes per pixel instead of 4, and override caps
        // decoding at 1024x1024 so a large image cannot use unbounded memory.
        RequestOptions options = new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .centerInside()
                .override(1024, 1024)
                .placeholder(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        // Options for winner photos: decoded at 128x128 and cropped to a circle, with the round
        // launcher icon shown until the load finishes.
        RequestOptions winnerImageOptions = new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .override(128, 128)
                .transform(new CircleCrop())
                .placeholder(R.mipmap.ic_launcher_round)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);


        contestTitle.setText(selectedContest.getTitle());

        contestDescription.setText(selectedContest.getDescription());

        contestPrice.setText(prizeString);

        contestRules.setText(selectedContest.getRules());


        // Glide.with(this) ties the request to this activity's lifecycle, so the load is dropped
        // when the activity is destroyed.
        RequestBuilder<Drawable> requestBuilder =Glide.with(this)
                .load(selectedContest.getImageUrl());

        requestBuilder.apply(options);

        // into() starts the load, so the options are applied before this call.
        requestBuilder.into(contestImage);


        // Guards against a null or empty list. The nested size checks fill slots strictly in
        // order: with two winners only slots 0 and 1 change, and slot 2 keeps its layout defaults.
        if (selectedContest.getWinners() != null && !selectedContest.getWinners().isEmpty()) {


            // Appending "" turns the points into a String, so setText uses its text overload and
            // not the one that takes a resource id.
            contestWinnerPoints_0.setText(selectedContest.getWinners().get(0).getPoints()+ "");

            contestWinnerName_0.setText(selectedContest.getWinners().get(0).getName());

            RequestBuilder<Drawable> winner_0_requestBuilder =Glide.with(this)
                    .load(
                            selectedContest.getWinners().get(0).getPhotoUrl()
                    );

            winner_0_requestBuilder.apply(winnerImageOptions);

            winner_0_requestBuilder.into(contestWinnerImage_0);

            // Slot 1 is filled only when a second winner exists, which avoids an
            // IndexOutOfBoundsException on get(1).
            if (selectedContest.getWinners().size() > 1) {

                contestWinnerPoints_1.setText(selectedContest.getWinners().get(1).getPoints()+ "");

                contestWinnerName_1.setText(selectedContest.getWinners().get(1).getName());

                RequestBuilder<Drawable> winner_1_requestBuilder =Glide.with(this)
                        .load(
                                selectedContest.getWinners().get(1).getPhotoUrl()
                        );

                winner_1_requestBuilder.apply(winnerImageOptions);

                winner_1_requestBuilder.into(contestWinnerImage_1);

                // Entries beyond index 2 are never shown.
                if (selectedContest.getWinners().size() > 2) {

                    contestWinnerPoints_2.setText(selectedContest.getWinners().get(2).getPoints() + "");

                    contestWinnerName_2.setText(selectedContest.getWinners().get(2).getName());

                    RequestBuilder<Drawable> winner_2_requestBuilder =Glide.with(this)
                            .load(
                                    selectedContest.getWinners().get(2).getPhotoUrl()
                            );

                    winner_2_requestBuilder.apply(winnerImageOptions);

                    winner_2_requestBuilder.into(contestWinnerImage_2);

                }
            }
        }


    }


    /**
     * Builds the screen in a fixed order: inflate the layout, bind the views, set up the drawer,
     * read the contest, fill the views, then attach listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before findViewById and ButterKnife.bind, which look up views in the inflated
        // layout.
        setContentView(R.layout.activity_contest_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbar.setTitle(R.string.app_name);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);

        toolbarShown = false;

        // Assigns every @BindView field. A view missing from the layout makes this throw.
        ButterKnife.bind(this);


        // Links the drawer to the toolbar's hamburger icon. syncState makes the icon match the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);


        // setNavigationBarColor exists only from API 21, so older devices keep the default colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();

            window.setNavigationBarColor(getResources().getColor(R.color.colorPrimaryDark));


        }

        // The cast requires the extra to be a ContestParticipant. A different type throws
        // ClassCastException.
        selectedContest = (ContestParticipant) getIntent().getSerializableExtra("contestSelected");

        bindContestData();

        playBtn.setOnClickListener(new ContestDetailsNoOpClickListener(this));

        // Pairs the FAB with the floating toolbar so the two can switch places.
        floatingToolbar.attachFab(floatingActionButton);

        floatingActionButton.setOnClickListener(new ContestDetailsPlaceholderClickListener(this));

        floatingToolbar.setOnClickListener(new ContestDetailsIdleClickListener(this));

        // Registered on the view tree observer, so it fires on every scroll change of the content.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ContestDetailsScrollListener(this));

    }




    /**
     * Closes the drawer for every item and returns true so the tapped item shows as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        item.getItemId();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        drawer.closeDrawer(Gravity.START);
        return true;
    }


}
