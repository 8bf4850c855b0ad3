/*
 * Chooses a colour effect for the edit screen's photo. onCreate copies the photo and its current
 * filter from EditPhotoActivity.mainImage into filterImage, and lists effect thumbnails. A tap
 * applies effect N to filterImage only. Done copies filterImage's filter onto mainImage and closes
 * the screen, and back closes without copying.
 */
package com.briledor.FirePhoto.FilterPhoto;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.briledor.FirePhoto.EditPhotoActivity;
import com.briledor.FirePhoto.EffectFilter;
import com.briledor.FirePhoto.R;

/**
 * Shows the edit screen's photo with a list of EffectFilter's effects under their thumbnails. A
 * tap previews one on this screen's own copy of the photo; done puts it on the edit screen's
 * photo, back leaves that photo as it was.
 */
public class FilterImageActivity extends AppCompatActivity {
    ImageView filterImage;
    /**
     * EffectFilter keeps no state, so one instance serves every tap.
     */
    EffectFilter filter = new EffectFilter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_image);
        getSupportActionBar().hide();

        filterImage = (ImageView) findViewById(R.id.filter_image);
        // EditPhotoActivity must have been created first; mainImage is null until its initViews
        // runs.
        final ImageView mainImage = EditPhotoActivity.mainImage;
        Drawable photo = mainImage.getDrawable();
        if (photo != null) {
            // A drawable of its own, so a preview leaves the edit screen's photo alone.
            filterImage.setImageDrawable(photo.getConstantState().newDrawable());
        }
        // Starts from the filter already on the edit photo, so pressing done without a tap leaves
        // it the same.
        filterImage.setColorFilter(mainImage.getColorFilter());

        RecyclerView filterList = (RecyclerView) findViewById(R.id.filter_list);
        filterList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                // Each position is also used as the effect index, so one thumbnail maps to one
                // EFFECTS row.
                return EditPhotoActivity.effectThumbs.length;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The item layout's root view must be an ImageView, because onBindViewHolder casts
                // itemView to one.
                return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.coustomeffctview, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                Glide.with(FilterImageActivity.this).load(EditPhotoActivity.effectThumbs[position])
                        .into((ImageView) holder.itemView);
                // The click listener is set again on every bind, so a recycled row always uses its
                // current position.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        filter.applyEffect(filterImage, position);
                    }
                });
            }
        });

        findViewById(R.id.filter_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both views end up sharing the same filter object; a later effect on either one
                // replaces it rather than changing it.
                mainImage.setColorFilter(filterImage.getColorFilter());
                finish();
            }
        });
        findViewById(R.id.filter_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
