// Stand-in for FirebaseAnalytics: logged events are kept in memory for the process (names readable by tests).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    private static final List<String> EVENTS = new ArrayList<>();

    private FirebaseAnalytics() {}

    public static FirebaseAnalytics getInstance(Context context) { return INSTANCE; }

    /**
     * Keeps only the name, in memory; the params bundle is ignored, unlike the real SDK, which
     * uploads it.
     */
    public void logEvent(String name, Bundle params) {
        synchronized (EVENTS) {
            EVENTS.add(name);
        }
    }

    /** Test hook: the names of the events logged since the last reset, oldest first. */
    public static List<String> loggedEventsForTest() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    /** Test hook: forgets the logged events. */
    public static void resetForTest() {
        synchronized (EVENTS) {
            EVENTS.clear();
        }
    }
}
