/*
 * Static helpers shared by the screens. Actions that start other apps go through start, which adds
 * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity. The view helpers turn a missing
 * handler into a web fallback or a toast instead of a crash.
 */
package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ads.manager.AdManager;

/**
 * Screen navigation and the share, copy, rate and link actions used across the app.
 */
public class Navigator {

    /**
     * Must run after setContentView, since the toolbar comes from the layout. With showBack true,
     * the up arrow reaches the activity's onSupportNavigateUp.
     */
    public static void setupToolbar(AppCompatActivity activity, Toolbar toolbar, String title, boolean showBack) {
        activity.setSupportActionBar(toolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle(title);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(showBack);
        }
    }

    /**
     * Offers an interstitial first; the screen opens whatever the ad did.
     */
    public static void openActivity(final Activity activity, final Intent intent) {
        // The intent is started from the ad callback, so the screen opens only after AdManager
        // reports back, whether or not an ad was shown.
        AdManager.INSTANCE.showInterstitialAd(activity, (showed, state) -> activity.startActivity(intent));
    }

    public static void rateApp(Context context) {
        String pkg = context.getPackageName();
        try {
            // The store app's market scheme is tried first. ActivityNotFoundException means no app
            // handles it, so the store's web page is opened, and openLink itself falls back to a
            // toast.
            startView(context, "market://details?id=" + pkg);
        } catch (ActivityNotFoundException e) {
            openLink(context, "https://play.google.com/store/apps/details?id=" + pkg);
        }
    }

    public static void shareApp(Context context) {
        // Shares the app's store page address, built from the package name, through the same
        // chooser as shareText.
        shareText(context, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
    }

    public static void openLink(Context context, String url) {
        try {
            startView(context, url);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No application can handle this request. Please install a webbrowser", Toast.LENGTH_LONG).show();
        }
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Wrapping the send intent in a chooser lets the user pick the target every time.
        start(context, Intent.createChooser(intent, "Share via"));
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show();
    }

    /**
     * Every error gets the same message; the exception's details are not shown.
     */
    public static void showError(Context context, Exception error) {
        Toast.makeText(context, "Something went wrong, please try again", Toast.LENGTH_LONG).show();
    }

    /**
     * May throw ActivityNotFoundException; each caller catches it to choose its own fallback.
     */
    private static void startView(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Package-private so that ScreenshotTask can use it too.
     */
    static void start(Context context, Intent intent) {
        // An application or service context has no task to join, and startActivity fails there
        // without NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
