/*
 * Topic home screen for one quiz, chosen by the "quizSelected" intent extra. onCreate binds views
 * through Butter Knife and builds resource names from that key to find the topic's name, image,
 * tag line and rank titles. It shows the cached level, points and coin balance from the
 * "JitunPrefs" preferences and, for a signed-in user, requests the Firestore user document, whose
 * reply QuizScoreLoadListener handles. Both play buttons share onClick, which tells them apart by
 * tag. The contest path checks the network, sign-in and a 1000-coin balance, then deducts the
 * coins locally and in Firestore. Both paths then open OfflineQuizActivity and finish this screen.
 */
package com.evteZo.jitun.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.evteZo.jitun.R;
import com.evteZo.jitun.Utilities.LocaleHelper;

import app.shared.core.model.ContestEntry;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Objects;

public class QuizTopicHome extends AppCompatActivity implements View.OnClickListener {
    public LinearLayout singleplayerButton, multiPlayerButton;
    public ImageView topicImage;
    public TextView topicName;
    public TextView topicTagLine;
    TextRoundCornerProgressBar topicHomeNextLevelProgressView;
    TextView topicHomeUserLevelView, topicHomeUserTitleView;
    TextView topic_home_balance_tv, topic_home_next_title_tv, topic_home_percentage_complete_tv;
    String quizKey;
    int userLevel, userPoints;
    SharedPreferences.Editor prefsEditor;
    ImageView topic_home_cross_button;
    CircleImageView topic_home_user_image;
    private Context appContext;
    private FirebaseAuth firebaseAuth;
    private FirebaseFirestore firestoreDb;
    private SharedPreferences prefs;
    private ArrayList<ContestEntry> itemList;
    private FirebaseAnalytics analytics;
    private Bundle analyticsParams;
    private String profilePicUrl;
    private int coinBalance;

    /**
     * Resolves a string resource by its name at run time. If no resource has that name,
     * getIdentifier returns 0 and getString then throws Resources.NotFoundException.
     */
    private String getLocalizedString(String quizKey) {
        Resources resources;

        String packageName = getPackageName();
        int resId = getResources().getIdentifier(quizKey, "string", packageName);
        resources = getResources();

        return resources.getString(resId);
    }

    /**
     * Returns true only when an active network exists and is connected. A null NetworkInfo, as
     * when no network is active, gives false.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Reads the level and points stored under keys built from quizKey, both defaulting to 0. For
     * example, a key "Science" reads "ScienceLevel" and "SciencePoints".
     */
    final void refreshUserProgress() {
        int[] levelPointThresholds = getResources().getIntArray(R.array.experienceLevels);
        userLevel = prefs.getInt(quizKey + "Level", 0);
        userPoints = prefs.getInt(quizKey + "Points", 0);
        topicHomeUserLevelView.setText(getResources().getString(R.string.player_level, userLevel));

        // The title array is looked up by the name quizKey + "RankText". It needs entries at
        // userLevel and userLevel + 1, so it must be at least two entries longer than the highest
        // level stored, or indexing throws ArrayIndexOutOfBoundsException.
        int playerTitleArrayIndex = getResources().getIdentifier(quizKey + "RankText", "array", appContext.getPackageName());
        String[] quizPlayerTitles = getResources().getStringArray(playerTitleArrayIndex);

        topicHomeUserTitleView.setText(quizPlayerTitles[userLevel]);
        topic_home_next_title_tv.setText(quizPlayerTitles[userLevel + 1]);
        String userScoreText = NumberFormat.getInstance().format(userPoints) + "/" +
                NumberFormat.getInstance().format(levelPointThresholds[userLevel]);

        // Integer percent of the current level's threshold. For example, 450 points against a
        // threshold of 1000 gives 100 * 450 / 1000 = 45. Multiplying first keeps the integer
        // result from dropping to 0. experienceLevels needs an entry at userLevel, and a zero
        // threshold would throw ArithmeticException.
        int percentProgress = 100 * userPoints / levelPointThresholds[userLevel];

        topicHomeNextLevelProgressView.setProgressText(userScoreText);
        // The maximum is the threshold and the progress is the raw point count, so the bar shows
        // the same ratio as the percentage text.
        topicHomeNextLevelProgressView.setMax(levelPointThresholds[userLevel]);
        topicHomeNextLevelProgressView.setProgress(userPoints);
        topic_home_percentage_complete_tv.setText(NumberFormat.getInstance().format(percentProgress));
        topic_home_balance_tv.setText(getResources().getString(R.string.reward_point_balance,
                NumberFormat.getInstance().format(coinBalance)));

    }

