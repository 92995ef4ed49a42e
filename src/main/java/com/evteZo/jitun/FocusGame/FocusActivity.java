/*
 * Runs a timed card-swiping game across three screens: a menu, a play area and a results view. The
 * play area has a card stack, left and right answer buttons, a progress timer and a score ticker.
 * onCreate binds the views through ButterKnife, reads the best score and mute flag from shared
 * preferences, and loads four sound effects into a SoundPool. It also hands the activity to
 * separate listener classes for the close, left, right, play and result-home buttons. setupCards
 * deals a fresh random deck and startTimer passes gameDuration to FocusGameResultTimer. Fields
 * such as score, cardPosition, isRoundOver and isTimerRunning are state shared between this class
 * and those helpers. currentScreen, with "Home" as the menu, decides what back does.
 */
package com.evteZo.jitun.FocusGame;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.evteZo.jitun.R;
import com.evteZo.jitun.Utilities.LocaleHelper;
import com.robinhood.ticker.TickerView;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.StackFrom;
import com.yuyakaido.android.cardstackview.SwipeableMethod;

import info.hoang8f.widget.FButton;

import java.util.ArrayList;
import java.util.Random;

import nl.dionsegijn.konfetti.KonfettiView;

import org.eazegraph.lib.charts.BarChart;

public class FocusActivity extends AppCompatActivity {

    //MAIN GAME VIEWS AND ELEMENTS
    public CardStackView mFocusCardStackView;
    /**
     * Replaced with a new adapter over the new deck on every setupCards call.
     */
    private FocusCardAdapter cardAdapter;
    public View focusLeftButton;
    public View focusRightButton;
    public RoundCornerProgressBar focusTimerView;
    public TickerView focusScoreTV;
    public LinearLayout focusGroupTwoImages;
    public LinearLayout countDownAnimView;
    public ConstraintLayout focusGameMenu;
    public ScrollView focusGameResultView;
    public FrameLayout focusGameView;
    public FButton focusGamePlayButton;
    public FButton focusGameResultHomeButton;
    public TextView focusResultScoreView;
    public TextView focusResultBestScoreView;
    public TextView focusResultPlayerChallengeNameView;
    public TextView focusResultPlayerRankNameView;
    public BarChart focusBarChart;
    public KonfettiView konfettiView;
    public ImageView focus_game_cross_button;
    public TextView focusResultPlayerReactionTimeDetail;

    /**
     * Empty bundle sent with the menu analytics event.
     */
    Bundle eventParams;

    Context context;

    private SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    // Screen currently shown, "Home" being the menu
    String currentScreen;

    /**
     * Loaded from the focusRankText string array in onCreate.
     */
    String[] rankTexts;

    CardStackLayoutManager cardLayoutManager;

    ArrayList<Integer> cardDeck;
    /**
     * Reset to 0 at the start of every round in setupCards.
     */
    int cardPosition = 0;
    int score = 0;
    /**
     * Starts from the FocusBestScore preference, which is 0 if none is saved yet.
     */
    int bestScore = 0;

    /**
     * Round length in milliseconds; onCreate sets it to 50 000.
     */
    int gameDuration;

    /**
     * These are boxed Booleans, which start as null. onCreate sets them all to false before any
     * listener can read them, since unboxing a null throws.
     */
    Boolean isRoundOver;
    Boolean isPaused;
    Boolean tickSoundStarted;

    Boolean isTimerRunning;
    private CountDownTimer gameTimer;
    /**
     * Re-read from the musicMute preference on every resume.
     */
    boolean musicMuted;

    SoundPool soundPool = null;
    int lastSoundId=0;
    /**
     * Ids returned by SoundPool.load; they stay 0 until onCreate loads the sounds.
     */
    int correctSwipeSoundId = 0;
    int incorrectSwipeSoundId = 0;
    int tickSoundId = 0;
    int endSoundId = 0;

    /**
     * Either player may be null; each use in this class is null-checked.
     */
    MediaPlayer musicPlayer;
    MediaPlayer alarmPlayer;

    /**
     * Music offset in milliseconds, saved in onPause and sought back to in onResume.
     */
    private int pausePosition = 0;

