/*
 * Binds effect icons, given as int resource ids, into a RecyclerView. Each bound row gets a click
 * listener that captures its position. On a tap, that position selects one applyEffect method on a
 * single EffectFilter, which receives the static EditPhotoActivity.mainImage. No list or selection
 * state is kept beyond the icon array and the filter object.
 */
package com.briledor.FirePhoto.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.briledor.FirePhoto.EditPhotoActivity;
import com.briledor.FirePhoto.EffectFilter;
import com.briledor.FirePhoto.R;

/**
 * List of effect icons. Tapping icon N applies filter effect N to the shared
 * EditPhotoActivity.mainImage.
 */
public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectViewHolder> {
    /**
     * Every row calls this same filter object, created once together with the adapter.
     */
    EffectFilter filter = new EffectFilter();
    EditPhotoActivity activity;
    LayoutInflater inflater;
    int[] effectIcons;
    public EffectAdapter(EditPhotoActivity activity, int[] effectIcons) {
        this.effectIcons = effectIcons;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }
    @Override
    public int getItemCount() {
        // The icon array alone sets the row count; nothing checks it against the 24 effect cases
        // in the click switch.
        return effectIcons.length;
    }
    @Override
    public EffectAdapter.EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.coustomeffctview, parent, false);
        EffectViewHolder holder = new EffectViewHolder(view);

        return holder;
    }
    /**
     * Holds the single icon view of an effect row, found once when the row view is created.
     */
    public class EffectViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public EffectViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.co_effctview);
        }
    }


    @Override
    public void onBindViewHolder(EffectAdapter.EffectViewHolder holder, final int position) {

        // Glide treats the int as a resource id and loads the icon into the row's image view
        // asynchronously.
        Glide.with(activity).load(effectIcons[position]).into(holder.imageView);

        // A new listener is set on every bind, replacing the one left on a recycled holder, so the
        // captured position always matches the row now shown.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cases cover positions 0 through 23, and any later row matches no case and does
                // nothing. mainImage is read when the tap happens, not at bind time, so each
                // effect goes to whatever image view is current then.
                switch (position) {
                    case 0:
                        filter.applyEffect0(EditPhotoActivity.mainImage);
                        break;
                    case 1:
                        filter.applyEffect1(EditPhotoActivity.mainImage);
                        break;
                    case 2:
                        filter.applyEffect2(EditPhotoActivity.mainImage);
                        break;
                    case 3:
                        filter.applyEffect3(EditPhotoActivity.mainImage);
                        break;
                    case 4:
                        filter.applyEffect4(EditPhotoActivity.mainImage);
                        break;
                    case 5:
                        filter.applyEffect5(EditPhotoActivity.mainImage);
                        break;
                    case 6:
                        filter.applyEffect6(EditPhotoActivity.mainImage);
                        break;
                    case 7:
                        filter.applyEffect7(EditPhotoActivity.mainImage);
                        break;
                    case 8:
                        filter.applyEffect8(EditPhotoActivity.mainImage);
                        break;
                    case 9:
                        filter.applyEffect9(EditPhotoActivity.mainImage);
                        break;
                    case 10:
                        filter.applyEffect10(EditPhotoActivity.mainImage);
                        break;
                    case 11:
                        filter.applyEffect11(EditPhotoActivity.mainImage);
                        break;
                    case 12:
                        filter.applyEffect12(EditPhotoActivity.mainImage);
                        break;
                    case 13:
                        filter.applyEffect13(EditPhotoActivity.mainImage);
                        break;
                    case 14:
                        filter.applyEffect14(EditPhotoActivity.mainImage);
                        break;
                    case 15:
                        filter.applyEffect15(EditPhotoActivity.mainImage);
                        break;
                    case 16:
                        filter.applyEffect16(EditPhotoActivity.mainImage);
                        break;
                    case 17:
                        filter.applyEffect17(EditPhotoActivity.mainImage);
                        break;
                    case 18:
                        filter.applyEffect18(EditPhotoActivity.mainImage);
                        break;
                    case 19:
                        filter.applyEffect19(EditPhotoActivity.mainImage);
                        break;
                    case 20:
                        filter.applyEffect20(EditPhotoActivity.mainImage);
                        break;
                    case 21:
                        filter.applyEffect21(EditPhotoActivity.mainImage);
                        break;
                    case 22:
                        filter.applyEffect22(EditPhotoActivity.mainImage);
                        break;
                    case 23:
                        filter.applyEffect23(EditPhotoActivity.mainImage);
                        break;

                }
            }
        });

    }

}
