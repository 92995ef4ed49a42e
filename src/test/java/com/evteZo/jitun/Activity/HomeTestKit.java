/*
 * Static helpers shared by the start, login, home and profile tests. They reset the Firebase and
 * ads services, sign in, reach Firestore documents by a "collection/document" path, run the main
 * looper until idle, and collect every visible text of a view tree. Tests usually call
 * resetServices in their setup, then signIn, and read results through field after idle.
 */
package com.evteZo.jitun.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

/** Shared steps of the start, login, home and profile tests (not a test itself). */
public final class HomeTestKit {
    private HomeTestKit() {}

    /** Empty services, nobody signed in, ads unfilled. */
    public static void resetServices() {
        // All five services are reset together so no signed-in user, stored document, logged event
        // or ad state carries over between tests. Firestore is reset with no seed, so it starts
        // empty.
        FirebaseAuth.resetForTest();
        FirebaseFirestore.resetForTest(null);
        FirebaseStorage.resetForTest();
        FirebaseAnalytics.resetForTest();
        MobileAds.resetForTest();
    }

    /** Signs in a Google account on the auth service and returns its uid. */
    public static String signIn(String token) {
        // The token is used as the Google ID token with no access token. The uid is read right
        // after the call so callers can build "UserDatabase/" paths from it.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(token, null));
        return FirebaseAuth.getInstance().getUid();
    }

    public static DocumentReference doc(String path) {
        // The path must have at least two segments: "UserDatabase/abc" gives collection
        // "UserDatabase" and document "abc". Further segments are ignored, and a path with no
        // slash throws ArrayIndexOutOfBoundsException.
        String[] p = path.split("/");
        return FirebaseFirestore.getInstance().collection(p[0]).document(p[1]);
    }

    /** A field of a stored document (null when the document or field is missing). */
    public static Object field(String path, String name) {
        return doc(path).get().getResult().get(name);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text shown in the view tree, joined by "|". */
    public static String texts(View view) {
        // isShown() is false when the view or any ancestor is hidden, so a hidden subtree adds
        // nothing. Otherwise the walk goes depth first and appends each TextView's text followed
        // by "|". Buttons are TextViews, so their labels are included, giving for example
        // "Title|OK|".
        if (!view.isShown()) return "";
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }
}