    FirebaseAuth auth;
    FirebaseFirestore firestore;

    FirebaseAnalytics analytics;

    /**
     * Builds a random card deck and attaches it to the card stack
     */
    public void setupCards() {
        // Per-round state is reset here, before the new deck is attached.
        cardPosition = 0;
        focusGroupTwoImages.setVisibility(View.INVISIBLE);
        isRoundOver = false;
        cardDeck = new ArrayList<>();
        // The deck gets harder in three bands: 35 cards with values 0 to 1, then 35 with 0 to 3,
        // then 150 with 0 to 7, for 220 cards in all.
        for (int i = 0; i < 35; i++) {
            Random rand = new Random();
            cardDeck.add(rand.nextInt(2));
        }

        for (int i = 0; i < 35; i++) {
            Random rand = new Random();
            cardDeck.add(rand.nextInt(4));
        }

        for (int i = 0; i < 150; i++) {
            Random rand = new Random();
            cardDeck.add(rand.nextInt(8));
        }

        // Each round gets a new layout manager. It shows six cards stacked from the top, each
        // lower card scaled by 0.86 and offset by 20, with swipes tilting up to 40 degrees.
        cardLayoutManager = new CardStackLayoutManager(context);
        cardLayoutManager.setStackFrom(StackFrom.Top);
        cardLayoutManager.setVisibleCount(6);
        cardLayoutManager.setScaleInterval(0.86f);
        cardLayoutManager.setTranslationInterval(20);

        cardLayoutManager.setMaxDegree(40);
        // Automatic restricts swiping to swipes started by code, so the user cannot drag cards off
        // the stack.
        cardLayoutManager.setSwipeableMethod(SwipeableMethod.Automatic);
        cardAdapter = new FocusCardAdapter(this, cardDeck);
        mFocusCardStackView.setLayoutManager(cardLayoutManager);
        mFocusCardStackView.setAdapter(cardAdapter);
    }

    public void startTimer() {
        // Set before the timer exists so that onBackPressed knows gameTimer must be cancelled.
        isTimerRunning = true;
        gameTimer = new FocusGameResultTimer(this, gameDuration, 100);
        gameTimer.start();

    }





    /**
     * ratio is height divided by width. Above 1.75, for example 2400x1080, which gives about 2.22,
     * the stack's top padding grows by 30% and its height by 17.5%.
     */
    public void adjustLayoutForRatio(float ratio, Context context){
        if(ratio > 1.75) {

            // Tall screen: push the card stack down and make it taller
            mFocusCardStackView.setPadding(mFocusCardStackView.getPaddingLeft(),(int) Math.round(mFocusCardStackView.getPaddingTop()*1.3), mFocusCardStackView.getPaddingRight(),mFocusCardStackView.getPaddingBottom());

            ViewGroup.LayoutParams cardLayoutParams = mFocusCardStackView.getLayoutParams();

            // Math.round of a double returns a long, hence the int cast; a height of 400 becomes
            // 470.
            cardLayoutParams.height = (int) Math.round(cardLayoutParams.height*1.175d);
            mFocusCardStackView.setLayoutParams(cardLayoutParams);
        }
    }


    @Override
    protected void attachBaseContext(Context base){
        // The base context is replaced with whatever LocaleHelper.applyLocale returns, so every
        // resource lookup in this activity goes through it.
        super.attachBaseContext(LocaleHelper.applyLocale(base));
    }

