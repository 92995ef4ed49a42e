/*
 * Runs a level-based memory game: onCreate reads preferences, sets up sounds, analytics and the
 * first 3x3 MemoryGrid, then resetGame, initHandlers and setButtonListeners. MemoryGrid.selectTile
 * takes each tile id; a target tile counts down the remaining guesses and, once guess(id) reports
 * the round done, scores it and posts CheckRoundRunnable, while any other tile locks input and
 * posts GameOverRunnable. startNextLevel raises the level, resizes and rebuilds the board and
 * starts the countdown, and highlightAnswer shows the targets for a level-dependent time.
 * showGameOver stops the tick callback, stores a higher best score locally and in Firestore, picks
 * a rank and fills the result screen. The inputLocked flag gates every tap, and score builds up
 * across levels until showGameOver sets it back to 0.
 */
package com.evteZo.jitun.MemorySweep;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.evteZo.jitun.R;
import com.evteZo.jitun.Utilities.LocaleHelper;

import info.hoang8f.widget.FButton;

import es.dmoral.toasty.Toasty;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import org.eazegraph.lib.charts.BarChart;
import org.eazegraph.lib.models.BarModel;

public class MemorySweepActivity extends AppCompatActivity {

    /**
     * Set to the activity itself in onCreate, then used for analytics and for loading the end
     * sound.
     */
    Context appContext;

    private FirebaseAuth firebaseAuth;
    private FirebaseFirestore firestore;
    private FirebaseAnalytics analytics;

    /**
     * An empty Bundle sent with both analytics events this class logs.
     */
    Bundle analyticsParams;

    MediaPlayer musicPlayer,sfxPlayer;

    /**
     * Read from the "musicMute" preference in onCreate and again in onResume; it decides whether
     * the end sound plays and whether music restarts.
     */
    boolean musicMuted;

    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;

    //Gameplay Variables
    int level = 1;
    /**
     * Rows and columns of the current board, set from the level by updateGridSize and set back to
     * 3x3 by resetGame.
     */
    int rows = 3;
    int columns = 3;
    /**
     * Board height in dp, not pixels; it stays 260 until sizeGameView replaces it with the shorter
     * screen side.
     */
    int boardSize = 260;

    /**
     * While true, selectTile ignores taps; resetGame, startNextLevel and a wrong tap all set it to
     * true.
     */
    boolean inputLocked = true;

    private boolean gameRunning = false;

    int pendingPoints = 0;

    /**
     * Music position in ms, saved in onPause and sought back to in onResume.
     */
    private int pausedPosition = 0;

    /**
     * Replaced by a new MemoryGrid for every level, so no tile state carries over from the last
     * board.
     */
    MemoryGrid grid;

    /**
     * Copied from grid.pairCount each time a board is built.
     */
    int totalGuesses;

    // Sound effects
    SoundPool soundPool = null;
    /**
     * Sound id returned by soundPool.load in onCreate and played by showGameOver.
     */
    private int endSoundId = 0;

    /**
     * Created in onCreate and released in onDestroy; selectTile plays one of them on each tap.
     */
    MediaPlayer correctSound;
    MediaPlayer wrongSound;

    ImageView doneImage;

    TextView startCountText, timeText;
    TextView guessText;

    int elapsedSeconds = 0;

    private TextView scoreText;
    private TextView levelText;

    /**
     * Points from every cleared round of the current game; showGameOver compares it with bestScore
     * and then sets it to 0.
     */
    private int score = 0;
    private int bestScore = 0;



    //Memory Sweep Game menu

    public RelativeLayout memoryGameView;
    public ConstraintLayout memorySweepGameMenu;
    public ScrollView memorySweepGameResultView;
    public FButton memorySweepGamePlayButton;
    public FButton memorySweepGameResultHomeButton;

