/*
 * Exercises the splash, owner search, recent searches and record upload against a
 * ReplacementServer that is started on port 8765 before each test and stopped after it. Searches
 * depend on the token and cookie the splash stores in preferences, so most tests call signIn
 * first. The recent-search set lives in the same preferences and is read back to check what a
 * search saved. Network replies arrive on other threads, so results are awaited with waitFor or
 * waitForStart before asserting. Share actions are read back through chosen, which unwraps the
 * chooser intent.
 */
package com.dallefen.rtoownerinfo;

import static android.os.Looper.getMainLooper;
import static com.dallefen.rtoownerinfo.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallefen.rtoownerinfo.activity.MainActivity;
import com.dallefen.rtoownerinfo.activity.NoResultFoundActivity;
import com.dallefen.rtoownerinfo.activity.OwnerInfoActivity;
import com.dallefen.rtoownerinfo.activity.RecentSearchesActivity;
import com.dallefen.rtoownerinfo.activity.ShowOwnerInfoActivity;
import com.dallefen.rtoownerinfo.splash.SplashActivityRelease;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.rto.VehicleInfoFetcher;

import app.rto.ApiClient;
import okhttp3.OkHttpClient;
import prefs.PreferenceUtils;
import replacement.ReplacementServer;

/** Issue 3: splash, owner lookup and recent searches against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class OwnerLookupTest {

    /**
     * The copied and shared text: six label and value lines, without the chassis and engine
     * numbers the screen also shows.
     */
    private static final String OWNER_TEXT = "Registered Num MH12AB1234\nOwner Name RAVI EXAMPLE\n"
            + "Registration Date 14-Mar-2018\nVehicle Class Motor Car(LMV)\nFit Upto 13-Mar-2033\n"
            + "insurance up to 20-Mar-2026";

    /**
     * Null after a test stops it early, which stopServer checks before stopping.
     */
    private ReplacementServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() {
        server = ReplacementServer.start(8765);
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void splashStoresAdListTokenAndCookieThenOpensHome() {
        SplashActivityRelease splash = Robolectric.buildActivity(SplashActivityRelease.class).setup().get();
        // Waits for both values, since the splash stores them separately; the in-house ad list
        // must then name one package and the token must be 24 characters.
        waitFor(() -> pref("cookies") != null && pref("inhouse") != null);
        assertTrue(pref("inhouse").contains("com.example.fuelpricetoday"));
        assertTrue(pref("cookies").startsWith("sid="));
        assertEquals(24, pref("token").length());
        // Advances the looper clock seven seconds so the splash's delayed opening of the home
        // screen runs.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashLeftBeforeSevenSecondsOpensNothing() {
        ActivityController<SplashActivityRelease> splash = Robolectric.buildActivity(SplashActivityRelease.class).setup();
        // Leaving the splash before the delay passes must cancel the delayed start, so nothing
        // opens after the seven seconds.
        splash.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void knownNumberShowsOwnerAndIsCopiedSharedAndScreenshot() {
        // With no record (a new process), the owner screen closes instead of showing one.
        ShowOwnerInfoActivity.ownerInfo = null;
        assertTrue(Robolectric.buildActivity(ShowOwnerInfoActivity.class).setup().get().isFinishing());
        signIn();
        OwnerInfoActivity search = Robolectric.buildActivity(OwnerInfoActivity.class).setup().get();
        ((TextView) search.findViewById(R.id.inputNumber)).setText("MH12AB1234");
        search.findViewById(R.id.searchBtn).performClick();
        // The search answers from another thread, so the started screen is polled for.
        Intent next = waitForStart(search);
        assertEquals(ShowOwnerInfoActivity.class.getName(), next.getComponent().getClassName());
        // A successful search records the number in the recent-search set.
        assertEquals(Collections.singleton("MH12AB1234"), PreferenceUtils.getStringSet(app, "recentsearches"));

        ShowOwnerInfoActivity owner = Robolectric.buildActivity(ShowOwnerInfoActivity.class, next).setup().get();
        // Paired by index with ids; the last two are the chassis and engine numbers that
        // OWNER_TEXT leaves out.
        String[] shown = {"RAVI EXAMPLE", "14-Mar-2018", "13-Mar-2033", "20-Mar-2026", "Motor Car(LMV)",
                "MA3XXXXXXXX12345", "K12XXX54321"};
        int[] ids = {R.id.ownerTv, R.id.regDateTv, R.id.fitUptoTv, R.id.insUptoTv, R.id.vehClsTv,
                R.id.chasisNoTv, R.id.engineNoTv};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], ((TextView) owner.findViewById(ids[i])).getText().toString());
        }

        owner.findViewById(R.id.copyText).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(OWNER_TEXT, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        owner.findViewById(R.id.shareText).performClick();
        assertEquals(OWNER_TEXT, chosen(owner).getStringExtra(Intent.EXTRA_TEXT));
        owner.findViewById(R.id.shareSS).performClick();
        Intent image = chosen(owner);
        assertEquals("image/png", image.getType());
        // A non-null stream shows the screenshot was attached, not only the type set.
        assertNotNull(image.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void unknownNumberOpensNothingAndNoTokenOpensNoResult() {
        signIn();
        OwnerInfoActivity search = Robolectric.buildActivity(OwnerInfoActivity.class).setup().get();
        ((TextView) search.findViewById(R.id.inputNumber)).setText("ZZ99ZZ9999");
        search.findViewById(R.id.searchBtn).performClick();
        // The API client's call factory is the OkHttp client, whose dispatcher counts calls still
        // running; zero means the failed lookup has ended, and the idle then delivers any callback
        // it posted.
        OkHttpClient http = (OkHttpClient) ApiClient.getInstance().callFactory();
        waitFor(() -> http.dispatcher().runningCallsCount() == 0);
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(search).getNextStartedActivity());
        // Null, not an empty set: a failed search never creates the key.
        assertNull(PreferenceUtils.getStringSet(app, "recentsearches"));

        // With the token cleared, the same known number must open NoResultFoundActivity.
        PreferenceUtils.putString(app, "token", null);
        ((TextView) search.findViewById(R.id.inputNumber)).setText("MH12AB1234");
        search.findViewById(R.id.searchBtn).performClick();
        assertEquals(NoResultFoundActivity.class.getName(), waitForStart(search).getComponent().getClassName());
    }

    @Test
    public void recentSearchesListSearchAgainAndDeleteOnLongPress() {
        signIn();
        PreferenceUtils.appendString(app, "recentsearches", "MH12AB1234");
        PreferenceUtils.appendString(app, "recentsearches", "DL01CD5678");
        RecentSearchesActivity recent = Robolectric.buildActivity(RecentSearchesActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // The empty view stays hidden while there are saved numbers.
        assertEquals(View.GONE, recent.findViewById(R.id.linlayout).getVisibility());
        RecyclerView list = recent.findViewById(R.id.rv);
        assertEquals(2, list.getChildCount());

        // Tapping a row searches that number again and opens its owner screen.
        row(list, "DL01CD5678").performClick();
        Intent next = waitForStart(recent);
        ShowOwnerInfoActivity owner = Robolectric.buildActivity(ShowOwnerInfoActivity.class, next).setup().get();
        assertEquals("MEERA TESTWALA", ((TextView) owner.findViewById(R.id.ownerTv)).getText().toString());

        // Without a token a tap would open NoResultFoundActivity at once; a long press must not tap.
        PreferenceUtils.putString(app, "token", null);
        longPress(row(list, "MH12AB1234"));
        // Nothing started, so the long press did not also count as a tap.
        assertNull(shadowOf(recent).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to delete this MH12AB1234 ?", ((TextView) dialog.findViewById(R.id.msg)).getText().toString());
        dialog.findViewById(R.id.yes).performClick();
        // Yes removes the row from the adapter and the number from preferences, leaving only the
        // other one.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(Collections.singleton("DL01CD5678"), PreferenceUtils.getStringSet(app, "recentsearches"));
    }

    @Test
    public void noRecentSearchesShowEmptyViewWhoseButtonOpensSearch() {
        RecentSearchesActivity recent = Robolectric.buildActivity(RecentSearchesActivity.class).setup().get();
        // This test saves no searches, so the empty view shows and its button opens the search
        // screen.
        assertEquals(View.VISIBLE, recent.findViewById(R.id.linlayout).getVisibility());
        recent.findViewById(R.id.gotosearch).performClick();
        assertEquals(OwnerInfoActivity.class.getName(), waitForStart(recent).getComponent().getClassName());
    }

    @Test
    public void recordUploadWithServerDownFailsQuietly() {
        // Stopped and nulled so the upload's connection fails and stopServer skips it.
        server.stop();
        server = null;
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream console = System.err;
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Uncaught exceptions from any thread and System.err are captured so the test can tell a
        // thrown failure from a printed one.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        System.setErr(new PrintStream(err, true));
        try {
            VehicleInfoFetcher.Companion.getInstance().insertRecord("{\"Registration Number\":\"MH12AB1234\"}");
            // Ends as soon as either an exception escapes or the connection error is printed.
            waitFor(() -> !uncaught.isEmpty() || err.toString().contains("ConnectException"));
        } finally {
            // Restored in finally so later tests keep the real error stream and handler even if
            // the wait throws.
            System.setErr(console);
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        // Passing needs no escaped exception and the ConnectException printed to System.err.
        assertEquals(Collections.emptyList(), uncaught);
        assertTrue(err.toString().contains("ConnectException"));
    }

    /** Presses the view for longer than the long-press timeout, then lifts the finger. */
    private static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        // Both events share one down time, so the view takes them as one gesture; idling a second
        // between them lets the pending long-press check fire before the finger lifts.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the splash until the vehicle site's token and cookie are stored (the cookie goes second). */
    private void signIn() {
        Robolectric.buildActivity(SplashActivityRelease.class).setup();
        waitFor(() -> pref("cookies") != null);
    }

    private String pref(String key) {
        return PreferenceUtils.getString(app, key, null);
    }

    private static View row(RecyclerView list, String number) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.groupTitle);
            // Returns the title view itself, which is the view that takes the clicks and long
            // presses in these tests.
            if (number.equals(title.getText().toString())) return title;
        }
        // Fails the test outright when no visible row carries the number.
        throw new AssertionError("no row " + number);
    }

    /** The intent inside the share chooser the activity started last. */
    private static Intent chosen(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static Intent waitForStart(Activity activity) {
        // Peeks, so the wait does not consume the intent that the next line takes.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Covers the case where waitFor gave up without a start.
        assertNotNull("no screen opened", next);
        return next;
    }
}
