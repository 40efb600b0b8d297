/*
 * Checks the forms screens: with nothing stored, opening the forms screen sends one request, shows
 * the error toast, closes its progress dialog and lists nothing; with form data stored in
 * preferences, it lists categories, a category opens the list of its forms, and a form opens its
 * link. rows reads the titles of laid-out rows after idling the main looper, and row returns one
 * of those row views.
 */
package com.dallefen.rtoownerinfo;

import static com.dallefen.rtoownerinfo.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallefen.rtoownerinfo.activity.RTOFormActivity;
import com.dallefen.rtoownerinfo.activity.RTOFormListActivity;
import com.dallefen.rtoownerinfo.app.AppController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import prefs.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class FormsTest {

    /** Texts of the rows the list has laid out. */
    private static List<String> rows(Activity screen) {
        // Idling first lets posted adapter updates be laid out before children are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = screen.findViewById(R.id.rv);
        List<String> texts = new ArrayList<>();
        // Counts laid-out children, which can be fewer than the adapter's items for a long list.
        for (int i = 0; i < rv.getChildCount(); i++) {
            texts.add(((TextView) rv.getChildAt(i).findViewById(R.id.groupTitle)).getText().toString());
        }
        return texts;
    }

    private static TextView row(Activity screen, int position) {
        return ((RecyclerView) screen.findViewById(R.id.rv)).getChildAt(position).findViewById(R.id.groupTitle);
    }

    @Test
    public void downloadGoesToTheHiddenAddressAndEndsInShowError() throws Exception {
        List<String> urls = new ArrayList<>();
        // The listener is added before the screen starts so its first request is recorded once it
        // finishes, failed or not.
        AppController.getInstance().getRequestQueue().addRequestFinishedListener(request -> urls.add(request.getUrl()));
        RTOFormActivity screen = Robolectric.buildActivity(RTOFormActivity.class).setup().get();
        // Taken right after setup, this is the dialog the screen opened while loading.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Something went wrong, please try again", ShadowToast.getTextOfLatestToast());
        // Exactly one request, to this exact address; a second request would add an entry and fail
        // the match.
        assertEquals(List.of("b5Z/cCSySHNu7B4LD6im87eiyY2Z0vjbVyiCjIXNqzU="
                + "CEsZyRdaRXKaT4F/vBh4AHxo0rFCddytz4SlcIeVkekDw3LxCo/0L6MDWxDofrEN"), urls);
        assertFalse(progress.isShowing());
        assertEquals(List.of(), rows(screen));
    }

    @Test
    public void storedFormDataListsCategoriesThenFormsThenOpensALink() {
        // FORMDATA maps each category to an array of one-entry objects, form name to link.
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "FORMDATA",
                "{\"Licence\":[{\"Form 1\":\"http://127.0.0.1/form1.pdf\"},{\"Form 2\":\"http://127.0.0.1/form2.pdf\"}],"
                        + "\"Registration\":[{\"Form 20\":\"http://127.0.0.1/form20.pdf\"}]}");
        RTOFormActivity categories = Robolectric.buildActivity(RTOFormActivity.class).setup().get();
        // No dialog at all: with data stored the screen shows no progress dialog.
        assertNull(ShadowDialog.getLatestDialog());
        // Categories appear in the order they are stored.
        assertEquals(List.of("Licence", "Registration"), rows(categories));

        row(categories, 0).performClick();
        // Idling runs the click's posted work before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(categories).getNextStartedActivity();
        assertEquals(RTOFormListActivity.class.getName(), next.getComponent().getClassName());
        RTOFormListActivity forms = Robolectric.buildActivity(RTOFormListActivity.class, next).setup().get();
        // The forms screen's title is the category that was tapped.
        assertEquals("Licence", forms.getSupportActionBar().getTitle());
        assertEquals(List.of("Form 1", "Form 2"), rows(forms));

        // Position 1 is Form 2, whose link is opened with ACTION_VIEW.
        row(forms, 1).performClick();
        Intent link = shadowOf(forms).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://127.0.0.1/form2.pdf", link.getDataString());
    }
}
