/*
 * Drives the licence search and detail screens under Robolectric. It checks that a search needs
 * both a licence number and a picked birth date, that a failing request saves and opens nothing,
 * and that stored licences are listed, opened, copied, shared and deleted. Rows are written
 * straight through DatabaseHelper by store, so the listing tests need no network. rows idles the
 * main looper before handing back the list, so the adapter has loaded. pickBirthDate needs an
 * opened screen, because it clicks that screen's date field and then reads the newest dialog.
 */
package com.dallefen.rtoownerinfo;

import static com.dallefen.rtoownerinfo.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dallefen.rtoownerinfo.activity.LicenceDetailsActivity;
import com.dallefen.rtoownerinfo.activity.ShowDLInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import database.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class LicenceTest {

    /**
     * The toast both refusal cases expect; the second case resets the toast record first so it
     * cannot match the first toast.
     */
    private static final String REFUSAL = "Please enter Name and DOB first";

    @Before
    public void freshFileProvider() throws Exception {
        // Runs before every test so no test inherits what another left in FileProviderCache,
        // whatever order the tests run in.
        FileProviderCache.clear();
    }

    private static LicenceDetailsActivity open() {
        return Robolectric.buildActivity(LicenceDetailsActivity.class).setup().get();
    }

    private static void pickBirthDate(LicenceDetailsActivity screen) {
        screen.findViewById(R.id.txtBirthDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 is March: the field must then read
        // 5-3-1990, day first and without padding.
        picker.updateDate(1990, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work the dialog's positive button posted before the field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5-3-1990", ((TextView) screen.findViewById(R.id.txtBirthDate)).getText().toString());
    }

    /** Saves a licence the way a successful search does. */
    private static void store(String id, String number, String name) {
        DatabaseHelper db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        // Saves one licence row whose strings reappear unchanged on the detail screen, e.g. status
        // ACTIVE, office RTO PUNE and validity 12-06-2010 to 11-06-2030.
        assertTrue(db.saveLicenceDetails(id, number, "05-03-1990", "ACTIVE", name, "12-06-2010",
                "RTO PUNE", "12-06-2010", "11-06-2030", "01-01-2015", "31-12-2025", "NA", "NA"));
        // Adds one vehicle class row per call, so storing the same id twice leaves two LMV rows:
        // the detail text then lists the class line twice, though the list shows the licence once.
        assertTrue(db.saveClassOfVehicle("1", id, "LMV", "12-06-2010"));
    }

    private static ListView rows(LicenceDetailsActivity screen) {
        // Idles first so loading work posted to the main looper has filled the list before it is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return screen.findViewById(R.id.lvDisplayLicenceDetails);
    }

    @Test
    public void findWithoutNumberOrPickedDateShowsToastAndSendsNothing() {
        LicenceDetailsActivity screen = open();
        EditText number = screen.findViewById(R.id.txtLicenceNumber);
        number.setText("MH1220100012345");
        screen.findViewById(R.id.btnFindLicenceDetails).performClick();
        assertEquals(REFUSAL, ShadowToast.getTextOfLatestToast());
        // No dialog of any kind exists yet, because the date picker has not been opened in this
        // test.
        assertNull(ShadowDialog.getLatestDialog());

        number.setText("");
        pickBirthDate(screen);
        ShadowToast.reset();
        screen.findViewById(R.id.btnFindLicenceDetails).performClick();
        assertEquals(REFUSAL, ShadowToast.getTextOfLatestToast());
        // The date picker is now the newest dialog, so the check is that no progress dialog
        // replaced it, not that no dialog exists.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    @Test
    public void findWithBothEndsInErrorPathWithNothingSaved() throws Exception {
        LicenceDetailsActivity screen = open();
        ((EditText) screen.findViewById(R.id.txtLicenceNumber)).setText("MH1220100012345");
        pickBirthDate(screen);
        screen.findViewById(R.id.btnFindLicenceDetails).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        waitFor(() -> !progress.isShowing());
        // waitFor returns quietly when its time runs out, so the dismissal is asserted again here.
        assertFalse(progress.isShowing());
        // The address reached Volley as the code hides it (nothing decodes it) and failed there.
        assertTrue(ShadowLog.getLogsForTag("Volley error").get(0).msg.contains("s+Ek31At0Qh3sbfO82az9"));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(0, rows(screen).getCount());
        assertEquals(0, DatabaseHelper.getInstance(screen).getReadableDatabase()
                .rawQuery("select * from tblLicenceDetails", null).getCount());
    }

    @Test
    public void storedLicenceListedOnceOpensItsDetailsWhichShareCopyAndScreenshot() {
        store("7", "MH1220100012345", "ASHA EXAMPLE");
        store("7", "MH1220100012345", "ASHA EXAMPLE");
        LicenceDetailsActivity screen = open();
        ListView list = rows(screen);
        assertEquals(1, list.getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cv2).getVisibility());
        list.getChildAt(0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The clicked row passes its licence id, here 7, as the id extra the detail screen reads.
        assertEquals("7", next.getStringExtra("id"));

        ShowDLInfoActivity info = Robolectric.buildActivity(ShowDLInfoActivity.class, next).setup().get();
        // Label and value lines joined with newlines; both the clipboard and the shared text must
        // equal it.
        String expected = "Current Status :\nACTIVE\nName :\nASHA EXAMPLE\nNumber :\nMH1220100012345"
                + "\nDate of issue :\n12-06-2010\nClass of vehicle and issue date :\n"
                + "LMV 12-06-2010\nLMV 12-06-2010\nTransaction at :\nRTO PUNE\nDate of birth :\n05-03-1990"
                + "\nvalidity :\n12-06-2010 to 11-06-2030\nTransport :\n01-01-2015 31-12-2025";
        // Paired by index with shown: the vehicle-named views hold licence fields, e.g. vehClsTv
        // shows the status, chasisNoTv the office and engineNoTv the birth date.
        int[] ids = {R.id.vehClsTv, R.id.ownerTv, R.id.regNumTv, R.id.regDateTv, R.id.chasisNoTv,
                R.id.engineNoTv, R.id.mmTv, R.id.fuelTypeTv};
        String[] shown = {"ACTIVE", "ASHA EXAMPLE", "MH1220100012345", "12-06-2010", "RTO PUNE",
                "05-03-1990", "12-06-2010 to 11-06-2030", "01-01-2015 31-12-2025"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], ((TextView) info.findViewById(ids[i])).getText().toString());
        }

        info.findViewById(R.id.copyText).performClick();
        assertEquals(expected, info.getSystemService(ClipboardManager.class).getPrimaryClip()
                .getItemAt(0).getText().toString());
        info.findViewById(R.id.shareText).performClick();
        // Sharing goes through a chooser whose EXTRA_INTENT carries the actual send intent.
        Intent share = shadowOf(info).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(expected, share.getStringExtra(Intent.EXTRA_TEXT));
        info.findViewById(R.id.shareSS).performClick();
        Intent image = shadowOf(info).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", image.getType());
    }

    @Test
    public void deleteRemovesRowAndReloadsAndShareIconSharesStoreLink() {
        store("7", "MH1220100012345", "ASHA EXAMPLE");
        store("9", "DL0420150067890", "VIJAY SAMPLE");
        LicenceDetailsActivity screen = open();
        ListView list = rows(screen);
        assertEquals(2, list.getCount());

        // The row's share icon shares a store link for the app, not the licence.
        list.getChildAt(0).findViewById(R.id.imgShareApp).performClick();
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Please Download : https://play.google.com/store/apps/details?id=com.dallefen.rtoownerinfo",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // Reads the first row's number before deleting it, so the reloaded list can be shown to
        // have lost that row rather than another.
        String deleted = ((TextView) list.getChildAt(0).findViewById(R.id.tvVehicleNumber)).getText().toString();
        list.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        // Fetched again so the reload after the delete has run.
        list = rows(screen);
        assertEquals(1, list.getCount());
        assertFalse(deleted.equals(((TextView) list.getChildAt(0).findViewById(R.id.tvVehicleNumber)).getText().toString()));
    }
}
