/*
 * Robolectric tests of the text tool on the edit screen: setUp opens the edit screen through the
 * Screens helpers, and typeAndDone taps the text icon, types into the TextActivity that this
 * starts and taps done. The first test checks that each accepted text becomes a CustomTextView in
 * the shared photo container, in order, with only the newest one selected and held in
 * EditPhotoActivity.customTextView until saving clears the selection. The second checks that blank
 * input keeps the text screen open and adds nothing.
 */
package com.briledor.FirePhoto;

import android.widget.EditText;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TextActivityTest extends Screens {
    private EditPhotoActivity edit;
    private FrameLayout container;

    @Before
    public void setUp() {
        edit = openEditScreen();
        // frameContainer is static, so it is read here, only after the edit screen has been
        // opened.
        container = EditPhotoActivity.frameContainer;
    }

    private TextActivity typeAndDone(String text) {
        tap(edit.findViewById(R.id.ictextviews));
        TextActivity screen = openStarted(edit, TextActivity.class);
        ((EditText) screen.findViewById(R.id.text_input)).setText(text);
        tap(screen.findViewById(R.id.text_done));
        return screen;
    }

    @Test
    public void typedTextsStandOverThePhotoNewestInEditMode() {
        assertTrue(typeAndDone("Hello").isFinishing());
        assertTrue(typeAndDone("World").isFinishing());

        assertEquals(2, container.getChildCount());
        CustomTextView hello = (CustomTextView) container.getChildAt(0);
        CustomTextView world = (CustomTextView) container.getChildAt(1);
        // The typed text is checked through the view's content description.
        assertEquals("Hello", hello.getContentDescription());
        assertEquals("World", world.getContentDescription());
        assertFalse(hello.isSelected());
        assertTrue(world.isSelected());
        assertSame(world, EditPhotoActivity.customTextView);

        // Save renders them without a frame.
        tap(edit.findViewById(R.id.savephoto));
        // Saving unselects the newest text but leaves both views in the container.
        assertFalse(world.isSelected());
        assertEquals(2, container.getChildCount());
    }

    @Test
    public void emptyTextAddsNothing() {
        // Input made only of spaces counts as empty, like no text at all.
        TextActivity screen = typeAndDone("  ");
        assertFalse(screen.isFinishing());
        assertEquals(0, container.getChildCount());
        assertEquals("Type a text first", ShadowToast.getTextOfLatestToast());
    }
}
