/*
 * Gives tests a bounded poll that lets main-looper callbacks from background work run between
 * checks.
 */
package com.dallefen.rtoownerinfo;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.util.function.BooleanSupplier;

/**
 * Test helper: background work (Volley, OkHttp, coroutines) posts its results to the main looper,
 * so tests wait for them in a bounded loop that sleeps and idles the looper.
 */
final class MainLooperWait {
    private MainLooperWait() {
    }

    static void waitFor(BooleanSupplier done) {
        // At most 100 rounds of 50 ms, about five seconds; it returns without failing on timeout,
        // so callers assert afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idle();
        }
    }
}
