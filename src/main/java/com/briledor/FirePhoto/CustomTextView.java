/*
 * Turns a string into a sticker bitmap, so text gets the same handling as picture stickers. The
 * bitmap is sized from the measured text: 48 px white type with a black shadow, padded so that
 * shadow and descenders stay inside.
 */
package com.briledor.FirePhoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * A text over the photo: a StickerView whose bitmap is the text, so it is moved, resized and
 * deleted with the sticker handles. The text is also its content description.
 */
public class CustomTextView extends StickerView {

    public CustomTextView(Context context, String text) {
        super(context);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(48);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(4, 2, 2, Color.BLACK);
        // Width is the measured text plus 16, giving 8 px each side because drawing starts at x =
        // 8. A word measuring 100 px gives a 116 × 64 bitmap. Height 64 with the baseline at 48
        // leaves 16 px below for descenders and the 2 px shadow offset.
        Bitmap bitmap = Bitmap.createBitmap((int) paint.measureText(text) + 16, 64, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(text, 8, 48, paint);
        setBitmap(bitmap);
        setContentDescription(text);
    }
}
