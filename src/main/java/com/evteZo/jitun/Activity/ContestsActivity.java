/*
 * Hosts the contests list. onCreate sets up the toolbar, navigation drawer and nav bar colour,
 * then adds ContestsFragment into the contests_fragment container. A shimmer placeholder runs
 * while the activity is resumed, starting in onResume and stopping in onPause. hideShimmer stops
 * it and removes it from the layout.
 */
package com.evteZo.jitun.Activity;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.evteZo.jitun.Fragment.ContestsFragment;
import com.evteZo.jitun.R;

public class ContestsActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {


    /**
     * Found in onCreate, so onResume and onPause, which run after it, can always use it.
     */
    private ShimmerFrameLayout shimmerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contests);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        shimmerView = findViewById(R.id.shimmer_view_container);



        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);


        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();

            window.setNavigationBarColor(getResources().getColor(R.color.colorPrimaryDark));


        }


        // The fragment is added in a transaction that is committed at once. The layout must
        // contain a view with id contests_fragment to hold it.
        ContestsFragment contestsFragment = ContestsFragment.newInstance();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        fragmentTransaction.add(R.id.contests_fragment,contestsFragment);

        fragmentTransaction.commit();




    }

    /**
     * Closes the drawer for any item and returns true so the tapped item shows as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        item.getItemId();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        drawer.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * If the drawer is open, Back only closes it. The activity is left only when the drawer is
     * already closed.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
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

    /**
     * action_settings is consumed with no further action. Other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }



    /**
     * Stopping before super.onPause keeps the animation from running while the activity is not in
     * the foreground.
     */
    @Override
    protected void onPause() {
        shimmerView.stopShimmer();


        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        shimmerView.startShimmer();

    }

    /**
     * Stops the animation and sets the view to GONE so it takes no layout space. A later onResume
     * restarts the animation, but the view stays GONE.
     */
    public void hideShimmer () {

        shimmerView.stopShimmer();
        shimmerView.setVisibility(View.GONE);

    }

}
