/*
 * Reads the ticker notice text from a Firestore document and caches it in preferences under
 * TickerTextNotice. The field is chosen by the app language from LocaleHelper: TickerNoticeEn for
 * "en", and TickerNoticeBn for any other language. A missing document or a failed read is only
 * logged, so the text cached earlier stays.
 */
package com.evteZo.jitun.Activity;

import android.util.Log;

import com.google.firebase.firestore.DocumentSnapshot;
import com.evteZo.jitun.Utilities.LocaleHelper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class TickerNoticeListener implements OnCompleteListener<DocumentSnapshot> {

    final JitunHomeActivity activity;

    TickerNoticeListener(JitunHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        if (task.isSuccessful()) {

            DocumentSnapshot documentSnapshot = task.getResult();
            if (documentSnapshot.exists()) {

                if (LocaleHelper.getLanguage(activity.context).equals("en")) {
                    // String.valueOf turns a missing field into the text "null" rather than null,
                    // and that text is what gets cached.
                    activity.tickerNotice = String.valueOf(documentSnapshot.getString("TickerNoticeEn"));
                } else {
                    activity.tickerNotice = String.valueOf(documentSnapshot.getString("TickerNoticeBn"));
                }

                activity.prefsEditor.putString("TickerTextNotice", activity.tickerNotice);
                activity.prefsEditor.apply();

            } else {
                Log.d("Firebase", "No such document");
            }
        } else {
            Log.d("Firebase", "get failed with ", task.getException());
        }
    }
}
