package com.evteZo.jitun.Activity;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.google.firebase.firestore.DocumentSnapshot;
import com.evteZo.jitun.R;

import d.a.a.c.b_2;
import d.a.a.c_2;
import d.b.b.a.i.e_2;
import d.b.b.a.i.k_2;
import e.a.a.d_2;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Loads the user's document into activity fields, home screen views and preferences. With no
 * document, a starter profile is written instead. Both paths end in checkDailyReward unless
 * automatic time is off.
 */
class UserDataListener implements e_2<DocumentSnapshot> {

    final JitunHomeActivity activity;

    UserDataListener(JitunHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(k_2<DocumentSnapshot> task) {
        if (task.e()) {

            DocumentSnapshot documentSnapshot = task.b();

            if (documentSnapshot.exists()) {

                activity.profilePicUrl = documentSnapshot.getString("ProfilePic");
                activity.userName = documentSnapshot.getString("UserName");
                activity.locality = documentSnapshot.getString("Locality");

                if (documentSnapshot.contains("UserPoints")) {
                    // Number fields go through toString and Integer.valueOf, so a value whose text
                    // is not a plain integer, such as 1.5, throws NumberFormatException.
                    activity.userPoints = Integer.valueOf(Objects.requireNonNull(documentSnapshot.b("UserPoints")).toString());
                } else {
                    // activity.userPoints keeps its current value here; only the remote side
                    // receives the zero.
                    Map<String, Object> userPoints = new HashMap<>();
                    userPoints.put("UserPoints", 0);
                    activity.firestore.a("UserDatabase").a(activity.auth.a()).a((Object) userPoints);
                }

                if (documentSnapshot.contains("UserPhone")) {
                    activity.prefsEditor.putString("UserPhone", Objects.requireNonNull(documentSnapshot.b("UserPhone")).toString());
                    activity.prefsEditor.apply();
                }

                // When UserXP or CoinCount are absent, the values the activity already holds are
                // the ones shown and saved below.
                if (documentSnapshot.contains("UserXP")) {
                    activity.userXp = Integer.valueOf(Objects.requireNonNull(documentSnapshot.b("UserXP")).toString());
                }

                if (documentSnapshot.contains("CoinCount")) {
                    activity.coinCount = Integer.valueOf(Objects.requireNonNull(documentSnapshot.b("CoinCount")).toString());
                }

                activity.jitunHomeRewardPointsTV.setText(NumberFormat.getInstance().format(activity.coinCount));
                activity.jitunHomeUserXP.setText(NumberFormat.getInstance().format(activity.userXp));

                activity.prefsEditor.putInt("coinCount", activity.coinCount);
                activity.prefsEditor.putString("userName", activity.userName);
                activity.prefsEditor.putString("profilePic", activity.profilePicUrl);
                activity.prefsEditor.putInt("userXP", activity.userXp);

                activity.prefsEditor.putInt("userPoints", activity.userPoints);
                activity.prefsEditor.putString("locality", activity.locality);

                activity.prefsEditor.apply();

                // An empty name shows as "new_player".
                if (!activity.userName.equals("")) {
                    activity.jitunHomeUsernameTV.setText(activity.userName);
                } else {
                    activity.jitunHomeUsernameTV.setText("new_player");
                }

                new d.a.a.g.e_2().a(b_2.PREFER_RGB_565).b();

                d.a.a.g.e_2 options = d.a.a.g.e_2.g().a(R.drawable.placeholder_user)
                        .a(512, 512).a(d.a.a.c.b.q.e);

                // An empty URL loads the bundled placeholder instead of requesting a remote image.
                if (activity.profilePicUrl.equals("")) {
                    c_2.b(activity.context).a(R.drawable.placeholder_user).a(activity.jitunHomeProfileButton);
                } else {
                    d.a.a.k_2<Drawable> builder = c_2.b(activity.context).a(activity.profilePicUrl);
                    builder.a(options);
                    builder.a(activity.jitunHomeProfileButton);
                }

                // Remote progress only replaces the local value when it is higher
                if (documentSnapshot.contains("FocusGameBestScore")) {
                    activity.pendingPoints = Integer.valueOf(Objects.requireNonNull(documentSnapshot.b("FocusGameBestScore")).toString());
                    int previousScore = activity.prefs.getInt("FocusBestScore", 0);
                    if (activity.pendingPoints > previousScore) {
                        activity.prefsEditor.putInt("FocusBestScore", activity.pendingPoints);
                        // commit() writes synchronously, unlike the apply() calls above, so the
                        // raised value is stored before this method goes on.
                        activity.prefsEditor.commit();
                    }
                }

                if (documentSnapshot.contains("FourLetterLevelCompleted")) {
                    activity.fourLetterLevelCompleted = Integer.valueOf(Objects.requireNonNull(documentSnapshot.b("FourLetterLevelCompleted")).toString());
                    int previousScore = activity.prefs.getInt("FourLetterLevelCompleted", 0);
                    if (activity.fourLetterLevelCompleted > previousScore) {
                        activity.prefsEditor.putInt("FourLetterLevelCompleted",
                                activity.fourLetterLevelCompleted);
                        activity.prefsEditor.commit();
                    }
                }

                if (documentSnapshot.contains("SudokuLevelCompleted")) {
                    activity.pendingScore = Integer.valueOf(Objects.requireNonNull(documentSnapshot.b("SudokuLevelCompleted")).
                            toString());
                    int previousScore = activity.prefs.getInt("SudokuLevelCompleted", 0);
                    if (activity.pendingScore > previousScore) {
                        activity.prefsEditor.putInt("SudokuLevelCompleted", activity.pendingScore);
                        activity.prefsEditor.commit();
                    }
                }

                // Placed after the profile and progress sync, so those still apply when automatic
                // time is off. The early return skips LastLoginDate handling and checkDailyReward.
                if (!JitunHomeActivity.isAutoTimeEnabled(activity.context)) {
                    d_2.b(activity.context, activity.getResources().getString(R.string.time_zone_warning), 1000, true).show();
                    return;
                }

                // A first login stores activity.currentDate as LastLoginDate remotely. Later
                // logins only cache the stored date locally and leave the remote one unchanged
                // here.
                if (!documentSnapshot.contains("LastLoginDate")) {
                    activity.firestore.a("UserDatabase").a(activity.auth.a()).a("LastLoginDate", activity.currentDate);

                } else {
                    activity.lastLoginDate = documentSnapshot.getString("LastLoginDate");
                    activity.prefsEditor.putString("lastLoginDate", activity.lastLoginDate);
                    activity.prefsEditor.commit();
                }

            } else {
                Log.d("Firebase", "No such document");
                // Starter profile: 10000 coins, zero points and XP, "Dhaka" locality. It has no
                // UserPhone or LastLoginDate.
                Map<String, Object> userInfoMap = new HashMap<>();
                userInfoMap.put("ProfilePic", "");
                userInfoMap.put("UserName", "new_player");
                userInfoMap.put("UserPoints", 0);
                userInfoMap.put("UserXP", 0);
                userInfoMap.put("Locality", "Dhaka");
                userInfoMap.put("CoinCount", 10000);
                activity.firestore.a("UserDatabase").a(activity.auth.a()).a((Object) userInfoMap);
                activity.profilePicUrl = "";
                activity.userName = "new_player";
                activity.userPoints = 0;
                activity.userXp = 0;
                activity.coinCount = 10000;
                // Plain String.valueOf here, so the starter balance shows as "10000" without
                // locale grouping, unlike the formatted path above.
                activity.jitunHomeRewardPointsTV.setText(String.valueOf(activity.coinCount));
                activity.prefsEditor.putInt("coinCount", activity.coinCount);
                activity.prefsEditor.putString("userName", activity.userName);
                activity.prefsEditor.putString("profilePic", activity.profilePicUrl);
                activity.prefsEditor.commit();

                if (!documentSnapshot.contains("LastLoginDate")) {
                    activity.firestore.a("UserDatabase").a(activity.auth.a()).a("LastLoginDate", activity.currentDate);
                } else {
                    activity.lastLoginDate = documentSnapshot.getString("LastLoginDate");
                    activity.prefsEditor.putString("lastLoginDate", activity.lastLoginDate);
                    activity.prefsEditor.commit();
                }
            }
            // Reached for both existing and new users, but not after the automatic time warning
            // returns early.
            activity.checkDailyReward();
        } else {
            Log.d("Firebase", "get failed with ", task.a());
        }
    }
}
