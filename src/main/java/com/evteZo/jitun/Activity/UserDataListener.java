/*
 * Loads the signed-in user's UserDatabase document and spreads it over the activity's fields, the
 * home labels, the avatar and SharedPreferences. An existing document fills name, picture,
 * locality, points, XP and coins, adds UserPoints 0 to the document if it is missing, and raises
 * local game progress only where the remote value is higher. A missing document is created with
 * starter values, including 10000 coins. For an existing document with automatic time off, a
 * warning is shown and handling stops before the login date and the daily reward. Otherwise
 * LastLoginDate is written or cached and checkDailyReward runs; a failed read is only logged.
 */
package com.evteZo.jitun.Activity;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.google.firebase.firestore.DocumentSnapshot;
import com.evteZo.jitun.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import es.dmoral.toasty.Toasty;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

class UserDataListener implements OnCompleteListener<DocumentSnapshot> {

    final JitunHomeActivity activity;

    UserDataListener(JitunHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        if (task.isSuccessful()) {

            DocumentSnapshot documentSnapshot = task.getResult();

            if (documentSnapshot.exists()) {

                activity.profilePicUrl = documentSnapshot.getString("ProfilePic");
                activity.userName = documentSnapshot.getString("UserName");
                activity.locality = documentSnapshot.getString("Locality");

                if (documentSnapshot.contains("UserPoints")) {
                    // Values are read through toString and Integer.valueOf, so a stored Long 2500
                    // becomes 2500; non-numeric or out-of-int-range values throw
                    // NumberFormatException.
                    activity.userPoints = Integer.valueOf(Objects.requireNonNull(documentSnapshot.get("UserPoints")).toString());
                } else {
                    // With the field absent, activity.userPoints keeps its previous value, and
                    // that value is still written to preferences below.
                    Map<String, Object> userPoints = new HashMap<>();
                    userPoints.put("UserPoints", 0);
                    // Firestore update needs an existing document, which holds here because
                    // exists() was true; the result of the write is not awaited.
                    activity.firestore.collection("UserDatabase").document(activity.auth.getUid()).update(userPoints);
                }

                if (documentSnapshot.contains("UserPhone")) {
                    activity.prefsEditor.putString("UserPhone", Objects.requireNonNull(documentSnapshot.get("UserPhone")).toString());
                    activity.prefsEditor.apply();
                }

                // When UserXP or CoinCount is absent, the activity's current values are kept, and
                // they are still shown and cached below.
                if (documentSnapshot.contains("UserXP")) {
                    activity.userXp = Integer.valueOf(Objects.requireNonNull(documentSnapshot.get("UserXP")).toString());
                }

                if (documentSnapshot.contains("CoinCount")) {
                    activity.coinCount = Integer.valueOf(Objects.requireNonNull(documentSnapshot.get("CoinCount")).toString());
                }

                // NumberFormat groups by the default locale, e.g. coinCount 10000 shows as
                // "10,000" in English.
                activity.jitunHomeRewardPointsTV.setText(NumberFormat.getInstance().format(activity.coinCount));
                activity.jitunHomeUserXP.setText(NumberFormat.getInstance().format(activity.userXp));

                // These values are only queued on the editor; the single apply() below writes them
                // together, asynchronously.
                activity.prefsEditor.putInt("coinCount", activity.coinCount);
                activity.prefsEditor.putString("userName", activity.userName);
                activity.prefsEditor.putString("profilePic", activity.profilePicUrl);
                activity.prefsEditor.putInt("userXP", activity.userXp);

                activity.prefsEditor.putInt("userPoints", activity.userPoints);
                activity.prefsEditor.putString("locality", activity.locality);

                activity.prefsEditor.apply();

                // An empty or missing name shows as "new_player".
                if (activity.userName != null && !activity.userName.equals("")) {
                    activity.jitunHomeUsernameTV.setText(activity.userName);
                } else {
                    activity.jitunHomeUsernameTV.setText("new_player");
                }

                new RequestOptions().format(DecodeFormat.PREFER_RGB_565).dontAnimate();

                // Remote pictures are circle-cropped and sized 512 by 512, with the placeholder
                // shown while loading and disk caching left to Glide's automatic strategy.
                RequestOptions options = RequestOptions.circleCropTransform().placeholder(R.drawable.placeholder_user)
                        .override(512, 512).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

                // An empty or missing URL loads the bundled placeholder instead of a remote image.
                if (activity.profilePicUrl == null || activity.profilePicUrl.equals("")) {
                    Glide.with(activity.context).load(R.drawable.placeholder_user).into(activity.jitunHomeProfileButton);
                } else {
                    RequestBuilder<Drawable> builder = Glide.with(activity.context).load(activity.profilePicUrl);
                    builder.apply(options);
                    builder.into(activity.jitunHomeProfileButton);
                }

                // Remote progress only replaces the local value when it is higher
                if (documentSnapshot.contains("FocusGameBestScore")) {
                    activity.focusBestScore = Integer.valueOf(Objects.requireNonNull(documentSnapshot.get("FocusGameBestScore")).toString());
                    // With the default of 0, a fresh install takes any positive remote value; e.g.
                    // remote 12 over local 8 writes 12, while remote 5 over local 8 keeps 8.
                    int previousScore = activity.prefs.getInt("FocusBestScore", 0);
                    if (activity.focusBestScore > previousScore) {
                        activity.prefsEditor.putInt("FocusBestScore", activity.focusBestScore);
                        // commit() writes synchronously on the calling thread, unlike the apply()
                        // used above.
                        activity.prefsEditor.commit();
                    }
                }

                // The same rule applies here: the remote count replaces the local one only when it
                // is higher. The sudoku count below follows it too.
                if (documentSnapshot.contains("FourLetterLevelCompleted")) {
                    activity.fourLetterLevelCompleted = Integer.valueOf(Objects.requireNonNull(documentSnapshot.get("FourLetterLevelCompleted")).toString());
                    int previousScore = activity.prefs.getInt("FourLetterLevelCompleted", 0);
                    if (activity.fourLetterLevelCompleted > previousScore) {
                        activity.prefsEditor.putInt("FourLetterLevelCompleted",
                                activity.fourLetterLevelCompleted);
                        activity.prefsEditor.commit();
                    }
                }

                if (documentSnapshot.contains("SudokuLevelCompleted")) {
                    activity.sudokuLevelCompleted = Integer.valueOf(Objects.requireNonNull(documentSnapshot.get("SudokuLevelCompleted")).
                            toString());
                    int previousScore = activity.prefs.getInt("SudokuLevelCompleted", 0);
                    if (activity.sudokuLevelCompleted > previousScore) {
                        activity.prefsEditor.putInt("SudokuLevelCompleted", activity.sudokuLevelCompleted);
                        activity.prefsEditor.commit();
                    }
                }

                // This check runs only for an existing document, after the profile has been
                // cached; returning here skips the LastLoginDate handling and checkDailyReward.
                if (!JitunHomeActivity.isAutoTimeEnabled(activity.context)) {
                    Toasty.info(activity.context, activity.getResources().getString(R.string.time_zone_warning), 1000, true).show();
                    return;
                }

                // A first recorded login writes activity.currentDate to the document, without
                // setting activity.lastLoginDate or its preference.
                if (!documentSnapshot.contains("LastLoginDate")) {
                    activity.firestore.collection("UserDatabase").document(activity.auth.getUid()).update("LastLoginDate", activity.currentDate);

                } else {
                    activity.lastLoginDate = documentSnapshot.getString("LastLoginDate");
                    activity.prefsEditor.putString("lastLoginDate", activity.lastLoginDate);
                    activity.prefsEditor.commit();
                }

            } else {
                Log.d("Firebase", "No such document");
                // Starter profile for a user with no document: set() creates the document, and the
                // same values are copied into the activity and preferences.
                Map<String, Object> userInfoMap = new HashMap<>();
                userInfoMap.put("ProfilePic", "");
                userInfoMap.put("UserName", "new_player");
                userInfoMap.put("UserPoints", 0);
                userInfoMap.put("UserXP", 0);
                userInfoMap.put("Locality", "Dhaka");
                userInfoMap.put("CoinCount", 10000);
                activity.firestore.collection("UserDatabase").document(activity.auth.getUid()).set(userInfoMap);
                activity.profilePicUrl = "";
                activity.userName = "new_player";
                activity.userPoints = 0;
                activity.userXp = 0;
                activity.coinCount = 10000;
                // Unlike the branch above, the coins are shown here without grouping, e.g.
                // "10000".
                activity.jitunHomeRewardPointsTV.setText(String.valueOf(activity.coinCount));
                activity.prefsEditor.putInt("coinCount", activity.coinCount);
                activity.prefsEditor.putString("userName", activity.userName);
                activity.prefsEditor.putString("profilePic", activity.profilePicUrl);
                activity.prefsEditor.commit();

                // contains is false for a snapshot whose document does not exist, so this branch
                // writes the current date.
                if (!documentSnapshot.contains("LastLoginDate")) {
                    activity.firestore.collection("UserDatabase").document(activity.auth.getUid()).update("LastLoginDate", activity.currentDate);
                } else {
                    activity.lastLoginDate = documentSnapshot.getString("LastLoginDate");
                    activity.prefsEditor.putString("lastLoginDate", activity.lastLoginDate);
                    activity.prefsEditor.commit();
                }
            }
            // This is reached for a missing document, and for an existing one when automatic time
            // is on; a failed read skips it.
            activity.checkDailyReward();
        } else {
            Log.d("Firebase", "get failed with ", task.getException());
        }
    }
}
