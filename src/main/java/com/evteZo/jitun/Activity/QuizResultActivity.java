/*
 * Shows the end-of-quiz screen for both single-player practice and two-player contests, and
 * records the outcome. onCreate reads the results from the launching Intent and adds the correct
 * answers to the per-topic points kept in SharedPreferences. When a threshold in experienceLevels
 * is reached, it raises the topic level and shows an unlock dialog. It then adds one point to the
 * overall user progress and mirrors both changes to the user's Firestore document when someone is
 * signed in. Next it fills either the single-player or the multiplayer panel with a time bar
 * chart, animation, sound and confetti, and for contests it starts reads of today's global
 * leaderboard and the topic-group leaderboard. The two MediaPlayer fields are created in onCreate,
 * stopped in onPause and onBackPressed, and released in onDestroy.
 */
package com.evteZo.jitun.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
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

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import org.eazegraph.lib.charts.BarChart;
import org.eazegraph.lib.models.BarModel;

public class QuizResultActivity extends AppCompatActivity {

    /**
     * View fields for the single-player panel, read from onCreate onward after setContentView and
     * ButterKnife.bind have run.
     */
    public ImageView resultCrossButton;
    public LinearLayout singlePlayerResultView;
    public TextView resultScore;
    public TextView resultPageTopic;
    public LinearLayout resultPagePlayAgainBtn;
    public LinearLayout resultPageHomeBtn;

    /**
     * Multiplayer panel views are filled by outcome, not by person: in a loss or draw the opponent
     * fills the winner views and the player fills the loser views.
     */
    public ImageView multiPlayerWinnerImage;
    public ImageView multiPlayerLoserImage;
    public LinearLayout multiPlayerResultView;
    public TextView multiPlayerWinnerName;
    public TextView multiPlayerWinnerInfo;
    public TextView multiPlayerWinnerScore;
    public TextView multiPlayerLoserName;
    public TextView multiPlayerLoserInfo;
    public TextView multiPlayerLoserScore;
    public TextView multiPlayerWinnerLevel;
    public TextView multiPlayerLoserLevel;
    public BarChart quizBarChart;
    public TextView scoreInfoTV;
    public TextView quizResultPlayerAverageTimeDetail;
    public TextView quizResultLevelTV;
    public TextView quizResultPlayerRankNameView;
    public TextRoundCornerProgressBar quizResultNextLevelProgressView;
    public TextView quizResultPlayerNextRankDetails;
    public TextView topicTextTV;
    public TextView winLoseTextTV;
    public TextView rewardWinningInfoTV;
    public KonfettiView konfettiView;
    public LottieAnimationView lottieAnimationView;
    /**
     * Both sounds are created in onCreate whatever the outcome, so onPause, onBackPressed and
     * onDestroy can use them unconditionally; at most one is started per result, and only when
     * musicMuted is false.
     */
    public MediaPlayer winSound;
    public MediaPlayer loseSound;
    Context activityContext;
    String playerName;
    String playerScore;
    String playerImage;
    String opponentName;
    String opponentScore;
    String opponentImage;
    String typeSelected;
    String topicSelected;
    String playerCorrectAnswers;
    String opponentCorrectAnswers;
    String totalQuestionCount;
    /**
     * Holds the topicSelected extra and is the prefix of every per-topic preference and Firestore
     * field, such as topic + "Level", topic + "Points" and topic + "PlayCount".
     */
    String selectedTopic;