    public TextView memorySweepResultScoreView;
    public TextView memorySweepResultBestScoreView;
    public TextView memorySweepResultPlayerChallengeNameView;
    public TextView memorySweepResultPlayerRankNameView;
    public TextView memorySweepResultPlayerReactionTimeDetail;

    public BarChart memorySweepBarChart;
    public KonfettiView viewKonfettiMemorySweep;

    /**
     * Loaded from R.array.focusRankText and indexed up to MAX_RANK, so the array needs at least 12
     * entries.
     */
    private String[] rankNames;

    // Lowest best score for each entry of rankNames
    private static final int[] RANK_THRESHOLDS = {0, 100, 200, 300, 400, 500, 700, 850, 1000, 1150, 1300, 1400};
    /**
     * Last index of RANK_THRESHOLDS, whose 12 entries run from index 0 to index 11.
     */
    private static final int MAX_RANK = 11;

    /**
     * Keeps the last index whose threshold is at or below score; the thresholds rise, so this is
     * the highest rank reached. For example, 720 passes 700 at index 6 but not 850, so it returns
     * 6; any negative score returns 0.
     */
    private static int getRankIndex(int score) {
        int current = 0;
        for (int i = 0; i < RANK_THRESHOLDS.length; i++) {
            if (score >= RANK_THRESHOLDS[i]) {
                current = i;
            }
        }
        return current;
    }

    public void btnAction(View view)
    {

        // Only the back button is handled; it releases the sound pool and stops any playing
        // players before the activity finishes.
        if(view.getId() == R.id.back_btn)
        {
            super.onBackPressed();
            if (soundPool!=null)
            {
                soundPool.release();
            }

            if (musicPlayer!=null && musicPlayer.isPlaying())
            {
                musicPlayer.stop();
            }

            if (sfxPlayer!=null && sfxPlayer.isPlaying())
            {
                sfxPlayer.stop();
            }

            finish();
        }

    }

    @Override
    protected void attachBaseContext(Context base) {

        // The base context goes through LocaleHelper.applyLocale before the activity uses it for
        // resources.
        super.attachBaseContext(LocaleHelper.applyLocale(base));

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        LocaleHelper.applyLocale(MemorySweepActivity.this);

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory_sweep);
        // Fills the public view fields through MemorySweepActivity_ViewBinding; they are null
        // before this call, and setButtonListeners and showGameOver rely on them.
        ButterKnife.bind(this);
        appContext = MemorySweepActivity.this;

        prefs = getSharedPreferences("JitunPrefs", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        prefsEditor.apply();

        musicMuted = prefs.getBoolean("musicMute",false);

        // Rank titles used on the result screen; see getRankIndex.
        rankNames = getResources().getStringArray(R.array.focusRankText);

        //Firebase Init
        firebaseAuth = FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.getInstance();

        //Analytics
        analytics = FirebaseAnalytics.getInstance(appContext);

        analyticsParams = new Bundle();
        // Logged once each time the activity is created.
        analytics.logEvent("MemorySweepGameMenu", analyticsParams);

        //Initialize Sounds
        initSoundPool();

        // Must follow initSoundPool, which is where soundPool is created.
        endSoundId = soundPool.load(appContext, R.raw.end, 1);

        // Game views
        baseLayout = (RelativeLayout) findViewById(R.id.base_layout);
        doneImage = (ImageView) findViewById(R.id.done_img);
        startCountText = (TextView) findViewById(R.id.start_count);
        timeText = (TextView) findViewById(R.id.time_text);
        scoreText = (TextView) findViewById(R.id.score_text);
        levelText = (TextView) findViewById(R.id.level_text);
        guessText = (TextView) findViewById(R.id.guess_text);

        // The first board is 3x3 at the initial boardSize of 260 dp, converted to pixels before
        // layout.
        grid = new MemoryGrid(this, dpToPx(260));
        baseLayout.addView(grid.buildLayout(dpToPx(boardSize), rows, columns));
        // Taken after buildLayout, so it holds the count for the board that was just built.
        totalGuesses = grid.pairCount;

        // Correct/Wrong sounds using MediaPlayer
        correctSound = MediaPlayer.create(this, R.raw.focus_correct_swipe);
        wrongSound  = MediaPlayer.create(this, R.raw.focus_incorrect_swipe);

        // Order matters: resetGame writes to text views found above, and setButtonListeners needs
        // the fields ButterKnife bound.
        resetGame();
        initHandlers();
        setButtonListeners();
    }

