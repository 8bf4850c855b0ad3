/*
 * Feeds a RecyclerView of sticker thumbnails. A tap builds a StickerView, adds it to the shared
 * container, and makes it the static EditPhotoActivity.currentSticker. Thumbnails and full bitmaps
 * come in two parallel lists. Later selection and deletion run through the listener that each
 * sticker carries.
 */
package com.briledor.FirePhoto.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.briledor.FirePhoto.EditPhotoActivity;
import com.briledor.FirePhoto.R;
import com.briledor.FirePhoto.StickerView;

import java.util.List;

/**
 * Sticker picker. Each tap adds a new StickerView holding the full bitmap over the photo, inside
 * EditPhotoActivity.frameContainer.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
    EditPhotoActivity activity;
    LayoutInflater inflater;

    /**
     * Read with the row position of thumbnails, so entry i must be the full image of thumbnail i,
     * and this list must be at least as long.
     */
    List<Bitmap> stickers;
    List<Bitmap> thumbnails;

    public StickerAdapter(EditPhotoActivity activity, List<Bitmap> stickers, List<Bitmap> thumbnails) {
        this.stickers = stickers;
        this.thumbnails = thumbnails;
        this.activity  = activity;
        this.inflater = LayoutInflater.from(activity);
    }
    @Override
    public int getItemCount() {
        // Rows come from the thumbnail list; stickers is read only on a tap.
        return thumbnails.size();
    }
    @Override
    public StickerAdapter.StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.coustomeye, parent, false);
        StickerViewHolder holder = new StickerViewHolder(view);

        return holder;
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public StickerViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.iceyes);
        }
    }


    @Override
    public void onBindViewHolder(StickerAdapter.StickerViewHolder holder, final int position) {

        // Only the small thumbnail is drawn in the list row.
        Glide.with(activity).load(thumbnails.get(position)).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final StickerView stickerView = new StickerView(activity);
                stickerView.setBitmap(stickers.get(position));
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                );
                EditPhotoActivity.frameContainer.addView(stickerView, layoutParams);

                // The newest sticker takes the edit mark, so the sticker selected before it leaves
                // edit mode.
                setSelectedSticker(stickerView);

                stickerView.setOperationListener(new StickerView.OperationListener() {
                    @Override
                    public void onDelete() {
                        // Removes only this sticker's view from frameContainer; the other stickers
                        // stay in place.
                        EditPhotoActivity.frameContainer.removeView(stickerView);
                    }

                    @Override
                    public void onSelect(StickerView stickerview) {
                        // A tap on an existing sticker hands it the edit mark and makes it
                        // current, so only one sticker at a time is in edit mode.
                        EditPhotoActivity.currentSticker.setInEdit(false);
                        EditPhotoActivity.currentSticker = stickerview;
                        EditPhotoActivity.currentSticker.setInEdit(true);
                    }

                    @Override
                    public void onEdit(StickerView stickerView) {
                        //do nothing
                    }
                });

            }
            // The null check lets the first sticker be selected when no sticker is current yet.
            private void setSelectedSticker(StickerView view) {
                if (EditPhotoActivity.currentSticker != null) {
                    EditPhotoActivity.currentSticker.setInEdit(false);
                }
                EditPhotoActivity.currentSticker = view;
                view.setInEdit(true);

            }
        });

    }
}
