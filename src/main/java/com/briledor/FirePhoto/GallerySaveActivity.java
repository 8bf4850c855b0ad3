/*
 * Displays the bitmap in the static EditPhotoActivity.savedBitmap, so that field must be set
 * before this screen starts. One button opens SaveActivity on top of this screen, and back
 * finishes it, returning to the screen that started it.
 */
package com.briledor.FirePhoto;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

/**
 * Opened after Save: shows the photo just saved (EditPhotoActivity.savedBitmap) and
 * leads on to the list of saved photos.
 */
public class GallerySaveActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galarysave);
        getSupportActionBar().hide();

        ((ImageView) findViewById(R.id.galary_image)).setImageBitmap(EditPhotoActivity.savedBitmap);
        findViewById(R.id.galary_saved).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen stays on the back stack under the list, so leaving the list returns
                // here.
                startActivity(new Intent(GallerySaveActivity.this, SaveActivity.class));
            }
        });
        findViewById(R.id.galary_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
