/*
 * Runs the app end to end under Robolectric and prints what it finds instead of asserting. A local
 * server runs on port 8765 for the whole run and is stopped at the end whatever happens. The
 * launcher screen is advanced until it starts its next screen, which is built from that intent and
 * laid out at phone size. That screen is then walked for its visible texts and drawn to a PNG.
 */
package com.dallefen.rtoownerinfo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallefen.rtoownerinfo.activity.MainActivity;
import com.dallefen.rtoownerinfo.splash.SplashActivityRelease;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import replacement.ReplacementServer;

/**
 * Starts the app under Robolectric, its host: the launcher screen runs its 7-second timer through
 * to the home screen, whose visible texts are printed and whose screenshot is saved under target/.
 * Run with: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ReplacementServer server = ReplacementServer.start(8765);
        try {
            ActivityController<SplashActivityRelease> splash =
                    Robolectric.buildActivity(SplashActivityRelease.class).setup();
            // 80 steps of 100 ms move the main looper's clock 8 seconds, past the 7-second timer.
            // The real sleep also lets wall-clock time pass for any work done off the main thread.
            for (int i = 0; i < 80; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            // This is null, and the next line throws, if the timer has not yet started the home
            // screen.
            Intent next = shadowOf(splash.get()).getNextStartedActivity();
            System.out.println("Splash opened: " + next.getComponent().getClassName());
            MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            // Idling runs what setup posted to the main looper before the views are read.
            shadowOf(Looper.getMainLooper()).idle();
            View root = home.getWindow().getDecorView();
            // Measured and laid out at exactly 1080 by 2400 so the views get sizes and positions;
            // without this, draw would paint nothing into the bitmap of the same size.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 2400);
            System.out.println("Home screen texts:");
            printTexts(root);
            Bitmap bitmap = Bitmap.createBitmap(1080, 2400, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/home-screen.png");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("Screenshot: " + out.getAbsolutePath());
        } finally {
            // Stopped in finally so the port is freed even when a step above throws.
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // A view that is invisible or gone is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and other TextView subclasses are printed too, and empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in order, depth first.
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
