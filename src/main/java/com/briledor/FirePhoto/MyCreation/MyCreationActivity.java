/*
 * Shows the pictures saved in a named subfolder of the public Pictures directory as a grid, and
 * opens a tapped one in ViewImageActivity. onCreate lists the folder once and fills parallel path
 * and name arrays in listing order. It hands these arrays to MyCreationAdapter. The grid position
 * of a tap is then used as the index into the path array that is sent along.
 */
package com.briledor.FirePhoto.MyCreation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.briledor.FirePhoto.R;

import java.io.File;

public class MyCreationActivity extends AppCompatActivity {
    ImageView backButton;
    GridView gridView;
    File folder;
    /**
     * Stays null when the folder does not exist; the adapter then reports zero cells, so the grid
     * is shown empty.
     */
    private String[] imagePaths;
    private File[] imageFiles;
    private String[] imageNames;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.hide();

        gridView = (GridView)findViewById(R.id.saveImageListview);
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                getString(R.string.save_folder_name));
        // Only a directory is listed; index i of imagePaths and imageNames always describes the
        // same file.
        if (folder.isDirectory()){
            imageFiles = folder.listFiles();
            imagePaths = new String[imageFiles.length];
            imageNames = new String[imageFiles.length];

            for (int i = 0; i<imageFiles.length; i++){
                imagePaths[i] = imageFiles[i].getAbsolutePath();
                imageNames[i] = imageFiles[i].getName();
            }
        }

        MyCreationAdapter imageAdapter = new MyCreationAdapter(this, imagePaths, imageNames);
        gridView.setAdapter(imageAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyCreationActivity.this, ViewImageActivity.class);
                // The whole path array travels with the tapped index so the viewer can look the
                // picture up by position; since this activity then finishes, the viewer's delete
                // path starts a new grid, which reads the folder again.
                intent.putExtra("image",imagePaths);
                intent.putExtra("position", position);
                startActivity(intent);
                finish();
            }
        });

        backButton = (ImageView) findViewById(R.id.save_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
}
