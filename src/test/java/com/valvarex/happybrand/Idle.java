/*
 * Waits for work done on another thread by draining the main looper and sleeping 25 ms, up to 400
 * rounds (about ten seconds of sleep), and fails with "timed out" if the condition still does not
 * hold.
 */
package com.valvarex.happybrand;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until what a test waits for from another thread has happened. */
final class Idle {
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
