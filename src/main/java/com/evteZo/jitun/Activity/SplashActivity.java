/*
 * Launch screen that logs analytics events, shows one randomly chosen loading message, and after
 * two seconds runs SplashNavigationTask with this activity. handleFirstRun treats a launch as
 * first when the "first_run" key is missing from the "JitunPref" preferences. On a first launch it
 * logs FirstRun, sets the locale to "bn" and stores the key; otherwise it logs UserReturn.
 * onDestroy cancels the pending navigation task.
 */
package com.evteZo.jitun.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.evteZo.jitun.R;
import com.evteZo.jitun.Utilities.LocaleHelper;

import java.util.Random;

public class SplashActivity extends AppCompatActivity {
    TextView loadingText;
    String[] loadingMessages;
    FirebaseAuth auth;
    private FirebaseAnalytics analytics;
    String appOpenEvent, firstRunEvent, userReturnEvent;
    Bundle eventParams;
    Handler handler;

    /**
     * Only the key's presence marks a returning user, not its value; the value written is false.
     * The method returns true only on the call that writes the key.
     */
    final boolean handleFirstRun() {
        boolean isFirstRun = false;
        SharedPreferences introFlag = getApplicationContext().
                getSharedPreferences("JitunPref", 0);
        SharedPreferences.Editor editor = introFlag.edit();
        if (introFlag.contains("first_run")) {
            analytics.logEvent(userReturnEvent, eventParams);
        } else {
            analytics.logEvent(firstRunEvent, eventParams);
            isFirstRun = true;
            LocaleHelper.setLocale(this, "bn");
            editor.putBoolean("first_run", false);
            editor.apply();
        }
        return isFirstRun;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.applyLocale(newBase));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleHelper.applyLocale(this);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Toolbar appBar = findViewById(R.id.toolbar);
        setSupportActionBar(appBar);
        appOpenEvent = "AppOpen";
        firstRunEvent = "FirstRun";
        userReturnEvent = "UserReturn";
        analytics = FirebaseAnalytics.getInstance(this);
        eventParams = new Bundle();
        // AppOpen is logged every time onCreate runs, including when the activity is recreated.
        analytics.logEvent(appOpenEvent, eventParams);
        loadingText = findViewById(R.id.fakeLoading);
        loadingMessages = new String[]{"Assembling All The Superheroes!","Drinking Coffee with Biscuit!",
                "Checking weather on internet!", "Talking with the developers!",
                "Eating data from servers!", "Waiting for your processor!",
                "Thanking Larry Page!", "Downloading all questions!",
                "Keeping all investors happy!", "Recruiting selection engineers",
                "Swapping time and space", "Don't hold your breath!",
                "We're testing your patience", "Have you lost weight?", "Why so serious?"};
        auth = FirebaseAuth.getInstance();
        Random rand = new Random();
        // nextInt(length) returns 0 through length - 1, so the index always falls within the
        // fifteen messages.
        int index = rand.nextInt(loadingMessages.length);
        loadingText.setText(loadingMessages[index]);
        handler = new Handler();
        // The task receives this activity and runs on the handler 2000 ms later, unless onDestroy
        // removes it first.
        handler.postDelayed(new SplashNavigationTask(this), 2000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        View decorView = getWindow().getDecorView();
        // Hide the navigation bar in sticky immersive mode
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left before the two seconds are up opens no further screen.
        handler.removeCallbacksAndMessages(null);
    }

}
