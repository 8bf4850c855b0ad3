/*
 * Starts the edit flow. A gallery pick reaches the edit screen through the static selectedImageUri
 * rather than through the intent: the result is stored there first, and only then is
 * EditPhotoActivity started to read it. My Creation opens the saved-photo grid and passes it no
 * data.
 */
package com.briledor.FirePhoto;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.briledor.FirePhoto.MyCreation.MyCreationActivity;

/**
 * Start screen. A photo picked from the gallery is kept in selectedImageUri and opened in the
 * editing screen; My Creation opens the grid of saved photos.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Ties the picker's result back to this screen; onActivityResult ignores results with any
     * other request code.
     */
    private static final int PICK_IMAGE = 1;
    /**
     * The photo that EditPhotoActivity shows when it opens.
     */
    public static Uri selectedImageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.pick_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_PICK on the external images store asks a gallery app to return the chosen
                // photo's content Uri as the result's data.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, PICK_IMAGE);
            }
        });
        findViewById(R.id.my_creation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, MyCreationActivity.class));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick comes back without a photo and opens nothing.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Set before the start below, since the edit screen reads it as it opens. A cancelled
            // pick leaves any earlier value unchanged.
            selectedImageUri = data.getData();
            startActivity(new Intent(this, EditPhotoActivity.class));
        }
    }
}
