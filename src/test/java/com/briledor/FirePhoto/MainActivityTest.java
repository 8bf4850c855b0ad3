/*
 * Checks the pick flow through onActivityResult. A successful result stores the Uri and opens an
 * edit screen that shows that photo. A cancelled result starts nothing and writes no Uri.
 */
package com.briledor.FirePhoto;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends Screens {

    /**
     * The helper also asserts that the button starts a pick intent, which is then used to address
     * the result.
     */
    private static Intent pickPhoto(MainActivity main) {
        tap(main.findViewById(R.id.pick_photo));
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        return pick;
    }

    @Test
    public void pickedPhotoOpensTheEditScreenShowingIt() {
        MainActivity main = open(MainActivity.class, null);
        Intent pick = pickPhoto(main);
        // receiveResult returns the result to MainActivity for the request that started this pick
        // intent.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photoUri()));

        assertEquals(photoUri(), MainActivity.selectedImageUri);
        openStarted(main, EditPhotoActivity.class);
        // stickers/1.png, the picked photo, is 128 pixels wide.
        assertEquals(128, EditPhotoActivity.mainImage.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void cancelledPickOpensNothing() {
        // Cleared first because other tests set this static field; the final null check then shows
        // the cancel wrote nothing.
        MainActivity.selectedImageUri = null;
        MainActivity main = open(MainActivity.class, null);
        Intent pick = pickPhoto(main);
        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);

        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(MainActivity.selectedImageUri);
    }
}
