/*
 * Runs a puzzle in which a word split into four parts appears as four shuffled option tiles, and
 * the player taps them in order to rebuild it. onCreate reads the last completed level and the
 * mute flag from SharedPreferences, then loads a tab-separated word list from a raw resource and
 * shows the next level. Taps go through onClick: addSelection puts an option's text into the
 * lowest free of four answer slots, and clearOption takes it out again. Filling the fourth slot
 * calls checkAnswer. A right answer plays a sound, bursts confetti and posts LevelCompletedTask
 * three seconds later; a wrong one plays an error sound and redraws the same level with a new
 * shuffle. The toggle flags, selectionSlots, selectedWords and optionOrder are state shared by
 * these methods, and showLevel resets them for each level it draws.
 */
package com.evteZo.jitun.FourLettersGame;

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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.evteZo.jitun.R;
import com.evteZo.jitun.Utilities.LocaleHelper;

import app.quiz.data.model.WordEntry;

import es.dmoral.toasty.Toasty;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Random;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class FourLettersActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView four_letter_selection_one;
    public TextView four_letter_selection_two;
    public TextView four_letter_selection_three;
    public TextView four_letter_selection_four;
    public TextView four_letter_option_one;
    public TextView four_letter_option_two;
    public TextView four_letter_option_three;
    public TextView four_letter_option_four;
    public TextView four_letter_level_view;
    public TextView fourLettersGamePlayButton;
    public ConstraintLayout fourLettersGameMenu;
    public LinearLayout fourWordGameView;
    public KonfettiView konfettiView;
    public ImageView four_letters_cross_button;

    /**
     * Per-option toggle flags, matching the view tags "0" to "3". A flag is true while that
     * option's text sits in an answer slot, so the next tap on it removes the text instead of
     * adding it again.
     */
    private boolean optionOneSelected;
    private boolean optionTwoSelected;
    private boolean optionThreeSelected;
    private boolean optionFourSelected;
    private boolean solved;
    /**
     * Index of the answer slot most recently picked by addSelection; its switch uses this index to
     * choose which slot view to write.
     */
    private int selectedSlot;
    /**
     * Occupancy of the four answer slots, 1 for filled and 0 for free. showLevel resets it, and
     * addSelection and clearOption update it.
     */
    private int[] selectionSlots;
    /**
     * Texts placed in the answer slots. checkAnswer joins indices 0 to 3 in slot order.
     */
    private String[] selectedWords;
    /**
     * Entries in file order, filled by loadWords. showLevel reads entry currentLevel + 1.
     */
    private ArrayList<WordEntry> words;
    /**
     * A permutation of 0 to 3 built by shuffleOptions; entry i says which part of the current word
     * option view i shows.
     */
    private ArrayList<Integer> optionOrder;

    private SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    WordEntry currentWord;
    int currentLevel;
    boolean musicMuted;

    public MediaPlayer backgroundMusic;
    private SoundPool soundPool = null;

    private int placeholderSoundId = 0;
    private int correctSoundId = 0;
    private int incorrectSoundId = 0;

    FirebaseAuth auth;
    FirebaseFirestore firestore;
    Context context;
    FirebaseAnalytics analytics;
    Bundle analyticsBundle;

    /**
     * Playback position of backgroundMusic in milliseconds, saved in onPause and restored in
     * onResume.
     */
    private int pausedPosition = 0;

    /**
     * Joins the four slot texts in slot order and compares the result with the whole word, exactly
     * and case-sensitively. For example, slots holding "wa", "te", "rf", "all" join to
     * "waterfall". This runs only after the fourth slot is filled, so all four entries are set.
     */
    private void checkAnswer(){
        StringBuilder sb = new StringBuilder();
        sb.append(selectedWords[0]).append(selectedWords[1]).append(selectedWords[2]).append(selectedWords[3]);
        if(currentWord.getWord().equals(sb.toString())){
            solved = true;
            if(!musicMuted){
                soundPool.play(correctSoundId, 1, 1, 1, 0, 1);
            }

            // Confetti in four colours, sent in every direction from 0 to 359 degrees at speed 5
            // to 9; each particle fades out within 1.5 s.
            ParticleSystem party = konfettiView.build();
            party.addColors(new int[]{Color.parseColor("#fce18a"),
                    Color.parseColor("#ff726d"),
                    Color.parseColor("#b48def"),
                    Color.parseColor("#f4306d")});
            party.setDirection(0.0, 359.0);
            party.setSpeed(5f, 9f);
            party.setFadeOutEnabled(true);
            party.setTimeToLive(1500L);
            party.addSizes(new Size[]{
                    new Size(12, 2f),
                    new Size(16, 6f)});
            party.addShapes(new Shape[]{
                    Shape.CIRCLE,
                    Shape.RECT});
            party.setPosition(-50f, (float) konfettiView.getWidth()+750, -50f, -50f);
            // Emits 400 particles per second for 2.5 s, so emission ends before the 3 s delay
            // below runs out.
            party.streamFor(400, 2500L);

            // solved stays true until LevelCompletedTask runs 3000 ms later, so taps are ignored
            // in the meantime. The no-argument Handler posts to the current thread's looper, which
            // is the UI thread here because this path starts from a click.
            new Handler().postDelayed(new LevelCompletedTask(this), 3000);
        } else {
            if(!musicMuted){
                soundPool.play(incorrectSoundId, 1, 1, 1, 0, 1);
            }
            // A wrong answer does not advance the game: the same level is redrawn with cleared
            // slots and a fresh shuffle of the options.
            showLevel(currentLevel);
        }
    }

    /**
     * Reads the raw resource named four_letters as UTF-8, one tab-separated entry per line with at
     * least five fields. The running count is passed as each entry's first argument, numbering
     * entries 0, 1, 2 in file order. Once the whole file is read it shows the current level, since
     * showLevel indexes into words.
     */
    private void loadWords(){
        try {
            InputStream is = getResources().openRawResource(getRawResourceId(context, "four_letters"));
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, Charset.forName("UTF-8")));
            int count = 0;
            String line;
            try {
                while ((line = reader.readLine()) != null) {
                    String[] tokens = line.split("\t");
                    WordEntry entry = new WordEntry(count, tokens[0], tokens[1], tokens[2], tokens[3], tokens[4]);
                    words.add(entry);
                    ++count;
                }
                showLevel(currentLevel);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing in finally releases the reader, and the stream under it, whether reading
                // ended normally or with an IOException. An exception thrown by close itself falls
                // through to the outer catch.
                reader.close();
            }
        } catch (Exception e){
            // word list missing or malformed: no level is shown
        }
    }

    /**
     * Looks up a resource ID by name and type "raw" in this app's package at run time.
     * Resources.getIdentifier returns 0 when no such resource exists; opening ID 0 then throws,
     * which loadWords catches.
     */
    public static int getRawResourceId(Context context, String res) {
        return context.getResources().getIdentifier(res, "raw", context.getPackageName());
    }

    /**
     * Redraws the board for one level. It builds a new option order, picks the next word, updates
     * the level label, clears every toggle and answer slot, draws all options unselected, and
     * fills each option with the part that optionOrder names. It is called from loadWords and
     * after a wrong answer in checkAnswer.
     */
    final void showLevel(int currentLevel){
        // The parameter is the index of the last completed level. Values from -1 to 249 draw a
        // level; 250 and above only show a completion toast.
        if(currentLevel < 250){
            shuffleOptions();
            // For example, the stored default -1 loads entry 0 and the label shows 1; a stored 4
            // loads entry 5 and shows 6.
            currentWord = words.get(currentLevel + 1);
            // NumberFormat.getInstance() formats the number with the default locale's digits and
            // grouping.
            String levelView = getString(R.string.four_letters_level_view, NumberFormat.getInstance().format(currentLevel + 1));
            four_letter_level_view.setText(levelView);
            optionOneSelected = false;
            optionTwoSelected = false;
            optionThreeSelected = false;
            optionFourSelected = false;
            selectionSlots = new int[]{0,0,0,0};
            four_letter_selection_one.setText("");
            four_letter_selection_one.setBackgroundResource(R.drawable.four_letter_background_border);
            four_letter_selection_two.setText("");
            four_letter_selection_two.setBackgroundResource(R.drawable.four_letter_background_border);
            four_letter_selection_three.setText("");
            four_letter_selection_three.setBackgroundResource(R.drawable.four_letter_background_border);
            four_letter_selection_four.setText("");
            four_letter_selection_four.setBackgroundResource(R.drawable.four_letter_background_border);
            four_letter_option_one.setBackgroundResource(R.drawable.four_letter_angle_background_full);
            four_letter_option_two.setBackgroundResource(R.drawable.four_letter_angle_background_full);
            four_letter_option_three.setBackgroundResource(R.drawable.four_letter_angle_background_full);
            four_letter_option_four.setBackgroundResource(R.drawable.four_letter_angle_background_full);
            // Option view i shows part optionOrder.get(i). For example, the order [2, 0, 3, 1]
            // puts the third part on option one, the first on option two, the fourth on option
            // three and the second on option four.
            if(optionOrder.get(0) == 0){
                four_letter_option_one.setText(currentWord.getFirstPart());
            } else if (optionOrder.get(0) == 1){
                four_letter_option_one.setText(currentWord.getSecondPart());
            } else if (optionOrder.get(0) == 2){
                four_letter_option_one.setText(currentWord.getThirdPart());
            } else if (optionOrder.get(0) == 3){
                four_letter_option_one.setText(currentWord.getFourthPart());
            }
            if(optionOrder.get(1) == 0){
                four_letter_option_two.setText(currentWord.getFirstPart());
            } else if (optionOrder.get(1) == 1){
                four_letter_option_two.setText(currentWord.getSecondPart());
            } else if (optionOrder.get(1) == 2){
                four_letter_option_two.setText(currentWord.getThirdPart());
            } else if (optionOrder.get(1) == 3){
                four_letter_option_two.setText(currentWord.getFourthPart());
            }
            if(optionOrder.get(2) == 0){
                four_letter_option_three.setText(currentWord.getFirstPart());
            } else if (optionOrder.get(2) == 1){
                four_letter_option_three.setText(currentWord.getSecondPart());
            } else if (optionOrder.get(2) == 2){
                four_letter_option_three.setText(currentWord.getThirdPart());
            } else if (optionOrder.get(2) == 3){
                four_letter_option_three.setText(currentWord.getFourthPart());
            }
            if(optionOrder.get(3) == 0){
                four_letter_option_four.setText(currentWord.getFirstPart());
            } else if (optionOrder.get(3) == 1){
                four_letter_option_four.setText(currentWord.getSecondPart());
            } else if (optionOrder.get(3) == 2){
                four_letter_option_four.setText(currentWord.getThirdPart());
            } else if (optionOrder.get(3) == 3){
                four_letter_option_four.setText(currentWord.getFourthPart());
            }
            // Taps are accepted again only from here on, after the board is fully redrawn.
            solved = false;
        } else {

            Toasty.info(context, getResources().getString(R.string.four_letters_complete), 100).show();
        }
    }

    /**
     * Undoes one option. It restores the option's unselected background, then empties the first
     * answer slot whose text equals the option's text and marks that slot free. Because the match
     * is by text, two options with equal text clear whichever matching slot comes first.
     * selectedWords keeps the old text until that slot is filled again.
     */
    private void clearOption(int option){
        if(option == 0){
            four_letter_option_one.setBackgroundResource(R.drawable.four_letter_angle_background_full);
            if(four_letter_option_one.getText().toString().equals(four_letter_selection_one.getText().toString())){
                four_letter_selection_one.setText("");
                four_letter_selection_one.setBackgroundResource(R.drawable.four_letter_background_border);
                selectionSlots[0] = 0;
            } else if (four_letter_option_one.getText().toString().equals(four_letter_selection_two.getText().toString())){
                four_letter_selection_two.setText("");
                four_letter_selection_two.setBackgroundResource(R.drawable.four_letter_background_border);
                selectionSlots[1] = 0;
            } else if (four_letter_option_one.getText().toString().equals(four_letter_selection_three.getText().toString())){
                four_letter_selection_three.setText("");
                four_letter_selection_three.setBackgroundResource(R.drawable.four_letter_background_border);
                selectionSlots[2] = 0;
            } else if (four_letter_option_one.getText().toString().equals(four_letter_selection_four.getText().toString())){
                four_letter_selection_four.setText("");
                four_letter_selection_four.setBackgroundResource(R.drawable.four_letter_background_border);
                selectionSlots[3] = 0;
            }
        } else if(option == 1){
            four_letter_option_two.setBackgroundResource(R.drawable.four_letter_angle_background_full);
            if(four_letter_option_two.getText().toString().equals(four_letter_selection_one.getText().toString())){
                four_letter_selection_one.setText("");
                four_letter_selection_one.setBackgroundResource(R.drawable.four_letter_background_border);
                selectionSlots[0] = 0;
            } else if (four_letter_option_two.getText().toString().equals(four_letter_selection_two.getText().toString())){
                four_letter_selection_two.setText("");
                four_letter_selection_two.setBackgroundResource(R.drawable.four_letter_background_border);
                selectionSlots[1] = 0;
            } else if (four_letter_option_two.getText().toString().equals(four_letter_selection_three.getText().toString())){
                four_letter_selection_three.setText("");
                four_letter_selection_three.setBackgroundResource(R.drawable.four_letter_background_border);
                selectionSlots[2] = 0;
            } else if (four_letter_option_two.getText().toString().equals(four_letter_selection_four.getText().toString())){
                four_letter_selection_four.setText("");
                four_letter_selection_four.setBackgroundResource(R.drawable.four_letter_background_border);
                selectionSlots[3] = 0;
            }
        } else if(option == 2){
            four_letter_option_three.setBackgroundResource(R.drawable.four_letter_angle_background_full);
            if(four_letter_option_three.getText().toString().equals(four_letter_selection_one.getText().toString())){
                four_letter_selection_one.setText("");
                four_letter_selection_one.setBackgroundResource(R.drawable.four_letter_background_border);
                selectionSlots[0] = 0;
            } else if (four_letter_option_three.getText().toString().equals(four_letter_selection_two.getText().toString())){
                four_letter_selection_two.setText("");
                four_letter_selection_two.setBackgroundResource(R.drawable.four_letter_background_border);
                selectionSlots[1] = 0;
            } else if (four_letter_option_three.getText().toString().equals(four_letter_selection_three.getText().toString())){
                four_letter_selection_three.setText("");
                four_letter_selection_three.setBackgroundResource(R.drawable.four_letter_background_border);
                selectionSlots[2] = 0;
            } else if (four_letter_option_three.getText().toString().equals(four_letter_selection_four.getText().toString())){
                four_letter_selection_four.setText("");
                four_letter_selection_four.setBackgroundResource(R.drawable.four_letter_background_border);
                selectionSlots[3] = 0;
            }
        } else if(option == 3){
            four_letter_option_four.setBackgroundResource(R.drawable.four_letter_angle_background_full);
            if(four_letter_option_four.getText().toString().equals(four_letter_selection_one.getText().toString())){
                four_letter_selection_one.setText("");
                four_letter_selection_one.setBackgroundResource(R.drawable.four_letter_background_border);
                selectionSlots[0] = 0;
            } else if (four_letter_option_four.getText().toString().equals(four_letter_selection_two.getText().toString())){
                four_letter_selection_two.setText("");
                four_letter_selection_two.setBackgroundResource(R.drawable.four_letter_background_border);
                selectionSlots[1] = 0;
            } else if (four_letter_option_four.getText().toString().equals(four_letter_selection_three.getText().toString())){
                four_letter_selection_three.setText("");
                four_letter_selection_three.setBackgroundResource(R.drawable.four_letter_background_border);
                selectionSlots[2] = 0;
            } else if (four_letter_option_four.getText().toString().equals(four_letter_selection_four.getText().toString())){
                four_letter_selection_four.setText("");
                four_letter_selection_four.setBackgroundResource(R.drawable.four_letter_background_border);
                selectionSlots[3] = 0;
            }
        }
    }

    /**
     * Builds a random ordering of 0 to 3. It draws values from 0 to 3 and keeps each value only
     * the first time it appears, stopping once all four are in. Every ordering is equally likely,
     * but the number of draws varies.
     */
    public void shuffleOptions(){
        optionOrder.clear();
        Random rand = new Random();

        while(optionOrder.size() < 4){
            int generatedInt = rand.nextInt(4);
            if(!optionOrder.contains(generatedInt)){
                optionOrder.add(generatedInt);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context passed on is the one LocaleHelper.applyLocale returns, so this
        // activity's resources and strings resolve through it.
        super.attachBaseContext(LocaleHelper.applyLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_four_letters);
        // Binding must follow setContentView, because it fills the public view fields from the
        // inflated layout, and every later use of those fields depends on it.
        ButterKnife.bind(this);

        context = this;

        prefs = context.getSharedPreferences("JitunPrefs", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        prefsEditor.apply();
        // The "musicMute" flag in the JitunPrefs file silences both the sound effects and the
        // background music on this screen.
        musicMuted = prefs.getBoolean("musicMute", false);

        // Index of the last completed level, -1 when none is stored; showLevel plays the level
        // after it.
        currentLevel = prefs.getInt("FourLetterLevelCompleted", -1);

        auth = FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.getInstance();

        analytics = FirebaseAnalytics.getInstance(context);
        analyticsBundle = new Bundle();
        // Logs that the game menu was opened, with an empty parameter bundle.
        analytics.logEvent("FourLetterGameMenu", analyticsBundle);

        optionOneSelected = false;
        optionTwoSelected = false;
        optionThreeSelected = false;
        optionFourSelected = false;
        solved = false;
        // These fields must be set before loadWords, which calls showLevel and so reads words,
        // optionOrder and the slot state.
        words = new ArrayList<>();
        optionOrder = new ArrayList<>();
        selectionSlots = new int[]{0,0,0,0};
        selectedWords = new String[10];
        selectedSlot = 0;
        loadWords();

        four_letter_option_one.setOnClickListener(this);
        // The tags are strings that onClick switches on to tell the four options apart.
        four_letter_option_one.setTag("0");

        four_letter_option_two.setOnClickListener(this);
        four_letter_option_two.setTag("1");

        four_letter_option_three.setOnClickListener(this);
        four_letter_option_three.setTag("2");

        four_letter_option_four.setOnClickListener(this);
        four_letter_option_four.setTag("3");

        // The pool must exist before the two sounds below are loaded. The IDs returned by those
        // loads are what checkAnswer plays.
        initSoundPool();
        // The menu is shown over the game at start; FourLettersStartRunnable later hides it and
        // reveals the game view.
        fourLettersGameMenu.setVisibility(View.VISIBLE);
        correctSoundId = soundPool.load(context, R.raw.correct, 1);
        incorrectSoundId = soundPool.load(context, R.raw.focus_incorrect_swipe, 1);

        fourLettersGamePlayButton.setOnClickListener(new FourLettersPlayClickListener(this));
        four_letters_cross_button.setOnClickListener(new BackButtonClickListener(this));
    }

    /**
     * Puts a tapped option's text into the lowest-numbered free slot and marks that slot filled.
     * Because the lowest free slot is always taken, the fourth slot can be filled only when the
     * first three are occupied. Reaching case 3 therefore means a full answer, and it triggers
     * checkAnswer.
     */
    public void addSelection(String selection){
        if(selectionSlots[0] == 0){
            selectedSlot = 0;
            selectionSlots[0] = 1;
        } else if(selectionSlots[1] == 0){
            selectedSlot = 1;
            selectionSlots[1] = 1;
        } else if(selectionSlots[2] == 0){
            selectedSlot = 2;
            selectionSlots[2] = 1;
        } else if(selectionSlots[3] == 0){
            selectedSlot = 3;
            selectionSlots[3] = 1;
        }
        switch (selectedSlot){
            case 0:
                selectedWords[0] = selection;
                four_letter_selection_one.setText(selection);
                four_letter_selection_one.setBackgroundResource(R.drawable.four_letter_background_full);
                break;
            case 1:
                selectedWords[1] = selection;
                four_letter_selection_two.setText(selection);
                four_letter_selection_two.setBackgroundResource(R.drawable.four_letter_background_full);
                break;
            case 2:
                selectedWords[2] = selection;
                four_letter_selection_three.setText(selection);
                four_letter_selection_three.setBackgroundResource(R.drawable.four_letter_background_full);
                break;
            case 3:
                selectedWords[3] = selection;
                four_letter_selection_four.setText(selection);
                four_letter_selection_four.setBackgroundResource(R.drawable.four_letter_background_full);
                // The check runs after the fourth slot is drawn, so the full answer is on screen
                // before the level is reset or completed.
                checkAnswer();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored from a correct answer until the next showLevel, so the solved board
        // cannot change during the confetti delay.
        if(!solved){
            // Each option toggles. A first tap adds its text to a slot and shows the selected
            // background; a second tap removes it through clearOption.
            switch (v.getTag().toString()){
                case "0":
                    if(optionOneSelected){
                        optionOneSelected = false;
                        clearOption(0);
                    } else {
                        optionOneSelected = true;
                        addSelection(four_letter_option_one.getText().toString());
                        four_letter_option_one.setBackgroundResource(R.drawable.four_letter_angle_background_border);
                    }
                    break;
                case "1":
                    if(optionTwoSelected){
                        optionTwoSelected = false;
                        clearOption(1);
                    } else {
                        optionTwoSelected = true;
                        addSelection(four_letter_option_two.getText().toString());
                        four_letter_option_two.setBackgroundResource(R.drawable.four_letter_angle_background_border);
                    }
                    break;
                case "2":
                    if(optionThreeSelected){
                        optionThreeSelected = false;
                        clearOption(2);
                    } else {
                        optionThreeSelected = true;
                        addSelection(four_letter_option_three.getText().toString());
                        four_letter_option_three.setBackgroundResource(R.drawable.four_letter_angle_background_border);
                    }
                    break;
                case "3":
                    if(optionFourSelected){
                        optionFourSelected = false;
                        clearOption(3);
                    } else {
                        optionFourSelected = true;
                        addSelection(four_letter_option_four.getText().toString());
                        four_letter_option_four.setBackgroundResource(R.drawable.four_letter_angle_background_border);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Applies LocaleHelper's locale to this activity again when the configuration changes.
        LocaleHelper.applyLocale(this);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // The pool's loaded sounds are freed here; the music is stopped only if it is still
        // playing.
        if(soundPool != null){
            soundPool.release();
        }
        if(backgroundMusic != null && backgroundMusic.isPlaying()){
            backgroundMusic.stop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(backgroundMusic != null){
            backgroundMusic.pause();
            // The position is read after pausing, so onResume restarts from the exact point
            // reached.
            pausedPosition = backgroundMusic.getCurrentPosition();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the navigation bar in sticky immersive mode; this is set again on every resume.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
        // The mute flag is read again because it may have changed in SharedPreferences while this
        // screen was paused. When muted, the music stays paused.
        musicMuted = prefs.getBoolean("musicMute", false);
        if(backgroundMusic != null && !musicMuted){
            backgroundMusic.seekTo(pausedPosition);
            backgroundMusic.start();
        }
    }

    protected void initSoundPoolApi21(){
        AudioAttributes audioAttrib = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to ten sounds can play at once, and the effects are tagged as media and music
        // content.
        builder.setMaxStreams(10).setAudioAttributes(audioAttrib);
        this.soundPool = builder.build();
    }

    @SuppressWarnings("deprecation")
    protected void initSoundPoolLegacy(){
        this.soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
    }

    protected void initSoundPool(){
        // SoundPool.Builder and AudioAttributes need API 21. Older devices use the deprecated
        // constructor with the same ten-stream limit on the music stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            initSoundPoolApi21();
        } else {
            initSoundPoolLegacy();
        }
    }
}
