/*
 * Checks the ad flow under Robolectric: the in-house ad list fetched from a ReplacementServer and
 * stored in preferences, the images three screens show and the store link a tap opens, the
 * interstitial's time gap and network fallback, and a push-notification open. Before each test the
 * server starts and System.out is teed into printed, so tests can wait for lines the app or server
 * print; after each test stdout is restored and the server stopped unless a test already did.
 * requestInhouseAd turns the callback into a return value, and adContainers builds the three
 * screens whose containers are checked.
 */
package com.dallefen.rtoownerinfo;

import static android.os.Looper.getMainLooper;
import static com.dallefen.rtoownerinfo.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dallefen.rtoownerinfo.activity.MainActivity;
import com.dallefen.rtoownerinfo.activity.OwnerInfoActivity;
import com.dallefen.rtoownerinfo.activity.RTOSymbolsActivity;
import com.dallefen.rtoownerinfo.app.AppController;
import com.dallefen.rtoownerinfo.splash.SplashActivityRelease;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ads.loader.InHouseAd;
import ads.loader.InHouseAdManager;
import ads.loader.IronSourceManager;
import ads.manager.AdManager;
import prefs.PreferenceUtils;
import replacement.ReplacementServer;

/** Issue 7: ads through their stand-ins and the in-house ads, the review request and push. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Packages the fetched list should reduce to, in this order; the list test compares with
     * equals, so order counts, while the tap test accepts any of them.
     */
    private static final List<String> ELIGIBLE = Arrays.asList("com.example.fuelpricetoday", "com.example.drivingtestprep");

    private ReplacementServer server;
    /**
     * The real System.out, kept so tearDown can put it back.
     */
    private PrintStream console;
    /** What the app and the server print (the server prints the install reports it gets). */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Before
    public void setUp() {
        server = ReplacementServer.start(8765);
        console = System.out;
        // Every byte goes both to printed and to the original console; the true argument flushes
        // on each println.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                printed.write(b);
                console.write(b);
            }
        }, true));
    }

    @After
    public void tearDown() {
        System.setOut(console);
        // server is null when a test has already stopped it itself, so it is not stopped twice.
        if (server != null) server.stop();
    }

    @Test
    public void requestInhouseAdStoresListAndServerErrorReportsFalse() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // TRUE is what the callback passes while the server is up and answering.
        assertEquals(Boolean.TRUE, requestInhouseAd(activity));
        // The answer is kept under the preference key inhouse as JSON whose first field is the
        // inhousead array.
        assertTrue(PreferenceUtils.getString(activity, "inhouse", "").startsWith("{\"inhousead\":["));
        // The review request went to the real Play review library, which answered (no Play Store here).
        waitFor(() -> printed.toString().contains("inAppReviewRequest false"));
        assertTrue(printed.toString().contains("inAppReviewRequest false"));

        server.stop();
        // Nulling the field keeps tearDown from stopping it again; with no server the same request
        // must report FALSE.
        server = null;
        assertEquals(Boolean.FALSE, requestInhouseAd(activity));
    }

    @Test
    public void inhouseListKeepsThisAppsNameAndCountryAndDropsInstalledApps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        requestInhouseAd(activity);
        List<String> packages = new ArrayList<>();
        // Package names are collected in the order getInHouseAds returns them.
        for (InHouseAd ad : InHouseAdManager.INSTANCE.getInHouseAds(activity)) packages.add(ad.getPkg());
        assertEquals(ELIGIBLE, packages);
    }

    @Test
    public void screensShowInhouseImagesAndTapOpensStoreAndSendsInstallReport() {
        // Stores the in-house list first, so the screens built next have images to show.
        requestInhouseAd(Robolectric.buildActivity(Activity.class).setup().get());
        ViewGroup[] containers = adContainers();
        // Images arrive after setup, so wait until every container's first child is an ImageView
        // that holds a drawable.
        waitFor(() -> {
            for (ViewGroup c : containers) {
                if (!(c.getChildAt(0) instanceof ImageView) || ((ImageView) c.getChildAt(0)).getDrawable() == null) return false;
            }
            return true;
        });
        // adaptive banner (home) and native banner: native image; banner: banner image.
        int[][] sizes = {{320, 180}, {320, 180}, {320, 50}};
        // Indexes follow adContainers: home and search expect 320x180, the signs screen 320x50.
        for (int i = 0; i < containers.length; i++) {
            Bitmap image = ((BitmapDrawable) ((ImageView) containers[i].getChildAt(0)).getDrawable()).getBitmap();
            assertEquals(sizes[i][0] + "x" + sizes[i][1], image.getWidth() + "x" + image.getHeight());
        }

        // Taps the signs screen's image; its container's context is that activity, whose shadow
        // records the store intent.
        containers[2].getChildAt(0).performClick();
        Intent store = shadowOf((Activity) containers[2].getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        String pkg = store.getData().getQueryParameter("id");
        // The id query parameter names the tapped ad, which must be one of ELIGIBLE; the data
        // string is the failure message.
        assertTrue(store.getDataString(), store.getDataString().startsWith("market://details?id=") && ELIGIBLE.contains(pkg));
        // Only a prefix of the report, ending after the topkg value, so any later fields the
        // server prints do not matter.
        String report = "install report {\"frompkg\":\"com.dallefen.rtoownerinfo\",\"topkg\":\"" + pkg + "\"";
        waitFor(() -> printed.toString().contains(report));
        assertTrue(printed.toString().contains(report));
    }

    @Test
    public void noEligibleAdLeavesContainersEmptyAndTransparent() {
        ViewGroup[] containers = adContainers();
        // No in-house list is stored in this test, so the wait is for all three containers to hold
        // zero children.
        waitFor(() -> containers[0].getChildCount() + containers[1].getChildCount() + containers[2].getChildCount() == 0);
        for (ViewGroup c : containers) {
            assertEquals(0, c.getChildCount());
            // The background must be a ColorDrawable for this cast to hold.
            assertEquals(Color.TRANSPARENT, ((ColorDrawable) c.getBackground()).getColor());
        }
    }

    @Test
    public void interstitialWaits15SecondsThenFallsFromIronSourceToUnity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        // 14 000 ms since the last show is under the 15 s gap, so the callback answers false with
        // code 0.
        AdManager.setLastShownTime(System.currentTimeMillis() - 14_000);
        AdManager.INSTANCE.showInterstitialAd(activity, (showed, code) -> heard.add(showed + " " + code));
        // Runs what was posted to the main looper so the callback has fired before the list is
        // read.
        shadowOf(getMainLooper()).idle();
        assertEquals(Collections.singletonList("false 0"), heard);

        heard.clear();
        // Exactly 15 000 ms already satisfies the gap, so the networks are asked.
        AdManager.setLastShownTime(System.currentTimeMillis() - 15_000);
        AdManager.INSTANCE.showInterstitialAd(activity, (showed, code) -> heard.add(showed + " " + code));
        shadowOf(getMainLooper()).idle();
        // IronSource has nothing ready, so Unity is asked; its failed show answers with code 3.
        assertEquals(Collections.singletonList("false 3"), heard);

        // Nothing ready and no one to tell: IronSource only starts a load.
        IronSourceManager.INSTANCE.showInterstitial(activity, null);
    }

    @Test
    public void openedNotificationStartsSplashWithCatName() throws Exception {
        // The notification path depends on the test application being AppController; this guards
        // that.
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppController);
        // Builds an Opened result by hand, with catName Bikes in the payload's additionalData.
        OSNotificationOpenResult opened = new OSNotificationOpenResult();
        opened.action = new OSNotificationAction();
        opened.action.type = OSNotificationAction.ActionType.Opened;
        opened.notification = new OSNotification();
        opened.notification.payload = new OSNotificationPayload();
        opened.notification.payload.additionalData = new JSONObject().put("catName", "Bikes");
        OneSignal.deliverOpened(opened);
        // The started intent is looked for on the application's shadow, not on an activity's.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivityRelease.class.getName(), started.getComponent().getClassName());
        assertEquals("Bikes", started.getStringExtra("catName"));
    }

    /** The ad containers of the home screen (adaptive banner), the search screen (native) and the signs screen (banner). */
    private static ViewGroup[] adContainers() {
        // A fresh instance of each screen per call; their order fixes the indexes the image-size
        // test uses.
        Activity[] screens = {Robolectric.buildActivity(MainActivity.class).setup().get(),
                Robolectric.buildActivity(OwnerInfoActivity.class).setup().get(),
                Robolectric.buildActivity(RTOSymbolsActivity.class).setup().get()};
        ViewGroup[] containers = new ViewGroup[screens.length];
        // All three screens use the same container id.
        for (int i = 0; i < screens.length; i++) containers[i] = screens[i].findViewById(R.id.nativeAdContainer);
        return containers;
    }

    private static Boolean requestInhouseAd(Activity activity) {
        // A one-slot array lets the lambda store the answer; null means no answer yet, and waitFor
        // polls until it is set.
        Boolean[] result = new Boolean[1];
        AdManager.INSTANCE.requestInhouseAd(activity, ok -> result[0] = ok);
        waitFor(() -> result[0] != null);
        return result[0];
    }
}
