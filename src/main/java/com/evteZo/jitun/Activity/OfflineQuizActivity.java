/*
 * Runs one offline quiz round of seven questions on a topic, either as practice ("Single") or as a
 * contest against a simulated opponent. onCreate reads the topic and quiz type from the intent,
 * picks an opponent level and stores it in preferences. It then loads every question from the
 * topic's raw text resource and, for a contest, chooses which question numbers the opponent gets
 * right and queries Firestore for a random opponent. pickRandomQuestions fixes the order of
 * questions. showNextQuestion shows one fragment for each question and, after the last, opens
 * QuizResultActivity with the scores gathered through updateScore, updatePlayerScore and
 * addOpponentPoints. Sound effects go through one SoundPool and background music through a
 * MediaPlayer, both gated by musicMuted.
 */
package com.evteZo.jitun.Activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.evteZo.jitun.Fragment.OfflineQuizActivityFragment;
import com.evteZo.jitun.R;
import com.evteZo.jitun.Utilities.LocaleHelper;

import app.quiz.data.model.WordEntry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Random;

public class OfflineQuizActivity extends AppCompatActivity {

    /**
     * minAnswerCount is the lowest number of questions the contest opponent answers correctly: 4
     * by default and 6 for Basic_Math.
     */
    private int gameScore, playerCorrectCount, opponentCorrectCount, minAnswerCount, correctAnswerCount;
    String playerName, opponentName, opponentImagePath;
    private String playerImage, playerScore, opponentScore;
    private FirebaseFirestore firestore;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private FirebaseAuth auth;
    private Context appContext;
    public MediaPlayer backgroundMusic;
    private ArrayList<Integer> questionOrder, correctAnswerIndices;
    private boolean musicMuted;
    private ArrayList<WordEntry> questions;
    private SoundPool soundPool = null;
    /**
     * These ids come from soundPool.load in onCreate. musicPosition holds the background music
     * position saved in onPause, and currentQuestion is the number of the next question to show,
     * starting at 1.
     */
    private int defaultSoundId = 0, correctSoundId = 0, incorrectSoundId = 0, tickSoundId = 0, computerSoundId = 0,
            newQuestionSoundId = 0, timerEndSoundId = 0, timerStartSoundId = 0, announcementSoundId = 0,
            musicPosition = 0, maxUserId, currentQuestion;
    /**
     * questionCount is kept as a String and parsed wherever it is compared. It is set to "7" in
     * onCreate.
     */
    private String quizType, questionCount, topic;
    OfflineQuizActivityFragment currentFragment;
    /**
     * Looks up a raw resource by its file name. Resources.getIdentifier returns 0 when no such
     * resource exists.
     */
    public static int getRawResourceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "raw", context.getPackageName());
    }

    private FirebaseAnalytics analytics;
    Bundle analyticsBundle;
    private int playerLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_quiz);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        auth = FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.getInstance();

        analytics = FirebaseAnalytics.getInstance(this);
        analyticsBundle = new Bundle();
        prefs = getApplicationContext().getSharedPreferences(
                "JitunPrefs", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Applying the editor right after creating it has no pending changes to write. The editor
        // is kept for the opponent level written below.
        prefsEditor.apply();
        questions = new ArrayList<>();
        questionOrder = new ArrayList<>();
        correctAnswerIndices = new ArrayList<>();
        currentQuestion = 1;
        appContext = this.getApplicationContext();
        playerCorrectCount = 0;
        opponentCorrectCount = 0;
        playerScore = "0";
        opponentScore = "0";
        // maxUserId bounds the random UserID searched for in fetchRandomOpponent, so the search
        // covers 0 to 999.
        minAnswerCount = 4;
        maxUserId = 1000;
        questionCount = "7";

        Intent intent = getIntent();
        topic = intent.getStringExtra("quizSelected");
        quizType = intent.getStringExtra("typeSelected");

        //We generate one random opponent level between -2 and +2 in relation to the player
        playerLevel = prefs.getInt(topic+"Level", 0);
        Random random = new Random();
        // nextInt gets a range of (L+3)-(L-2) = 5 and returns 0 to 4. Shifting that by L-2 gives
        // L-2 to L+2. For example, with L = 1 the result is -1 to 3, and -1 is then raised to 0.
        int opponentLevel = random.nextInt((playerLevel +3) - (playerLevel -2)) + playerLevel -2;
        if (opponentLevel<=0) {
            opponentLevel = 0;
        }
        prefsEditor.putInt(topic + "OpponentLevel", opponentLevel);
        prefsEditor.apply();

        // The sound pool must exist before the soundPool.load calls below.
        InitSoundPool();

        gameScore = 0;
        correctAnswerCount = 0;
        // The raw resource name is the lower-cased topic, for example "basic_math" for
        // "Basic_Math".
        loadQuestions(topic.toLowerCase());

        // SoundPool.load works asynchronously. A play call made before a sound has finished
        // loading produces no sound.
        announcementSoundId = soundPool.load(appContext, R.raw.announcement, 1);
        newQuestionSoundId = soundPool.load(appContext, R.raw.new_question, 1);
        correctSoundId = soundPool.load(appContext, R.raw.correct, 1);
        incorrectSoundId = soundPool.load(appContext, R.raw.incorrect, 1);
        computerSoundId = soundPool.load(appContext, R.raw.computer_answer, 1);
        timerEndSoundId = soundPool.load(appContext, R.raw.end, 1);
        timerStartSoundId = soundPool.load(appContext, R.raw.timer_start, 1);
        tickSoundId = soundPool.load(appContext, R.raw.tick_5_sec, 1);

        if (!quizType.equals("Single")) {
            fetchRandomOpponent();
            // The correct-answer slots must be chosen before showNextQuestion, because the first
            // contest question already reads them.
            pickCorrectAnswerSlots();
        }

        //Player profile data
        if (auth.getCurrentUser() != null) {
            playerImage = prefs.getString("profilePic", "");
            // A signed-in user's name and picture come from preferences rather than from
            // Firestore.
            playerName = prefs.getString("userName", "new_player");
        } else {
            setDefaultPlayer();
        }

        // The question order must be fixed before the first question is shown.
        pickRandomQuestions();
        showNextQuestion();

        // The music player is only created here. Playback starts in onResume unless musicMute is
        // set in preferences.
        backgroundMusic = MediaPlayer.create(getApplicationContext(), R.raw.game_background);
        backgroundMusic.setLooping(true);
        musicMuted = prefs.getBoolean("musicMute", false);
        analytics.logEvent("TotalQuizGamePlayed", analyticsBundle);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.applyLocale(newBase));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleHelper.applyLocale(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(soundPool != null){
            soundPool.release();
        }
        if(backgroundMusic != null){
            backgroundMusic.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(backgroundMusic!=null) {
            backgroundMusic.pause();
            musicPosition = backgroundMusic.getCurrentPosition();
        }
        // Muting during the pause makes playSound silent until onResume reads the stored
        // preference again.
        musicMuted = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().getDecorView().setSystemUiVisibility(
                android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        musicMuted = prefs.getBoolean("musicMute", false);
        if (backgroundMusic!=null && !musicMuted) {
            // Playback resumes from the position saved in onPause.
            backgroundMusic.seekTo(musicPosition);
            backgroundMusic.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (backgroundMusic!=null && backgroundMusic.isPlaying()) {
            // The player is stopped in onStop, while onPause only pauses it.
            backgroundMusic.stop();
        }
    }

    private void loadQuestions(String topic) {
        try {
            //Each line of the topic's raw resource is one tab-separated question
            InputStream inputStream = getResources().openRawResource(
                    getRawResourceId(appContext, topic));
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(inputStream, Charset.forName("UTF-8")));
            String line = "";
            int index = 0;
            try {
                while ((line = reader.readLine()) != null) {
                    // A line with fewer than six fields throws an index exception that the inner
                    // catch does not handle. The reader is still closed, the outer catch ends
                    // loading, and the lines read before it stay in the list.
                    String[] components = line.split("\t");
                    WordEntry tempEntry = new
                            WordEntry(index,
                            components[0],
                            components[1],
                            components[2],
                            components[3],
                            components[4],
                            components[5],
                            topic);

                    if (components.length>6) {
                        tempEntry.setExplanation(components[6]);
                    }

                    questions.add(tempEntry);
                    // Each entry's index matches its position in the questions list, and
                    // questionOrder stores these indexes.
                    index++;
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            } finally {
                reader.close();
            }
        } catch (Exception e) {
        }
    }

    public void pickRandomQuestions() {
        Random random = new Random();

        // The loop runs until the list holds questionCount + 1 = 8 distinct indexes, because
        // positions 1 to 7 are read by currentQuestion. Position 0 is never shown. The topic needs
        // at least eight questions for the loop to finish.
        while (questionOrder.size()<=Integer.parseInt(questionCount)){
            int index = random.nextInt(questions.size());
            if (!questionOrder.contains(index)) {
                questionOrder.add(index);
            }
        }
    }

    public void showNextQuestion() {
        if (quizType.equals("Single")) {
            analytics.logEvent("TotalPracticeQuizQuestionServed", analyticsBundle);
            // currentQuestion starts at 1 and rises after each question is shown. The call made
            // when it reaches 8 opens the results instead of a question.
            if (currentQuestion>Integer.parseInt(questionCount)) {
                if (backgroundMusic!=null && backgroundMusic.isPlaying()) {
                    backgroundMusic.stop();
                }
                Intent resultIntent = new Intent(OfflineQuizActivity.this, QuizResultActivity.class);
                resultIntent.putExtra("topicSelected", topic);
                resultIntent.putExtra("gameScore", String.valueOf(gameScore));
                resultIntent.putExtra("correctAnswerCount", String.valueOf(correctAnswerCount));
                resultIntent.putExtra("totalQuestionCount", questionCount);
                resultIntent.putExtra("typeSelected", quizType);
                startActivity(resultIntent);
                // The quiz activity finishes after starting the results screen, so it is no longer
                // on the back stack.
                finish();
            } else {
                if (!musicMuted) {
                    soundPool.play(newQuestionSoundId, 1f, 1f, 1, 0, 1f);
                }
                currentFragment = OfflineQuizActivityFragment.newInstance(
                        currentQuestion+"",
                        questionCount,
                        topic,
                        questions.get(questionOrder.get(currentQuestion)).getQuestion(),
                        questions.get(questionOrder.get(currentQuestion)).getOptionA(),
                        questions.get(questionOrder.get(currentQuestion)).getOptionB(),
                        questions.get(questionOrder.get(currentQuestion)).getOptionC(),
                        questions.get(questionOrder.get(currentQuestion)).getOptionD(),
                        questions.get(questionOrder.get(currentQuestion)).getExplanation(),
                        questions.get(questionOrder.get(currentQuestion)).getAnswer(),
                        String.valueOf(gameScore),
                        quizType);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.enter_anim, R.anim.exit_anim);
                transaction.replace(R.id.offline_quiz_fragment_container, currentFragment);
                // commitAllowingStateLoss lets a question be shown even after the activity has
                // saved its state. It does not throw in that case, but the change may not be
                // restored.
                transaction.commitAllowingStateLoss();
                // The counter rises only after the fragment is created, so the next call reads the
                // following position.
                currentQuestion += 1;
            }
        } else {

            analytics.logEvent("TotalContestQuizQuestionServed", analyticsBundle);
            if (currentQuestion>Integer.parseInt(questionCount)) {
                if (backgroundMusic!=null && backgroundMusic.isPlaying()) {
                    backgroundMusic.stop();
                }
                Intent resultIntent = new Intent(OfflineQuizActivity.this, QuizResultActivity.class);
                resultIntent.putExtra("typeSelected", quizType);
                resultIntent.putExtra("topicSelected", topic);
                resultIntent.putExtra("playerName", playerName);
                resultIntent.putExtra("playerScore", playerScore);
                // The picture and opponent image are passed through String.valueOf, so a null
                // value arrives as the text "null".
                resultIntent.putExtra("playerImage", String.valueOf(playerImage));
                resultIntent.putExtra("opponentName", opponentName);
                resultIntent.putExtra("opponentScore", opponentScore);
                resultIntent.putExtra("opponentImage", String.valueOf(opponentImagePath));
                resultIntent.putExtra("playerCorrectAnswers", String.valueOf(playerCorrectCount));
                resultIntent.putExtra("opponentCorrectAnswers", String.valueOf(opponentCorrectCount));
                resultIntent.putExtra("totalQuestionCount", questionCount);
                startActivity(resultIntent);
                finish();
            } else {
                String opponentAnswerResult = "";
                //the opponent answers correctly on the pre-picked slots
                if (correctAnswerIndices.contains(currentQuestion)) {
                    opponentAnswerResult = "Correct";
                } else {
                    opponentAnswerResult = "Incorrect";
                }
                soundPool.play(newQuestionSoundId, 1f, 1f, 1, 0, 1f);
                currentFragment = OfflineQuizActivityFragment.newInstance(
                        currentQuestion+"",
                        questionCount,
                        topic,
                        questions.get(questionOrder.get(currentQuestion)).getQuestion(),
                        questions.get(questionOrder.get(currentQuestion)).getOptionA(),
                        questions.get(questionOrder.get(currentQuestion)).getOptionB(),
                        questions.get(questionOrder.get(currentQuestion)).getOptionC(),
                        questions.get(questionOrder.get(currentQuestion)).getOptionD(),
                        questions.get(questionOrder.get(currentQuestion)).getExplanation(),
                        questions.get(questionOrder.get(currentQuestion)).getAnswer(),
                        quizType,
                        playerName,
                        String.valueOf(playerImage),
                        playerScore,
                        opponentName,
                        opponentImagePath,
                        opponentScore,
                        opponentAnswerResult);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.enter_anim, R.anim.exit_anim);
                transaction.replace(R.id.offline_quiz_fragment_container, currentFragment);
                transaction.commitAllowingStateLoss();
                currentQuestion += 1;
            }
        }
    }

    public void fetchRandomOpponent() {
        Random random = new Random();
        // The search looks for a user document whose UserID equals a random value from 0 to 999.
        // PlayersQueryListener receives the query result.
        int randomUserId = random.nextInt(maxUserId);
        // The opponent's score restarts at 0 before the query runs, whatever the query later
        // returns.
        opponentScore = "0";
        getResources();
        firestore.collection("UserDatabase").whereEqualTo(
                            "UserID",
                            randomUserId)
                .get()
                .addOnCompleteListener(new PlayersQueryListener(this));
    }

    public void pickCorrectAnswerSlots () {
        Random random = new Random();
        if (topic.equals("Basic_Math")) {
            minAnswerCount = 6;
        }
        // The count is nextInt(7 - min) + min. For the default min of 4 that gives 4 to 6. For
        // Basic_Math the min is 6 and nextInt(1) is always 0, so the count is exactly 6.
        int opponentRightAnswerCount = random.nextInt(Integer.parseInt(questionCount) - minAnswerCount) +  minAnswerCount;
        // count slots are drawn from the question numbers 1 to 7, so the count must stay at 7 or
        // below or the loop never ends.
        while (correctAnswerIndices.size()<opponentRightAnswerCount){
            // Slots are question numbers 1 to 7, matching the currentQuestion values that
            // showNextQuestion checks.
            int index = random.nextInt(Integer.parseInt(questionCount)) + 1;
            if (!correctAnswerIndices.contains(index)) {
                correctAnswerIndices.add(index);
            }
        }
    }

    public void setDefaultPlayer() {
        //The default player data if user has not logged in
        playerName = "new_player";
        playerScore = "0";
        playerImage = "";
    }

    public void playSound(String soundType) {
        // Every sound, the background music included, is skipped while musicMuted is true. An
        // unknown sound type does nothing.
        if (!musicMuted) {
            switch (soundType) {
                case "right":
                    // Only the right, wrong and timer_end sounds also log an analytics event.
                    analytics.logEvent("QuizTotalRightAnswer", analyticsBundle);
                    soundPool.play(correctSoundId, 1f, 1f, 1, 0, 1f);
                    break;

                case "wrong":
                    analytics.logEvent("QuizTotalWrongAnswer", analyticsBundle);
                    soundPool.play(incorrectSoundId, 1f, 1f, 1, 0, 1f);
                    break;

                case "computer":
                    soundPool.play(computerSoundId, 1f, 1f, 1, 0, 1f);
                    break;


                case "timer_end":
                    analytics.logEvent("QuizTimerEnd", analyticsBundle);
                    soundPool.play(timerEndSoundId, 1f, 1f, 1, 0, 1f);
                    break;

                case "timer_start":
                    soundPool.play(timerStartSoundId, 1f, 1f, 1, 0, 1f);
                    break;

                case "timer_tick":
                    soundPool.play(tickSoundId, 1f, 1f, 1, 0, 1f);
                    break;

                case "announcement":
                    soundPool.play(announcementSoundId, 1f, 1f, 1, 0, 1f);
                    break;

                case "background_music":
                    backgroundMusic.start();
                    break;

            }
        }
    }

    public void addOpponentPoints(int timeRemaining) {
        // Each correct answer adds 10 plus timeRemaining / 10 in integer division. For example,
        // timeRemaining 57 adds 10 + 5 = 15.
        opponentScore = String.valueOf(Integer.parseInt(opponentScore) + 10 + (timeRemaining / 10));
        opponentCorrectCount += 1;
    }

    public void updatePlayerScore(int timeRemaining) {
        // The player's contest score uses the same formula as the opponent's and is stored as a
        // String, so it is parsed and rebuilt on each update.
        playerScore = String.valueOf(Integer.parseInt(playerScore) + 10 + (timeRemaining / 10));
        playerCorrectCount += 1;
    }

    public void updateScore(int timeRemaining) {
        // The practice score uses the same formula, kept as an int for the results screen.
        gameScore += 10 + (timeRemaining / 10);
        correctAnswerCount += 1;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void initSoundPoolApi21(){
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        // Both pools allow up to ten sounds playing at once. This one plays them as media music
        // through AudioAttributes.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)
                .setAudioAttributes(attributes)
                .build();
    }

    protected void initSoundPoolLegacy(){
        // Devices older than Lollipop use the older constructor with the music stream and ten
        // streams.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
    }

    @SuppressWarnings("deprecation")
    protected void InitSoundPool(){
        // The SDK check chooses which constructor builds the pool, so the Lollipop-only builder
        // never runs on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            initSoundPoolApi21();
        } else {
            initSoundPoolLegacy();
        }
    }
}
