/*
 * Chooses the screen to show after the splash. A first run or a signed-out user goes to login, and
 * a signed-in user goes to the home screen. The splash then finishes so back cannot return to it.
 */
package com.evteZo.jitun.Activity;

import android.content.Intent;

class SplashNavigationTask implements Runnable {
    final SplashActivity splashActivity;

    SplashNavigationTask(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void run() {

        // handleFirstRun is called on every run, before the sign-in check.
        boolean isFirstRun = splashActivity.handleFirstRun();
        Intent navigationIntent;
        if (isFirstRun) {
            navigationIntent = new Intent(splashActivity, LoginActivity.class);
        } else if (splashActivity.auth.getCurrentUser() != null) {
            navigationIntent = new Intent(splashActivity, JitunHomeActivity.class);
        } else {
            navigationIntent = new Intent(splashActivity, LoginActivity.class);
        }
        splashActivity.startActivity(navigationIntent);
        splashActivity.finish();
    }
}
