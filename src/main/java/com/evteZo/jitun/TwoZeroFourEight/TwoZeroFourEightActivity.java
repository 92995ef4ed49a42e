/*
 * Shows a GameView as the activity's content and keeps its board, undo board, scores and status
 * flags in the JitunPrefs shared preferences. saveState runs on pause and whenever instance state
 * is saved. loadState runs on every resume, and also in onCreate when the bundle carries hasState.
 * Cells are stored under the keys "x y" and "undox y", with 0 for an empty cell. A missing key
 * reads as -1 and leaves that cell as it was.
 */
package com.evteZo.jitun.TwoZeroFourEight;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.evteZo.jitun.Utilities.LocaleHelper;

public class TwoZeroFourEightActivity extends AppCompatActivity {
    GameView gameView;

    private void loadState() {
        // Drops all timed animation tiles before the board values are overwritten.
        gameView.state.tileGrid.clear();
        SharedPreferences pref = getApplicationContext().getSharedPreferences("JitunPrefs", MODE_PRIVATE);
        for (int xx = 0; xx < gameView.state.board.tiles.length; xx++) {
            for (int yy = 0; yy < gameView.state.board.tiles[0].length; yy++) {
                // The -1 default means the key was never written. On a first launch, for example,
                // every cell keeps whatever the GameView started with.
                int value = pref.getInt(xx + " " + yy, -1);
                if (value > 0) gameView.state.board.tiles[xx][yy] = new Tile(xx, yy, value);
                else if (value == 0) gameView.state.board.tiles[xx][yy] = null;

                int undoValue = pref.getInt("undo" + xx + " " + yy, -1);
                if (undoValue > 0) gameView.state.board.undoTiles[xx][yy] = new Tile(xx, yy, undoValue);
                else if (undoValue == 0) gameView.state.board.undoTiles[xx][yy] = null;
            }
        }
        // Each scalar falls back to its current in-memory value when its key is absent.
        gameView.state.score = pref.getLong("score", gameView.state.score);
        gameView.state.highScoreTemp = pref.getLong("high score temp", gameView.state.highScoreTemp);
        gameView.state.undoScore = pref.getLong("undo score", gameView.state.undoScore);
        gameView.state.canUndo = pref.getBoolean("can undo", gameView.state.canUndo);
        gameView.state.gameStatus = pref.getInt("game state", gameView.state.gameStatus);
        gameView.state.undoGameStatus = pref.getInt("undo game state", gameView.state.undoGameStatus);
    }

    private void saveState() {
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("JitunPrefs", MODE_PRIVATE).edit();
        Tile[][] field = gameView.state.board.tiles;
        Tile[][] undoField = gameView.state.board.undoTiles;
        editor.putInt("width", field.length);
        editor.putInt("height", field.length);
        for (int xx = 0; xx < field.length; xx++) {
            for (int yy = 0; yy < field[0].length; yy++) {
                // Empty cells are written as 0 rather than left out, so a later load sets them
                // back to null.
                if (field[xx][yy] != null) editor.putInt(xx + " " + yy, field[xx][yy].getValue());
                else editor.putInt(xx + " " + yy, 0);

                if (undoField[xx][yy] != null) editor.putInt("undo" + xx + " " + yy, undoField[xx][yy].getValue());
                else editor.putInt("undo" + xx + " " + yy, 0);
            }
        }
        editor.putLong("score", gameView.state.score);
        editor.putLong("high score temp", gameView.state.highScoreTemp);
        editor.putLong("undo score", gameView.state.undoScore);
        editor.putBoolean("can undo", gameView.state.canUndo);
        editor.putInt("game state", gameView.state.gameStatus);
        editor.putInt("undo game state", gameView.state.undoGameStatus);
        // apply writes to disk asynchronously, but the in-memory preferences see the new values at
        // once.
        editor.apply();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Attaches the context returned by LocaleHelper.applyLocale instead of the raw base
        // context.
        super.attachBaseContext(LocaleHelper.applyLocale(newBase));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleHelper.applyLocale(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameView = new GameView(this);
        SharedPreferences pref = getApplicationContext().getSharedPreferences("JitunPrefs", MODE_PRIVATE);
        gameView.saveEnabled = pref.getBoolean("save_state", false);
        if (savedInstanceState != null) {
            // hasState is set only in onSaveInstanceState, so a fresh start skips this load.
            // onResume loads again in either case.
            if (savedInstanceState.getBoolean("hasState")) loadState();
        }
        setContentView(gameView);
    }

    @Override
    public boolean onKeyDown(int key, KeyEvent event) {
        // The menu key is consumed and does nothing. The arrow keys map to move directions 0 up, 1
        // right, 2 down and 3 left.
        if (key == KeyEvent.KEYCODE_MENU) return true;
        else if (key == KeyEvent.KEYCODE_DPAD_DOWN) gameView.state.move(2);
        else if (key == KeyEvent.KEYCODE_DPAD_UP) gameView.state.move(0);
        else if (key == KeyEvent.KEYCODE_DPAD_LEFT) gameView.state.move(3);
        else if (key == KeyEvent.KEYCODE_DPAD_RIGHT) gameView.state.move(1);
        else return super.onKeyDown(key, event);
        // Arrow keys are reported as handled, so super.onKeyDown does not see them.
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        saveState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Window window = getWindow();
        // Hides the navigation bar in sticky immersive mode. It is reapplied on each resume.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Reloads from preferences on each resume, which brings back what onPause just saved.
        loadState();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marks the bundle so that onCreate knows the preferences hold a state to load.
        outState.putBoolean("hasState", true);
        saveState();
    }
}
