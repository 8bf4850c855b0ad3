/*
 * Adds stickers through the edit screen's panels and drives them with raw touches sent to the
 * shared frameContainer. Expected positions come from StickerView's placement rule: centred, with
 * a square bitmap's side half the view's shorter side. The container passes each touch to its
 * children, so a touch's result shows whether any sticker took it.
 */
package com.briledor.FirePhoto;

import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StickerTest extends Screens {
    private EditPhotoActivity edit;
    private FrameLayout container;

    @Before
    public void setUp() {
        edit = openEditScreen();
        container = EditPhotoActivity.frameContainer;
    }

    /** Opens a panel and taps its first thumbnail: a new sticker, in edit mode, over the photo. */
    private StickerView addSticker(int panelButton, int list) {
        tap(edit.findViewById(panelButton));
        // The new sticker is appended, so it sits at the old child count.
        int before = container.getChildCount();
        tap(((RecyclerView) edit.findViewById(list)).getChildAt(0));
        assertEquals(before + 1, container.getChildCount());
        StickerView sticker = (StickerView) container.getChildAt(before);
        assertTrue(sticker.isSelected());
        // The edit screen keeps the sticker in edit mode in the static currentSticker.
        assertSame(sticker, EditPhotoActivity.currentSticker);
        return sticker;
    }

    /** Where a square sticker first stands: centred, its side half the view's smaller side. */
    private static RectF placed(StickerView sticker) {
        // A square bitmap's side is half the shorter side, so its half-side is a quarter. Example:
        // a 480x800 view gives a half-side of 120 around (240, 400).
        float half = Math.min(sticker.getWidth(), sticker.getHeight()) / 4f;
        float x = sticker.getWidth() / 2f, y = sticker.getHeight() / 2f;
        return new RectF(x - half, y - half, x + half, y + half);
    }

    private boolean tapAt(float x, float y) {
        // Only DOWN's result is returned, since DOWN decides whether any view takes the gesture.
        boolean taken = touch(container, ACTION_DOWN, x, y);
        touch(container, ACTION_UP, x, y);
        return taken;
    }

    private void drag(float fromX, float fromY, float toX, float toY) {
        assertTrue(touch(container, ACTION_DOWN, fromX, fromY));
        touch(container, ACTION_MOVE, toX, toY);
        touch(container, ACTION_UP, toX, toY);
    }

    private void addTwoFromPanel(int panelButton, int list) {
        StickerView first = addSticker(panelButton, list);
        addSticker(panelButton, list);
        // Adding a second sticker must take the first out of edit mode.
        assertFalse(first.isSelected());
    }

    @Test
    public void stickerPanelAddsStickers() {
        addTwoFromPanel(R.id.icstickys, R.id.rv_brow);
    }

    @Test
    public void textStickerPanelAddsStickers() {
        addTwoFromPanel(R.id.icabcs, R.id.rv_eyes);
    }

    @Test
    public void framesPanelAddsStickers() {
        addTwoFromPanel(R.id.quotes, R.id.rv_scar);
    }

    @Test
    public void deleteHandleRemovesTheSticker() {
        StickerView sticker = addSticker(R.id.icstickys, R.id.rv_brow);
        RectF bounds = placed(sticker);
        // The delete handle sits on the bounds' top-left corner.
        assertTrue(tapAt(bounds.left, bounds.top));
        assertEquals(-1, container.indexOfChild(sticker));
    }

    @Test
    public void draggingTheBitmapMovesIt() {
        StickerView sticker = addSticker(R.id.icstickys, R.id.rv_brow);
        RectF bounds = placed(sticker);
        drag(bounds.centerX(), bounds.centerY(), bounds.centerX() + 40, bounds.centerY());
        // After a 40 px move, a point 20 px right of the old right edge is inside the bitmap. A
        // point 20 px right of the old left edge is now 20 px left of the new edge, so no view
        // takes it.
        assertTrue(tapAt(bounds.right + 20, bounds.centerY()));
        assertFalse(tapAt(bounds.left + 20, bounds.centerY()));
    }

    @Test
    public void draggingTheResizeHandleScalesIt() {
        StickerView sticker = addSticker(R.id.icstickys, R.id.rv_brow);
        RectF bounds = placed(sticker);
        drag(bounds.right, bounds.bottom, bounds.right + 40, bounds.bottom + 40);
        // Moving the corner 40 px out along the diagonal grows the half-side by 40, so the left
        // edge moves 40 px left and a point 20 px left of the old edge is inside.
        assertTrue(tapAt(bounds.right + 20, bounds.centerY()));
        assertTrue(tapAt(bounds.left - 20, bounds.centerY()));
    }

    @Test
    public void touchSelectsTheStickerBelowAndEmptyAreaLeavesEditMode() {
        StickerView first = addSticker(R.id.icstickys, R.id.rv_brow);
        StickerView second = addSticker(R.id.icstickys, R.id.rv_brow);
        RectF bounds = placed(second);
        // Moving the second sticker a full width right leaves the first alone under the old
        // centre. A tap there then passes through the second to the first.
        drag(bounds.centerX(), bounds.centerY(), bounds.centerX() + bounds.width(), bounds.centerY());

        assertTrue(tapAt(bounds.centerX(), bounds.centerY()));
        assertTrue(first.isSelected());
        assertFalse(second.isSelected());
        assertSame(first, EditPhotoActivity.currentSticker);

        // A touch at a spot no sticker covers is taken by no view, yet it must still end edit
        // mode.
        assertFalse(tapAt(2, 2));
        assertFalse(first.isSelected());
    }
}
