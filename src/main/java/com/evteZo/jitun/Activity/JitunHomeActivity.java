/*
 * Home screen: it shows the user's coins, trophy score and XP from local preferences, hosts the
 * topic tile fragment, and offers leaderboard, language and profile buttons. onCreate binds the
 * views and sets up analytics, Firebase and the "JitunPrefs" preferences. It then inserts the tile
 * fragment and, for a signed-in user, starts one-shot Firestore reads of the profile and of
 * today's global leaderboard entry. Each read reports to a listener object built with this
 * activity. currentScreen decides what back does, and onResume reloads the displayed stats from
 * preferences every time the screen returns.
 */
package com.evteZo.jitun.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.evteZo.jitun.Fragment.TopicTilesFragment;
import com.evteZo.jitun.R;
import com.evteZo.jitun.Utilities.LocaleHelper;
import com.robinhood.ticker.TickerView;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public class JitunHomeActivity extends AppCompatActivity implements View.OnClickListener {

    public TickerView jitunHomeRewardPointsTV;

    public TickerView jitunHomeTrophyTV;

    public TextView jitunHomeUsernameTV;

    public TextView jitunHomeUserXP;

    public ImageView jitunHomeLeaderboardButton;

    public ImageView jitunHomeLanguageChangeButton;

    public CircleImageView jitunHomeProfileButton;

    /**
     * Only "Home" is ever assigned in this class. Back shows an exit dialog when it equals "Home",
     * and otherwise restores the tile fragment.
     */
    String currentScreen;

    FirebaseAuth auth;
    FirebaseFirestore firestore;
    private FirebaseAnalytics analytics;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    Bundle analyticsParams;

    Context context;

    int userPoints;
    int userXp;
    String tickerNotice;
    String profilePicUrl;
    String userName;
    String locality;
    /**
     * Stored as text but always the decimal form of an int from preferences, which is parsed back
     * for display.
     */
    String playerScore;
    int sudokuLevelCompleted;
    int focusBestScore;
    int pendingXp;
    int fourLetterLevelCompleted;
    /**
     * The in-memory coin balance. loadLocalStats overwrites it from preferences, and
     * checkDailyReward adds to it and writes it to both Firestore and preferences.
     */
    int coinCount;
    /**
     * Local date as yyyy-MM-dd, set once in onCreate. It names the daily leaderboard document and
     * is compared with lastLoginDate.
     */
    String currentDate;
    String lastLoginDate;
    /**
     * Analytics event names are assigned in onCreate, so methods that log them must run after
     * onCreate.
     */
    String quizHomeLoadedEvent;
    String settingsPageLoadedEvent;
    String leaderboardPageLoadedEvent;
    String languageChangedEvent;
    String profilePicUpdatedEvent;
    String userNameUpdatedEvent;
    String dailyRewardEvent;

    // Whether the device takes its time automatically from the network
    public static boolean isAutoTimeEnabled(Context context) {
        // A missing setting reads as the default 0 and therefore counts as disabled.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.AUTO_TIME, 0) == 1;
    }

    public void loadUserProfile() {

        // requireNonNull throws if nobody is signed in; onCreate calls this only when
        // getCurrentUser is non-null.
        firestore.collection("UserDatabase").document(Objects.requireNonNull(auth.getUid())).get().addOnCompleteListener(new UserDataListener(this));

    }

    /**
     * Performs the same swap as onCreate and onBackPressed: a new TopicTilesFragment replaces the
     * container's content with the enter and exit animations. The swap is not added to the back
     * stack, so only onBackPressed handles back.
     */
    public void showHomeFragment() {
        currentScreen = "Home";
        TopicTilesFragment topicTilesFragment = new TopicTilesFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.enter_anim, R.anim.exit_anim);
        ft.replace(R.id.quiz_home_topic_tile_container, topicTilesFragment);
        ft.commit();
    }

    /**
     * Reads the cached profile and score values, with first-run defaults ("" picture,
     * "new_player", zeros). It then shows XP, trophy score and coins with the default locale's
     * digit grouping; for example, 12345 appears as "12,345" in an English locale. The name and
     * picture are read into fields but not displayed here.
     */
    public void loadLocalStats() {

        profilePicUrl = prefs.getString("profilePic", "");
        userName = prefs.getString("userName", "new_player");
        userPoints = prefs.getInt("userPoints", 0);
        userXp = prefs.getInt("userXP", 0);
        locality = prefs.getString("locality", "Dhaka");
        playerScore = String.valueOf(prefs.getInt("playerScore", 0));
        coinCount = prefs.getInt("coinCount", 0);

        jitunHomeUserXP.setText(NumberFormat.getInstance().format(userXp));
        // The parse cannot fail, because playerScore was built from an int two lines up.
        jitunHomeTrophyTV.setText(NumberFormat.getInstance().format(Integer.parseInt(playerScore)));
        jitunHomeRewardPointsTV.setText(NumberFormat.getInstance().format(coinCount));

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.applyLocale(newBase));
    }

    /**
     * Logs the event, stores the URL with a blocking commit, and then loads the picture. An empty
     * string shows the bundled placeholder directly; any other value loads as a URL with circle
     * crop, placeholder and 512x512 sizing.
     */
    public void updateProfilePic(String profilePic) {

        analytics.logEvent(profilePicUpdatedEvent, analyticsParams);

        profilePicUrl = profilePic;
        prefsEditor.putString("profilePic", profilePicUrl);
        prefsEditor.commit();

        RequestOptions requestOptions = new RequestOptions().format(DecodeFormat.PREFER_RGB_565).dontAnimate();
        // These are the options actually applied; the ones built on the previous line are
        // replaced.
        requestOptions = RequestOptions.circleCropTransform().placeholder(R.drawable.placeholder_user).override(512, 512).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        if (profilePicUrl.equals("")) {
            Glide.with(context).load(R.drawable.placeholder_user).into(jitunHomeProfileButton);
        } else {
            RequestBuilder<Drawable> builder = Glide.with(context).load(profilePicUrl);
            builder.apply(requestOptions);
            builder.into(jitunHomeProfileButton);

        }
    }

    public void updateUserName(String updatedUserName) {

        // analyticsParams is the shared empty Bundle created in onCreate, so the event carries no
        // parameters.
        analytics.logEvent(userNameUpdatedEvent, analyticsParams);

        userName = updatedUserName;

        jitunHomeUsernameTV.setText(userName);
        prefsEditor.putString("userName", userName);
        // commit writes to disk before returning, so the new name is stored before the method
        // ends.
        prefsEditor.commit();

    }

    @Override
    public void onBackPressed() {

        // On the tile screen, back asks for confirmation. ExitConfirmListener handles the positive
        // button, and the cancel button has no listener.
        if (currentScreen.equals("Home")) {

            LovelyStandardDialog exitDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            exitDialog.setTopColorRes(R.color.colorPrimary);
            exitDialog.setButtonsColorRes(R.color.text_color);
            exitDialog.setIcon(R.drawable.jitun);
            exitDialog.setTitle(getResources().getString(R.string.you_sure));
            exitDialog.setMessage(getResources().getString(R.string.sure_details));
            exitDialog.setPositiveButton(getResources().getString(R.string.sure), new ExitConfirmListener(this));
            exitDialog.setPositiveButtonColor(getResources().getColor(R.color.green_500));
            exitDialog.setNegativeButton(getResources().getString(R.string.cancel), null);
            exitDialog.setNegativeButtonColor(getResources().getColor(R.color.red_500));
            exitDialog.show();

        } else {

            // From any other screen, back returns to a fresh tile fragment instead of leaving the
            // activity.
            currentScreen = "Home";
            TopicTilesFragment topicTilesFragment = new TopicTilesFragment();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.enter_anim, R.anim.exit_anim);
            ft.replace(R.id.quiz_home_topic_tile_container, topicTilesFragment);
            ft.commit();

        }
    }

    @Override
    public void onClick(View v) {

        // Every click plays the press animation first, whatever the view's tag is.
        Animation myAnim2 = AnimationUtils.loadAnimation(context, R.anim.button_click_animation);
        v.startAnimation(myAnim2);

        getSupportFragmentManager().beginTransaction();

        // Dispatches on the tags set in onCreate; a view with any other tag only gets the
        // animation.
        if (v.getTag().equals("Leaderboard")) {

            analytics.logEvent(leaderboardPageLoadedEvent, analyticsParams);

            Intent intent = new Intent(JitunHomeActivity.this, GlobalLeaderboardActivity.class);
            intent.putExtra("LeaderboardType", "Global_Leaderboard");
            startActivity(intent);
        } else if(v.getTag().equals("Language")){
            // Toggles the language: "en" switches to "bn", and any other stored value switches to
            // "en". The icon then shows the language the next press would select. recreate
            // rebuilds the activity so that attachBaseContext applies the new locale.
            if(LocaleHelper.getLanguage(this).equals("en")){
                LocaleHelper.setLocale(this,"bn");
                jitunHomeLanguageChangeButton.setImageResource(R.drawable.english_language_button);
            }
            else{
                LocaleHelper.setLocale(this,"en");
                jitunHomeLanguageChangeButton.setImageResource(R.drawable.bangla_language_button);
            }
            recreate();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleHelper.applyLocale(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jitun_home);

        ButterKnife.bind(this);

        // Set before anything can reach onBackPressed, which calls equals on it.
        currentScreen = "Home";

        context = this;
        analytics = FirebaseAnalytics.getInstance(this);
        analyticsParams = new Bundle();

        quizHomeLoadedEvent = "QuizHomePageLoaded";
        dailyRewardEvent = "DailyRewardPointsAdded";
        profilePicUpdatedEvent = "ProfilePicUpdated";
        userNameUpdatedEvent = "UserNameUpdated";
        settingsPageLoadedEvent = "SettingsPageLoaded";
        leaderboardPageLoadedEvent = "LeaderboardPageLoaded";
        languageChangedEvent = "LanguageChanged";

        // Logged on every creation, including the recreate after a language switch.
        analytics.logEvent(quizHomeLoadedEvent, analyticsParams);

        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // Locale.ENGLISH keeps the digits in the date the same whatever the default locale is, so
        // the document id stays stable.
        currentDate = sdf.format(c.getTime());

        auth = FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.getInstance();
        prefs = getApplicationContext().getSharedPreferences("JitunPrefs", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        prefsEditor.apply();

        TopicTilesFragment topicTilesFragment = new TopicTilesFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.enter_anim, R.anim.exit_anim);
        ft.replace(R.id.quiz_home_topic_tile_container, topicTilesFragment);
        ft.commit();

        jitunHomeLeaderboardButton.setOnClickListener(this);
        jitunHomeLeaderboardButton.setTag("Leaderboard");

        jitunHomeLanguageChangeButton.setOnClickListener(this);
        jitunHomeLanguageChangeButton.setTag("Language");

        jitunHomeProfileButton.setOnClickListener(new ProfileTabClickListener(this));

        // Follows the same rule as the toggle: the icon offers the other language, and shows
        // English when the current language is "bn".
        if(LocaleHelper.getLanguage(this).equals("bn")){
            jitunHomeLanguageChangeButton.setImageResource(R.drawable.english_language_button);
        }
        else{
            jitunHomeLanguageChangeButton.setImageResource(R.drawable.bangla_language_button);
        }

        // Both of these reads call requireNonNull on auth.getUid(), so they start only for a
        // signed-in user.
        if (auth.getCurrentUser() != null) {
            loadUserProfile();
            loadDailyGameData();
        }

        // The notice board read runs even when nobody is signed in.
        loadNoticeBoard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hide the navigation bar in sticky immersive mode
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Runs on every return to this screen, so preference values changed elsewhere appear
        // without a restart.
        loadLocalStats();

    }

    public void loadDailyGameData() {

        // Reads this user's entry in today's global board,
        // Leaderboard/Leaderboard_<currentDate>/Global_Leaderboard/<uid>, which is the same daily
        // document the leaderboard screen queries.
        firestore.collection("Leaderboard").document("Leaderboard_" + currentDate).collection("Global_Leaderboard").document(Objects.requireNonNull(auth.getUid())).get().addOnCompleteListener(new PlayerScoreListener(this));

    }

    // Grants the login reward once per calendar day
    public void checkDailyReward() {

        // The reward runs whenever the stored date differs from today. That includes the first
        // call ever, because the default "" never matches a formatted date.
        lastLoginDate = prefs.getString("lastLoginDate", "");
        if(!currentDate.equals(lastLoginDate)) {

            analytics.logEvent(dailyRewardEvent, analyticsParams);

            // Adds 10000 to whatever loadLocalStats last read; for example, 2500 becomes 12500.
            coinCount += 10000;
            // No completion listener is attached, so the local writes below do not wait for this
            // update.
            firestore.collection("UserDatabase").document(Objects.requireNonNull(auth.getUid())).update("LastLoginDate",currentDate,"CoinCount",coinCount);
            // The date and coins are stored in one commit, so a second call on the same day finds
            // the dates equal and does nothing.
            prefsEditor.putString("lastLoginDate",currentDate);
            prefsEditor.putInt("coinCount",coinCount);
            prefsEditor.commit();

            AlertDialog.Builder dialog=new AlertDialog.Builder(this);
            LayoutInflater inflater=getLayoutInflater();
            View dv=inflater.inflate(R.layout.reward_dialog_popup,null);
            dialog.setView(dv);
            dialog.setPositiveButton(getResources().getString(R.string.daily_reward_positive_btn_txt), new DialogOkClickListener(this));
            // The OK button and cancelling the dialog are handled by separate listener objects,
            // each given this activity.
            dialog.setOnCancelListener(new DialogCancelListener(this));

            AlertDialog alertDialog = dialog.create();
            alertDialog.show();

        }

    }

    public void loadNoticeBoard(){

        // Reads AdminPanel/NoticeBoard once; TickerNoticeListener receives the result.
        firestore.collection("AdminPanel").document("NoticeBoard").get().addOnCompleteListener(new TickerNoticeListener(this));

    }

}
