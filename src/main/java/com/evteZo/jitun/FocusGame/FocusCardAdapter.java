/*
 * RecyclerView adapter that shows the deck of integer card types, one card layout per entry, and
 * loads the matching drawable through Glide. The list passed to the constructor is stored, not
 * copied, and its size is the item count. Its ViewHolder gets both view fields from ButterKnife
 * while it is being built.
 */
package com.evteZo.jitun.FocusGame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.evteZo.jitun.R;

import java.util.ArrayList;
import java.util.List;

public class FocusCardAdapter extends RecyclerView.Adapter<FocusCardAdapter.ViewHolder> {
    private List<Integer> cards;
    public Context context;


    public FocusCardAdapter(Context context, ArrayList<Integer> cards) {
        this.context = context;
        this.cards = cards;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView can attach the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.focus_card_view_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Card types 0-3 are the birds, 4-7 their gray variants.
        int cardType = cards.get(position);
        // Under this mapping the even-button types 0, 2, 4 and 6 are bird_one, bird_three and
        // their gray forms. A value outside 0-7 matches no branch, so a reused holder keeps its
        // previous image.
        if (cardType == 0) {
           // The drawable is passed as a boxed resource id, which Glide loads into the image view
           // without blocking the bind.
           Glide.with(context).load(Integer.valueOf(R.drawable.bird_one)).into(holder.focusCardImage);
        }
        else if (cardType == 1) {
            Glide.with(context).load(Integer.valueOf(R.drawable.bird_two)).into(holder.focusCardImage);
        }
        else if (cardType == 2) {
            Glide.with(context).load(Integer.valueOf(R.drawable.bird_three)).into(holder.focusCardImage);
        }
        else if (cardType == 3) {
            Glide.with(context).load(Integer.valueOf(R.drawable.bird_four)).into(holder.focusCardImage);
        }
        else if (cardType == 4) {
            Glide.with(context).load(Integer.valueOf(R.drawable.bird_one_gray)).into(holder.focusCardImage);
        }
        else if (cardType == 5) {
            Glide.with(context).load(Integer.valueOf(R.drawable.bird_two_gray)).into(holder.focusCardImage);
        }
        else if (cardType == 6) {
            Glide.with(context).load(Integer.valueOf(R.drawable.bird_three_gray)).into(holder.focusCardImage);
        }
        else if (cardType == 7) {
            Glide.with(context).load(Integer.valueOf(R.drawable.bird_four_gray)).into(holder.focusCardImage);
        }
    }

    @Override
    public int getItemCount() {
        // One item per deck entry, so the stack holds as many cards as the list has values.
        return cards.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        // Bound by FocusCardAdapter$ViewHolder_ViewBinding.
        public ImageView focusCardImage;
        public LottieAnimationView wrongAnim;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding runs in the constructor, so both view fields are set before onBindViewHolder
            // or the click listeners use them.
            ButterKnife.bind(this, itemView);
        }
    }
}
