/*
 * Each activity's first started intent is built in turn, until a screen starts nothing; print then
 * walks the last screen's views depth-first.
 */
package com.evteZo.jitun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start command (not a test): launches the manifest's launcher activity, lets the main looper run past
 * the splash delay, follows the screens it opens and prints the one now showing with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent names the launcher activity from the manifest.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        while (intent != null) {
            // setup() takes each screen through its full lifecycle before the looper idles.
            activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            System.out.println("Started " + activity.getClass().getSimpleName());
            // 2500 ms lets the splash delay's posted start run, so its next screen is queued.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            // null when the screen started nothing, which ends the loop and leaves the last screen
            // as the one shown.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("Showing: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The intent must be explicit, since the class is loaded from its component's class
            // name.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view) {
        // A view that is invisible or gone is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An EditText with no text prints its hint; any other TextView prints its text, and
            // empty results are dropped on the next line.
            CharSequence shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) System.out.println("  " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
