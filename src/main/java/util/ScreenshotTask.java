/*
 * Runs synchronously on the calling thread. Each run draws the view, overwrites one cache file,
 * and shares it through a FileProvider content URI. Any failure along the way ends in a short
 * toast.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Draws a view to an image, saves it in the cache and shares it.
 */
public class ScreenshotTask {
    private final Context context;
    private final View view;

    public ScreenshotTask(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    public void execute() {
        try {
            // A view not yet laid out has a width or height of 0, and createBitmap throws for 0,
            // so each side is at least 1 pixel. For example, a 0x300 view gives a 1x300 white
            // image.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Painted white first, so transparent parts of the view come out white in the PNG.
            canvas.drawColor(Color.WHITE);
            view.draw(canvas);
            File dir = new File(context.getCacheDir(), "screenshots");
            dir.mkdirs();
            // The name is fixed, so each screenshot replaces the last one and the cache holds a
            // single file.
            File file = new File(dir, "screenshot.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The authority must match a FileProvider declared with the package name plus
            // ".fileprovider". A mismatch, or a directory the provider does not expose, throws and
            // ends in the toast.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the receiving app read the content URI without any storage permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Navigator.start(context, Intent.createChooser(intent, "Share via"));
        } catch (Exception e) {
            Toast.makeText(context, "Could not take the screenshot", Toast.LENGTH_SHORT).show();
        }
    }
}
