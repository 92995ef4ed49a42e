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

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.data.model.contest.ContestParticipant;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.rubensousa.floatingtoolbar.FloatingToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.evteZo.jitun.R;

import d.a.a.c.b_2;
import d.a.a.c_2;

public class ContestDetailsActivity extends androidx.appcompat.app.o implements
        NavigationView.a_2 {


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

    Boolean isScrolled;


    ContestParticipant selectedContest;



    private void bindContestData() {


        String prizeString = selectedContest.getPrize() + " Tk";

        d.a.a.g.e_2 options = new d.a.a.g.e_2()
                .a(b_2.PREFER_RGB_565)
                .c()
                .a(1024, 1024)
                .a(R.mipmap.ic_launcher)
                .a(d.a.a.c.b.q.e);

        d.a.a.g.e_2 winnerImageOptions = new d.a.a.g.e_2()
                .a(b_2.PREFER_RGB_565)
                .a(128, 128)
                .a(new d.a.a.c.d.a.i_2())
                .a(R.mipmap.ic_launcher_round)
                .a(d.a.a.c.b.q.e);


        contestTitle.setText(selectedContest.getTitle());

        contestDescription.setText(selectedContest.getDescription());

        contestPrice.setText(prizeString);

        contestRules.setText(selectedContest.getRules());


        d.a.a.k_2<Drawable> requestBuilder =c_2.a(this)
                .a(selectedContest.getImageUrl());

        requestBuilder.a(options);

        requestBuilder.a(contestImage);


        if (selectedContest.getWinners() != null) {


            contestWinnerPoints_0.setText(selectedContest.getWinners().get(0).getPoints()+ "");

            contestWinnerName_0.setText(selectedContest.getWinners().get(0).getName());

            d.a.a.k_2<Drawable> winner_0_requestBuilder =c_2.a(this)
                    .a(
                            selectedContest.getWinners().get(0).getImageUrl()
                    );

            winner_0_requestBuilder.a(winnerImageOptions);

            winner_0_requestBuilder.a(contestWinnerImage_0);

            if (selectedContest.getWinners().size() > 1) {

                contestWinnerPoints_1.setText(selectedContest.getWinners().get(1).getPoints()+ "");

                contestWinnerName_1.setText(selectedContest.getWinners().get(1).getName());

                d.a.a.k_2<Drawable> winner_1_requestBuilder =c_2.a(this)
                        .a(
                                selectedContest.getWinners().get(1).getImageUrl()
                        );

                winner_1_requestBuilder.a(winnerImageOptions);

                winner_1_requestBuilder.a(contestWinnerImage_1);

                if (selectedContest.getWinners().size() > 2) {

                    contestWinnerPoints_2.setText(selectedContest.getWinners().get(2).getPoints() + "");

                    contestWinnerName_2.setText(selectedContest.getWinners().get(2).getName());

                    d.a.a.k_2<Drawable> winner_2_requestBuilder =c_2.a(this)
                            .a(
                                    selectedContest.getWinners().get(2).getImageUrl()
                            );

                    winner_2_requestBuilder.a(winnerImageOptions);

                    winner_2_requestBuilder.a(contestWinnerImage_2);

                }
            }
        }


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contest_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        a(toolbar);

        toolbar.setTitle(R.string.app_name);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);

        isScrolled = false;

        ButterKnife.a(this);


        androidx.appcompat.app.c_2 toggle = new androidx.appcompat.app.c_2(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer.a(toggle);
        toggle.b();

        navigationView.setNavigationItemSelectedListener(this);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();

            window.setNavigationBarColor(getResources().getColor(R.color.colorPrimaryDark));


        }

        selectedContest = (ContestParticipant) getIntent().getSerializableExtra("contestSelected");

        bindContestData();

        playBtn.setOnClickListener(new ContestDetailsNoOpClickListener(this));

        floatingToolbar.a(floatingActionButton);

        floatingActionButton.setOnClickListener(new ContestDetailsPlaceholderClickListener(this));

        floatingToolbar.setOnClickListener(new ContestDetailsIdleClickListener(this));

        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ContestDetailsScrollListener(this));

    }




    @Override
    public boolean a(MenuItem item) {

        item.getItemId();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        drawer.a(Gravity.START);
        return true;
    }


}