    String questionCount;
    String topicSummary;
    String scoreText;
    String correctAnswerCount;
    FirebaseAuth auth;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Both leaderboard scores are reset to 0 in the multiplayer branch just before the matching
     * leaderboard read starts; the listeners of those reads receive this activity.
     */
    int globalLeaderboardScore;
    int groupLeaderboardScore;
    /**
     * Today's date as yyyy-MM-dd, used as part of the global leaderboard document name.
     */
    String date;
    /**
     * Overall progress: userPoints counts finished games toward the next step, and userXp is the
     * index into experienceLevels of the current step; both are loaded from and written back to
     * preferences in onCreate.
     */
    private int userPoints;
    private int userXp;
    /**
     * Point thresholds indexed by level: experienceLevels[n] is the number of points needed to
     * leave level n, used for both per-topic levels and userXp.
     */
    private int[] experienceLevels;
    /**
     * Rank names for the current topic, indexed by topic level: the shown rank is rankTexts[level]
     * and the next one is rankTexts[level + 1].
     */
    private String[] rankTexts;
    /**
     * Leaderboard group names; getTopicGroup uses indices 0 to 5, so this array needs at least six
     * entries.
     */
    private String[] topicGroups;

    /**
     * Topic names per category, loaded from string arrays in onCreate and used only for membership
     * tests.
     */
    private ArrayList<String> bcsTopics;
    private ArrayList<String> seriesTopics;
    private ArrayList<String> cricketTopics;
    private ArrayList<String> footballTopics;
    private ArrayList<String> learnTopics;
    private ArrayList<String> movieTopics;
    private FirebaseAnalytics analytics;
    private boolean musicMuted;
    /**
     * Empty Bundle shared by every analytics event this screen logs.
     */
    Bundle eventParams;
    FirebaseFirestore firestore;
    String locality;

    /**
     * Maps a topic to its leaderboard group by testing the category lists in a fixed order, so a
     * topic listed in two categories takes the first match. Anything not found in the five lists
     * falls to topicGroups[5]. Relies on the lists and topicGroups already being loaded, which
     * onCreate does before it calls this.
     */
    String getTopicGroup(String topic) {
        if (bcsTopics.contains(topic)) {
            return topicGroups[0];
        } else if (learnTopics.contains(topic)) {
            return topicGroups[1];
        } else if (cricketTopics.contains(topic)) {
            return topicGroups[2];
        } else if (footballTopics.contains(topic)) {
            return topicGroups[3];
        } else if (movieTopics.contains(topic)) {
            return topicGroups[4];
        } else {
            return topicGroups[5];
        }
    }

    /**
     * Looks up a string resource by name at run time, so topic-dependent keys such as topic +
     * "TopicText" can be built from the topic. The name must exist: getIdentifier returns 0 for an
     * unknown name, and getString(0) throws Resources.NotFoundException.
     */
    private String getStringResource(String name) {
        String packageName = getPackageName();
        int resId = getResources().getIdentifier(name, "string", packageName);
        return getResources().getString(resId);
    }

