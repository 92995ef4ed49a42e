/*
 * Switches the four-letters screen from its menu to the game. It hides the menu, shows the game
 * view and fades it in over 250 ms. It then creates looping background music, which starts only
 * when not muted; the activity's lifecycle methods pause, resume and stop it afterwards.
 */
package com.evteZo.jitun.FourLettersGame;

import android.media.MediaPlayer;
import android.view.View;

import com.evteZo.jitun.R;

class FourLettersStartRunnable implements Runnable {
    final FourLettersPlayClickListener owner;

    FourLettersStartRunnable(FourLettersPlayClickListener owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.fourLettersGameMenu.setVisibility(View.GONE);
        owner.activity.fourWordGameView.setVisibility(View.VISIBLE);
        owner.activity.fourWordGameView.animate().alpha(1.0f).setDuration(250);
        owner.activity.backgroundMusic = MediaPlayer.create(owner.activity.context, R.raw.game_background);
        owner.activity.backgroundMusic.setLooping(true);
        if(!owner.activity.musicMuted){
            owner.activity.backgroundMusic.start();
        }
    }
}