    /**
     * Wraps the base context with LocaleHelper.applyLocale before the activity uses it, so every
     * resource lookup in this class goes through the returned context.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.applyLocale(newBase));
    }

    /**
     * Passes the view's tag ("Single" or "Multi", set in onCreate) as typeSelected, along with the
     * topic key. finish() takes this screen off the back stack.
     */
    public void loadOfflineQuizActivity(View view) {
        Intent intent = new Intent(this, OfflineQuizActivity.class);
        intent.putExtra("typeSelected", view.getTag().toString());
        intent.putExtra("quizSelected", quizKey);
        view.getContext().startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The click animation plays for every tap, including taps that are rejected below.
     */
    @Override
    public void onClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(appContext, R.anim.button_click_animation);
        view.startAnimation(animation);

        // Tags are set in onCreate. Any tag other than "Multi" takes the practice path.
        if (view.getTag().equals("Multi")) {
            analytics.logEvent("ContestButtonClick", analyticsParams);
            if (!isNetworkConnected()) {
                analytics.logEvent("ContestButtonNoInternet", analyticsParams);
                Toast t = Toasty.error(this, getResources().getString(R.string.internet_warning), 1200, true);
                t.show();
                return;
            }
            if (firebaseAuth.getCurrentUser() == null) {
                startActivity(new Intent(QuizTopicHome.this, LoginActivity.class));
                finish();
                return;
            }
            // A contest costs 1000 coins, so a balance of exactly 1000 is enough and leaves 0.
            if (coinBalance < 1000) {
                analytics.logEvent("NoRewardPointWarning", analyticsParams);
                Toast t = Toasty.error(this, getResources().getString(R.string.not_enough_reward_points), 1200, true);
                t.show();
                return;
            }
            // The button is disabled before coins are deducted, so a second tap cannot charge
            // again while the next screen starts.
            view.setEnabled(false);
            coinBalance -= 1000;
            topic_home_balance_tv.setText(getResources().getString(R.string.reward_point_balance,
                    NumberFormat.getInstance().format(coinBalance)));
            analytics.logEvent("ContestMatchStart", analyticsParams);

            // FieldValue.increment adjusts the stored CoinCount relative to its server value
            // instead of writing coinBalance over it. The write is started but its result is not
            // waited for.
            firestoreDb.collection("UserDatabase").document(Objects.requireNonNull(firebaseAuth.getUid())).update("CoinCount", FieldValue.increment(-1000L));
            // The local cache is updated too, so onResume and other screens read the reduced
            // balance.
            prefsEditor.putInt("coinCount", coinBalance);
            prefsEditor.apply();
        }
        else {
            view.setEnabled(false);
            analytics.logEvent("PracticeButtonClick", analyticsParams);
        }
        // Both the contest and practice paths reach this line. Rejected contest taps have already
        // returned.
        loadOfflineQuizActivity(view);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Applies the locale again after a configuration change, through LocaleHelper.
        LocaleHelper.applyLocale(this);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_topic_home);
        appContext = this;
        ButterKnife.bind(this);
        firebaseAuth = FirebaseAuth.getInstance();
        firestoreDb = FirebaseFirestore.getInstance();
        itemList = new ArrayList<>();
        analytics = FirebaseAnalytics.getInstance(this);
        analyticsParams = new Bundle();
        prefs = getApplicationContext().getSharedPreferences("JitunPrefs", MODE_PRIVATE);
        // This editor is kept for onClick to reuse. Calling apply here has nothing to write yet.
        prefsEditor = prefs.edit();
        prefsEditor.apply();
        coinBalance = prefs.getInt("coinCount", 0);
        // The extra must be present: a missing one gives null, and isEmpty then throws
        // NullPointerException.
        quizKey = getIntent().getStringExtra("quizSelected");

        // An empty key skips all topic-specific loading, but the buttons below are still set up.
        if (!quizKey.isEmpty()) {
            // The title comes from the string named quizKey + "TopicText", with underscores turned
            // into spaces and newlines removed.
            topicName.setText(getLocalizedString(quizKey + "TopicText").replaceAll("_", " ").replace("\n", ""));
            // The fully qualified "package:type/name" form names the drawable after quizKey
            // itself.
            topicImage.setImageResource(getResources().getIdentifier("com.evteZo.jitun:drawable/" +
                    quizKey, "drawable", getPackageName()));
            int tagIdentifier = getResources().getIdentifier(quizKey + "_Tag_Line", "string", getPackageName());
            topicTagLine.setText(getResources().getString(tagIdentifier));
            analytics.logEvent(quizKey + "SelectionCount", analyticsParams);

            // An empty stored URL means there is no profile picture, and the branch below shows
            // the placeholder.
            profilePicUrl = prefs.getString("profilePic","");

            RequestOptions options = new RequestOptions()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .dontAnimate();
            // Crops to a circle at 512 by 512 and shows the placeholder while the remote image
            // loads.
            RequestOptions requestOptions = RequestOptions.circleCropTransform()
                    .placeholder(R.drawable.placeholder_user)
                    .override(512, 512)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);


            if (profilePicUrl.equals("")){
                Glide.with(appContext)
                        .load(R.drawable.placeholder_user)
                        .into(topic_home_user_image);
            } else {
                RequestBuilder<Drawable> requestBuilder = Glide.with(getApplicationContext()).load(profilePicUrl);
                requestBuilder.apply(requestOptions);
                requestBuilder.into(topic_home_user_image);
            }
            // The cached progress is shown first. For a signed-in user, loadUserData then fetches
            // the Firestore user document.
            refreshUserProgress();
            if(firebaseAuth.getCurrentUser() != null){
                loadUserData();
            }
        }

        // The tags set here are what onClick compares against, so they must stay "Single" and
        // "Multi".
        singleplayerButton.setOnClickListener(this);
        singleplayerButton.setTag("Single");
        multiPlayerButton.setOnClickListener(this);
        multiPlayerButton.setTag("Multi");
        QuizTopicBackListener appExitListener = new QuizTopicBackListener(this);
        // The cross button gets its own QuizTopicBackListener rather than this activity's onClick.
        topic_home_cross_button.setOnClickListener(appExitListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        View decorView = getWindow().getDecorView();
        // Hide the navigation bar in sticky immersive mode
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
        // Reads the balance again on every resume, so changes saved by other screens show here.
        coinBalance = prefs.getInt("coinCount", 0);
        topic_home_balance_tv.setText(getResources().getString(R.string.reward_point_balance,
                                            NumberFormat.getInstance().format(coinBalance)));
    }

    /**
     * Checks sign-in itself, so callers need not. A signed-out user starts no request.
     */
    public void loadUserData() {
        if(firebaseAuth.getCurrentUser() != null){
            firestoreDb.collection("UserDatabase").document(Objects.requireNonNull(firebaseAuth.getUid())).get()
                    .addOnCompleteListener(new QuizScoreLoadListener(this));
        }
    }
}