    /**
     * The context returned by LocaleHelper.applyLocale becomes this activity's base, so every
     * getString and getResources call below resolves through it.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.applyLocale(base));

    }

    /**
     * Back leads to QuizTopicHome with the current topic instead of the quiz that was just played.
     * Any playing sound is stopped, and finish removes this result screen from the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, QuizTopicHome.class);
        intent.putExtra("quizSelected", selectedTopic);
        startActivity(intent);

        if (winSound.isPlaying()) {
            winSound.stop();
        }
        if (loseSound.isPlaying()) {
            loseSound.stop();
        }
        finish();
    }

    /**
     * Runs LocaleHelper.applyLocale again on this activity after a configuration change; the
     * returned context is not used here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleHelper.applyLocale(this);
    }

    /**
     * Order matters: preferences, topic lists, rankTexts and topicGroups are loaded before the
     * level logic and getTopicGroup use them, and the per-topic update runs before the panels are
     * filled so they show the new values.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_quiz_result);
        Toolbar myChildToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myChildToolbar);

        activityContext = this;
        ButterKnife.bind(this);

        experienceLevels = getResources().getIntArray(R.array.experienceLevels);

        analytics = FirebaseAnalytics.getInstance(this);
        eventParams = new Bundle();

        auth = FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.getInstance();
        // All local progress lives in this private preferences file; one editor is reused, and
        // each block below calls apply(), which saves asynchronously.
        prefs = getApplicationContext().getSharedPreferences("JitunPrefs", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        userPoints = prefs.getInt("userPoints", 0);
        userXp = prefs.getInt("userXP", 0);
        locality = prefs.getString("locality", "Dhaka");
        musicMuted = prefs.getBoolean("musicMute", false);

        Intent intent = getIntent();

        // typeSelected decides the whole flow: exactly "Single" selects the practice panel, and
        // any other non-null value selects the contest panel; a null value would make the equals
        // calls below throw.
        typeSelected = intent.getStringExtra("typeSelected");

        // topic lists used to find the leaderboard group of a topic
        bcsTopics = new ArrayList<>(Arrays.asList(this.getResources().getStringArray(R.array.BCS)));
        learnTopics = new ArrayList<>(Arrays.asList(this.getResources().getStringArray(R.array.Learn)));
        cricketTopics = new ArrayList<>(Arrays.asList(this.getResources().getStringArray(R.array.Cricket)));
        footballTopics = new ArrayList<>(Arrays.asList(this.getResources().getStringArray(R.array.Football)));
        movieTopics = new ArrayList<>(Arrays.asList(this.getResources().getStringArray(R.array.Movie)));
        seriesTopics = new ArrayList<>(Arrays.asList(this.getResources().getStringArray(R.array.Series)));

        // Practice and contest screens send the correct-answer count under different extra names;
        // the value must be a numeric string because it is parsed a few lines below.
        correctAnswerCount = intent.getStringExtra(typeSelected.equals("Single") ? "correctAnswerCount" : "playerCorrectAnswers");
        winSound = MediaPlayer.create(getApplicationContext(), R.raw.win);
        loseSound = MediaPlayer.create(getApplicationContext(), R.raw.lose);

        selectedTopic = intent.getStringExtra("topicSelected");
        int selectedTopicLevel, selectedTopicPoints;
        // Per-topic level and points default to 0 the first time a topic is played.
        selectedTopicLevel = prefs.getInt(selectedTopic + "Level", 0);
        selectedTopicPoints = prefs.getInt(selectedTopic + "Points", 0);
        int correctAnswers = Integer.valueOf(correctAnswerCount);

        // Topic title from the <topic>TopicText string, with underscores turned into spaces and
        // line breaks removed.
        topicTextTV.setText((getStringResource(selectedTopic + "TopicText").replaceAll("_", " ")).replace("\n", ""));

        // The topic needs a matching <topic>RankText array with at least one entry more than the
        // level reached, because the next rank is read at level + 1.
        int rankTextId = getResources().getIdentifier(selectedTopic + "RankText", "array", getPackageName());
        rankTexts = getResources().getStringArray(rankTextId);
        topicGroups = getResources().getStringArray(R.array.topicGroups);

        // This game's correct answers are added before the level check, so they count toward the
        // threshold.
        selectedTopicPoints += correctAnswers;

        // A topic rises at most one level per game, and the surplus carries over. With
        // experienceLevels[0] = 10, level 0, 8 stored points and 5 correct answers, points become
        // 13, which reaches 10, so the level becomes 1 and points become 3. The first condition
        // keeps the level from passing the last index of experienceLevels.
        if (selectedTopicLevel + 1 < experienceLevels.length && selectedTopicPoints >= experienceLevels[selectedTopicLevel]) {
            selectedTopicPoints -= experienceLevels[selectedTopicLevel];
            selectedTopicLevel += 1;
            prefsEditor.putInt(selectedTopic + "Level", selectedTopicLevel);
            prefsEditor.putInt(selectedTopic + "Points", selectedTopicPoints);
            prefsEditor.apply();

            // The unlock dialog shows the new rank name, taken from rankTexts at the level just
            // reached.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.reward_dialog_popup, null);
            TextView dialogTitle = dialogView.findViewById(R.id.dialogTitle);
            TextView dialogDetails = dialogView.findViewById(R.id.dialog_details);
            LottieAnimationView dialogLottie = dialogView.findViewById(R.id.dialogAnim);
            dialogTitle.setText(getString(R.string.new_title_unlock));
            // Removes any compound drawables the layout gives the details text, so only the rank
            // name shows.
            dialogDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            dialogDetails.setText(rankTexts[selectedTopicLevel]);
            dialogLottie.setAnimation(R.raw.lottie_title_unlock);
            dialogLottie.setVisibility(View.VISIBLE);
            dialogLottie.playAnimation();

            builder.setView(dialogView);

            builder.setPositiveButton(getResources().getString(R.string.daily_reward_positive_btn_txt),
                    new DismissDialogOkListener(this));
            builder.setOnCancelListener(new DismissDialogCancelListener(this));

            AlertDialog dialog = builder.create();
            dialog.show();
            // Remote fields change only when someone is signed in. On level-up the remote level is
            // incremented by one while the remote points are overwritten with the local
            // carried-over value, rather than added to.
            if (auth.getUid() != null) {
                firestore.collection("UserDatabase")
                        .document(auth.getUid())
                        .update(selectedTopic + "Level", FieldValue.increment(1L),
                                selectedTopic + "Points", selectedTopicPoints,
                                selectedTopic + "PlayCount", FieldValue.increment(1L));
            }
        } else {
            // Without a level-up the new total is saved locally, while the remote points rise by
            // correctAnswers through an atomic increment rather than being set to the total.
            prefsEditor.putInt(selectedTopic + "Points", selectedTopicPoints);
            prefsEditor.apply();
            if (auth.getUid() != null) {
                firestore.collection("UserDatabase")
                        .document(auth.getUid())
                        .update(selectedTopic + "Points", FieldValue.increment(correctAnswers),
                                selectedTopic + "PlayCount", FieldValue.increment(1L));
            }
        }

        // From here on, level and points hold the updated values, whichever branch ran.
        quizResultLevelTV.setText(NumberFormat.getInstance().format(selectedTopicLevel));
        quizResultPlayerRankNameView.setText(String.valueOf(rankTexts[selectedTopicLevel]));
        String nextRankText = rankTexts[selectedTopicLevel + 1];
        quizResultPlayerNextRankDetails.setText(nextRankText);

        // Progress text shows points against the current threshold, for example 13/20 when 13
        // points are held and experienceLevels[level] is 20.
        String text = NumberFormat.getInstance().format(selectedTopicPoints) + "/" +
                NumberFormat.getInstance().format(experienceLevels[selectedTopicLevel]);

        quizResultNextLevelProgressView.setProgressText(text);
        quizResultNextLevelProgressView.setMax(experienceLevels[selectedTopicLevel]);

        // The primary bar shows the points held before this game and the secondary bar the total
        // after it, so the gain appears as the difference: 13 points with 5 correct gives 8 and
        // 13. After a level-up with 3 carried points and 5 correct, 3 - 5 is negative and is
        // clamped to 0, leaving only the secondary 3.
        quizResultNextLevelProgressView.setProgress((selectedTopicPoints - correctAnswers) > 0 ? (selectedTopicPoints - correctAnswers) : 0);
        quizResultNextLevelProgressView.setSecondaryProgress(selectedTopicPoints);

        // Every finished game adds one point to overall progress. When the next point would reach
        // experienceLevels[userXp], points restart at 0 without carrying over and userXp rises by
        // one. With userXp 2, experienceLevels[2] = 30 and 29 points, 29 + 1 reaches 30, so points
        // become 0 and userXp becomes 3.
        if (userPoints + 1 >= experienceLevels[userXp]) {
            userPoints = 0;
            userXp += 1;
            prefsEditor.putInt("userXP", userXp);
            prefsEditor.putInt("userPoints", userPoints);
            prefsEditor.apply();
            // The remote document gets the same change: UserPoints is set to 0 and UserXP is
            // incremented.
            if (auth.getUid() != null) {
                firestore.collection("UserDatabase")
                        .document(auth.getUid())
                        .update("UserPoints", 0,
                                "UserXP", FieldValue.increment(1L));
            }
        } else {
            userPoints += 1;
            prefsEditor.putInt("userPoints", userPoints);
            prefsEditor.apply();
            if (auth.getUid() != null) {
                firestore.collection("UserDatabase")
                        .document(auth.getUid())
                        .update("UserPoints", FieldValue.increment(1L));
            }
        }

        new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .dontAnimate();
        // Shared Glide options for profile pictures: circular crop, a placeholder while loading, a
        // 512 by 512 target size and automatic disk caching.
        RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(R.drawable.placeholder_user)
                .override(512, 512)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);


        //Single Player Section
        if (typeSelected.equals("Single")) {
            singlePlayerResultView.setVisibility(View.VISIBLE);
            // The practice score arrives as a string extra and must parse as an integer.
            int userScore = Integer.parseInt(intent.getStringExtra("gameScore"));
            scoreText = getResources().getString(R.string.score) +
                    " " + NumberFormat.getInstance().format(userScore);

            // average seconds per correct answer, each correct answer counting 10 points
            float playerTime, averageTime;
            // With a score of 150 and 8 correct answers, (150 - 80) / 8 gives 8.75. Math.max keeps
            // the divisor at least 1, so with no correct answers the result is the whole score
            // instead of a division by zero.
            playerTime = (userScore - 10 * Integer.valueOf(correctAnswerCount)) / (float) Math.max(1, Integer.valueOf(correctAnswerCount));
            // The comparison bar uses this fixed value, not anything computed from game data.
            averageTime = 13.3f;
            quizBarChart.addBar(new BarModel("You", playerTime, 0xFF1BA4E6));
            quizBarChart.addBar(new BarModel("Average", averageTime, 0xFF123456));
            quizBarChart.startAnimation();

            quizResultPlayerAverageTimeDetail.setText(getResources().getString(
                    R.string.quiz_time_details,
                    NumberFormat.getInstance().format(playerTime),
                    NumberFormat.getInstance().format(averageTime)));

            questionCount = intent.getStringExtra("totalQuestionCount");
            // Summary line is the topic title followed by correct/total, for example 8/10, with
            // digits formatted in the default locale.
            topicSummary = getStringResource(intent.getStringExtra("topicSelected") + "TopicText") + "     " +
                    NumberFormat.getInstance().format(Integer.parseInt(correctAnswerCount)) + "/" +
                    NumberFormat.getInstance().format(Integer.parseInt(questionCount));

            // In practice mode, fewer than 4 correct answers counts as a loss whatever the score.
            // Three correct plays the lose animation and sound; four or more plays the trophy, the
            // win sound and confetti.
            if (Integer.parseInt(correctAnswerCount) < 4) {
                analytics.logEvent("PracticeLooseCount", eventParams);
                lottieAnimationView.setAnimation(R.raw.lottie_playing);
                if (!musicMuted)
                    loseSound.start();
            } else {
                analytics.logEvent("PracticeWinCount", eventParams);
                lottieAnimationView.setAnimation(R.raw.lottie_trophy);
                if (!musicMuted)
                    winSound.start();

                // Confetti in four colours, fired in all directions at speed 5 to 9, fading out
                // and living 1500 ms. Particles start at y = -50, just above the top edge, across
                // x from -50 to the view width plus 750, emitted at 400 per second for 3000 ms.
                // getWidth() is read during onCreate, before the first layout, when a view reports
                // 0, giving x from -50 to 700.
                ParticleSystem config = konfettiView.build();
                config.addColors(new int[]{Color.parseColor("#fce18a"), Color.parseColor("#ff726d"), Color.parseColor("#b48def"),
                        Color.parseColor("#f4306d")});
                config.setDirection(0.0, 359.0);
                config.setSpeed(5f, 9f);
                config.setFadeOutEnabled(true);
                config.setTimeToLive(1500);
                config.addSizes(new Size[]{
                        new Size(12, 2f),
                        new Size(16, 6f)
                });
                config.addShapes(new Shape[]{
                        Shape.CIRCLE,
                        Shape.RECT
                });
                config.setPosition(-50f,
                        konfettiView.getWidth() + 750f, -50f, -50f)
                        .streamFor(400, 3000L);
            }
            // The animation chosen above is made visible and started here for both outcomes, after
            // setAnimation has run.
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.playAnimation();

            resultPageTopic.setText(topicSummary.replace("_", " "));
            resultScore.setText(scoreText);

        } else { // Multiplayer Game Section
            multiPlayerResultView.setVisibility(View.VISIBLE);
            // Contest results all arrive as string extras; scores and answer counts must parse as
            // integers because the arithmetic and comparisons below use them.
            playerName = intent.getStringExtra("playerName");
            playerScore = intent.getStringExtra("playerScore");
            playerImage = intent.getStringExtra("playerImage");
            opponentName = intent.getStringExtra("opponentName");
            opponentScore = intent.getStringExtra("opponentScore");
            opponentImage = intent.getStringExtra("opponentImage");
            typeSelected = intent.getStringExtra("typeSelected");
            topicSelected = intent.getStringExtra("topicSelected");
            playerCorrectAnswers = intent.getStringExtra("playerCorrectAnswers");
            opponentCorrectAnswers = intent.getStringExtra("opponentCorrectAnswers");
            totalQuestionCount = intent.getStringExtra("totalQuestionCount");

            // Same per-answer time formula as in practice, computed for both players so the chart
            // compares them directly.
            float playerTime = (Integer.valueOf(playerScore) - 10 * Integer.valueOf(playerCorrectAnswers)) / (float) Math.max(1, Integer.valueOf(playerCorrectAnswers));
            float opponentTime = (Integer.valueOf(opponentScore) - 10 * Integer.valueOf(opponentCorrectAnswers)) / (float) Math.max(1, Integer.valueOf(opponentCorrectAnswers));

            // clearChart empties the chart before the two contest bars are added.
            quizBarChart.clearChart();
            quizBarChart.addBar(new BarModel("You", playerTime, 0xFF1BA4E6));
            quizBarChart.addBar(new BarModel("Opponent", opponentTime, 0xFF123456));
            quizBarChart.startAnimation();

            quizResultPlayerAverageTimeDetail.setText(getResources().getString(
                    R.string.quiz_bar_chart_details,
                    NumberFormat.getInstance().format(playerTime),
                    NumberFormat.getInstance().format(opponentTime)));

            // Only a strictly higher score wins. An equal score goes to the else branch, which
            // shows the draw text but otherwise treats it exactly like a loss, with no coins and a
            // loss event.
            if (Integer.parseInt(playerScore) > Integer.parseInt(opponentScore)) {
                // The coin reward is ten times the player's score: a score of 120 shows +1,200 in
                // the default locale's grouping and adds 1200 to CoinCount through an atomic
                // increment.
                rewardWinningInfoTV.setText("+" + NumberFormat.getInstance().format(Integer.parseInt(playerScore) * 10));
                if (auth.getUid() != null) {
                    firestore.collection("UserDatabase")
                            .document(auth.getUid())
                            .update("CoinCount", FieldValue.increment(Integer.parseInt(playerScore) * 10));
                }

                winLoseTextTV.setText(getResources().getString(R.string.you_win_text));
                winLoseTextTV.setTextColor(Color.parseColor("#00E676"));
                analytics.logEvent("ContestWinCount", eventParams);
                // Each contest logs two events, one overall and one prefixed with the topic name.
                analytics.logEvent(selectedTopic + "ContestWinCount", eventParams);

                ParticleSystem config = konfettiView.build();
                config.addColors(new int[]{Color.parseColor("#fce18a"), Color.parseColor("#ff726d"), Color.parseColor("#b48def"),
                        Color.parseColor("#f4306d")});
                config.setDirection(0.0, 359.0);
                config.setSpeed(5f, 9f);
                config.setFadeOutEnabled(true);
                config.setTimeToLive(1500);
                config.addSizes(new Size[]{
                        new Size(12, 2f),
                        new Size(16, 6f)
                });
                config.addShapes(new Shape[]{
                        Shape.CIRCLE,
                        Shape.RECT
                });
                config.setPosition(-50f,
                        konfettiView.getWidth() + 750f, -50f, -50f)
                        .streamFor(400, 3000L);

                multiPlayerWinnerName.setText(playerName);
                multiPlayerWinnerScore.setText(NumberFormat.getInstance().format(Integer.parseInt(playerScore)));
                // The player's level shown is the overall userXp after this game's update, not the
                // topic level; the opponent's level comes from the topic + "OpponentLevel"
                // preference and defaults to 0.
                multiPlayerWinnerLevel.setText(getString(R.string.winner_level, userXp));

                RequestBuilder<Drawable> requestBuilder;
                // An empty image string means no picture, so the placeholder drawable is loaded
                // without the circle-crop options; any other string is loaded as the picture
                // source with them.
                if (playerImage.equals("")) {
                    requestBuilder = Glide.with(this).load(R.drawable.placeholder_user);
                } else {
                    requestBuilder = Glide.with(this).load(playerImage);
                    requestBuilder.apply(options);
                }

                requestBuilder
                        .into(multiPlayerWinnerImage);
                // Info shows correct answers over total questions, for example 7/10.
                String info = NumberFormat.getInstance().format(Integer.parseInt(playerCorrectAnswers)) + "/" +
                        NumberFormat.getInstance().format(Integer.parseInt(totalQuestionCount));
                multiPlayerWinnerInfo.setText(info);

                multiPlayerLoserName.setText(opponentName);
                multiPlayerLoserScore.setText(NumberFormat.getInstance().format(Integer.parseInt(opponentScore)));

                RequestBuilder<Drawable> requestBuilder1 = Glide.with(this).load(opponentImage);
                requestBuilder1.apply(options);
                requestBuilder1.into(multiPlayerLoserImage);

                multiPlayerLoserLevel.setText(getString(R.string.winner_level, prefs.getInt(selectedTopic + "OpponentLevel", 0)));
                String losingInfo = NumberFormat.getInstance().format(Integer.parseInt(opponentCorrectAnswers)) + "/" +
                        NumberFormat.getInstance().format(Integer.parseInt(totalQuestionCount));
                multiPlayerLoserInfo.setText(losingInfo);
                if (!musicMuted)
                    winSound.start();
            } else { // player lost or drew
                // Equal scores select the draw text, and any other result here selects the loss
                // text; the reward line is hidden in both cases.
                winLoseTextTV.setText(getResources().getString((Integer.parseInt(playerScore) == Integer.parseInt(opponentScore)) ? R.string.match_draw_text : R.string.you_lost_text));
                rewardWinningInfoTV.setVisibility(View.GONE);
                winLoseTextTV.setTextColor(Color.parseColor("#e91e63"));
                analytics.logEvent(selectedTopic + "ContestLooseCount", eventParams);
                analytics.logEvent("ContestLooseCount", eventParams);

                // Sides are swapped in this branch: the opponent fills the winner views and the
                // player fills the loser views.
                multiPlayerWinnerName.setText(opponentName);
                multiPlayerWinnerScore.setText(NumberFormat.getInstance().format(Integer.parseInt(opponentScore)));

                RequestBuilder<Drawable> requestBuilder2 = Glide.with(this).load(opponentImage);
                requestBuilder2.apply(options);
                requestBuilder2.into(multiPlayerWinnerImage);

                String winningInfo = NumberFormat.getInstance().format(Integer.parseInt(opponentCorrectAnswers)) + "/" +
                        NumberFormat.getInstance().format(Integer.parseInt(totalQuestionCount));
                multiPlayerWinnerInfo.setText(winningInfo);

                multiPlayerWinnerLevel.setText(getString(R.string.winner_level, prefs.getInt(selectedTopic + "OpponentLevel", 0)));
                multiPlayerLoserLevel.setText(getString(R.string.winner_level, userXp));
                multiPlayerLoserName.setText(playerName);
                multiPlayerLoserScore.setText(NumberFormat.getInstance().format(Integer.parseInt(playerScore)));

                // Same empty-string rule as for the winner slot: no picture loads the placeholder
                // drawable without the circle-crop options.
                if (playerImage.equals(""))
                    Glide.with(this).load(R.drawable.placeholder_user).into(multiPlayerLoserImage);
                else {
                    RequestBuilder<Drawable> requestBuilder3 = Glide.with(this).load(playerImage);
                    requestBuilder3.apply(options);
                    requestBuilder3.into(multiPlayerLoserImage);
                }

                String losingInfo = NumberFormat.getInstance().format(Integer.parseInt(playerCorrectAnswers)) + "/" +
                        NumberFormat.getInstance().format(Integer.parseInt(totalQuestionCount));
                multiPlayerLoserInfo.setText(losingInfo);
                if (!musicMuted)
                    loseSound.start();
            }

            // The read of today's entry completes asynchronously, after onCreate has returned.
            globalLeaderboardScore = 0;
            Calendar cal = Calendar.getInstance();
            // Locale.ENGLISH fixes ASCII digits whatever locale LocaleHelper applies, so every
            // device builds the same document name: Leaderboard_ followed by the date.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            date = sdf.format(cal.getTime());
            // player's entry in today's global leaderboard
            firestore.collection("Leaderboard")
                    .document("Leaderboard_" + date)
                    .collection("Global_Leaderboard")
                    .document(auth.getUid()).get().addOnCompleteListener(new ScoreUpdateListener(this));

            // The group collection name comes from getTopicGroup, so the topic's category decides
            // which group leaderboard is read.
            groupLeaderboardScore = 0;
            // player's entry in the leaderboard of the topic's group
            firestore.collection("Leaderboard")
                    .document("Group_Leaderboards")
                    .collection(getTopicGroup(selectedTopic))
                    .document(auth.getUid()).get().addOnCompleteListener(new GroupLeaderboardListener(this));
        }

        // Navigation listeners receive this activity and are attached after all result fields are
        // filled.
        resultPageHomeBtn.setOnClickListener(new HomeButtonListener(this));
        resultCrossButton.setOnClickListener(new TopicButtonListener(this));

        // topicSelected is assigned only in the multiplayer branch above, so this line fills it in
        // single mode; it runs before the play-again listener is attached.
        topicSelected = intent.getStringExtra("topicSelected");
        resultPagePlayAgainBtn.setOnClickListener(new QuizResultPlayAgainListener(this));
    }

    /**
     * Stops whichever sound is playing when the screen leaves the foreground. A stopped
     * MediaPlayer cannot start again without prepare, and nothing here restarts it, so a sound cut
     * off by a pause is not resumed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (winSound.isPlaying()) {
            winSound.stop();
        }
        if (loseSound.isPlaying()) {
            loseSound.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Immersive sticky mode with hidden navigation is reapplied on every resume, so returning
        // from another screen or dialog hides the navigation bar again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Releases both players; after this they must not be used, and every other use of them is in
     * onCreate, onPause and onBackPressed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        winSound.release();
        loseSound.release();
    }
}