    @Override
    public void onDestroy() {
        // Releases the pool and both tap sounds; the other players are only stopped if they are
        // playing.
        super.onDestroy();
        if (soundPool!=null)
        {
            soundPool.release();
        }

        if (musicPlayer!=null && musicPlayer.isPlaying())
        {
            musicPlayer.stop();
        }

        if (sfxPlayer!=null && sfxPlayer.isPlaying())
        {
            sfxPlayer.stop();
        }

        if (correctSound!=null)
        {
            correctSound.release();
        }

        if (wrongSound!=null)
        {
            wrongSound.release();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses first and then saves the position, so onResume can seek back to where playback
        // stopped.
        if (musicPlayer!=null)
        {
            musicPlayer.pause();
            pausedPosition = musicPlayer.getCurrentPosition();
        }

        if (sfxPlayer!=null && sfxPlayer.isPlaying())
        {
            sfxPlayer.stop();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the navigation bar in sticky immersive mode again each time the activity returns.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // Read again so that a mute setting changed while the activity was paused takes effect.
        musicMuted = prefs.getBoolean("musicMute",false);

        if (musicPlayer!=null && !musicMuted)
        {
            musicPlayer.seekTo(pausedPosition);
            musicPlayer.start();
        }

    }


    /**
     * API 21+ path: up to 10 simultaneous streams, tagged as media playback of music.
     */
    protected void initSoundPoolApi21() {
        AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();

        soundPool = new SoundPool.Builder().setMaxStreams(10).setAudioAttributes(attributes)
                .build();
    }

    protected void initSoundPoolLegacy() {

        // Pre-Lollipop constructor with the same 10-stream limit on the music stream; the last
        // argument is the sample-rate converter quality.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

    }

    protected void initSoundPool()
    {
        // Chooses the builder on Lollipop and above and the deprecated constructor below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            initSoundPoolApi21();
        }
        else
        {
            initSoundPoolLegacy();
        }
    }

    RelativeLayout baseLayout;
    private void initHandlers() {

        // Created in onCreate on the main thread, so the handler posts to the main looper;
        // showGameOver removes tickRunnable from this same handler.
        handler = new Handler();
        tickRunnable = new TimerTickRunnable(this);

    }

    // UI state
    Handler handler;
    Runnable tickRunnable;


    /**
     * Subtracted from the current time in selectTile to get how long a round took.
     */
    long startTime;


    /**
     * Inner class so selectTile can reach the activity's lock flag, sounds, score and views
     * directly.
     */
    class MemoryGrid extends MemorySweepGrid {
        final MemorySweepActivity activity = MemorySweepActivity.this;

        MemoryGrid(Context context, int size) {
            super(context, size);
        }

        @Override
        public void selectTile(int id)
        {
            if (inputLocked) return;

            TextView t = (TextView) MemorySweepActivity.this.findViewById(id);

            // A target tile turns mark2, plays the correct sound and lowers the remaining count;
            // any other tile ends the game.
            if (isTarget(id))
            {
                t.setBackground(createTileBackground(R.color.mark2));
                correctSound.start();

                pairCount--;
                guessText.setText(pairCount + " guess left");

                // When guess(id) returns true the round is over: the done icon shows, the round is
                // scored, and CheckRoundRunnable runs one second later.
                if (guess(id))
                {
                    doneImage.setImageResource(R.drawable.ic_done);
                    doneImage.setVisibility(View.VISIBLE);

                    // Milliseconds since startTime, narrowed to int; addScore turns it into 100 or
                    // 50 points.
                    int timeTaken = (int) (System.currentTimeMillis() - startTime);
                    addScore(timeTaken);

                    new android.os.Handler().postDelayed(new CheckRoundRunnable(this),1000);
                }
            }
            else
            {
                t.setBackground(createTileBackground(R.color.wrong));
                wrongSound.start();
                // Locks at once, so no further tap counts before GameOverRunnable runs one
                // second later.
                inputLocked = true;

                doneImage.setImageResource(R.drawable.ic_error);
                doneImage.setVisibility(View.VISIBLE);

                new android.os.Handler().postDelayed(new GameOverRunnable(this),1000);
            }
        }

    }

    final void startNextLevel()
    {
        // Input is locked before the board is replaced, so taps on the old tiles are ignored.
        inputLocked = true;
        elapsedSeconds = 0;

        grid = new MemoryGrid(this, dpToPx(260));

        // The level is raised before updateGridSize, so the size matches the new level; level 1
        // becomes 2, which gives 4x3.
        level++;
        updateGridSize();

        // Only when level 7 is reached is the board resized to the screen; the new boardSize then
        // stays for every later level.
        if (level == 7 ) {
            sizeGameView();
        }

        // The old board is removed before the new one is added, so only one grid is ever in the
        // layout.
        baseLayout.removeAllViews();
        baseLayout.addView(grid.buildLayout(dpToPx(boardSize), rows, columns));
        totalGuesses = grid.pairCount;

        doneImage.setVisibility(View.GONE);
        guessText.setText("");

        updateHud();
        startCountdown();
    }

    private void updateGridSize()
    {
        // Grid dimensions grow with the level
        switch(level)
        {
            case 1:
                rows = 3; columns = 3; break;
            case 2:
                rows = 4; columns = 3; break;
            case 3:
            case 4:
                rows = 4; columns = 4; break;
            case 5:
            case 6:
            case 7:
                rows = 5; columns = 4; break;
            case 8:
            case 9:
            case 10:
            case 11:
                rows = 5; columns = 5; break;
            case 12:
            case 13:
                rows = 6; columns = 5; break;
            default:
                rows = 6; columns = 6; break;
        }
    }

    /**
     * Shows "3" at once, then posts CountdownRunnable after one second and passes it the same
     * handler.
     */
    final void startCountdown()
    {
        startCountText.setVisibility(View.VISIBLE);
        startCountText.setText("3");

        final android.os.Handler h = new android.os.Handler();

        h.postDelayed(new CountdownRunnable(this, h), 1000);
    }

    final void highlightAnswer()
    {
        // Time the targets stay marked grows with the level
        int memorizingMs;
        // Example: level 9 falls in the 8 to 11 band, so the targets stay marked for 1500 ms.
        switch(level)
        {
            case 1: memorizingMs = 500; break;
            case 2: memorizingMs = 600; break;
            case 3: case 4: memorizingMs = 800; break;
            case 5: case 6: case 7: memorizingMs = 1100; break;
            case 8: case 9: case 10: case 11: memorizingMs = 1500; break;
            case 12: case 13: memorizingMs = 1800; break;
            default: memorizingMs = 2300; break;
        }

        // Every target id in the grid gets the mark background so the player can memorise them.
        for (int i : grid.targets)
        {
            TextView t = (TextView) findViewById(i);
            t.setBackground(grid.createTileBackground(R.color.mark));
        }

        // Targets stay marked for memorizingMs before ResetTilesRunnable runs.
        new android.os.Handler().postDelayed(new ResetTilesRunnable(this), memorizingMs);
    }


    /**
     * Sets level, grid size, board size and labels back to their level 1 values; score is not
     * touched here, since showGameOver clears it.
     */
    final void resetGame()
    {
        inputLocked = true;
        level = 1;
        rows = 3;
        columns = 3;
        boardSize = 260;
        elapsedSeconds = 0;
        timeText.setText("00:00");

        scoreText.setText("Score : 0");
        // The label always shows 15 as the level count.
        levelText.setText("Level : 1/15");

    }

    /**
     * Uses the shorter screen side as the board height, centered in its parent.
     */
    private void sizeGameView()
    {
        // Reads the default display's pixel size and density for the current window.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        MemorySweepActivity.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // boardSize is kept in dp; startNextLevel converts it to pixels.
        int height = (int) (displayMetrics.heightPixels / displayMetrics.density);
        int width = (int) (displayMetrics.widthPixels / displayMetrics.density);

        // Example: 1080x2340 px at density 3.0 gives 360x780 dp, so boardSize becomes 360.
        if(width < height){
            boardSize = width;
        }else{
            boardSize = height;
        }

        // The width wraps its content, and the height is the new boardSize in pixels.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, dpToPx(boardSize));
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        baseLayout.setLayoutParams(params);
    }



    private void setButtonListeners()
    {
        // Both buttons are bound fields, so this must run after ButterKnife.bind.
        memorySweepGamePlayButton.setOnClickListener(new StartGameClickListener(this));
        memorySweepGameResultHomeButton.setOnClickListener(new ReturnToMenuClickListener(this));

    }


    final void showGameOver()
    {
        Toasty.info(this,"Game Over!",Toast.LENGTH_SHORT,true).show();
        // The clock stops with the game; otherwise the next Play starts a second tick chain
        handler.removeCallbacks(tickRunnable);
        // The stored best is read each time, so the comparison below uses the saved value.
        bestScore = prefs.getInt("MemorySweepBestScore",0);
        if (!musicMuted)
        {
            soundPool.play(endSoundId,1,1,1, 0,1);
        }
        analytics.logEvent("MemorySweepGameCompleted",analyticsParams);
        // Only a strictly higher score replaces the best; a tie keeps the stored value and shows
        // no confetti.
        if (score>bestScore){

            ParticleSystem emitterConfig;
            emitterConfig = viewKonfettiMemorySweep.build();
            emitterConfig.addColors(new int[]{Color.parseColor("#fce18a"),Color.parseColor("#ff726d"),Color.parseColor("#b48def"),Color.parseColor("#f4306d") } );
            emitterConfig.setDirection(0.0d,359.0d);
            emitterConfig.setSpeed(5f, 9f);
            emitterConfig.setFadeOutEnabled(true);
            emitterConfig.setTimeToLive(1500L);
            emitterConfig.addSizes(new Size[]{new Size(12,2f), new Size(16,6f)});
            emitterConfig.addShapes(new Shape[]{Shape.CIRCLE, Shape.RECT});
            // Particles start along a line from x = -50 to the view width plus 750, just above the
            // top edge at y = -50.
            emitterConfig.setPosition(-50f, viewKonfettiMemorySweep.getWidth()+750f, -50f, -50f);
            emitterConfig.streamFor(400,2500L);

            prefsEditor.putInt("MemorySweepBestScore",score);
            // commit writes synchronously, so the new best is saved before the result screen
            // appears.
            prefsEditor.commit();

            bestScore = score;

            // Written remotely only when firebaseAuth.getUid() is non-null. merge keeps the document's
            // other fields.
            if (firebaseAuth.getUid()!=null)
            {
                Map<String, Object> data = new HashMap<>();
                data.put("MemorySweepGameBestScore",bestScore);
                firestore.collection("UserDatabase")
                        .document(firebaseAuth.getUid())
                        .set(data, SetOptions.merge());
            }

        }

        // Rank for the best score; a negative score gets none
        if (bestScore >= 0) {
            // Example: a best of 720 gives index 6, so rankNames[6] is shown, and the challenge
            // names rankNames[7] at 850; index 11 shows the max-rank text instead.
            int achievedRank = getRankIndex(bestScore);

            if (achievedRank == 0) {
                memorySweepResultPlayerRankNameView.setText(rankNames[0]);
                memorySweepResultPlayerChallengeNameView.setText(
                        String.format(getString(R.string.rank_upgrade_info), rankNames[1], NumberFormat.getInstance().format(RANK_THRESHOLDS[1]))
                );
            } else if (achievedRank < MAX_RANK) {
                memorySweepResultPlayerRankNameView.setText(rankNames[achievedRank]);
                memorySweepResultPlayerChallengeNameView.setText(
                        String.format(getString(R.string.rank_upgrade_info), rankNames[achievedRank + 1], NumberFormat.getInstance().format(RANK_THRESHOLDS[achievedRank + 1]))
                );
            } else {
                memorySweepResultPlayerRankNameView.setText(rankNames[MAX_RANK]);
                memorySweepResultPlayerChallengeNameView.setText(getString(R.string.max_rank));
            }
        }

        // The sound pool stays open so the end sound plays out; onDestroy releases it.
        if (musicPlayer!=null && musicPlayer.isPlaying())
        {
            musicPlayer.stop();
        }

        if (sfxPlayer!=null && sfxPlayer.isPlaying())
        {
            sfxPlayer.stop();
        }

        // The game view fades over 250 ms, and ShowResultRunnable is posted at 300 ms so the fade
        // finishes first.
        memoryGameView.animate().alpha(0.0f).setDuration(250);
        new android.os.Handler().postDelayed(new ShowResultRunnable(this),300);

        // 550 is the fixed comparison figure, also used for the "Average" bar below.
        memorySweepResultPlayerReactionTimeDetail.setText(getResources().getString(R.string.memory_sweep_performance_details, NumberFormat.getInstance().format(score),NumberFormat.getInstance().format(550) ));

        memorySweepResultScoreView.setText(getString(R.string.focus_game_score,NumberFormat.getInstance().format(score)));

        memorySweepResultBestScoreView.setText(getString(R.string.focus_game_best_score,NumberFormat.getInstance().format(bestScore)));

        // The chart is cleared first, so bars from an earlier game over do not pile up.
        memorySweepBarChart.clearChart();
        memorySweepBarChart.addBar(new BarModel("You", score, 0xFF1BA4E6));
        memorySweepBarChart.addBar(new BarModel("Average", 550, 0xFF123456));
        memorySweepBarChart.startAnimation();

        // Cleared after every result view is filled, so the next game starts from 0.
        score = 0;

    }

    // ---------------------------
    // Gameplay mechanics
    // ---------------------------

    private void updateHud()
    {
        // Shows the running score and the level out of 15.
        scoreText.setText("Score : " + score);
        levelText.setText("Level : " + level +"/15");
    }

    /**
     * The time limit for the full 100 points grows with the level band (levels 1-2: 3 s, 3-5: 10
     * s, 6-8: 18 s, 9-11: 30 s, 12 and up: 45 s); slower rounds earn 50. Example: level 4 in 9000
     * ms earns 100, and in 12000 ms earns 50.
     */
    private void addScore(int timeTakenMs)
    {
        if (level < 3)
        {
            if(timeTakenMs <= 3000) score += 100; else score += 50;
        }
        else if (level < 6)
        {
            if(timeTakenMs <= 10000) score += 100; else score += 50;
        }
        else if (level < 9)
        {
            if(timeTakenMs <= 18000) score += 100; else score += 50;
        }
        else if (level < 12)
        {
            if(timeTakenMs <= 30000) score += 100; else score += 50;
        }
        else
        {
            if(timeTakenMs <= 45000) score += 100; else score += 50;
        }
    }

    /**
     * Converts with the display density and truncates: 260 dp at density 2.0 gives 520 px.
     */
    final int dpToPx(int dp)
    {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
