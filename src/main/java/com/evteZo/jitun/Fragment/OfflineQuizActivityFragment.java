/*
 * Runs a single quiz question inside OfflineQuizActivity, either as a single-player round or as a
 * multiplayer round against an opponent whose answer time comes from computeOpponentAnswerDelay.
 * newInstance packs the question, the four options, the answer digest and the match details into
 * fragment arguments. onCreateView unpacks them, finds the correct option by hashing each option
 * text, fills the views and schedules an intro that ends in startQuestionTimer. A tap reaches
 * onClick, which colours the options, updates the displayed score, asks the activity for sounds
 * and score updates, and posts onRoundFinished; that method hands control back to the activity at
 * most once. Flags such as isAnswered, isPlayerClicked and isFinishRequested stop repeated taps
 * and repeated round ends, and every delayed step is posted to a Handler.
 */
package com.evteZo.jitun.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evteZo.jitun.Activity.OfflineQuizActivity;
import com.evteZo.jitun.R;
import com.evteZo.jitun.Utilities.Md5Hasher;
import com.lb.auto_fit_textview.AutoResizeTextView;
import com.robinhood.ticker.TickerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.security.NoSuchAlgorithmException;
import java.text.NumberFormat;
import java.util.Objects;
import java.util.Random;

/**
 * The fragment is also the click listener for all four option views; populateQuizViews registers
 * it and tags each view with its option number, 1 to 4, which onClick reads back.
 */
