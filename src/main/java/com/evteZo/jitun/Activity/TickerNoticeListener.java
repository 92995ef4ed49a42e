package com.evteZo.jitun.Activity;

import android.util.Log;

import com.google.firebase.firestore.DocumentSnapshot;
import com.evteZo.jitun.Utilities.LocaleHelper;

import d.b.b.a.i.e_2;
import d.b.b.a.i.k_2;

/**
 * Picks the ticker notice for the current app language and caches it in preferences under
 * "TickerTextNotice".
 */
class TickerNoticeListener implements e_2<DocumentSnapshot> {

    final JitunHomeActivity activity;

    TickerNoticeListener(JitunHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(k_2<DocumentSnapshot> task) {
        if (task.e()) {

            DocumentSnapshot documentSnapshot = task.b();
            if (documentSnapshot.exists()) {

                // Any language other than "en" reads the TickerNoticeBn field.
                if (LocaleHelper.getLanguage(activity.context).equals("en")) {
                    // String.valueOf stores the text "null" when the field is missing, so the
                    // cached value is never null.
                    activity.pendingText = String.valueOf(documentSnapshot.getString("TickerNoticeEn"));
                } else {
                    activity.pendingText = String.valueOf(documentSnapshot.getString("TickerNoticeBn"));
                }

                activity.prefsEditor.putString("TickerTextNotice", activity.pendingText);
                activity.prefsEditor.apply();

            } else {
                Log.d("Firebase", "No such document");
            }
        } else {
            Log.d("Firebase", "get failed with ", task.a());
        }
    }
}
