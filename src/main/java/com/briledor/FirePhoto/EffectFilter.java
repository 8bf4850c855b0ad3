/*
 * Colour effects for an ImageView, built from a table of five numbers per effect. applyEffect
 * chains a saturation matrix with a per-channel scale and offset matrix, then sets the result as
 * the view's colour filter. The numbered applyEffectN methods are fixed-index shortcuts.
 * FilterImageActivity uses list positions from EditPhotoActivity.effectThumbs as the index, so
 * that array and the table must keep the same length, 24 each.
 */
package com.briledor.FirePhoto;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The Chance Blender effects. Effect N sets a colour filter, made from row N of EFFECTS, on the
 * view; it replaces the filter before. Save draws the view, so the saved photo carries it.
 */
public class EffectFilter {

    /**
     * One row an effect: saturation, then red, green and blue scale, then an offset (0..255) added
     * to each colour.
     */
    private static final float[][] EFFECTS = {
            {0, 1, 1, 1, 0},            // grey
            {0, 1.2f, 1, 0.8f, 0},       // sepia
            {1, -1, -1, -1, 255},        // negative
            {2, 1, 1, 1, 0},             // vivid
            {1, 1.2f, 1, 0.8f, 0},       // warm
            {1, 0.8f, 1, 1.2f, 0},       // cool
            {1, 1, 1, 1, 40},            // bright
            {1, 0.7f, 0.7f, 0.7f, 0},    // dark
            {1, 1.4f, 0.9f, 0.9f, 0},    // red
            {1, 0.9f, 1.4f, 0.9f, 0},    // green
            {1, 0.9f, 0.9f, 1.4f, 0},    // blue
            {0.5f, 0.8f, 0.8f, 0.8f, 40}, // faded
            {0.5f, 1, 1, 1, 0},          // muted
            {1, 1.5f, 1.5f, 1.5f, -60},  // contrast
            {1, 0.6f, 0.6f, 0.6f, 50},   // soft
            {1, 1.2f, 0.8f, 1.2f, 0},    // purple
            {1, 1.2f, 1.2f, 0.8f, 0},    // yellow
            {1, 0.8f, 1.2f, 1.2f, 0},    // cyan
            {0, 1, 1, 1, 40},            // light grey
            {0, 0.8f, 0.9f, 1.3f, 0},    // blue tone
            {0, 0.8f, 1.3f, 0.8f, 0},    // green tone
            {1.8f, 1.2f, 1, 0.9f, 0},    // vivid warm
            {0, -1, -1, -1, 255},        // grey negative
            {0.3f, 0.6f, 0.7f, 1.1f, -20} // night
    };

    /**
     * The index must be 0 to 23. Any other value throws ArrayIndexOutOfBoundsException here,
     * before the view is touched.
     */
    public void applyEffect(ImageView imageView, int effect) {
        float[] e = EFFECTS[effect];
        ColorMatrix matrix = new ColorMatrix();
        // A saturation of 0 turns the image grey, 1 leaves colour as it is, and 2 doubles it; this
        // step overwrites the identity matrix made just above.
        matrix.setSaturation(e[0]);
        // postConcat applies this matrix after the saturation step. With the negative row, red 200
        // becomes -200 + 255 = 55. With contrast, red 100 becomes 1.5 × 100 − 60 = 90. Results are
        // clamped to 0..255. The last row leaves alpha unchanged.
        matrix.postConcat(new ColorMatrix(new float[]{
                e[1], 0, 0, 0, e[4],
                0, e[2], 0, 0, e[4],
                0, 0, e[3], 0, e[4],
                0, 0, 0, 1, 0}));
        // A new filter object is made on each call, so earlier filters aren't changed in place.
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /**
     * applyEffectN is exactly applyEffect(imageView, N); these wrappers add no other behaviour.
     */
    public void applyEffect0(ImageView imageView) {
        applyEffect(imageView, 0);
    }

    public void applyEffect1(ImageView imageView) {
        applyEffect(imageView, 1);
    }

    public void applyEffect2(ImageView imageView) {
        applyEffect(imageView, 2);
    }

    public void applyEffect3(ImageView imageView) {
        applyEffect(imageView, 3);
    }

    public void applyEffect4(ImageView imageView) {
        applyEffect(imageView, 4);
    }

    public void applyEffect5(ImageView imageView) {
        applyEffect(imageView, 5);
    }

    public void applyEffect6(ImageView imageView) {
        applyEffect(imageView, 6);
    }

    public void applyEffect7(ImageView imageView) {
        applyEffect(imageView, 7);
    }

    public void applyEffect8(ImageView imageView) {
        applyEffect(imageView, 8);
    }

    public void applyEffect9(ImageView imageView) {
        applyEffect(imageView, 9);
    }

    public void applyEffect10(ImageView imageView) {
        applyEffect(imageView, 10);
    }

    public void applyEffect11(ImageView imageView) {
        applyEffect(imageView, 11);
    }

    public void applyEffect12(ImageView imageView) {
        applyEffect(imageView, 12);
    }

    public void applyEffect13(ImageView imageView) {
        applyEffect(imageView, 13);
    }

    public void applyEffect14(ImageView imageView) {
        applyEffect(imageView, 14);
    }

    public void applyEffect15(ImageView imageView) {
        applyEffect(imageView, 15);
    }

    public void applyEffect16(ImageView imageView) {
        applyEffect(imageView, 16);
    }

    public void applyEffect17(ImageView imageView) {
        applyEffect(imageView, 17);
    }

    public void applyEffect18(ImageView imageView) {
        applyEffect(imageView, 18);
    }

    public void applyEffect19(ImageView imageView) {
        applyEffect(imageView, 19);
    }

    public void applyEffect20(ImageView imageView) {
        applyEffect(imageView, 20);
    }

    public void applyEffect21(ImageView imageView) {
        applyEffect(imageView, 21);
    }

    public void applyEffect22(ImageView imageView) {
        applyEffect(imageView, 22);
    }

    public void applyEffect23(ImageView imageView) {
        applyEffect(imageView, 23);
    }
}
