/*
 * Checks what each control of the home screen starts. Before each test a fresh home screen is
 * built and the main looper idled, and click performs a click, idles again and returns the next
 * activity home started, or null if none. The tests cover the plain tiles, the tiles that first
 * ask for Hindi or English, the map searches and the rate, share and privacy links, and the back
 * button's exit dialog through to the exit screen sending the user to the launcher.
 */
package com.dallefen.rtoownerinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.dallefen.rtoownerinfo.activity.ExamPreparationActivity;
import com.dallefen.rtoownerinfo.activity.ExitActivity;
import com.dallefen.rtoownerinfo.activity.LicenceDetailsActivity;
import com.dallefen.rtoownerinfo.activity.MainActivity;
import com.dallefen.rtoownerinfo.activity.OwnerInfoActivity;
import com.dallefen.rtoownerinfo.activity.RTOExamActivity;
import com.dallefen.rtoownerinfo.activity.RTOFormActivity;
import com.dallefen.rtoownerinfo.activity.RTOOfficeActivity;
import com.dallefen.rtoownerinfo.activity.RTOSymbolsActivity;
import com.dallefen.rtoownerinfo.activity.RTOWebActivity;
import com.dallefen.rtoownerinfo.activity.RecentSearchesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private MainActivity home;

    @Before
    public void launch() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs startup work posted during setup before the test starts clicking.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view of the home screen (or of its open dialog) and returns what it started. */
    private Intent click(android.view.View view) {
        // Dialog buttons also go through this, since what they start is read from home's shadow.
        view.performClick();
        idle();
        // Returns null when nothing started; the returned intent is removed, so later clicks do
        // not see it.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void eachTileOpensItsScreenWhateverTheAdDid() {
        // Each row: tile id, the screen it must start and the fileName extra it must carry, or
        // null for none.
        Object[][] tiles = {
                {R.id.ownerInfo, OwnerInfoActivity.class, null},
                {R.id.rtoOffice, RTOOfficeActivity.class, null},
                {R.id.licence_details, LicenceDetailsActivity.class, null},
                {R.id.searchHist, RecentSearchesActivity.class, null},
                {R.id.symbols, RTOSymbolsActivity.class, null},
                {R.id.form, RTOFormActivity.class, null},
                {R.id.challanrule, RTOWebActivity.class, "file:///android_asset/rule.html"},
                {R.id.numberformat, RTOWebActivity.class, "file:///android_asset/numberformat.html"},
        };
        for (Object[] tile : tiles) {
            Intent started = click(home.findViewById((Integer) tile[0]));
            assertEquals(((Class<?>) tile[1]).getName(), started.getComponent().getClassName());
            // getStringExtra gives null for a missing extra, so null rows assert that none was
            // sent.
            assertEquals(tile[2], started.getStringExtra("fileName"));
        }
    }

    @Test
    public void examPreparationAndLicenceGuideAskForHindiOrEnglishFirst() {
        // Each row: tile, language button, expected screen, extra name and its value; exam and
        // preparations pass a language, the licence guide an asset page per language.
        Object[][] cases = {
                {R.id.exam, R.id.hindi, RTOExamActivity.class, "language", "Hindi"},
                {R.id.exam, R.id.english, RTOExamActivity.class, "language", "English"},
                {R.id.preparations, R.id.hindi, ExamPreparationActivity.class, "language", "Hindi"},
                {R.id.preparations, R.id.english, ExamPreparationActivity.class, "language", "English"},
                {R.id.getdl, R.id.hindi, RTOWebActivity.class, "fileName", "file:///android_asset/dl_hi.html"},
                {R.id.getdl, R.id.english, RTOWebActivity.class, "fileName", "file:///android_asset/dl_en.html"},
        };
        for (Object[] c : cases) {
            // The tile itself starts nothing; it opens the language dialog instead.
            assertEquals(null, click(home.findViewById((Integer) c[0])));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            Intent started = click(dialog.findViewById((Integer) c[1]));
            // Choosing a language closes the dialog.
            assertFalse(dialog.isShowing());
            assertEquals(((Class<?>) c[2]).getName(), started.getComponent().getClassName());
            assertEquals(c[4], started.getStringExtra((String) c[3]));
        }
    }

    @Test
    public void mapTilesSearchTheirPlaceAndRateSharePrivacySendTheirIntents() {
        // Each row: tile id and the search text appended to the maps search address.
        Object[][] maps = {
                {R.id.petrolpump, "PetrolPump"}, {R.id.cngpump, "cng+pump"}, {R.id.hospital, "hospital"},
                {R.id.policestation, "police+station"}, {R.id.rtoofficeicon, "rto+office"},
                {R.id.puccenter, "puc+center"},
        };
        for (Object[] m : maps) {
            Intent started = click(home.findViewById((Integer) m[0]));
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            // The intent is pinned to the maps app package.
            assertEquals("com.google.android.apps.maps", started.getPackage());
            assertEquals("https://www.google.co.in/maps/search/" + m[1], started.getDataString());
        }
        Intent rate = click(home.findViewById(R.id.rateUs));
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens the store page for this app's own id.
        assertEquals("market://details?id=com.dallefen.rtoownerinfo", rate.getDataString());

        Intent share = click(home.findViewById(R.id.shareApp));
        // Share wraps an ACTION_SEND in a chooser; the inner intent is read from EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.dallefen.rtoownerinfo"));

        Intent privacy = click(home.findViewById(R.id.pp));
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // The privacy link comes from the pp_url string resource.
        assertEquals(home.getString(R.string.pp_url), privacy.getDataString());
    }

    @Test
    public void backShowsExitDialogNoClosesItYesExitsToTheLauncher() {
        // Back opens the exit dialog instead of finishing.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No starts nothing, closes the dialog and leaves home running.
        assertEquals(null, click(dialog.findViewById(R.id.nobutton)));
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        // Each back press shows a new dialog, so the latest is fetched again.
        home.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        Intent exit = click(dialog.findViewById(R.id.yesbutton));
        assertFalse(dialog.isShowing());
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());

        ExitActivity exitActivity = Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
        // Home is finishing once Yes has started the exit screen.
        assertTrue(home.isFinishing());
        // Advancing the looper 1.5 s lets the exit screen's timed step run; it then finishes and
        // sends a launcher intent with the HOME category.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(exitActivity.isFinishing());
        Intent launcher = shadowOf(exitActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, launcher.getAction());
        assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
    }
}