    @Override
    public void onBackPressed() {

        // Back on the menu leaves the activity. On any other screen it returns to the menu,
        // cancelling a running timer first so the round cannot finish behind the menu.
        if (currentScreen.equals("Home")) {
            super.onBackPressed();
            this.finish();
        } else {
            currentScreen = "Home";
            if (isTimerRunning) {
                gameTimer.cancel();
                isTimerRunning = false;
            }

            // The result view fades over 250 ms and ReturnToMenuTask is posted to run at 300 ms,
            // after the fade has ended.
            focusGameResultView.animate().alpha(0).setDuration(250);
            new Handler().postDelayed(new ReturnToMenuTask(this), 300);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Locale is reapplied when the activity handles a configuration change itself.
        LocaleHelper.applyLocale(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_focus);
        context = this;
        // Binding must follow setContentView and come before any bound field is used below.
        ButterKnife.bind(this);

        prefs = context.getSharedPreferences("JitunPrefs", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Applying an editor with no changes writes nothing; the editor is kept for later writes.
        prefsEditor.apply();

        rankTexts = getResources().getStringArray(R.array.focusRankText);


        bestScore = prefs.getInt("FocusBestScore", 0);
        // 50 * 1000 ms gives a 50-second round.
        gameDuration = 50 * 1000;

        isRoundOver = false;
        isPaused = false;
        tickSoundStarted = false;
        isTimerRunning = false;

        currentScreen = "Home";

        musicMuted = prefs.getBoolean("musicMute", false);

        auth = FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.getInstance();

        // Firebase Analytics Initializations
        analytics = FirebaseAnalytics.getInstance(context);
        eventParams = new Bundle();


        analytics.logEvent("FocusGameMenu",eventParams);


        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The float cast avoids integer division: 2340 / 1080 gives 2.17 rather than 2.
        adjustLayoutForRatio(metrics.heightPixels / (float) metrics.widthPixels,context);

        // The pool must exist before the load calls below, which would otherwise throw on a null
        // soundPool.
        initSoundPool();

        // SoundPool loads asynchronously, so a sound played immediately after onCreate may not be
        // ready yet.
        correctSwipeSoundId = soundPool.load(context, R.raw.focus_correct_swipe,1);
        incorrectSwipeSoundId = soundPool.load(context, R.raw.focus_incorrect_swipe, 1);
        endSoundId = soundPool.load(context,R.raw.end,1);
        tickSoundId = soundPool.load(context,R.raw.tick_5_sec,1);

        cardDeck = new ArrayList<>();

        // One shake animation is shared by both answer buttons.
        final Animation shake = AnimationUtils.loadAnimation(context, R.anim.view_shake);

        focus_game_cross_button.setOnClickListener(new BackClickListener(this));

        focusLeftButton.setOnClickListener(new EvenCardClickListener(this, shake));

        focusRightButton.setOnClickListener(new OddCardClickListener(this, shake));


        focusGamePlayButton.setOnClickListener(new PlayClickListener(this));


        focusGameMenu.setVisibility(View.VISIBLE);

        focusGameResultHomeButton.setOnClickListener(new ResultHomeClickListener(this));
    }

    @Override
    public void onDestroy(){
        super.onDestroy();

        // The sound pool is released, and any media player still playing is stopped.
        if(soundPool!=null){
            soundPool.release();
        }

        if(musicPlayer!=null){
            if(musicPlayer.isPlaying()){
                musicPlayer.stop();
            }
        }

        if(alarmPlayer!=null){
            if(alarmPlayer.isPlaying()){
                alarmPlayer.stop();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position is read after pausing, so onResume can seek back to exactly where playback
        // stopped.
        if(musicPlayer!=null){
            musicPlayer.pause();
            pausePosition = musicPlayer.getCurrentPosition();}
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Immersive sticky mode with hidden navigation is reapplied on every resume.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // Mute is re-read so that a change made while paused takes effect; a muted player stays
        // paused.
        musicMuted = prefs.getBoolean("musicMute", false);
        if(musicPlayer!=null && (!musicMuted)){
            musicPlayer.seekTo(pausePosition);
            musicPlayer.start();
        }
    }

    /**
     * AudioAttributes and SoundPool.Builder need API 21 or later, which initSoundPool checks
     * before calling this; the pool plays up to 10 streams.
     */
    protected void createSoundPoolWithAttributes(){
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)
                .setAudioAttributes(audioAttributes)
                .build();
    }

    protected void createLegacySoundPool(){
     // Pre-21 constructor: 10 streams on the music stream, with sample-rate quality 0.
     soundPool = new SoundPool(10,AudioManager.STREAM_MUSIC,0);

    }

    protected void initSoundPool(){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            createSoundPoolWithAttributes();
        }else{
            createLegacySoundPool();
        }
    }


}
