/*
 * Renders a leaderboard of ContestEntry players, one row each, showing rank, name, locality,
 * points and photo, with shading on alternate rows. Rank comes only from list position plus one,
 * so the order of the caller's list alone decides who appears first. onCreateViewHolder inflates
 * leaderboard_item_player and builds a ButterKnife-bound holder. onBindViewHolder fills it and
 * loads the photo through Glide.
 */
package com.evteZo.jitun.Adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evteZo.jitun.R;

import app.shared.core.model.ContestEntry;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class LeaderboardRecyclerAdapter extends RecyclerView.Adapter<LeaderboardRecyclerAdapter.ViewHolder>{


    /**
     * Caller's list kept by reference; its size is the item count.
     */
    private List<ContestEntry> players;
    /**
     * Filled from the prizePool integer-array resource each time a row view is created.
     */
    private int[] prizePool;
    private String currentUserId;
    public Context context;



    public LeaderboardRecyclerAdapter(Context context, ArrayList<ContestEntry> objects, String currentUserId) {
        this.context = context;
        this.players = objects;
        this.currentUserId = currentUserId;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ContestEntry player = players.get(position);
        // Rank is position + 1, formatted with the default locale's grouping, so position 1233
        // shows as "1,234" in an English locale.
        String position_number = NumberFormat.getInstance().format(position + 1);
        holder.leaderboardPosition.setText(position_number);
        holder.playerName.setText(player.getName());

        holder.playerLocality.setText(player.getLocality());

        // Points use the same locale formatting, so 15000 appears as 15,000.
        String score = NumberFormat.getInstance().format(player.getPoints());

        holder.playerScore.setText(score);

        RequestOptions requestOptions = new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .centerCrop()
                .override(128,128);
        RequestOptions requestPlaceholderOptions = RequestOptions.circleCropTransform()
                .placeholder(R.drawable.placeholder_user)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        com.bumptech.glide.RequestBuilder<Drawable> thumbnailRequest;
        // An empty URL loads the placeholder drawable directly, without the circle-crop options. A
        // null URL would throw here, so entries must carry at least an empty string.
        if(player.getPhotoUrl().equals("")) {
            thumbnailRequest = Glide.with(context).load(R.drawable.placeholder_user);
        }else{
            // A real URL gets a circle crop, the user placeholder while loading, and automatic
            // disk caching.
            thumbnailRequest = Glide.with(context).load(player.getPhotoUrl());
            thumbnailRequest.apply(requestPlaceholderOptions);
        }

        // Glide replaces any earlier request on this recycled ImageView before starting the new
        // one.
        thumbnailRequest.into((holder.playerProfilePic));

        // Even positions (ranks 1, 3, 5 and so on) get the translucent background. Odd positions
        // reset it to 0, which removes a background a recycled row may still carry.
        if(position%2==0){
            holder.leaderboard_item_linear_layout.setBackgroundResource(R.drawable.topic_button_background_transparent_black_square);
        } else {
            holder.leaderboard_item_linear_layout.setBackgroundResource(0);
        }



    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.leaderboard_item_player, parent, false);

        // Reads the integer array from resources through the adapter's context on every inflation.
        prizePool = context.getResources().getIntArray(R.array.prizePool);

        return new ViewHolder(view);
    }


    /**
     * Inner holder whose public fields are assigned by ButterKnife.bind in its constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

       public TextView leaderboardPosition, playerName, playerLocality, playerScore;
        public CircleImageView playerProfilePic;
        public LinearLayout leaderboard_item_linear_layout;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this,v);
        }

    }

}
