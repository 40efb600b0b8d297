/*
 * Drives the office lookup screens under Robolectric. A state spinner fills an office spinner,
 * picking an office starts the details screen, and that screen's buttons copy, share, open the
 * website, dial and share a screenshot. The helper pick builds a fresh picker screen and selects
 * both spinners by item text. It idles the main looper after each selection so the listeners run,
 * then builds the details screen from the intent the picker started. Spinner selection is switched
 * to device behaviour for the whole class and switched back after it.
 */
package com.dallefen.rtoownerinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Adapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.dallefen.rtoownerinfo.activity.RTOOfficeActivity;
import com.dallefen.rtoownerinfo.activity.ShowOfficeDataActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RtoOfficeTest {
    private static final String REAL_SPINNER = "robolectric.useRealSpinnerSelection";

    // A picked item then reaches the listener after layout, with its row view, as on a device
    // (Robolectric's default calls the listener at once with no view).
    @BeforeClass
    public static void realSpinnerSelection() {
        System.setProperty(REAL_SPINNER, "true");
    }

    @AfterClass
    public static void defaultSpinnerSelection() {
        // Cleared so that test classes run later in the same JVM get Robolectric's default spinner
        // selection again.
        System.clearProperty(REAL_SPINNER);
    }

    @Before
    public void freshFileProvider() throws Exception {
        FileProviderCache.clear();
    }

    private static List<String> items(Spinner spinner) {
        // Reads the spinner's items by position and casts each one to String, so the adapter must
        // hold strings; position 0 is the placeholder entry, such as "Select State".
        Adapter adapter = spinner.getAdapter();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            list.add((String) adapter.getItem(i));
        }
        return list;
    }

    /** Picks a state and an office on the office screen and opens the screen it starts. */
    private static ShowOfficeDataActivity pick(String state, String office) {
        RTOOfficeActivity screen = Robolectric.buildActivity(RTOOfficeActivity.class).setup().get();
        Spinner states = screen.findViewById(R.id.stateSpinner);
        Spinner offices = screen.findViewById(R.id.officeSpinner);
        // indexOf gives -1 for a name that is not in the list, so the state and office passed in
        // must match an item's text exactly.
        states.setSelection(items(states).indexOf(state));
        // With real selection the listener runs only after layout on the main looper, so this idle
        // is what fills the office spinner before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        offices.setSelection(items(offices).indexOf(office));
        // Idling again lets the office listener start the details screen before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call sees a
        // later start.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShowOfficeDataActivity.class.getName(), next.getComponent().getClassName());
        // The details screen is built from that intent, so it reads the extras the picker put
        // there, as it would on a device.
        return Robolectric.buildActivity(ShowOfficeDataActivity.class, next).setup().get();
    }

    private static String text(ShowOfficeDataActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void statesListOfficesAndPickedOfficeShowsItsDetails() {
        RTOOfficeActivity screen = Robolectric.buildActivity(RTOOfficeActivity.class).setup().get();
        Spinner states = screen.findViewById(R.id.stateSpinner);
        assertEquals(Arrays.asList("Select State", "Delhi", "Gujarat", "Karnataka", "Maharashtra"), items(states));
        // Position 2 is Gujarat in the list asserted just above.
        states.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Select Office", "GJ01 - Ahmedabad", "GJ27 - Ahmedabad East (Vastral)"),
                items((Spinner) screen.findViewById(R.id.officeSpinner)));
        // Choosing only a state leaves the office spinner on its placeholder, and that starts no
        // screen.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // pick builds a fresh picker screen, so the selection made above does not carry over.
        ShowOfficeDataActivity office = pick("Gujarat", "GJ01 - Ahmedabad");
        assertEquals("GJ01", text(office, R.id.code));
        assertEquals("Ahmedabad", text(office, R.id.dist));
        assertEquals("Gujarat", text(office, R.id.state));
        assertEquals("RTO Office, Subhash Bridge, Sabarmati, Ahmedabad - 380027", text(office, R.id.address));
        assertEquals("079-27559696", text(office, R.id.phone));
        assertEquals("https://cot.gujarat.gov.in", text(office, R.id.website));
    }

    @Test
    public void officeScreenCopiesSharesOpensWebDialsAndSharesScreenshot() {
        ShowOfficeDataActivity office = pick("Delhi", "DL01 - Mall Road (North Delhi)");
        // The text that both copy and share must produce: six labelled lines, each one ending in a
        // newline.
        String six = "Code: DL01\nDistrict: Mall Road (North Delhi)\nState: Delhi\n"
                + "Address: Zonal Office, Mall Road, Delhi - 110009\nPhone: 011-23819191\n"
                + "Website: https://transport.delhi.gov.in\n";

        office.findViewById(R.id.copyText).performClick();
        ClipboardManager clipboard = office.getSystemService(ClipboardManager.class);
        assertEquals(six, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        office.findViewById(R.id.shareText).performClick();
        // Intents are taken off the queue in click order, so each click's intent is read before
        // the next click.
        Intent chooser = shadowOf(office).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing wraps the send intent in a chooser, and the text sits in the inner intent's
        // EXTRA_TEXT.
        assertEquals(six, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        office.findViewById(R.id.web).performClick();
        Intent web = shadowOf(office).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse("https://transport.delhi.gov.in"), web.getData());

        office.findViewById(R.id.call).performClick();
        Intent dial = shadowOf(office).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:011-23819191"), dial.getData());

        office.findViewById(R.id.shareSS).performClick();
        // The screenshot share is also a chooser, and its inner intent carries a PNG stream.
        Intent image = shadowOf(office).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", image.getType());
        // A content scheme means the image is handed out through a content provider rather than as
        // a file path, and the file behind it must be non-empty in the cache's screenshots folder.
        assertEquals("content", image.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getScheme());
        assertTrue(new File(office.getCacheDir(), "screenshots/screenshot.png").length() > 0);

        // For MH12 the call button must start nothing, which is checked on that office's own
        // details screen.
        ShowOfficeDataActivity noPhone = pick("Maharashtra", "MH12 - Pune");
        noPhone.findViewById(R.id.call).performClick();
        assertNull(shadowOf(noPhone).getNextStartedActivity());
    }
}
