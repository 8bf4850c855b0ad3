/*
 * Draws one bitmap at its own centre and scale inside a view that fills its container, and turns
 * single-finger gestures into listener calls, moves and resizes. Placement waits for the first
 * size change because it needs the view's size; until then scale stays 0, and both drawing and
 * touch are skipped. Each gesture's role is fixed on ACTION_DOWN by testing the delete handle,
 * then the resize handle, then the bitmap. Later ACTION_MOVE events either rescale or translate,
 * measured from the previous event kept in lastX and lastY. The listener decides what delete,
 * select and edit do; the view never removes or deselects itself.
 */
package com.briledor.FirePhoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bitmap over the photo. The view fills its container and draws the bitmap at a place of its
 * own, first centred and fitted to half the view. Edit mode is the view's selected state: then it
 * also draws a frame, a delete handle at the top left and a resize handle at the bottom right.
 * Touches outside the bitmap and the handles are not consumed, so the views below get them.
 */
public class StickerView extends View {

    public interface OperationListener {
        void onDelete();

        void onSelect(StickerView stickerView);

        void onEdit(StickerView stickerView);
    }

    /**
     * 12 dp in pixels: the radius of the drawn handle circles. Touch hit-testing uses twice this,
     * and the frame stroke uses a sixth of it.
     */
    private final float handleRadius = 12 * getResources().getDisplayMetrics().density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private OperationListener operationListener;
    /**
     * Centre of the bitmap in this view and its scale; a scale of 0 means not placed yet.
     */
    private float centerX, centerY, scale;
    /**
     * Position of the previous event in this gesture, used as the origin of each drag step.
     */
    private float lastX, lastY;
    /**
     * Chosen on ACTION_DOWN and kept for every MOVE of the same gesture, so a drag that starts on
     * the handle keeps resizing even after the finger leaves it.
     */
    private boolean resizing;

    public StickerView(Context context) {
        super(context);
        paint.setStrokeWidth(handleRadius / 6);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Marks the bitmap as unplaced. Placement happens only in onSizeChanged, so the bitmap
        // must be set before the view is first laid out.
        scale = 0;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        setSelected(inEdit);
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (scale == 0 && bitmap != null) {
            centerX = w / 2f;
            centerY = h / 2f;
            // Fits the bitmap's longer side to half the view's shorter side. Example: in a
            // 1080x1920 view, a 128x128 bitmap gets scale 1080 / 2 / 128 = 4.21875 and is drawn
            // 540 px wide.
            scale = Math.min(w, h) / 2f / Math.max(bitmap.getWidth(), bitmap.getHeight());
        }
    }

    private RectF bitmapBounds() {
        float halfWidth = bitmap.getWidth() * scale / 2, halfHeight = bitmap.getHeight() * scale / 2;
        return new RectF(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
    }

    private boolean onHandle(float x, float y, float handleX, float handleY) {
        // Handles respond only in edit mode, and their hit circle is twice the drawn radius, so a
        // slightly missed touch still counts.
        return isSelected() && Math.hypot(x - handleX, y - handleY) <= 2 * handleRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (scale == 0) {
            return;
        }
        RectF bounds = bitmapBounds();
        // A null source rect draws the whole bitmap, stretched to the scaled bounds.
        canvas.drawBitmap(bitmap, null, bounds, null);
        if (isSelected()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            canvas.drawRect(bounds, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            canvas.drawCircle(bounds.left, bounds.top, handleRadius, paint);
            paint.setColor(Color.BLUE);
            canvas.drawCircle(bounds.right, bounds.bottom, handleRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scale == 0) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        RectF bounds = bitmapBounds();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The delete handle is tested first, so where it overlaps the bitmap's corner, a
                // touch there deletes rather than selects.
                if (onHandle(x, y, bounds.left, bounds.top)) {
                    if (operationListener != null) {
                        operationListener.onDelete();
                    }
                    return true;
                }
                resizing = onHandle(x, y, bounds.right, bounds.bottom);
                if (!resizing) {
                    // Returning false on DOWN means this view gets no further events of the
                    // gesture, and the container offers the touch to the views below.
                    if (!bounds.contains(x, y)) {
                        return false;
                    }
                    if (operationListener != null) {
                        // The first tap on an unselected bitmap asks to select it; a tap on one
                        // already in edit mode reports an edit instead.
                        if (isSelected()) {
                            operationListener.onEdit(this);
                        } else {
                            operationListener.onSelect(this);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (resizing) {
                    // The resize handle follows the finger's distance from the centre, down to
                    // twice the handle's size.
                    double distance = Math.max(Math.hypot(x - centerX, y - centerY), 2 * handleRadius);
                    // Sets the scale so that half the scaled diagonal equals the finger's
                    // distance, which keeps the corner under the finger. Example: for a 128x128
                    // bitmap (diagonal about 181), a finger 200 px from the centre gives scale 400
                    // / 181 ≈ 2.21. At density 1 the floor is 24 px, which gives scale ≈ 0.265.
                    scale = (float) (2 * distance / Math.hypot(bitmap.getWidth(), bitmap.getHeight()));
                } else {
                    // Moves the centre by the finger's step since the last event, so the bitmap
                    // keeps its offset from the finger.
                    centerX += x - lastX;
                    centerY += y - lastY;
                }
                invalidate();
                break;
        }
        // Updated on every handled event, including DOWN, so the first MOVE measures from the
        // touch-down point.
        lastX = x;
        lastY = y;
        return true;
    }
}
