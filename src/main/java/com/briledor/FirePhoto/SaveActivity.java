/*
 * Reads the save folder once, as absolute paths, and shows them in a vertical RecyclerView fed by
 * SavedPhotoAdapter. The back button finishes the screen.
 */
package com.briledor.FirePhoto;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.briledor.FirePhoto.adapter.SavedPhotoAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * List of the photos in the save folder, by path, with delete and share. The list is this
 * screen's own, so SavedPhotoAdapter's deletions change it. A missing folder gives an empty list.
 */
public class SaveActivity extends AppCompatActivity {
    /**
     * Filled only in onCreate and passed by reference to the adapter, so the folder is not re-read
     * while this screen is open.
     */
    ArrayList<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        getSupportActionBar().hide();

        // listFiles() returns null rather than an empty array when the path is not a readable
        // folder, hence the check. Its order is unspecified, and nothing here sorts it.
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                getString(R.string.save_folder_name)).listFiles();
        if (files != null) {
            for (File file : files) {
                paths.add(file.getAbsolutePath());
            }
        }
        RecyclerView saveList = (RecyclerView) findViewById(R.id.save_list);
        saveList.setLayoutManager(new LinearLayoutManager(this));
        saveList.setAdapter(new SavedPhotoAdapter(this, paths));

        findViewById(R.id.save_list_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
