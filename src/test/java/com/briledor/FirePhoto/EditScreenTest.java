/*
 * Robolectric tests of the edit screen's panels, each run against the photo that the shared
 * Screens setup picks. A panel is opened by tapping its button, and then its RecyclerView children
 * are tapped. The tests check the results on the static mainImage and effectOverlay views: colour
 * filter, overlay picture and alpha, image alpha, rotation and mirroring. Colour filters are
 * compared as raw ColorMatrix arrays.
 */
package com.briledor.FirePhoto;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EditScreenTest extends Screens {
    private EditPhotoActivity edit;
    private ImageView photo;

    @Before
    public void setUp() {
        edit = openEditScreen();
        // Read after the screen is open, since the edit screen sets this static field when it is
        // created.
        photo = EditPhotoActivity.mainImage;
    }

    /**
     * The list is looked up after the tap and its idle, so it has been laid out and getChildAt
     * returns rows.
     */
    private RecyclerView openPanel(int button, int list) {
        tap(edit.findViewById(button));
        return (RecyclerView) edit.findViewById(list);
    }

    @Test
    public void blenderEffectsColourThePhotoEachDifferently() {
        RecyclerView effects = openPanel(R.id.iceffcts, R.id.rv_effcts);
        // Fixes the number of effects the panel offers.
        assertEquals(24, effects.getAdapter().getItemCount());
        tap(effects.getChildAt(0));
        float[] first = colorMatrix(photo.getColorFilter());
        tap(effects.getChildAt(1));
        float[] second = colorMatrix(photo.getColorFilter());
        // Only requires the two effects' matrices to differ, not any particular values.
        assertFalse(Arrays.equals(first, second));
    }

    @Test
    public void galaxyThumbnailsSetTheirPictureOnTheOverlay() {
        RecyclerView galaxy = openPanel(R.id.icknife, R.id.shapview);
        ImageView overlay = EditPhotoActivity.effectOverlay;
        tap(galaxy.getChildAt(0));
        Bitmap first = ((BitmapDrawable) overlay.getDrawable()).getBitmap();
        tap(galaxy.getChildAt(1));
        Bitmap second = ((BitmapDrawable) overlay.getDrawable()).getBitmap();
        assertNotSame(first, second);
        // The full filters/ picture (256 pixels), not its 48-pixel thumbnail, at 30% opacity.
        assertEquals(256, second.getWidth());
        assertEquals(0.3f, overlay.getAlpha(), 0.001f);
    }

    @Test
    public void opacityBarSetsThePhotosAlpha() {
        tap(edit.findViewById(R.id.icopicits));
        SeekBar bar = (SeekBar) edit.findViewById(R.id.ic_opicity);
        bar.setProgress(50);
        // Together with the check at the maximum, this fixes the image alpha at twice the bar's
        // progress: 50 gives 100.
        assertEquals(100, photo.getImageAlpha());
        bar.setProgress(bar.getMax());
        assertEquals(bar.getMax() * 2, photo.getImageAlpha());
    }

    @Test
    public void rotateTurnsAndFlipMirrorsThePhoto() {
        tap(edit.findViewById(R.id.rotet));
        tap(edit.findViewById(R.id.rotet));
        // Two taps must together reach 180°, so each tap turns the photo a further 90°.
        assertEquals(180f, photo.getRotation(), 0f);
        tap(edit.findViewById(R.id.fliper));
        // Each flip toggles scaleX between 1 and -1, so two flips restore the photo.
        assertEquals(-1f, photo.getScaleX(), 0f);
        tap(edit.findViewById(R.id.fliper));
        assertEquals(1f, photo.getScaleX(), 0f);
    }

    @Test
    public void backArrowClosesAFreshEditScreen() {
        tap(edit.findViewById(R.id.ic_back));
        // Nothing was edited, so the back arrow closes the screen directly.
        assertTrue(edit.isFinishing());
    }
}
