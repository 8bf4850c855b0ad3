/*
 * Covers the save flow from two real saves. Each save writes a file to Pictures/FirePhoto and
 * opens GallerySaveActivity. From there the tests check the saved list's delete, its cancel and
 * its share, and the My Creation grid's open, share and delete paths. Files are counted on disk
 * and rows in the adapters. The assertions expect the folder to hold only this test's two saves.
 */
package com.briledor.FirePhoto;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.briledor.FirePhoto.MyCreation.MyCreationActivity;
import com.briledor.FirePhoto.MyCreation.ViewImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SaveTest extends Screens {
    private GallerySaveActivity savedScreen;

    /** Two saves, with time passing between them; each shows the render just saved. */
    @Before
    public void saveTwice() throws InterruptedException {
        EditPhotoActivity edit = openEditScreen();
        for (int i = 0; i < 2; i++) {
            Thread.sleep(5);
            tap(edit.findViewById(R.id.savephoto));
            savedScreen = openStarted(edit, GallerySaveActivity.class);
            ImageView shown = (ImageView) savedScreen.findViewById(R.id.galary_image);
            // The saved screen must show the very bitmap object that the edit screen stored, not a
            // copy.
            assertSame(EditPhotoActivity.savedBitmap, ((BitmapDrawable) shown.getDrawable()).getBitmap());
        }
    }

    private static String[] savedFiles() {
        // The folder name is fixed here, so it must match the save_folder_name string that
        // SaveActivity reads.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "FirePhoto").list();
    }

    private RecyclerView openSavedList() {
        tap(savedScreen.findViewById(R.id.galary_saved));
        SaveActivity list = openStarted(savedScreen, SaveActivity.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.save_list);
        // One row per save.
        assertEquals(2, rows.getAdapter().getItemCount());
        return rows;
    }

    private static void answerDelete(View row, int button) {
        // Tapping this row view raises a confirm dialog; the chosen button on the latest dialog is
        // then pressed.
        tap(row.findViewById(R.id.butoon34));
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling lets the dialog's action and any posted list update run before the asserts.
        idle();
    }

    @Test
    public void eachSaveWritesAFile() {
        assertEquals(Arrays.toString(savedFiles()), 2, savedFiles().length);
    }

    @Test
    public void savedListDeletesAfterConfirming() {
        RecyclerView rows = openSavedList();
        answerDelete(rows.getChildAt(0), AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, savedFiles().length);
        // A delete must remove both the file and the adapter row.
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void cancelledDeleteKeepsThePhoto() {
        RecyclerView rows = openSavedList();
        answerDelete(rows.getChildAt(0), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, savedFiles().length);
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void savedListSharesTheFile() {
        RecyclerView rows = openSavedList();
        // The share must start a chooser whose EXTRA_INTENT carries the share. Its EXTRA_STREAM
        // path must name one of the saved files.
        tap(rows.getChildAt(0).findViewById(R.id.button123));
        Intent chooser = shadowOf(savedScreen).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(Arrays.asList(savedFiles()).contains(new File(stream.getPath()).getName()));
    }

    @Test
    public void myCreationGridOpensAPhotoAndDeletesIt() {
        MainActivity main = open(MainActivity.class, null);
        tap(main.findViewById(R.id.my_creation));
        MyCreationActivity grid = openStarted(main, MyCreationActivity.class);
        GridView photos = (GridView) grid.findViewById(R.id.saveImageListview);
        // The grid must list both saved files.
        assertEquals(2, photos.getAdapter().getCount());

        photos.performItemClick(photos.getChildAt(0), 0, 0);
        ViewImageActivity photo = openStarted(grid, ViewImageActivity.class);
        tap(photo.findViewById(R.id.save_share));
        assertEquals("image/*", shadowOf(photo).getNextStartedActivity().getType());
        // Deleting a file from the photo screen must remove it and start MyCreationActivity again.
        // The new grid must then list one photo.
        tap(photo.findViewById(R.id.delete));
        assertEquals(1, savedFiles().length);
        grid = openStarted(photo, MyCreationActivity.class);
        photos = (GridView) grid.findViewById(R.id.saveImageListview);
        assertEquals(1, photos.getAdapter().getCount());
    }
}
