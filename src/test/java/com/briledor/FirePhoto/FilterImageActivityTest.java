/*
 * Opens FilterImageActivity from the edit screen's filter button, as a user would. It then checks
 * that filters stay on the preview until Done, which copies the last one onto
 * EditPhotoActivity.mainImage. Back leaves the photo's colour filter unset.
 */
package com.briledor.FirePhoto;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.briledor.FirePhoto.FilterPhoto.FilterImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FilterImageActivityTest extends Screens {
    private FilterImageActivity screen;
    private ImageView preview;
    private RecyclerView filters;

    @Before
    public void setUp() {
        EditPhotoActivity edit = openEditScreen();
        tap(edit.findViewById(R.id.filter));
        // The filter button only starts the screen; openStarted builds it from that started
        // intent.
        screen = openStarted(edit, FilterImageActivity.class);
        preview = (ImageView) screen.findViewById(R.id.filter_image);
        filters = (RecyclerView) screen.findViewById(R.id.filter_list);
        // The preview must already show the photo before any filter is tapped.
        assertNotNull(preview.getDrawable());
    }

    @Test
    public void doneFiltersThePhotoAsPreviewed() {
        tap(filters.getChildAt(0));
        float[] first = colorMatrix(preview.getColorFilter());
        tap(filters.getChildAt(1));
        float[] second = colorMatrix(preview.getColorFilter());
        assertFalse(Arrays.equals(first, second));
        // Previewing alone must leave the edit screen's photo without a colour filter.
        assertNull(EditPhotoActivity.mainImage.getColorFilter());

        tap(screen.findViewById(R.id.filter_done));
        assertTrue(screen.isFinishing());
        // Done must apply exactly the matrix previewed last, with zero tolerance.
        assertArrayEquals(second, colorMatrix(EditPhotoActivity.mainImage.getColorFilter()), 0f);
    }

    @Test
    public void backLeavesThePhotoUnchanged() {
        tap(filters.getChildAt(0));
        tap(screen.findViewById(R.id.filter_back));
        assertTrue(screen.isFinishing());
        assertNull(EditPhotoActivity.mainImage.getColorFilter());
    }
}
