/*
 * Lists knife thumbnails in a RecyclerView. On a tap, it puts the full-size bitmap at the same
 * index of a second list onto the static overlay view of EditPhotoActivity.
 */
package com.briledor.FirePhoto.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.briledor.FirePhoto.EditPhotoActivity;
import com.briledor.FirePhoto.R;

import java.util.List;

/**
 * This picker adds no views. A tap sets the full knife bitmap on
 * EditPhotoActivity.effectOverlay.
 */
public class KnifeAdapter extends RecyclerView.Adapter<KnifeAdapter.KnifeViewHolder>{
    EditPhotoActivity activity;
    LayoutInflater inflater;
    /**
     * Parallel to thumbnails: entry i is the full image for thumbnail i, so this list must hold at
     * least as many entries as thumbnails.
     */
    List<Bitmap> knives;
    List<Bitmap> thumbnails;

    public KnifeAdapter(EditPhotoActivity activity, List<Bitmap> knives, List<Bitmap> thumbnails) {
        this.knives = knives;
        this.thumbnails = thumbnails;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        // Row count follows the thumbnail list only; knives is read only on a tap.
        return thumbnails.size();
    }

    @Override
    public KnifeAdapter.KnifeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.knifecoustomadeptor, parent, false);
        KnifeViewHolder holder = new KnifeViewHolder(view);

        return holder;
    }

    public class KnifeViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public KnifeViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.icgelcyeffct);
        }
    }


    @Override
    public void onBindViewHolder(KnifeAdapter.KnifeViewHolder holder, final int position) {

        // Only the small thumbnail bitmap is drawn in the row; the full knife bitmap is used only
        // when the row is tapped.
        Glide.with(activity).load(thumbnails.get(position)).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap replaces the overlay's image, so only the last choice is kept.
                EditPhotoActivity.effectOverlay.setImageBitmap(knives.get(position));
            }
        });

    }

}
