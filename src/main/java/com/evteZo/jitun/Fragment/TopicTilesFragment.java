/*
 * Fragment that shows topic, topic group and game tiles and opens the matching screen when one is
 * tapped. onCreateView loads the three name lists from string-array resources, finds each tile's
 * view by an id built from its name, tags the view with that name and sets this fragment as its
 * click listener. A click plays a flip and a press animation, then posts a TopicTileClickTask 150
 * ms later, which reads the tag to pick where to go.
 */
package com.evteZo.jitun.Fragment;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evteZo.jitun.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class TopicTilesFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {

    LinearLayout[] topicLayouts, topicGroupLayouts;
    ImageView[] gameImages;
    ArrayList<String> topics, topicGroups, games;
    Context context;
    AnimatorSet flipAnimator;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_topic_tiles_selection, container,false);
        context = getContext();
        flipAnimator = (AnimatorSet)AnimatorInflater.loadAnimator(context, R.animator.flip_view_anim);
        topicLayouts = new LinearLayout[50];
        topicGroupLayouts = new LinearLayout[10];
        gameImages = new ImageView[10];
        int layoutId;
        // topics is kept as a field because TopicTileClickTask checks membership in it to tell
        // quiz tiles from leaderboard tiles.
        topics = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.topics)));
        topicGroups = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.topicGroups)));
        games = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.games)));
        for(String topic: topics){
            // Topic and game ids are the lowercased name plus _topic_layout, so a topic History
            // gives history_topic_layout; group names are used as ids unchanged. An unmatched name
            // makes getIdentifier return 0.
            layoutId = getResources().getIdentifier(topic.toLowerCase() + "_topic_layout", "id", Objects.requireNonNull(getActivity()).getPackageName());
            topicLayouts[0] = view.findViewById(layoutId);
            topicLayouts[0].setOnClickListener(this);
            topicLayouts[0].setTag(topic);
        }

        for(String topicGroup: topicGroups){
            layoutId = getResources().getIdentifier(topicGroup, "id", Objects.requireNonNull(getActivity()).getPackageName());
            topicGroupLayouts[0] = view.findViewById(layoutId);
            topicGroupLayouts[0].setOnClickListener(this);
            topicGroupLayouts[0].setTag(topicGroup);
        }
        for(String game: games){
            layoutId = getResources().getIdentifier(game.toLowerCase() + "_topic_layout", "id", Objects.requireNonNull(getActivity()).getPackageName());
            gameImages[0] = view.findViewById(layoutId);
            gameImages[0].setOnClickListener(this);
            gameImages[0].setTag(game);
        }

        return view;
    }

    @Override
    public void onClick(View view) {
        flipAnimator.setTarget(view);
        flipAnimator.start();
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.button_click_animation));
        // Handler() binds to the looper of the thread running onClick, the main thread, so the
        // task runs there 150 ms later, after the animations have begun.
        new Handler().postDelayed(new TopicTileClickTask(this, view), 150);

    }

}
