/*
 * Lists sticker thumbnails. Tapping one places the matching full sticker as a new StickerView over
 * the photo being edited. The placed stickers and the one currently in edit mode live in static
 * fields of EditPhotoActivity (frameContainer and currentSticker). The adapter reads and writes
 * those fields, so only one sticker is in edit mode at a time.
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

public class StickerAdapter2 extends RecyclerView.Adapter {

    EditPhotoActivity activity;
    LayoutInflater layoutInflater;
    /**
     * Full-size bitmaps placed on the photo, matched by index to thumbnails.
     */
    List<Bitmap> stickers;
      /**
       * Small previews shown in the list; their count decides the number of rows.
       */
      List<Bitmap> thumbnails;


   public StickerAdapter2(EditPhotoActivity activity, List<Bitmap> stickers, List<Bitmap> thumbnails) {
        this.stickers=stickers;
        this.thumbnails =thumbnails;
        this.activity=activity;
        this.layoutInflater=LayoutInflater.from(this.activity);

    }

    @Override
    public int getItemCount() {
        // Row count comes from thumbnails only, so stickers must have at least as many entries or
        // a tap on a later row fails.
        return thumbnails.size();
    }

    public StickerHolder createHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.coustombrow, parent, false);
        StickerHolder holder = new StickerHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder stickerHolder, int position) {
        bindHolder((StickerHolder) stickerHolder,position);
    }

    public  class StickerHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public StickerHolder(View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.icbroow);
        }
    }
    public void bindHolder(StickerHolder stickerHolder, final int position){
        // The thumbnail bitmap is handed to Glide to load into the row's image view.
        Glide.with(activity).load(thumbnails.get(position)).into(stickerHolder.imageView);

        stickerHolder.imageView.setOnClickListener(new View.OnClickListener() {
            // makes the given sticker the only one in edit mode
            private  void selectSticker(final StickerView stickerView){
                     // Turns off edit mode on the previous sticker before the new one takes over,
                     // keeping a single sticker in edit mode.
                     if(EditPhotoActivity.currentSticker !=null){
                         EditPhotoActivity.currentSticker.setInEdit(false);
                     }
                    EditPhotoActivity.currentSticker=stickerView;
                    stickerView.setInEdit(true);
            }
            @Override
            public void onClick(View v) {
              // Each tap builds a new view, so tapping the same thumbnail twice places two copies.
              final StickerView stickerView=new StickerView(activity);
              stickerView.setBitmap(stickers.get(position));

                    RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                // Every sticker fills the whole container; its own drawing decides where the
                // bitmap appears.
                EditPhotoActivity.frameContainer.addView(stickerView,params);
                    selectSticker(stickerView);
                    stickerView.setOperationListener(new StickerView.OperationListener() {
                        @Override
                        public void onDelete() {
                              // Only the view is removed; currentSticker may still point to this
                              // deleted sticker.
                              EditPhotoActivity.frameContainer.removeView(stickerView);
                        }

                        @Override
                        public void onEdit(StickerView stickerView) {

                        }

                        @Override
                        public void onSelect(StickerView stickerView) {
                            // This assumes currentSticker is already set. selectSticker sets it
                            // whenever a sticker is added, so it holds once any sticker exists.
                            EditPhotoActivity.currentSticker.setInEdit(false);
                            EditPhotoActivity.currentSticker=stickerView;
                            EditPhotoActivity.currentSticker.setInEdit(true);
                        }

                    });

            }
        });
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

}
