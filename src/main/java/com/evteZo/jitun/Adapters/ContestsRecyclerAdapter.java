/*
 * Feeds a RecyclerView with one row per ContestParticipant from a caller-supplied list. Each row
 * shows the contest's title, price and image and, when present, the first winner's points, name
 * and round photo. onCreateViewHolder inflates contest_item and builds a ViewHolder whose
 * constructor binds its views through ButterKnife. onBindViewHolder then fills that holder for a
 * position, loading both images through Glide. The list is stored, not copied, so getItemCount
 * follows any change the caller makes to it.
 */
package com.evteZo.jitun.Adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.evteZo.jitun.R;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import app.shared.core.model.ContestParticipant;

import java.util.ArrayList;
import java.util.List;

/*
Adapter listing the contests together with their top winner.
 */
public class ContestsRecyclerAdapter extends RecyclerView.Adapter<ContestsRecyclerAdapter.ViewHolder>{


    /**
     * Passed to Glide.with for every image load; Glide ties the requests to this context's
     * lifecycle.
     */
    private Context context;

    /**
     * The caller's own list object; getItemCount and onBindViewHolder index it directly, so bound
     * positions must stay below its size.
     */
    private List<ContestParticipant> contests;

    // Reference to the Root of the JSON tree
    DatabaseReference databaseReference;

    public ContestsRecyclerAdapter(ArrayList<ContestParticipant> objects, Context context) {
        this.contests = objects;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ContestParticipant contest = contests.get(position);

        // The price is shown as its value plus a Tk suffix, so a price of 500 becomes "500 Tk".
        String priceText = contest.getPrice() +" Tk";
        holder.contestTitle.setText(contest.getTitle());
        holder.contestPrice.setText(priceText);

        // Load the contest image with Glide
        RequestOptions requestPlaceholderOptions = new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .centerInside()
                .override(1024,1024)
                .placeholder(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        // The options above decode in RGB_565, which uses two bytes per pixel instead of four, and
        // fit the image inside the view. They also cap decoding at 1024x1024 and show the launcher
        // icon until the load finishes.
        com.bumptech.glide.RequestBuilder<Drawable> thumbnailRequest = Glide.with(context).load(contest.getImageUrl());


        thumbnailRequest.apply(requestPlaceholderOptions);
        // into starts the load and ties it to this ImageView. On a recycled row, Glide first drops
        // the previous request on the view, so an earlier contest's image cannot arrive late.
        thumbnailRequest.into((holder.contestImage));


        //If the contest winners list is not null or empty, set the details to their respective
        //views, else clear the views a reused row may still show

        if(contest.getWinners() !=null && !contest.getWinners().isEmpty()) {
            // The winner photo is decoded at no more than 128x128 and cropped to a circle, with
            // the same placeholder and cache policy as the contest image.
            RequestOptions requestWinnerOptions = new RequestOptions()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .override(128, 128)
                    .transform(new CircleCrop())
                    .placeholder(R.mipmap.ic_launcher)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

            // Only the first winner is shown.
            String pointsText = contest.getWinners().get(0).getPoints() + " Points";
            // Only index 0 is read, which the emptiness check above makes safe; 120 points shows
            // as "120 Points".
            holder.contestWinnerPoints.setText(pointsText);
            holder.contestWinnerName.setText(contest.getWinners().get(0).getName());
            com.bumptech.glide.RequestBuilder<Drawable> thumbnailRequest2 = Glide.with(context).load(contest.getWinners().get(0).getPhotoUrl());

            thumbnailRequest2.apply(requestWinnerOptions);
            thumbnailRequest2.into((holder.contestWinnerProfilePic));
        } else {
            // Rows are recycled, so without these resets a contest with no winners would still
            // show the previous row's winner. Clearing the Glide request also stops a pending load
            // from filling the image afterwards.
            holder.contestWinnerPoints.setText("");
            holder.contestWinnerName.setText("");
            Glide.with(context).clear(holder.contestWinnerProfilePic);
            holder.contestWinnerProfilePic.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return contests.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contest_item, parent, false);

        // Stores the root reference of the configured database instance on the adapter each time a
        // row view is created.
        databaseReference = FirebaseDatabase
                .getInstance("https://demo-db.example/").getReference();

        return new ViewHolder(view);
    }


    /**
     * Inner holder for one row's views; after ButterKnife.bind returns, every public field holds a
     * view, or bind has already thrown.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

      public TextView contestTitle, contestTimeRemaining, contestPrice, contestWinnerName, contestWinnerLocale, contestWinnerPoints;
        public ImageView contestImage, contestWinnerProfilePic;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this,v);
        }

    }

}
