/*
 * Shared helpers for the Robolectric tests. They fake a picked photo backed by an asset PNG, open
 * screens fully and idle the main looper after each step. They also follow the intent a screen
 * started, and send taps and raw touches. Each step idles, so posted work and layout finish before
 * a test asserts.
 */
package com.briledor.FirePhoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Base of the tests: a photo to pick, the screens a user opens, and their touches. */
public abstract class Screens {

    /** Glide's singleton would outlive the test's application. */
    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }

    /** A gallery photo's content Uri, whose content is a real PNG from the app's assets. */
    static Uri photoUri() {
        // The Uri is only a key. The supplier makes the shadow content resolver open the asset PNG
        // each time it is read.
        Uri uri = Uri.parse("content://gallery/photos/1");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return RuntimeEnvironment.getApplication().getAssets().open("stickers/1.png");
            } catch (IOException e) {
                // The supplier cannot throw checked exceptions, so the IOException is wrapped.
                throw new UncheckedIOException(e);
            }
        });
        return uri;
    }

    /** The edit screen as MainActivity opens it after a pick, laid out. */
    static EditPhotoActivity openEditScreen() {
        // Set before the screen is built, because EditPhotoActivity reads the Uri as it is
        // created.
        MainActivity.selectedImageUri = photoUri();
        return open(EditPhotoActivity.class, null);
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs the activity through create, start and resume and makes it visible. The
        // idle then runs whatever those steps posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the screen that the activity started last, as Android would. */
    static <T extends Activity> T openStarted(Activity from, Class<T> screen) {
        // getNextStartedActivity consumes the intent, so each started screen can be opened only
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            // The message names the intent actually found, so a wrong or missing start shows in
            // the failure.
            throw new AssertionError("expected " + screen.getSimpleName() + " to start, got " + intent);
        }
        return open(screen, intent);
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Clicks a view, then lets the screen lay out. */
    static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Sends one touch event; true when a view took it. */
    static boolean touch(View view, int action, float x, float y) {
        // Down time and event time are 0 with no meta state. The coordinates are in the target
        // view's own space.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        boolean taken = view.dispatchTouchEvent(event);
        // The event goes back to the pool after dispatch; only the result is kept.
        event.recycle();
        return taken;
    }

    /** The matrix of a colour filter that EffectFilter set. */
    static float[] colorMatrix(ColorFilter filter) {
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) filter).getColorMatrix(matrix);
        // ColorMatrix holds its 4x5 matrix as 20 floats in row order, so equal arrays mean equal
        // filters.
        return matrix.getArray();
    }
}
