/*
 * Shows each saved photo, given as a file path, as a row with a delete button and a share button.
 * The list of paths comes from SaveActivity and is edited here when a photo is deleted. Deleting
 * asks for confirmation first. It then removes the file and its list entry, asks the media scanner
 * to rescan the path and redraws every row. Sharing hands the file's Uri to a system chooser.
 */
package com.briledor.FirePhoto.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.briledor.FirePhoto.R;
import com.briledor.FirePhoto.SaveActivity;

import java.io.File;
import java.util.ArrayList;

public class SavedPhotoAdapter extends RecyclerView.Adapter {

    SaveActivity activity;
    /**
     * Stored as given without a copy, so removing entries here also shrinks the list the activity
     * holds.
     */
    ArrayList<String> paths;
    LayoutInflater inflater;

    public SavedPhotoAdapter(SaveActivity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.paths = paths;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public SavedPhotoHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.coustomsaveview, parent, false);
        SavedPhotoHolder holder = new SavedPhotoHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindHolder((SavedPhotoHolder) holder, position);
    }

    public void bindHolder(final SavedPhotoHolder holder, int position) {
        // Decodes the whole file at full size on every bind. If the file cannot be decoded,
        // decodeFile returns null and the image view is left blank.
        Bitmap bitmap = BitmapFactory.decodeFile(paths.get(position));
        holder.iv_save.setImageBitmap(bitmap);

        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                alert.setMessage("Do you want to delete this photo?");
                alert.setPositiveButton("DELETE", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // position is the index from the last bind. Because notifyDataSetChanged
                        // below rebinds the rows, the listeners get fresh positions after each
                        // removal. For example, with 3 paths, deleting index 1 moves the old index
                        // 2 to index 1.
                        File file = new File(paths.get(position));
                        if (file.exists()) {
                            file.delete();
                        }
                        // The entry is removed even if the file was already gone, so a missing
                        // file still drops out of the list.
                        paths.remove(position);
                        // let the media scanner know the file is gone
                        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                        // A full refresh rather than a single-item removal is what rebinds every
                        // row's listener with its new index.
                        notifyDataSetChanged();
                        // The message only shows when the deleted photo was the last one. Nothing
                        // else changes on screen for an empty list.
                        if (paths.size() == 0) {
                            Toast.makeText(activity, "No Image Found..", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                alert.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alert.create().show();
            }
        });
        holder.ivShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_TEXT, "share images");
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(paths.get(position))));
                activity.startActivity(Intent.createChooser(share, "Share Image using"));
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    public class SavedPhotoHolder extends RecyclerView.ViewHolder {
        ImageView iv_save;
        Button ivDelete, ivShare;

        public SavedPhotoHolder(View itemView) {
            super(itemView);
            this.iv_save = itemView.findViewById(R.id.iv_save);
            this.ivDelete = itemView.findViewById(R.id.butoon34);
            this.ivShare = itemView.findViewById(R.id.button123);
        }
    }
}
