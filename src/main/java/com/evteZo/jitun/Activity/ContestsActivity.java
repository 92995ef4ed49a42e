package com.evteZo.jitun.Activity;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.c_2;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.evteZo.jitun.Fragment.ContestsFragment;
import com.evteZo.jitun.R;

public class ContestsActivity extends androidx.appcompat.app.o implements NavigationView.a_2 {


    private ShimmerFrameLayout shimmerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contests);
        Toolbar toolbar = findViewById(R.id.toolbar);
        a(toolbar);


        shimmerView = findViewById(R.id.shimmer_view_container);



        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);


        c_2 toggle = new c_2(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer.a(toggle);
        toggle.b();

        navigationView.setNavigationItemSelectedListener(this);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();

            window.setNavigationBarColor(getResources().getColor(R.color.colorPrimaryDark));


        }


        ContestsFragment contestsFragment = ContestsFragment.newInstance();

        androidx.fragment.app.D fragmentTransaction = p().a();

        fragmentTransaction.a(R.id.contests_fragment,contestsFragment);

        fragmentTransaction.a();




    }

    @Override
    public boolean a(MenuItem item) {

        item.getItemId();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        drawer.a(Gravity.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.f(Gravity.START)) {
            drawer.a(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.contests, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }



    @Override
    protected void onPause() {
        shimmerView.j();


        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        shimmerView.i();

    }

    public void hideShimmer () {

        shimmerView.j();
        shimmerView.setVisibility(View.GONE);

    }

}
