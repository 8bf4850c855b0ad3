/*
 * Shows one saved picture full screen and lets the user pinch-zoom, share or delete it. onCreate
 * reads the path array and index sent by MyCreationActivity, decodes that file and wires the
 * buttons. A local ScaleGestureDetector listener updates the scale field, and onTouchEvent feeds
 * the detector its touches. Deleting removes the file, asks the media scanner to rescan its path,
 * and replaces this screen with a new MyCreationActivity.
 */
package com.briledor.FirePhoto.MyCreation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import com.briledor.FirePhoto.R;

import java.io.File;

public class ViewImageActivity extends AppCompatActivity {
    ImageView image;
    ImageView backButton;
    ImageView shareButton;
    ImageView deleteButton;
    private ScaleGestureDetector scaleDetector;
    /**
     * Running zoom factor kept between gestures, so a new pinch continues from the size the last
     * one left.
     */
    private float scale = 1.0f;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_image);

        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();

        image = (ImageView) findViewById(R.id.save_imag1);
        backButton = (ImageView) findViewById(R.id.save1_back);
        shareButton = (ImageView) findViewById(R.id.save_share);
        deleteButton = (ImageView)findViewById(R.id.delete);

        final String[] imagesPath = getIntent().getStringArrayExtra("image");
        // pos is the grid position that was tapped and must be a valid index into imagesPath.
        int pos = getIntent().getExtras().getInt("position");

        Bitmap bitmap = BitmapFactory.decodeFile(imagesPath[pos]);
        image.setImageBitmap(bitmap);

        final File file = new File(imagesPath[pos]);
        // The share intent carries a file: URI built from this path.
        final Uri uri = Uri.fromFile(file);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // When the task is later reset, the share target started from here is cleared from
                // it, so returning to the app lands back on this screen.
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(shareIntent);
            }
        });


        class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

            @Override
            public boolean onScale(ScaleGestureDetector detector) {

                // Multiplies by each event's factor, so zoom compounds over a gesture; for
                // example, scale 2.0 followed by factors 1.1 and 1.1 gives 2.42.
                scale *= detector.getScaleFactor();

                // Clamps to 0.1 through 10; for example, 8.0 times 1.5 would be 12.0 and is held
                // at 10.0, while 0.15 times 0.5 would be 0.075 and becomes 0.1.
                scale = Math.max(0.1f, Math.min(scale, 10.0f));
                image.setScaleX(scale);
                image.setScaleY(scale);

                return true;
            }
        }
        scaleDetector = new ScaleGestureDetector(this, new ScaleListener());


        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built from the same indexed path as the shared URI, so the picture shown is the
                // one removed.
                final File file = new File(imagesPath[pos]);

                if (file.exists()){
                    if (file.delete()){
                        System.out.println("file Deleted :"+imagesPath);
                    }else {
                        System.out.println("file not Deleted :"+imagesPath);
                    }
                }
                // Runs even when the file was already gone, so the media store is updated for this
                // path either way; the callback only logs the scanned path and the resulting uri.
                MediaScannerConnection.scanFile(ViewImageActivity.this,
                        new String[] {file.getAbsolutePath()},
                        null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                Log.i("ExternalStorage", "Scanned " + path + ":");
                                Log.i("ExternalStorage", "-> uri=" + uri);
                            }
                        });
                // A fresh grid is started because MyCreationActivity finished itself when this
                // screen opened; the new grid lists the folder again without the deleted file.
                Intent intent = new Intent(ViewImageActivity.this, MyCreationActivity.class);
                startActivity(intent);
                finish();

            }
        });


    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no view above has handled reach the detector; returning true keeps the rest
        // of the event stream coming, so two-finger gestures can be followed.
        scaleDetector.onTouchEvent(event);
        return true;
    }

}
