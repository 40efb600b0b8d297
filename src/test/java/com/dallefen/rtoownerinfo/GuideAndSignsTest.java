/*
 * Checks the guide and sign screens. RTOWebActivity takes an address in the fileName extra: an
 * asset address is loaded into its WebView, while any other address hides the WebView and is
 * handed to a browser with ACTION_VIEW. The signs menu has six categories; each opens a details
 * screen titled with its name and listing a known number of signs, whose first row must have text
 * and an image.
 */
package com.dallefen.rtoownerinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallefen.rtoownerinfo.activity.RTOSymbolsActivity;
import com.dallefen.rtoownerinfo.activity.RTOSymbolsDetailsActivity;
import com.dallefen.rtoownerinfo.activity.RTOWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class GuideAndSignsTest {

    private static RTOWebActivity openPage(String address) {
        // The screen reads the address from the fileName extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RTOWebActivity.class);
        intent.putExtra("fileName", address);
        return Robolectric.buildActivity(RTOWebActivity.class, intent).setup().get();
    }

    @Test
    public void webScreenShowsTheFourGuidePagesFromAssets() throws Exception {
        for (String page : new String[]{"dl_en.html", "dl_hi.html", "rule.html", "numberformat.html"}) {
            RTOWebActivity screen = openPage("file:///android_asset/" + page);
            WebView webView = screen.findViewById(R.id.web_view);
            assertEquals(View.VISIBLE, webView.getVisibility());
            // The shadow records the last URL loaded, which must be the address passed in,
            // unchanged.
            assertEquals("file:///android_asset/" + page, shadowOf(webView).getLastLoadedUrl());
            // Reads the asset itself to prove the page exists and is HTML; try-with-resources
            // closes the stream.
            try (InputStream in = screen.getAssets().open(page)) {
                assertTrue(new String(in.readAllBytes(), "UTF-8").contains("<html"));
            }
        }
    }

    @Test
    public void webScreenHandsANonFileAddressToABrowser() {
        RTOWebActivity screen = openPage("http://127.0.0.1/guide");
        // A non-file address hides the WebView and starts a browser with the same address.
        assertEquals(View.GONE, screen.findViewById(R.id.web_view).getVisibility());
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1/guide", browser.getDataString());
    }

    @Test
    public void eachSignCategoryOpensAListOfItsSignsWithNamesAndImages() {
        RTOSymbolsActivity menu = Robolectric.buildActivity(RTOSymbolsActivity.class).setup().get();
        // Each row: menu item id, the name expected both as symbols extra and as title, and the
        // number of signs.
        Object[][] categories = {
                {R.id.relativeMandatory, "Mandatory", 25},
                {R.id.relativeCautionary, "Cautionary", 21},
                {R.id.relativeInformatory, "Informatory", 14},
                {R.id.relativRoadSignals, "Road AND Signals", 12},
                {R.id.relativeDrivingRules, "Driving Rules", 5},
                {R.id.relativeTrafficPoliceSignals, "Traffic Police Signals", 9},
        };
        for (Object[] c : categories) {
            menu.findViewById((Integer) c[0]).performClick();
            // Idling lets the click handler start the details screen before its intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each pass sees only its own
            // click's.
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(RTOSymbolsDetailsActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(c[1], next.getStringExtra("symbols"));

            // The details screen is built from that intent so it receives the symbols extra.
            RTOSymbolsDetailsActivity list = Robolectric.buildActivity(RTOSymbolsDetailsActivity.class, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[1], list.getSupportActionBar().getTitle());
            RecyclerView rv = list.findViewById(R.id.recyclerViewRTOSymbolInformation);
            // The count comes from the adapter, not from laid-out rows.
            assertEquals(c[2], rv.getAdapter().getItemCount());
            // Only the first laid-out row is checked for text and image.
            View row = rv.getChildAt(0);
            assertFalse(((TextView) row.findViewById(R.id.textList)).getText().toString().isEmpty());
            assertNotNull(((ImageView) row.findViewById(R.id.imglist)).getDrawable());
        }
    }
}
