/*
 * Opens the screen for a tapped tile, chosen by the string tag set on the tile view. Fixed tags
 * map to game and contest activities, and Face_Switch only shows a coming-soon toast. Any other
 * tag goes to the quiz topic screen when the fragment's topics list contains it, and otherwise to
 * the global leaderboard with the tag as its type.
 */
package com.evteZo.jitun.Fragment;

import android.content.Intent;
import android.view.View;

import com.evteZo.jitun.Activity.ContestsActivity;
import com.evteZo.jitun.Activity.GlobalLeaderboardActivity;
import com.evteZo.jitun.Activity.QuizTopicHome;
import com.evteZo.jitun.FocusGame.FocusActivity;
import com.evteZo.jitun.FourLettersGame.FourLettersActivity;
import com.evteZo.jitun.MemorySweep.MemorySweepActivity;
import com.evteZo.jitun.SudokuGame.SudokuActivity;
import com.evteZo.jitun.TwoZeroFourEight.TwoZeroFourEightActivity;

import es.dmoral.toasty.Toasty;

class TopicTileClickTask implements Runnable{

    final TopicTilesFragment tilesFragment;
    final View tileView;

    TopicTileClickTask(TopicTilesFragment tilesFragment, View tileView){
        this.tilesFragment=tilesFragment;
        this.tileView=tileView;
    }
    @Override
    public void run() {
        Intent intent;
        // getTag() must be non-null, or the first comparison throws; tags are compared
        // case-sensitively, so Sudoku and sudoku differ.
        if(tileView.getTag().equals("Four_Letters")){

            intent = new Intent(tilesFragment.context, FourLettersActivity.class);

        } else if(tileView.getTag().equals("Focus")){

            intent = new Intent(tilesFragment.context, FocusActivity.class);

        } else if(tileView.getTag().equals("G_2048")){

            intent = new Intent(tilesFragment.context, TwoZeroFourEightActivity.class);

        } else if(tileView.getTag().equals("Memory_Sweep")) {

            intent = new Intent(tilesFragment.context, MemorySweepActivity.class);

        }  else if(tileView.getTag().equals("Sudoku")){

            intent = new Intent(tilesFragment.context, SudokuActivity.class);

        } else if(tileView.getTag().equals("Contests")){

            intent = new Intent(tilesFragment.context, ContestsActivity.class);

        } else if(tileView.getTag().equals("Face_Switch")){
            Toasty.info(tilesFragment.context, "Coming Soon!", 1000, true).show();
            return;
        }
        else {
            // Example: a tag absent from topics is sent as the LeaderboardType extra and the
            // method returns, skipping the shared start call below.
            if(!tilesFragment.topics.contains(tileView.getTag().toString())){
                //leaderboard type
                Intent globalLeadIntent = new Intent(tilesFragment.context, GlobalLeaderboardActivity.class);
                globalLeadIntent.putExtra("LeaderboardType", tileView.getTag().toString());
                tilesFragment.startActivity(globalLeadIntent);
                return;
            }
            //quiz type
            intent = new Intent(tilesFragment.context, QuizTopicHome.class);
            intent.putExtra("quizSelected", tileView.getTag().toString());
        }
        // Every branch that builds an intent ends here, while the leaderboard branch starts its
        // activity through the fragment itself.
        tilesFragment.context.startActivity(intent);
    }
}