public class OfflineQuizActivityFragment extends Fragment
        implements View.OnClickListener {

    /**
     * Scores and indexes arrive as strings from the arguments and go through Integer.parseInt only
     * at the point of use. When used, they must hold decimal integers: a missing key leaves an
     * empty string, and parseInt rejects it with NumberFormatException.
     */
    private String currentScore;
    private String playerScore;
    private String playerName;
    String opponentScore;
    private String opponentName;
    private String questionStatement;
    private String option1Text;
    private String option2Text;
    private String option3Text;
    private String option4Text;
    /**
     * Compared with the Md5Hasher output for each option text in getCorrectOptionIndex. The match
     * is an exact string comparison, so the letter case and format must be the same as what
     * Md5Hasher returns, or no option matches.
     */
    private String answerHash;
    private String totalQuestions;
    /**
     * One-based position of this question, kept as text. The exact value "1" starts the opponent
     * search in multiplayer, and the parsed value 7 switches the round title to the final-round
     * text.
     */
    private String questionIndex;
    /**
     * Used to build resource names and preference keys: the topic drawable, the TopicText string,
     * the RankText array and the Level and OpponentLevel keys. It must therefore match those
     * resource and key names exactly.
     */
    private String questionTopic;
    /**
     * An empty value skips the remote image, so the topic drawable set in populateQuizViews stays
     * in the question image view.
     */
    private String questionImageUrl;

    /**
     * Plays the computer sound, then paints the opponent's outcome on the option numbered
     * optionNumber (1 to 4). Every recognised result posts onRoundFinished after
     * feedbackDelayMillis. An unknown result, or a number outside 1 to 4, paints nothing and posts
     * nothing. In onClick the number passed is the return value of pickWrongOptionIndex, so it
     * always equals randomWrongOptionIndex there.
     */
    public void showOptionResult(String result, int optionNumber) {

        // When the fragment is detached, only the sound is skipped; the painting and the posted
        // round end below still happen.
        if(isAdded()) {
            ((OfflineQuizActivity) Objects.requireNonNull(getActivity())).playSound("computer");
        }

        // Each of the four option branches repeats the same mapping from result string to
        // drawable, applied to its own option view.
        if(optionNumber == 1) {
            if(result.equals("both_correct")){
                quizOption1TV.setBackgroundResource(R.drawable.both_correct);
                new Handler().postDelayed(this::onRoundFinished, feedbackDelayMillis);
            }
            else if(result.equals("opponent_incorrect")){
                quizOption1TV.setBackgroundResource(R.drawable.opponent_incorrect);
                new Handler().postDelayed(this::onRoundFinished, feedbackDelayMillis);
            }
            else if(result.equals("opponent_correct")){
                quizOption1TV.setBackgroundResource(R.drawable.opponent_correct);
                new Handler().postDelayed(this::onRoundFinished, feedbackDelayMillis);
            }
            else if(result.equals("both_incorrect")){
                // The round end is posted before the drawable is chosen. The order has no effect,
                // because the post only runs after this method returns to the main looper.
                new Handler().postDelayed(this::onRoundFinished, feedbackDelayMillis);
                // both_incorrect is drawn only when the random wrong option is the same one the
                // player tapped, so both players share the same wrong pick. Example: the player
                // taps 1, the correct option is 3 and pickWrongOptionIndex returns 1, so option 1
                // gets both_incorrect in place of the player's mark. Had it returned 4, option 4
                // would show opponent_incorrect instead.
                if (randomWrongOptionIndex == selectedOptionIndex)
                quizOption1TV.setBackgroundResource(R.drawable.both_incorrect);
                else {
                    quizOption1TV.setBackgroundResource(R.drawable.opponent_incorrect);
                }
            }
        }

        else if(optionNumber == 2) {
            if(result.equals("both_correct")){
                quizOption2TV.setBackgroundResource(R.drawable.both_correct);
                new Handler().postDelayed(this::onRoundFinished, feedbackDelayMillis);
            }
            else if(result.equals("opponent_incorrect")){
                quizOption2TV.setBackgroundResource(R.drawable.opponent_incorrect);
                new Handler().postDelayed(this::onRoundFinished, feedbackDelayMillis);
            }
            else if(result.equals("opponent_correct")){
                quizOption2TV.setBackgroundResource(R.drawable.opponent_correct);
                new Handler().postDelayed(this::onRoundFinished, feedbackDelayMillis);
            }
            else if(result.equals("both_incorrect")){
                new Handler().postDelayed(this::onRoundFinished, feedbackDelayMillis);
                // Same shared-wrong-pick test as for option 1. selectedOptionIndex must already
                // hold the tapped option, which onClick sets before calling here.
                if (randomWrongOptionIndex == selectedOptionIndex)
                {
                    quizOption2TV.setBackgroundResource(R.drawable.both_incorrect);
                }
                else {
                    quizOption2TV.setBackgroundResource(R.drawable.opponent_incorrect);
                }
            }
        }

        else if(optionNumber == 3) {
            if(result.equals("both_correct")){
                quizOption3TV.setBackgroundResource(R.drawable.both_correct);
                new Handler().postDelayed(this::onRoundFinished, feedbackDelayMillis);
            }
            else if(result.equals("opponent_incorrect")){
                quizOption3TV.setBackgroundResource(R.drawable.opponent_incorrect);
                new Handler().postDelayed(this::onRoundFinished, feedbackDelayMillis);
            }
            else if(result.equals("opponent_correct")){
                quizOption3TV.setBackgroundResource(R.drawable.opponent_correct);
                new Handler().postDelayed(this::onRoundFinished, feedbackDelayMillis);
            }
            else if(result.equals("both_incorrect")){
                new Handler().postDelayed(this::onRoundFinished, feedbackDelayMillis);
                // Option 3 uses the same rule: both_incorrect when the player tapped this option,
                // opponent_incorrect otherwise.
                if (randomWrongOptionIndex == selectedOptionIndex)
                {
                    quizOption3TV.setBackgroundResource(R.drawable.both_incorrect);
                }
                else {
                    quizOption3TV.setBackgroundResource(R.drawable.opponent_incorrect);
                }
            }
        }

        else if(optionNumber == 4) {
            if(result.equals("both_correct")){
                new Handler().postDelayed(this::onRoundFinished, feedbackDelayMillis);
                quizOption4TV.setBackgroundResource(R.drawable.both_correct);
            }
            else if(result.equals("opponent_incorrect")){
                quizOption4TV.setBackgroundResource(R.drawable.opponent_incorrect);
                new Handler().postDelayed(this::onRoundFinished, feedbackDelayMillis);
            }
            else if(result.equals("opponent_correct")){
                quizOption4TV.setBackgroundResource(R.drawable.opponent_correct);
                new Handler().postDelayed(this::onRoundFinished, feedbackDelayMillis);
            }
            else if(result.equals("both_incorrect")){
                new Handler().postDelayed(this::onRoundFinished, feedbackDelayMillis);
                // Option 4 follows the same rule. In the both_correct branch above, the post comes
                // first and the drawable second; the order changes nothing, since the post runs
                // later.
                if (randomWrongOptionIndex == selectedOptionIndex)
                {
                    quizOption4TV.setBackgroundResource(R.drawable.both_incorrect);
                }
                else {
                    quizOption4TV.setBackgroundResource(R.drawable.opponent_incorrect);
                }
            }
        }
    }

    @BindView(R.id.round_view)
    public LinearLayout roundView;

    @BindView(R.id.round_image_iv)
    public ImageView roundViewImage;

    @BindView(R.id.round_view_number_tv)
    public TextView roundViewRoundCount;

    @BindView(R.id.roundView_medal_category_tv)
    public TextView roundViewTopicName;

    @BindView(R.id.round_number_details_tv)
    public TextView roundViewDetails;

    /**
     * Search animation and versus screen are shown only before the first multiplayer question;
     * onCreateView and showVersusScreen switch between them.
     */
    @BindView(R.id.searchAnim)
    public LottieAnimationView searchAnim;

    @BindView(R.id.search_view)
    public LinearLayout searchView;

    @BindView(R.id.search_text)
    public TextView searchText;

    @BindView(R.id.versus_view)
    public FrameLayout versusView;

    @BindView(R.id.player_image_iv)
    public CircleImageView playerImageIV;

    @BindView(R.id.player_name_tv)
    public TextView playerNameTV;

    @BindView(R.id.player_score_tv)
    public TickerView playerScoreTV;

    @BindView(R.id.opponent_image_iv)
    public CircleImageView opponentImageIV;

    @BindView(R.id.opponent_name_tv)
    public TextView opponentNameTV;

    @BindView(R.id.opponent_score_tv)
    public TickerView opponentScoreTV;

    /**
     * Announce section views are filled only in multiplayer, from the player and opponent
     * arguments and from the levels stored in preferences.
     */
    @BindView(R.id.player_announce_section)
    public LinearLayout playerAnnounceSection;

    @BindView(R.id.opponent_announce_section)
    public LinearLayout opponentAnnounceSection;

    @BindView(R.id.multiplayer_view)
    public LinearLayout multiPlayerView;

    @BindView(R.id.player_name_announce_tv)
    public TextView playerAnnounceName;

    @BindView(R.id.player_rank_announce_tv)
    public TextView playerAnnounceTitle;

    @BindView(R.id.opponent_name_announce_tv)
    public TextView opponentAnnounceName;

    @BindView(R.id.player_level_announce_tv)
    public TextView playerAnnounceLevel;

    @BindView(R.id.opponent_rank_announce_tv)
    public TextView opponentAnnounceTitle;

    @BindView(R.id.opponent_level_announce_tv)
    public TextView opponentAnnounceLevel;

    @BindView(R.id.information_view_layout)
    public LinearLayout offlineQuizView;

    @BindView(R.id.opponent_announce_circle_image)
    public CircleImageView opponentAnnounceImage;

    @BindView(R.id.player_announce_circle_image)
    public CircleImageView playerAnnounceImage;

    /**
     * scoreTV shows the single-player running total. playerScoreTV and opponentScoreTV show the
     * two multiplayer scores.
     */
    @BindView(R.id.text_view_score)
    public TickerView scoreTV;

    /**
     * Shows the question counter built in populateQuizViews, for example "3/7".
     */
    @BindView(R.id.text_view_remaining_items)
    public TextView quizProgressInfoTV;
    @BindView(R.id.question_text_view)
    public AutoResizeTextView quizQuestionTV;

    @BindView(R.id.quiz_view_main)
    public LinearLayout quizView;

    @BindView(R.id.roundBarView)
    public RoundCornerProgressBar quizTimerView;

    /**
     * Each option view carries an Integer tag from 1 to 4, set in populateQuizViews; onClick maps
     * that tag back to the tapped option.
     */
    @BindView(R.id.option_1)
    public AutoResizeTextView quizOption1TV;

    @BindView(R.id.option_2)
    public AutoResizeTextView quizOption2TV;

    @BindView(R.id.option_3)
    public AutoResizeTextView quizOption3TV;

    @BindView(R.id.option_4)
    public AutoResizeTextView quizOption4TV;

    @BindView(R.id.quiz_image_iv)
    public ImageView questionIV;

    /**
     * Single-player guard, set on the first tap. Later taps return at once, and a
     * startQuestionTimer post that arrives after the tap starts no countdown.
     */
    boolean isAnswered;
    boolean isTickSoundPlayed;
    /**
     * True from startQuestionTimer until a single-player tap cancels questionTimer; onClick checks
     * it before calling cancel.
     */
    boolean isTimerRunning;
    /**
     * Multiplayer guard: only the first tap in a round is handled.
     */
    boolean isPlayerClicked;
    /**
     * Set when the player's multiplayer tap counts as right.
     */
    boolean isPlayerCorrect;
    /**
     * Chooses, in the multiplayer part of onClick, between the branches that settle the round at
     * once and those that paint only the player's pick.
     */
    boolean isOpponentAnswered;
    private boolean isFinishRequested;

    /**
     * Either "Single" or "Multi". It defaults to "Single" when the argument is absent. onClick
     * treats every value other than "Single" as multiplayer, while populateQuizViews loads
     * profiles only for "Multi".
     */
    String matchType;
    /**
     * Only the exact text "Correct" counts as the opponent answering right. Any other value,
     * including the empty default, is handled as a wrong answer.
     */
    String opponentAnswerResult;
    private String opponentImage;
    private String playerImage;
    /**
     * Topic drawable id, reused as Glide's placeholder while a remote question image loads.
     */
    private int questionImageResId;
    int revealDelayMillis;
    private int feedbackDelayMillis;
    /**
     * Last draw from pickWrongOptionIndex. It is kept as a field so showOptionResult can compare
     * it with selectedOptionIndex.
     */
    private int randomWrongOptionIndex;
    private SoundPool soundPool = null;
    /**
     * Held so a single-player tap can cancel the running countdown.
     */
    private CountDownTimer questionTimer;
    /**
     * Starts at 100 in onCreateView. A correct tap adds remainingTimeScore / 10 + 10 to the
     * displayed score, so the starting value yields 20 points.
     */
    public int remainingTimeScore;
    public int questionDurationMillis;
    /**
     * Host context taken in onCreateView. Glide requests use its application context, so they
     * follow the application's lifecycle, not this fragment's.
     */
    private Context appContext;
    private Context viewContext;
    /**
     * Private preferences file "JitunPrefs", read for the per-topic player and opponent levels in
     * populateQuizViews.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    /**
     * Static, so every instance of this fragment shares it, and each onCreateView that hashes
     * successfully overwrites it. The value 0 means no option matched the digest, and onClick then
     * accepts any tapped option as right.
     */
    static int correctOptionIndex;
    /**
     * One-based option the player tapped in multiplayer. It is set before any painting so that
     * showOptionResult can compare against it.
     */
    private int selectedOptionIndex;


    /**
     * Starts the opponent's answer timer with a random delay
     */

    final void startOpponentAnswerTimer() {
        // The delay comes from computeOpponentAnswerDelay, so it is never shorter than the question's
        // tap-time baseline.
        int delay = computeOpponentAnswerDelay();
        // The timer is started immediately and is not kept in a field, so this method gives no way
        // to cancel it.
        new OpponentAnswerTimer(this,delay, 100).start();
    }


    /**
     * Finds the correct Option Number Based on the
     * MD5 hash
     */

    private int getCorrectOptionIndex() throws NoSuchAlgorithmException {

        // Stays 0 when no option text hashes to answerHash; callers read 0 as "every option counts
        // as correct".
        int correctIndex = 0;
        // All four option texts are hashed before any comparison is made, even if the first one
        // already matches.
        Md5Hasher md5 = new Md5Hasher();
        String option1Hash = md5.hash(option1Text);
        String option2Hash = md5.hash(option2Text);
        String option3Hash = md5.hash(option3Text);
        String option4Hash = md5.hash(option4Text);

        // Checked in option order, so if two options match, the lower-numbered one wins.
        if(option1Hash.equals(answerHash)){
            correctIndex = 1;
        }
        else if(option2Hash.equals(answerHash)){
            correctIndex = 2;
        }
        else if(option3Hash.equals(answerHash)){
            correctIndex = 3;
        }
        else if(option4Hash.equals(answerHash)){
            correctIndex = 4;
        }

        return correctIndex;
    }

    /**
     * Picks up a random wrong option
     */

    final int pickWrongOptionIndex()
    {

        // Each call uses a new Random, and the loop redraws until the value differs from
        // correctOptionIndex. Example: with correctOptionIndex 3, a draw of 3 is rejected, so the
        // result is 1, 2 or 4 with equal chance. When correctOptionIndex is 0, the first draw is
        // always accepted and any of 1 to 4 can come back.
        Random random = new Random();
        do {
            randomWrongOptionIndex = 1 + random.nextInt(4);
        }
        while (randomWrongOptionIndex == correctOptionIndex);
        // The value is also left in randomWrongOptionIndex as a side effect, and showOptionResult
        // relies on it.
        return randomWrongOptionIndex;
    }

    /**
     * Check if the device is connected to the
     * internet
     */

    private boolean isNetworkConnected() {
        // requireNonNull throws NullPointerException if getActivity() returns null.
        ConnectivityManager cm = (ConnectivityManager) Objects.requireNonNull(getActivity())
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when no network is active; the null check turns that
        // into false before isConnected is called.
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Delay before opponent selects an option
     * If topic is "Basic Math" duration is reduced by 400 millis
     *
     */

    private int computeOpponentAnswerDelay() {
        // baseline for manual tap time
        int tapTime = questionStatement.split(" ").length * 250;
        // Local copy of the question time, so the Basic_Math reduction leaves the field unchanged
        // for the timer.
        int questionDuration = this.questionDurationMillis;
        int result;

        // Only the exact topic string "Basic_Math" lowers the upper bound, by 400 ms.
        if(questionTopic.equals("Basic_Math")) {
            questionDuration = this.questionDurationMillis - 400;
        }

        Random random = new Random();
        // nextInt(bound) returns 0 to bound minus 1, so the result runs from tapTime to
        // questionDuration inclusive. Example: a ten-word statement gives tapTime 2500, so the
        // bound is 12501 and the delay lies between 2500 and 15000 (2500 to 14600 for Basic_Math).
        // split(" ") counts the empty tokens between doubled spaces as words. Past 60 words,
        // tapTime exceeds 15000, the bound drops to zero or below, and nextInt throws
        // IllegalArgumentException.
        result = tapTime + random.nextInt(questionDuration - tapTime + 1);
        return result;
    }

    /**
     * Function called from onCreateView
     * First loads the various text views
     * Then sets up the images
     */

    private void populateQuizViews()
    {
        // The name given to getIdentifier already includes the package and type, so the topic
        // drawable is found directly and shown on the round intro card.
        roundViewImage.setImageResource(getResources()
                .getIdentifier("com.evteZo.jitun:drawable/"
                        + questionTopic, "drawable", viewContext.getPackageName()));


        // Same topic drawable id, stored for the question image and for the Glide placeholder
        // below.
        questionImageResId = getResources()
                .getIdentifier("com.evteZo.jitun:drawable/" + questionTopic,
                        "drawable",
                        viewContext.getPackageName());

        questionIV.setImageResource(questionImageResId);
        // Builds the counter with the locale's number format: questionIndex "3" and totalQuestions
        // "7" give "3/7". Both must parse as integers, or parseInt throws.
        String quizProgressInfoString = NumberFormat.getInstance().format(Integer.parseInt(questionIndex)) + "/"; // string for displaying quiz count
        quizProgressInfoString += NumberFormat.getInstance().format(Integer.parseInt(totalQuestions));
        quizProgressInfoTV.setText(quizProgressInfoString);
        String questionIndexText = getResources().getString(R.string.quiz_fragment_round_text) + " " + NumberFormat.getInstance().format(Integer.parseInt(questionIndex));

        // Question 7 always gets the final-round title, whatever totalQuestions holds.
        if(Integer.parseInt(questionIndex) == 7) {
            questionIndexText = getResources().getString(R.string.quiz_final_round_text);
        }
        roundViewRoundCount.setText(questionIndexText);
        // The round details text gets the formatted index and total as its two format arguments,
        // in that order.
        String roundDetailsText = getResources().getString(R.string.quiz_round_info_details,
                NumberFormat.getInstance().format(Integer.parseInt(questionIndex)),
                NumberFormat.getInstance().format(Integer.parseInt(totalQuestions)));

        roundViewDetails.setText(roundDetailsText);
        // The topic's display name comes from a string resource named after the topic plus
        // "TopicText"; any underscores in it are shown as spaces.
        roundViewTopicName.setText(getStringByName(questionTopic+"TopicText").replaceAll("_"," "));
        // The running total is shown exactly as passed in; it is not parsed here, so an empty
        // currentScore shows only the label.
        scoreTV.setText("Score : " + currentScore);

        quizQuestionTV.setText(questionStatement);
        quizOption1TV.setText(option1Text);
        // Tags are set as Integer values 1 to 4; onClick turns them back into the strings "1" to
        // "4" with toString.
        quizOption1TV.setOnClickListener(this);
        quizOption1TV.setTag(1);
        quizOption2TV.setText(option2Text);
        quizOption2TV.setOnClickListener(this);
        quizOption2TV.setTag(2);
        quizOption3TV.setText(option3Text);
        quizOption3TV.setOnClickListener(this);
        quizOption3TV.setTag(3);
        quizOption4TV.setText(option4Text);
        quizOption4TV.setOnClickListener(this);
        quizOption4TV.setTag(4);

        // A remote image is loaded only when a URL is given and a network is active; otherwise the
        // topic drawable set above stays. PREFER_RGB_565 decodes without alpha, which uses half
        // the memory per pixel of ARGB_8888.
        if (!questionImageUrl.equals("")) {
            if (isNetworkConnected()) {

                RequestOptions options = new RequestOptions()
                        .format(DecodeFormat.PREFER_RGB_565)
                        .placeholder(questionImageResId)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

                /* The "got" topic loads its image with
                 * separate options
                 */

                if (questionTopic.equals("got")) {

                    // The "got" options differ from the default ones only by dontAnimate, which
                    // turns off Glide's transition when the loaded image replaces the placeholder.
                    RequestOptions options_got = new RequestOptions()
                            .format(DecodeFormat.PREFER_RGB_565)
                            .placeholder(questionImageResId)
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

                    RequestBuilder<Drawable> requestBuilder = Glide
                            .with(appContext.getApplicationContext())
                            .load(questionImageUrl);

                    requestBuilder.apply(options_got);
                    requestBuilder.into(questionIV);
                } else {

                    // This request runs for every other topic.
                    RequestBuilder<Drawable> requestBuilder = Glide
                            .with(appContext.getApplicationContext())
                            .load(questionImageUrl);

                    requestBuilder.apply(options);
                    requestBuilder.into(questionIV);
                }
            }
        }

        // Multiplayer only. It loads four profile pictures, sets names and scores, and fills each
        // side's level and rank title.
        if(matchType.equals("Multi")) {
            RequestOptions options_sprite = new RequestOptions()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .dontAnimate();

            // Profile pictures are circle-cropped, capped at 512 by 512 pixels, cached
            // automatically and shown as placeholder_user while loading. An empty URL loads the
            // placeholder drawable directly, without these options.
            RequestOptions options_user = RequestOptions
                    .circleCropTransform()
                    .placeholder(R.drawable.placeholder_user)
                    .override(512,512)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);


            RequestBuilder<Drawable> requestBuilder;

            if(playerImage.equals("")) {
                requestBuilder = Glide
                        .with(appContext.getApplicationContext())
                        .load(R.drawable.placeholder_user);
            }
            else{
                requestBuilder = Glide
                        .with(appContext.getApplicationContext())
                        .load(playerImage);
                requestBuilder.apply(options_user);
            }

            // The player's picture goes to both the score bar and the announce section, so the
            // empty-URL check is repeated for each target view.
            requestBuilder.into(playerImageIV);

            if(opponentImage.equals("")) {
                requestBuilder = Glide
                        .with(appContext.getApplicationContext())
                        .load(R.drawable.placeholder_user);
            }
            else{
                requestBuilder = Glide
                        .with(appContext.getApplicationContext())
                        .load(opponentImage);

                requestBuilder.apply(options_user);
            }

            // The opponent's picture is loaded into the score bar with the same empty-URL rule as
            // the player's.
            requestBuilder.into(opponentImageIV);

            if(playerImage.equals("")) {
                requestBuilder = Glide
                        .with(appContext.getApplicationContext())
                        .load(R.drawable.placeholder_user);
            }
            else{
                requestBuilder = Glide
                        .with(appContext.getApplicationContext())
                        .load(playerImage);
                requestBuilder.apply(options_user);
            }

            requestBuilder.into(playerAnnounceImage);

            // For an empty opponent URL the placeholder is loaded and placed straight into the
            // announce image, without a stored builder.
            if(opponentImage.equals("")) {
                Glide
                        .with(appContext.getApplicationContext())
                        .load(R.drawable.placeholder_user)
                        .into(opponentAnnounceImage);
            }

            else{
                requestBuilder = Glide
                        .with(appContext.getApplicationContext())
                        .load(opponentImage);
                requestBuilder.apply(options_user);
                requestBuilder.into(opponentAnnounceImage);
            }

            // Names and scores are shown exactly as given in the arguments; the score strings are
            // parsed only later in onClick.
            playerNameTV.setText(playerName);
            playerScoreTV.setText(playerScore);
            opponentNameTV.setText(opponentName);
            opponentScoreTV.setText(opponentScore);
            playerAnnounceName.setText(playerName);
            opponentAnnounceName.setText(opponentName);

            // Rank titles come from an array resource named after the topic plus "RankText". If no
            // such array exists, the id is 0 and getStringArray throws
            // Resources.NotFoundException.
            int resID = getResources().getIdentifier(questionTopic +
                            "RankText",
                    "array",
                    appContext.getPackageName());

            String[] playerRanks =  getResources().getStringArray(resID);

            // Stored levels default to 0 and index straight into the ranks array, so level 2 shows
            // the third title. A stored level at or beyond the array length throws
            // ArrayIndexOutOfBoundsException. The opponent's title below comes from the same
            // array.
            int playerLevel = prefs.getInt(questionTopic+"Level",0);
            playerAnnounceLevel.setText("Level "+ playerLevel);
            playerAnnounceTitle.setText(playerRanks[playerLevel]);

            int opponentLevel = prefs.getInt(questionTopic+"OpponentLevel",0);
            opponentAnnounceLevel.setText("Level "+ opponentLevel);
            opponentAnnounceTitle.setText(playerRanks[opponentLevel]);

        }

    }

    /** Vibrate Phone For 400 milliseconds
     * Different implementations based on api version
     */

    private void vibrateDevice() {
        // VibrationEffect exists only from API 26, so older devices use the plain millisecond
        // overload; both paths vibrate for 400 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //deprecated in API 26
            ((Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            ((Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(400);
        }
    }

    final void onRoundFinished() {
        // Several paths post this method, sometimes more than once per round: showOptionResult,
        // the single-player tap, and each multiplayer outcome. The flag makes showNextQuestion run
        // at most once per fragment, so every extra post is harmless.
        if (isAdded() && !isFinishRequested) {
            isFinishRequested = true;
            ((OfflineQuizActivity) Objects.requireNonNull(getActivity())).showNextQuestion();
        }
    }
    /**
     * Builds arguments for a single-player question. No player or opponent data is stored, and
     * onCreateView reads those keys only when typeSelected is "Multi". The argument order differs
     * from the multiplayer overload, with currentScore just before typeSelected.
     */
    public static OfflineQuizActivityFragment newInstance(
            String questionServingIndex,
            String totalNumberOfQuestions,
            String questionTopic,
            String questionStatement,
            String option1,
            String option2,
            String option3,
            String option4,
            String questionImage,
            String answerMD5,
            String currentScore,
            String typeSelected) {

        // The keys must match the ones onCreateView reads; a key that is not stored falls back to
        // the default given there.
        Bundle args = new Bundle();
        args.putString("totalNumberOfQuestionsArg",totalNumberOfQuestions);
        args.putString("questionServingIndexArg",questionServingIndex);
        args.putString("questionTopicArg",questionTopic);
        args.putString("questionStatementArg",questionStatement);
        args.putString("option1Arg",option1);
        args.putString("option2Arg",option2);
        args.putString("option3Arg",option3);
        args.putString("option4Arg",option4);
        args.putString("questionImage",questionImage);
        args.putString("answerMD5Arg",answerMD5);
        args.putString("currentScore",currentScore);
        args.putString("typeSelected",typeSelected);

        OfflineQuizActivityFragment fragment = new OfflineQuizActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds arguments for a multiplayer question. No currentScore is stored, so onCreateView sets
     * it to an empty string and the single-player score line shows the label alone.
     * opponentAnswerResult decides which of onClick's multiplayer branches runs once the opponent
     * has answered.
     */
    public static OfflineQuizActivityFragment newInstance(
            String questionServingIndex,
            String totalNumberOfQuestions,
            String questionTopic,
            String questionStatement,
            String option1,
            String option2,
            String option3,
            String option4,
            String questionImage,
            String answerMD5,
            String typeSelected,
            String playerName,
            String playerImage,
            String playerScore,
            String opponentName,
            String opponentImage,
            String opponentScore,
            String opponentAnswerResult) {

        // The shared keys use the same names as the single-player overload, so onCreateView reads
        // both layouts the same way.
        Bundle args = new Bundle();
        args.putString("totalNumberOfQuestionsArg",totalNumberOfQuestions);
        args.putString("questionServingIndexArg",questionServingIndex);
        args.putString("questionTopicArg",questionTopic);
        args.putString("questionStatementArg",questionStatement);
        args.putString("option1Arg",option1);
        args.putString("option2Arg",option2);
        args.putString("option3Arg",option3);
        args.putString("option4Arg",option4);
        args.putString("questionImage",questionImage);
        args.putString("answerMD5Arg",answerMD5);
        args.putString("typeSelected", typeSelected);
        args.putString("playerName",playerName);
        args.putString("playerImage",playerImage);
        args.putString("playerScore",playerScore);
        args.putString("opponentName",opponentName);
        args.putString("opponentImage",opponentImage);
        args.putString("opponentScore",opponentScore);
        args.putString("opponentAnswerResult",opponentAnswerResult);

        OfflineQuizActivityFragment fragment = new OfflineQuizActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** Fetches a string resource by its name
     * @param name is the String Identifier
     * @return String
     */

    private String getStringByName(String name) {
        // getIdentifier returns 0 for an unknown name, and getString(0) then throws
        // Resources.NotFoundException, so each topic needs a matching string resource.
        String packageName = appContext.getPackageName();
        int resId = appContext.getResources().getIdentifier(name, "string", packageName);
        return appContext.getResources().getString(resId);
    }

    /**
     * The fade lasts 250 ms, and QuizStartRunnable is posted for 400 ms, so it runs after the fade
     * has finished. ViewPropertyAnimator starts on its own without an explicit start call.
     */
    public void fadeOutRound() {
        roundView.animate().alpha(0f).setDuration(250);
        new Handler().postDelayed(new QuizStartRunnable(this), 400);
    }

    /**
     * Step two of the first multiplayer question: it stops the search animation, shows the versus
     * screen with the announcement sound, and moves to showRoundIntro after 3200 ms.
     */
    public void showVersusScreen() {
        searchAnim.cancelAnimation();
        searchView.setVisibility(View.GONE);
        versusView.setVisibility(View.VISIBLE);
        if(isAdded()) {
            ((OfflineQuizActivity) Objects.requireNonNull(getActivity())).playSound("announcement");
        }
        new Handler().postDelayed(this::showRoundIntro, 3200);
    }

    /**
     * Shows the round card with background music. The card starts fading at 900 ms and the
     * countdown starts at 4000 ms, well after the fade (250 ms) and the QuizStartRunnable post
     * (400 ms later).
     */
    public void showRoundIntro() {
        versusView.setVisibility(View.GONE);
        roundView.setVisibility(View.VISIBLE);
        if(isAdded()) {
            ((OfflineQuizActivity) Objects.requireNonNull(getActivity())).playSound("background_music");
        }
        new Handler().postDelayed(this::fadeOutRound,900);
        new Handler().postDelayed(this::startQuestionTimer, 4000);
    }

    /**
     * Plays the computer sound first, then paints the right-answer background on the correct
     * option. When correctOptionIndex is 0 or outside 1 to 4, the sound still plays but nothing is
     * painted.
     */
    public final void highlightCorrectOption() {

        if(isAdded()) {
            ((OfflineQuizActivity) Objects.requireNonNull(getActivity())).playSound("computer");
        }

        AutoResizeTextView optionToHighlight;

        switch (correctOptionIndex){
            case 1:
                optionToHighlight = quizOption1TV;
                break;
            case 2: optionToHighlight = quizOption2TV;break;
            case 3: optionToHighlight = quizOption3TV;break;
            case 4: optionToHighlight = quizOption4TV;break;
            default:
                return;
        }

        optionToHighlight.setBackgroundResource(R.drawable.quiz_option_background_right);
    }

    public void startQuestionTimer() {
        // Both operands are boolean, so the non-short-circuit & gives the same result as &&. A
        // single-player tap that arrives before the delayed start has set isAnswered, so the later
        // post does nothing; a second post while the timer is running is ignored too.
        if(!isTimerRunning & !isAnswered) {
            if (isAdded()) {
                ((OfflineQuizActivity) getActivity()).playSound("timer_start");
            }
            isTimerRunning = true;
            // The countdown runs for questionDurationMillis with 100 ms ticks, and the returned
            // timer is kept so onClick can cancel it.
            questionTimer = new QuizTimer(this, questionDurationMillis, 100).start();
        }

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_offline_quiz, container, false);
        // Binding has to happen before populateQuizViews and before any of the view work below.
        ButterKnife.bind(this, view);
        appContext = getContext();
        prefs = appContext.getSharedPreferences("JitunPrefs", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        prefsEditor.apply();

        // Full question time of 15 s. It is also the upper bound for the opponent delay in
        // computeOpponentAnswerDelay.
        questionDurationMillis = 15000;

        // Context of the inflated view, whose package name is used when resolving the topic
        // drawables.
        viewContext = view.getContext();

        // Per-instance flags start false here; onClick, startQuestionTimer and onRoundFinished all
        // rely on that starting state.
        isAnswered = false;
        isTickSoundPlayed = false;
        isTimerRunning = false;
        isPlayerClicked = false;
        isPlayerCorrect = false;
        isFinishRequested = false;
        // feedbackDelayMillis (1.8 s) leaves the result on screen before onRoundFinished.
        // revealDelayMillis (1.2 s) is when the correct option appears after both players miss,
        // so the reveal precedes the round end.
        feedbackDelayMillis = 1800;
        revealDelayMillis = 1200;


        // Without arguments, no field is read and nothing is populated or scheduled; the view is
        // returned bare and remainingTimeScore stays 0.
        Bundle arguments = this.getArguments();

        if(arguments != null){
            questionTopic = arguments.getString("questionTopicArg", "");
            questionStatement = arguments.getString("questionStatementArg","");
            option1Text = arguments.getString("option1Arg","");
            option2Text = arguments.getString("option2Arg","");
            option3Text = arguments.getString("option3Arg","");
            option4Text = arguments.getString("option4Arg","");
            answerHash = arguments.getString("answerMD5Arg","");
            questionIndex = arguments.getString("questionServingIndexArg","");
            totalQuestions = arguments.getString("totalNumberOfQuestionsArg","");
            currentScore = arguments.getString("currentScore","");
            // A missing type becomes "Single", so a bundle without typeSelected runs as
            // single-player.
            matchType = arguments.getString("typeSelected","Single");
            questionImageUrl = arguments.getString("questionImage","");

            // Player and opponent data are read only for "Multi"; in single-player these fields
            // stay null.
            if(matchType.equals("Multi")){
                playerName = arguments.getString("playerName","");
                playerImage = arguments.getString("playerImage","");
                playerScore = arguments.getString("playerScore","");
                opponentName = arguments.getString("opponentName","");
                opponentImage = arguments.getString("opponentImage","");
                opponentScore = arguments.getString("opponentScore","");
                opponentAnswerResult = arguments.getString("opponentAnswerResult","");
            }

            // The correct index is needed before any tap, so it is computed before
            // populateQuizViews attaches the click listeners. If MD5 is unavailable, the exception
            // is only printed, and the static correctOptionIndex keeps whatever the previous
            // fragment left in it.
            try {
                correctOptionIndex = this.getCorrectOptionIndex();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }

            populateQuizViews();

            // Single-player timeline: the round card appears at once, fades at 900 ms, and the
            // countdown starts at 3000 ms.
            if(matchType.equals("Single")) {
                ((OfflineQuizActivity) Objects.requireNonNull(getActivity())).playSound("background_music");
                roundView.setVisibility(View.VISIBLE);
                new Handler().postDelayed(this::fadeOutRound, 900);
                new Handler().postDelayed(this::startQuestionTimer,3000);
            }

            else {
                // on the first question, show the opponent search first
                if(questionIndex.equals("1")) {
                    // The search lasts 500 to 8499 ms: 500 plus nextInt(8000), which gives 0 to
                    // 7999. showVersusScreen then follows, and showRoundIntro comes 3200 ms after
                    // that.
                    int ufoSearchTime = 500;
                    Random timeSelector = new Random();
                    ufoSearchTime += timeSelector.nextInt(8000);

                    searchView.setVisibility(View.VISIBLE);
                    searchAnim.setAnimation(R.raw.lottie_ufo);
                    searchAnim.playAnimation();
                    // The question area is hidden while the search animation plays.
                    quizView.setVisibility(View.GONE);
                    new Handler().postDelayed(this::showVersusScreen, ufoSearchTime);
                }

                else {
                    // Later multiplayer questions skip the search and versus screens and use the
                    // single-player timeline.
                    roundView.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(this::fadeOutRound, 900);
                    new Handler().postDelayed(this::startQuestionTimer, 3000);
                }
            }
            // Set after the posts above. Posted steps run only after onCreateView returns, so the
            // countdown and any tap see 100.
            remainingTimeScore = 100;


        }
        return view;
    }

    /**
     * Shows Opponent Profile Pic and Name
     */

    public void setOpponentInfo(String opponentName, String opponentImageUrl) {
        // Replaces the opponent's name and picture in both the score bar and the announce section.
        // The URL goes to Glide as given, with no empty-string check.
        opponentNameTV.setText(opponentName);
        opponentAnnounceName.setText(opponentName);

        RequestOptions options_user = new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .dontAnimate();

        // This assignment replaces the options built just above, so the circle-crop set with
        // placeholder_user and the 512-pixel cap is the one applied.
        options_user = RequestOptions
                .circleCropTransform()
                .placeholder(R.drawable.placeholder_user)
                .override(512,512)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        RequestBuilder<Drawable> requestBuilder;

        requestBuilder = Glide
                .with(appContext.getApplicationContext())
                .load(opponentImageUrl);
        requestBuilder.apply(options_user);
        requestBuilder.into(opponentAnnounceImage);

        requestBuilder = Glide
                .with(appContext.getApplicationContext())
                .load(opponentImageUrl);
        requestBuilder.apply(options_user);
        requestBuilder.into(opponentImageIV);

    }

    /**
     * Single-player settles each tap at once. Multiplayer combines the player's pick with whether
     * the opponent has answered and whether that answer was "Correct".
     */
    @Override
    public void onClick(View v) {

        /**
         * Single player mode
         *
         */

        if (matchType.equals("Single")) {

            // Only the first tap counts; the countdown is cancelled so it cannot keep running
            // after the answer.
            if (isAnswered) return;

            if (isTimerRunning) {
                questionTimer.cancel();
                isTimerRunning = false;
            }

            final OfflineQuizActivityFragment f = this;

            // The round ends 1800 ms after any tap, right or wrong; the wrong-answer reveal at 900
            // ms falls inside that window.
            new Handler().postDelayed(f::onRoundFinished, 1800);

            isAnswered = true;

            // The tag set in populateQuizViews is an Integer, so toString gives "1" to "4".
            // viewIndex is the zero-based position and stays -1 for any other tag, which matches
            // no case below.
            String viewTag = v.getTag().toString();
            int viewIndex = -1;
            switch (viewTag) {
                case "1":
                    viewIndex = 0;
                    break;
                case "2":
                    viewIndex = 1;
                    break;
                case "3":
                    viewIndex = 2;
                    break;
                case "4":
                    viewIndex = 3;
                    break;
            }

            switch (viewIndex) {
                case 0:
                    // A tap counts as right when it matches correctOptionIndex, or when that index
                    // is 0 because no option matched the digest.
                    if (correctOptionIndex == 1) {
                        quizOption1TV.setBackgroundResource(R.drawable.quiz_option_background_right);
                        // The shown score adds remainingTimeScore / 10 plus 10, using integer
                        // division: currentScore "40" with remainingTimeScore 73 gives 40 + 7 + 10
                        // = 57. The activity receives the raw remainingTimeScore, not this
                        // increment.
                        String scoreText = String.valueOf(Integer.parseInt(currentScore) + (remainingTimeScore / 10) + 10);
                        scoreTV.setText("Score : "+ scoreText);
                        if(isAdded()) {
                            ((OfflineQuizActivity) Objects.requireNonNull(getActivity())).playSound("right");
                            ((OfflineQuizActivity) getActivity()).updateScore(remainingTimeScore);
                        }
                    }
                    else if(correctOptionIndex == 0) {
                        quizOption1TV.setBackgroundResource(R.drawable.quiz_option_background_right);
                        String scoreText = String.valueOf(Integer.parseInt(currentScore) + (remainingTimeScore / 10) + 10);
                        scoreTV.setText("Score : "+ scoreText);
                        if(isAdded()) {
                            ((OfflineQuizActivity) Objects.requireNonNull(getActivity())).playSound("right");
                            ((OfflineQuizActivity) getActivity()).updateScore(remainingTimeScore);
                        }
                    }
                    else {
                        // Wrong answer: vibration, the wrong background and sound, then the
                        // correct option is revealed 900 ms later.
                        vibrateDevice();
                        quizOption1TV.setBackgroundResource(R.drawable.quiz_option_background_wrong);
                        if(isAdded()) {
                            ((OfflineQuizActivity) Objects.requireNonNull(getActivity())).playSound("wrong");
                        }
                        // reveal the correct option after a short delay
                        new Handler().postDelayed(this::highlightCorrectOption, 900);
                    }
                    break;
                // Option 2 follows the same right, index-0 and wrong rules as option 1.
                case 1: if (correctOptionIndex == 2) {
                    quizOption2TV.setBackgroundResource(R.drawable.quiz_option_background_right);
                    String scoreText = String.valueOf(Integer.parseInt(currentScore) + (remainingTimeScore / 10) + 10);
                    scoreTV.setText("Score : "+ scoreText);
                    if(isAdded()) {
                        ((OfflineQuizActivity) Objects.requireNonNull(getActivity())).playSound("right");
                        ((OfflineQuizActivity) getActivity()).updateScore(remainingTimeScore);
                    }
                }
                    else if(correctOptionIndex == 0) {
                    quizOption2TV.setBackgroundResource(R.drawable.quiz_option_background_right);
                    String scoreText = String.valueOf(Integer.parseInt(currentScore) + (remainingTimeScore / 10) + 10);
                    scoreTV.setText("Score : "+ scoreText);
                    if(isAdded()) {
                        ((OfflineQuizActivity) Objects.requireNonNull(getActivity())).playSound("right");
                        ((OfflineQuizActivity) getActivity()).updateScore(remainingTimeScore);
                    }
                }
                    else {
                    vibrateDevice();
                    quizOption2TV.setBackgroundResource(R.drawable.quiz_option_background_wrong);
                    if(isAdded()) {
                        ((OfflineQuizActivity) Objects.requireNonNull(getActivity())).playSound("wrong");
                    }
                    // reveal the correct option after a short delay
                    new Handler().postDelayed(this::highlightCorrectOption, 900);
                }
                    break;
                case 2:
                    // Option 3 follows the same rules as option 1.
                    if (correctOptionIndex == 3) {
                    quizOption3TV.setBackgroundResource(R.drawable.quiz_option_background_right);
                    String scoreText = String.valueOf(Integer.parseInt(currentScore) + (remainingTimeScore / 10) + 10);
                    scoreTV.setText("Score : "+ scoreText);
                    if(isAdded()) {
                        ((OfflineQuizActivity) Objects.requireNonNull(getActivity())).playSound("right");
                        ((OfflineQuizActivity) getActivity()).updateScore(remainingTimeScore);
                    }
                }
                    else if(correctOptionIndex == 0){
                        quizOption3TV.setBackgroundResource(R.drawable.quiz_option_background_right);
                        String scoreText = String.valueOf(Integer.parseInt(currentScore) + (remainingTimeScore / 10) + 10);
                        scoreTV.setText("Score : "+ scoreText);
                        if(isAdded()) {
                            ((OfflineQuizActivity) Objects.requireNonNull(getActivity())).playSound("right");
                            ((OfflineQuizActivity) getActivity()).updateScore(remainingTimeScore);
                        }
                    }
                    else {
                    vibrateDevice();
                    quizOption3TV.setBackgroundResource(R.drawable.quiz_option_background_wrong);
                    if(isAdded()) {
                        ((OfflineQuizActivity) Objects.requireNonNull(getActivity())).playSound("wrong");
                    }
                    // reveal the correct option after a short delay
                    new Handler().postDelayed(this::highlightCorrectOption, 900);
                }
                    break;
                case 3:
                    // Option 4 follows the same rules as option 1.
                    if (correctOptionIndex == 4) {
                    quizOption4TV.setBackgroundResource(R.drawable.quiz_option_background_right);
                    String scoreText= String.valueOf(Integer.parseInt(currentScore) + (remainingTimeScore / 10) + 10);
                    scoreTV.setText("Score : "+ scoreText);
                    if(isAdded()) {
                        ((OfflineQuizActivity) Objects.requireNonNull(getActivity())).playSound("right");
                        ((OfflineQuizActivity) getActivity()).updateScore(remainingTimeScore);
                    }
                    }
                    else if(correctOptionIndex == 0)
                    {
                        quizOption4TV.setBackgroundResource(R.drawable.quiz_option_background_right);
                        String scoreText = String.valueOf(Integer.parseInt(currentScore) + (remainingTimeScore / 10) + 10);
                        scoreTV.setText("Score : "+ scoreText);
                        if(isAdded()) {
                            ((OfflineQuizActivity) Objects.requireNonNull(getActivity())).playSound("right");
                            ((OfflineQuizActivity) getActivity()).updateScore(remainingTimeScore);
                        }
                    }
                    else {
                    vibrateDevice();
                    quizOption4TV.setBackgroundResource(R.drawable.quiz_option_background_wrong);
                    if(isAdded()) {
                        ((OfflineQuizActivity) Objects.requireNonNull(getActivity())).playSound("wrong");
                    }
                    // reveal the correct option after a short delay
                    new Handler().postDelayed(this::highlightCorrectOption, 900);
                }
                    break;
            }
        }

        else {
            // Multiplayer accepts one tap per fragment. The countdown is not cancelled on this
            // path.
            if(isPlayerClicked) return;
            isPlayerClicked = true;
            // Same mapping from tag to zero-based index as in single-player; an unexpected tag
            // gives -1 and matches no case.
            String viewTag = v.getTag().toString();
            int viewIndex = -1;
            switch (viewTag) {
                case "1":
                    viewIndex = 0;
                    break;
                case "2":
                    viewIndex = 1;
                    break;
                case "3":
                    viewIndex = 2;
                    break;
                case "4":
                    viewIndex = 3;
                    break;

            }
            final OfflineQuizActivityFragment f = this;

            switch (viewIndex) {
                case 0:
                    // Set before any painting, because showOptionResult compares it with the
                    // random wrong option.
                    selectedOptionIndex = 1;
                    // Right when the tap matches the correct option or when no option matched the
                    // digest (index 0).
                    if(correctOptionIndex == 1 || correctOptionIndex == 0){
                    isPlayerCorrect = true;
                    // Opponent has not answered yet: only the player's mark and score change, then
                    // the sound and the score update run after the branch. This path posts no
                    // round end.
                    if(!isOpponentAnswered) {
                        this.quizOption1TV.setBackgroundResource(R.drawable.player_correct);
                        // Displayed multiplayer score: playerScore "120" with remainingTimeScore
                        // 55 gives 120 + 5 + 10 = 135.
                        String scoreText = String.valueOf(Integer.parseInt(playerScore) + (remainingTimeScore / 10)+10);
                        playerScoreTV.setText(scoreText);
                        // When detached, it stops before the sound and score update below, which
                        // need the activity.
                        if(!isAdded()) return;

                    }
                    else {
                        // Only the exact text "Correct" counts as the opponent being right.
                        if(opponentAnswerResult.equals("Correct")) {
                            //Both Options Correct
                            this.quizOption1TV.setBackgroundResource(R.drawable.both_correct);
                            new Handler().postDelayed(f::onRoundFinished, feedbackDelayMillis);
                            if(isAdded()) {
                                ((OfflineQuizActivity) Objects.requireNonNull(getActivity())).playSound("right");
                                ((OfflineQuizActivity) getActivity()).updatePlayerScore(remainingTimeScore);
                            }
                            String scoreText = String.valueOf(Integer.parseInt(playerScore) + (remainingTimeScore / 10)+10);
                            playerScoreTV.setText(scoreText);
                            // Returns early because the sound and updatePlayerScore already ran
                            // inside the isAdded() check, and falling through would call them a second
                            // time.
                            return;
                        }
                        else {
                            //Opponent Wrong and Player Correct
                            showOptionResult("opponent_incorrect",pickWrongOptionIndex());
                            // showOptionResult has already painted a random wrong option as the
                            // opponent's pick and posted a round end. The player's mark is painted
                            // afterwards, so it wins if both land on the same view, which can
                            // happen only when correctOptionIndex is 0.
                            this.quizOption1TV.setBackgroundResource(R.drawable.player_correct);
                            String scoreText = String.valueOf(Integer.parseInt(playerScore) + (remainingTimeScore / 10)+10);
                            playerScoreTV.setText(scoreText);
                            new Handler().postDelayed(f::onRoundFinished, feedbackDelayMillis);
                            // When isAdded() is false, the sound and score update below are skipped.
                            if(!isAdded()) return;
                        }
                    }
                    ((OfflineQuizActivity) Objects.requireNonNull(getActivity())).playSound("right");
                    ((OfflineQuizActivity) getActivity()).updatePlayerScore(remainingTimeScore);
                }
                else {
                    // Player wrong and opponent not answered yet: mark, vibration and the wrong
                    // sound only; this path does not end the round.
                    if(!isOpponentAnswered) {
                        vibrateDevice();
                        this.quizOption1TV.setBackgroundResource(R.drawable.player_incorrect);
                        if(!isAdded()) return;
                        ((OfflineQuizActivity) Objects.requireNonNull(getActivity())).playSound("wrong");
                    }
                    else{
                        // Opponent right, player wrong: the round end is posted, the tapped option
                        // is marked, and the correct option gets the opponent's right-answer mark.
                        if(opponentAnswerResult.equals("Correct")) {
                            //Opponent Right and Player Wrong
                            new Handler().postDelayed(f::onRoundFinished, feedbackDelayMillis);
                            this.quizOption1TV.setBackgroundResource(R.drawable.player_incorrect);
                            vibrateDevice();
                            // In this branch correctOptionIndex is neither 0 nor the tapped
                            // option, so the opponent's mark always lands on a different view from
                            // the player's.
                            if(correctOptionIndex == 1){

                                this.quizOption1TV.setBackgroundResource(R.drawable.opponent_correct);
                            }
                            else if(correctOptionIndex == 2){
                                quizOption2TV.setBackgroundResource(R.drawable.opponent_correct);
                            }
                            else if(correctOptionIndex == 3){
                                quizOption3TV.setBackgroundResource(R.drawable.opponent_correct);
                            }
                            else if(correctOptionIndex == 4){
                                quizOption4TV.setBackgroundResource(R.drawable.opponent_correct);
                            }
                        }
                        else {
                            // Both wrong: showOptionResult paints a random wrong option, possibly
                            // the tapped one, and posts the round end. The correct option is
                            // revealed after revealDelayMillis, 1200 ms, before that end at 1800
                            // ms.
                            vibrateDevice();
                            this.quizOption1TV.setBackgroundResource(R.drawable.player_incorrect);
                            showOptionResult("both_incorrect",pickWrongOptionIndex());
                            new Handler().postDelayed(this::highlightCorrectOption,revealDelayMillis);
                        }
                    }
                }
                    break;
                case 1:
                    // Option 2 runs the same multiplayer flow as option 1, with
                    // selectedOptionIndex 2.
                    selectedOptionIndex = 2;
                    if(correctOptionIndex == 2 || correctOptionIndex == 0){
                        isPlayerCorrect = true;
                        if(!isOpponentAnswered) {
                            quizOption2TV.setBackgroundResource(R.drawable.player_correct);
                            String scoreText = String.valueOf(Integer.parseInt(playerScore) + (remainingTimeScore / 10)+10);
                            playerScoreTV.setText(scoreText);
                            if(!isAdded()) return;

                        }
                        else {
                            if(opponentAnswerResult.equals("Correct")) {
                                //Both Options Correct
                                quizOption2TV.setBackgroundResource(R.drawable.both_correct);
                                new Handler().postDelayed(f::onRoundFinished, feedbackDelayMillis);
                                if(isAdded()) {
                                    ((OfflineQuizActivity) Objects.requireNonNull(getActivity())).playSound("right");
                                    ((OfflineQuizActivity) getActivity()).updatePlayerScore(remainingTimeScore);
                                }
                                String scoreText = String.valueOf(Integer.parseInt(playerScore) + (remainingTimeScore / 10)+10);
                                playerScoreTV.setText(scoreText);
                                return;
                            }
                            else {
                                //Opponent Wrong and Player Correct
                                showOptionResult("opponent_incorrect",pickWrongOptionIndex());
                                quizOption2TV.setBackgroundResource(R.drawable.player_correct);
                                String scoreText = String.valueOf(Integer.parseInt(playerScore) + (remainingTimeScore / 10)+10);
                                playerScoreTV.setText(scoreText);
                                new Handler().postDelayed(f::onRoundFinished, feedbackDelayMillis);
                                if(!isAdded()) return;
                            }
                        }
                        ((OfflineQuizActivity) Objects.requireNonNull(getActivity())).playSound("right");
                        ((OfflineQuizActivity) getActivity()).updatePlayerScore(remainingTimeScore);
                    }
                    else {
                        if(!isOpponentAnswered) {
                            vibrateDevice();
                            quizOption2TV.setBackgroundResource(R.drawable.player_incorrect);
                            if(!isAdded()) return;
                            ((OfflineQuizActivity) Objects.requireNonNull(getActivity())).playSound("wrong");
                        }
                        else{
                            if(opponentAnswerResult.equals("Correct")) {
                                //Opponent Right and Player Wrong
                                new Handler().postDelayed(f::onRoundFinished, feedbackDelayMillis);
                                quizOption2TV.setBackgroundResource(R.drawable.player_incorrect);
                                vibrateDevice();
                                if(correctOptionIndex == 1){

                                    this.quizOption1TV.setBackgroundResource(R.drawable.opponent_correct);
                                }
                                else if(correctOptionIndex == 2){
                                    quizOption2TV.setBackgroundResource(R.drawable.opponent_correct);
                                }
                                else if(correctOptionIndex == 3){
                                    quizOption3TV.setBackgroundResource(R.drawable.opponent_correct);
                                }
                                else if(correctOptionIndex == 4){
                                    quizOption4TV.setBackgroundResource(R.drawable.opponent_correct);
                                }
                            }
                            else {
                                // Both wrong on option 2: if the random wrong pick is also 2,
                                // showOptionResult replaces player_incorrect with both_incorrect
                                // on this view.
                                vibrateDevice();
                                quizOption2TV.setBackgroundResource(R.drawable.player_incorrect);
                                showOptionResult("both_incorrect",pickWrongOptionIndex());
                                new Handler().postDelayed(this::highlightCorrectOption,revealDelayMillis);
                            }
                        }
                    }
                    break;
                case 2:
                    // Option 3 runs the same multiplayer flow as option 1, with
                    // selectedOptionIndex 3.
                    selectedOptionIndex = 3;
                    if(correctOptionIndex == 3 || correctOptionIndex == 0){
                        isPlayerCorrect = true;
                        if(!isOpponentAnswered) {
                            quizOption3TV.setBackgroundResource(R.drawable.player_correct);
                            String scoreText = String.valueOf(Integer.parseInt(playerScore) + (remainingTimeScore / 10)+10);
                            playerScoreTV.setText(scoreText);
                            if(!isAdded()) return;

                        }
                        else {
                            if(opponentAnswerResult.equals("Correct")) {
                                //Both Options Correct
                                quizOption3TV.setBackgroundResource(R.drawable.both_correct);
                                new Handler().postDelayed(f::onRoundFinished, feedbackDelayMillis);
                                if(isAdded()) {
                                    ((OfflineQuizActivity) Objects.requireNonNull(getActivity())).playSound("right");
                                    ((OfflineQuizActivity) getActivity()).updatePlayerScore(remainingTimeScore);
                                }
                                String scoreText = String.valueOf(Integer.parseInt(playerScore) + (remainingTimeScore / 10)+10);
                                playerScoreTV.setText(scoreText);
                                return;
                            }
                            else {
                                //Opponent Wrong and Player Correct
                                showOptionResult("opponent_incorrect",pickWrongOptionIndex());
                                quizOption3TV.setBackgroundResource(R.drawable.player_correct);
                                String scoreText = String.valueOf(Integer.parseInt(playerScore) + (remainingTimeScore / 10)+10);
                                playerScoreTV.setText(scoreText);
                                new Handler().postDelayed(f::onRoundFinished, feedbackDelayMillis);
                                if(!isAdded()) return;
                            }
                        }
                        ((OfflineQuizActivity) Objects.requireNonNull(getActivity())).playSound("right");
                        ((OfflineQuizActivity) getActivity()).updatePlayerScore(remainingTimeScore);
                    }
                    else {
                        if(!isOpponentAnswered) {
                            vibrateDevice();
                            quizOption3TV.setBackgroundResource(R.drawable.player_incorrect);
                            if(!isAdded()) return;
                            ((OfflineQuizActivity) Objects.requireNonNull(getActivity())).playSound("wrong");
                        }
                        else{
                            if(opponentAnswerResult.equals("Correct")) {
                                //Opponent Right and Player Wrong
                                new Handler().postDelayed(f::onRoundFinished, feedbackDelayMillis);
                                quizOption3TV.setBackgroundResource(R.drawable.player_incorrect);
                                vibrateDevice();
                                if(correctOptionIndex == 1){

                                    this.quizOption1TV.setBackgroundResource(R.drawable.opponent_correct);
                                }
                                else if(correctOptionIndex == 2){
                                    quizOption2TV.setBackgroundResource(R.drawable.opponent_correct);
                                }
                                else if(correctOptionIndex == 3){
                                    quizOption3TV.setBackgroundResource(R.drawable.opponent_correct);
                                }
                                else if(correctOptionIndex == 4){
                                    quizOption4TV.setBackgroundResource(R.drawable.opponent_correct);
                                }
                            }
                            else {
                                vibrateDevice();
                                quizOption3TV.setBackgroundResource(R.drawable.player_incorrect);
                                showOptionResult("both_incorrect",pickWrongOptionIndex());
                                new Handler().postDelayed(this::highlightCorrectOption,revealDelayMillis);
                            }
                        }
                    }
                    break;
                case 3:
                    // Option 4 runs the same multiplayer flow as option 1, with
                    // selectedOptionIndex 4.
                    selectedOptionIndex = 4;
                    if(correctOptionIndex == 4 || correctOptionIndex == 0){
                        isPlayerCorrect = true;
                        if(!isOpponentAnswered) {
                            quizOption4TV.setBackgroundResource(R.drawable.player_correct);
                            String scoreText = String.valueOf(Integer.parseInt(playerScore) + (remainingTimeScore / 10)+10);
                            playerScoreTV.setText(scoreText);
                            if(!isAdded()) return;

                        }
                        else {
                            if(opponentAnswerResult.equals("Correct")) {
                                //Both Options Correct
                                quizOption4TV.setBackgroundResource(R.drawable.both_correct);
                                new Handler().postDelayed(f::onRoundFinished, feedbackDelayMillis);
                                if(isAdded()) {
                                    ((OfflineQuizActivity) Objects.requireNonNull(getActivity())).playSound("right");
                                    ((OfflineQuizActivity) getActivity()).updatePlayerScore(remainingTimeScore);
                                }
                                String scoreText = String.valueOf(Integer.parseInt(playerScore) + (remainingTimeScore / 10)+10);
                                playerScoreTV.setText(scoreText);
                                return;
                            }
                            else {
                                //Opponent Wrong and Player Correct
                                showOptionResult("opponent_incorrect",pickWrongOptionIndex());
                                quizOption4TV.setBackgroundResource(R.drawable.player_correct);
                                String scoreText = String.valueOf(Integer.parseInt(playerScore) + (remainingTimeScore / 10)+10);
                                playerScoreTV.setText(scoreText);
                                new Handler().postDelayed(f::onRoundFinished, feedbackDelayMillis);
                                if(!isAdded()) return;
                            }
                        }
                        ((OfflineQuizActivity) Objects.requireNonNull(getActivity())).playSound("right");
                        ((OfflineQuizActivity) getActivity()).updatePlayerScore(remainingTimeScore);
                    }
                    else {
                        if(!isOpponentAnswered) {
                            vibrateDevice();
                            quizOption4TV.setBackgroundResource(R.drawable.player_incorrect);
                            if(!isAdded()) return;
                            ((OfflineQuizActivity) Objects.requireNonNull(getActivity())).playSound("wrong");
                        }
                        else{
                            if(opponentAnswerResult.equals("Correct")) {
                                //Opponent Right and Player Wrong
                                new Handler().postDelayed(f::onRoundFinished, feedbackDelayMillis);
                                quizOption4TV.setBackgroundResource(R.drawable.player_incorrect);
                                vibrateDevice();
                                if(correctOptionIndex == 1){

                                    this.quizOption1TV.setBackgroundResource(R.drawable.opponent_correct);
                                }
                                else if(correctOptionIndex == 2){
                                    quizOption2TV.setBackgroundResource(R.drawable.opponent_correct);
                                }
                                else if(correctOptionIndex == 3){
                                    quizOption3TV.setBackgroundResource(R.drawable.opponent_correct);
                                }
                                else if(correctOptionIndex == 4){
                                    quizOption4TV.setBackgroundResource(R.drawable.opponent_correct);
                                }
                            }
                            else {
                                // Both wrong on option 4: the same reveal order, with the correct
                                // option shown at 1200 ms and the round ending at 1800 ms.
                                vibrateDevice();
                                quizOption4TV.setBackgroundResource(R.drawable.player_incorrect);
                                showOptionResult("both_incorrect",pickWrongOptionIndex());
                                new Handler().postDelayed(this::highlightCorrectOption,revealDelayMillis);

                            }
                        }
                    }
                    break;
            }
        }
    }
}
