/*
 * Feeds a grid with one cell per saved picture path, decoding each file into a bitmap when its
 * cell is shown.
 */
package com.briledor.FirePhoto.MyCreation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.briledor.FirePhoto.R;

public class MyCreationAdapter extends BaseAdapter{

    MyCreationActivity activity;
    String[] imagePaths;
    String[] imageNames;
    LayoutInflater inflater;

    public MyCreationAdapter(MyCreationActivity activity, String[] imagePaths, String[] imageNames) {
        this.activity = activity;
        this.imageNames = imageNames;
        this.imagePaths = imagePaths;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // A null path array, as when the save folder is missing, gives an empty grid instead of a
        // crash.
        return imagePaths == null ? 0 : imagePaths.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself; the activity's click handler indexes its own path array
        // with that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call instead of reusing convertView, and the file is
        // decoded again each time its cell comes into view.
        View view = inflater.inflate(R.layout.saveimage_layout, parent, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.save_Image);
        Bitmap bitmap = BitmapFactory.decodeFile(imagePaths[position]);
        imageView.setImageBitmap(bitmap);

        return view;
    }
}
