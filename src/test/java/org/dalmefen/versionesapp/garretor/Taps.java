/*
 * Touch helpers for the tests: rows polls until a list has children, tapChild aims at the centre
 * of a child, and tap sends a DOWN event and then an UP event to a view.
 */
package org.dalmefen.versionesapp.garretor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

/** Test helper: a finger's tap, down and then up 50 ms later, as the screens' touch handling gets it. */
public final class Taps {
    private Taps() {}

    /** Waits up to 10 s for a list's rows, which the database query fills off the main thread. */
    public static RecyclerView rows(RecyclerView list) {
        // At most 100 rounds of a 50 ms real sleep plus 100 ms of looper time; the list comes back
        // even if it is still empty, so callers must check.
        for (int i = 0; i < 100 && list.getChildCount() == 0; i++) {
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new AssertionError(e); }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return list;
    }

    /** Taps the middle of a list's child, through the list. */
    public static void tapChild(View list, View child) {
        // getLeft and getTop are relative to the parent, so the centre is in the list's
        // coordinates, as tap requires.
        tap(list, child.getLeft() + child.getWidth() / 2f, child.getTop() + child.getHeight() / 2f);
    }

    /** Taps the view at (x, y), in its own coordinates. */
    public static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Both events share down time t; the UP's event time is 50 ms later, and no meta keys are
        // set.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
