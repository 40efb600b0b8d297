/*
 * Checks fuel prices: the home screen's fuel request fails and leaves its progress bars and empty
 * spinner in place, the fuel price screen opens with its title, and CityPriceAdapter and
 * ExpandableGroupAdapter bind rows when called directly, outside any list the screen shows.
 */
package com.dallefen.rtoownerinfo;

import static com.dallefen.rtoownerinfo.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallefen.rtoownerinfo.activity.FuelPriceActivity;
import com.dallefen.rtoownerinfo.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;

import app.list.CityPriceAdapter;
import app.list.ExpandableGroupAdapter;
import model.CityPrice;

@RunWith(RobolectricTestRunner.class)
public class FuelPriceTest {

    @Test
    public void homeFuelRequestToTheHiddenAddressFailsAndProgressBarsStay() throws Exception {
        // Stdout is swapped for a buffer so the test can wait for the line the app prints when the
        // fuel request fails.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true));
        MainActivity home;
        try {
            home = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(() -> out.toString().contains("no fuel reason"));
        } finally {
            System.setOut(console);
        }
        assertTrue(out.toString().contains("no fuel reason"));
        // Nothing replaces the loading state: both progress bars stay visible and the spinner
        // never gets an adapter.
        assertEquals(View.VISIBLE, home.findViewById(R.id.petrolProgress).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.dieselProgress).getVisibility());
        assertNull(((Spinner) home.findViewById(R.id.fuelSpinner)).getAdapter());
    }

    @Test
    public void fuelPriceScreenOpensWithItsTitle() {
        FuelPriceActivity screen = Robolectric.buildActivity(FuelPriceActivity.class).setup().get();
        assertEquals("Fuel Price", screen.getSupportActionBar().getTitle());
    }

    @Test
    public void cityPriceAndExpandableGroupAdaptersBindTheirRows() {
        FuelPriceActivity screen = Robolectric.buildActivity(FuelPriceActivity.class).setup().get();
        // A detached list gives onCreateViewHolder a parent and layout manager to inflate against.
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        // One city, with 104.5 for petrol and 91.016 for diesel.
        CityPriceAdapter cities = new CityPriceAdapter(screen, R.layout.city_price_row,
                List.of(new CityPrice("Pune", "Maharashtra", 104.5, 91.016)));
        RecyclerView.ViewHolder holder = cities.onCreateViewHolder(list, cities.getItemViewType(0));
        cities.onBindViewHolder(holder, 0);
        // Binding appends a comma to the city and prints prices to two places with a trailing
        // space: 104.5 becomes 104.50 and 91.016 rounds to 91.02.
        assertEquals("Pune,", ((TextView) holder.itemView.findViewById(R.id.lblCityName)).getText().toString());
        assertEquals("Maharashtra", ((TextView) holder.itemView.findViewById(R.id.lblStateName)).getText().toString());
        assertEquals("104.50 ", ((TextView) holder.itemView.findViewById(R.id.lblPetrolPrice)).getText().toString());
        assertEquals("91.02 ", ((TextView) holder.itemView.findViewById(R.id.lblDieselPrice)).getText().toString());

        // One group, Petrol, with two children.
        HashMap<String, List<String>> children = new HashMap<>();
        children.put("Petrol", List.of("Delhi", "Mumbai"));
        ExpandableGroupAdapter groups = new ExpandableGroupAdapter(screen, List.of("Petrol"), children);
        ExpandableListView parent = new ExpandableListView(screen);
        // A null convertView makes the adapter inflate a new group view.
        TextView title = groups.getGroupView(0, false, null, parent).findViewById(R.id.listTitle);
        assertEquals("Petrol", title.getText().toString());
        // Group titles are bold.
        assertEquals(Typeface.BOLD, title.getTypeface().getStyle());
        assertEquals(2, groups.getChildrenCount(0));
        // Child index 1 of group 0 is the second name, Mumbai.
        View child = groups.getChildView(0, 1, true, null, parent);
        assertEquals("Mumbai", ((TextView) child.findViewById(R.id.expandedListItem)).getText().toString());
    }
}
