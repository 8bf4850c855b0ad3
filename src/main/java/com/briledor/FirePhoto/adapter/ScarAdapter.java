/*
 * Lists scar thumbnails and, on each tap, adds a new StickerView showing that same thumbnail
 * bitmap to the static EditPhotoActivity.frameContainer, sized to fill it. The new sticker becomes
 * EditPhotoActivity.currentSticker, and the previous one leaves edit mode. The listener attached
 * to each sticker later moves the selection between stickers or removes the sticker's view from
 * the container.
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

public class ScarAdapter extends RecyclerView.Adapter<ScarAdapter.ScarViewHolder> {
    EditPhotoActivity activity;
    LayoutInflater inflater;
    /**
     * Used both for the row icons and as the bitmap of every added sticker, since this adapter has
     * no separate full-size list.
     */
    List<Bitmap> thumbnails;

    public ScarAdapter(EditPhotoActivity activity, List<Bitmap> thumbnails) {
        this.thumbnails = thumbnails;

        this.activity  = activity;
        this.inflater = LayoutInflater.from(activity);
    }
    @Override
    public int getItemCount() {
        return thumbnails.size();
    }
    @Override
    public ScarAdapter.ScarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.coustomscar, parent, false);
        ScarViewHolder holder = new ScarViewHolder(view);

        return holder;
    }

    public class ScarViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ScarViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.icscar);
        }
    }


    @Override
    public void onBindViewHolder(ScarAdapter.ScarViewHolder holder, final int position) {

        Glide.with(activity).load(thumbnails.get(position)).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap creates another sticker; earlier ones stay in the container until they
                // are deleted.
                final StickerView stickerView = new StickerView(activity);
                stickerView.setBitmap(thumbnails.get(position));
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                );
                // Match-parent params make the sticker span the whole shared container.
                EditPhotoActivity.frameContainer.addView(stickerView, layoutParams);

                setSelectedSticker(stickerView);

                stickerView.setOperationListener(new StickerView.OperationListener() {
                    @Override
                    public void onDelete() {
                        // Deleting a sticker only detaches its own view from the shared container.
                        EditPhotoActivity.frameContainer.removeView(stickerView);
                    }

                    @Override
                    public void onSelect(StickerView stickerview) {
                        // Moves the edit mark from the current sticker to the one just chosen and
                        // records it as current.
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
            // Keeps at most one sticker in edit mode: the previous current sticker, if there is
            // one, is switched off before the new one is stored and switched on. The null check
            // covers the first sticker ever added.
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
