package com.evteZo.jitun.FocusGame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.evteZo.jitun.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one card image per entry of cards. Each entry is a card type from 0 to 7.
 */
public class FocusCardAdapter extends RecyclerView.Adapter<FocusCardAdapter.ViewHolder> {
    private List<Integer> cards;
    public Context context;


    public FocusCardAdapter(Context context, ArrayList<Integer> cards) {
        this.context = context;
        // The list is stored, not copied, so later changes by the caller show up once the adapter
        // is notified.
        this.cards = cards;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.focus_card_view_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Card types 0-3 are the birds, 4-7 their gray variants.
        int cardType = cards.get(position);
        // A type outside 0-7 sets no image, so a recycled holder keeps whatever image it showed
        // last.
        if (cardType == 0) {
           d.a.a.c_2.b(context).a(Integer.valueOf(R.drawable.bird_one)).a(holder.focusCardImage);
        }
        else if (cardType == 1) {
            d.a.a.c_2.b(context).a(Integer.valueOf(R.drawable.bird_two)).a(holder.focusCardImage);
        }
        else if (cardType == 2) {
            d.a.a.c_2.b(context).a(Integer.valueOf(R.drawable.bird_three)).a(holder.focusCardImage);
        }
        else if (cardType == 3) {
            d.a.a.c_2.b(context).a(Integer.valueOf(R.drawable.bird_four)).a(holder.focusCardImage);
        }
        else if (cardType == 4) {
            d.a.a.c_2.b(context).a(Integer.valueOf(R.drawable.bird_one_gray)).a(holder.focusCardImage);
        }
        else if (cardType == 5) {
            d.a.a.c_2.b(context).a(Integer.valueOf(R.drawable.bird_two_gray)).a(holder.focusCardImage);
        }
        else if (cardType == 6) {
            d.a.a.c_2.b(context).a(Integer.valueOf(R.drawable.bird_three_gray)).a(holder.focusCardImage);
        }
        else if (cardType == 7) {
            d.a.a.c_2.b(context).a(Integer.valueOf(R.drawable.bird_four_gray)).a(holder.focusCardImage);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows no cards.
        return cards.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        // Bound by FocusCardAdapter$ViewHolder_ViewBinding.
        public ImageView focusCardImage;
        /**
         * Click listeners show this view in place of focusCardImage after a wrong answer.
         */
        public LottieAnimationView wrongAnim;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
