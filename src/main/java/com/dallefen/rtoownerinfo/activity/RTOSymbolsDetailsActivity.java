/*
 * Shows one category of road and traffic signs as a list in random order. onCreate loads a native
 * ad, reads the category name from the "symbols" intent extra, builds a label-and-drawable array
 * for each of six categories, and uses the one whose name matches exactly. The chosen array is
 * reordered in place by the static shuffle, which draws on one Random shared by all instances. The
 * array is then handed to a new SymbolAdapter on a vertical RecyclerView. The toolbar title
 * repeats the matched category name, so the title and the list come from the same branch.
 */
package com.dallefen.rtoownerinfo.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallefen.rtoownerinfo.R;

import app.list.SymbolAdapter;

import model.SymbolItem;

import java.util.Random;

import common.AdLoader;
import common.BaseActivity;

import util.Navigator;

public class RTOSymbolsDetailsActivity extends BaseActivity {
    /**
     * Found in onCreate; it receives the layout manager and adapter of whichever category branch
     * matched, and stays without an adapter when none does.
     */
    RecyclerView recyclerView;
    /**
     * Created lazily on the first shuffle call and reused afterwards; being static, it is shared
     * by every instance of this activity rather than made per screen.
     */
    private static Random random;
    /**
     * Category name from the "symbols" extra; it must equal one of the six branch strings exactly,
     * including case and spacing, for any list to be filled.
     */
    String symbolType;

    // Fisher-Yates shuffle in place
    public static void shuffle(SymbolItem[] array) {
        // The null check makes every later call reuse the same generator instead of creating and
        // seeding a new one each time.
        if (random == null) random = new Random();
        int count = array.length;
        for (int i = count; i > 1; i--) {
            // random.nextInt(i) returns 0 to i-1, so the swap partner is always at or before i-1
            // and never outside the array.
            swap(array, i - 1, random.nextInt(i));
        }
    }

    /**
     * Exchanges two slots through a temporary; when i equals j the array ends as it started.
     */
    private static void swap(SymbolItem[] array, int i, int j) {
        SymbolItem t = array[i];
        array[i] = array[j];
        array[j] = t;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below, since each lookup searches
        // this content view.
        setContentView(R.layout.activity_rtosymbols_details);
        // The ad loads before the category is examined, so it appears whether or not a branch
        // matches.
        AdLoader.loadNativeAd(this, findViewById(R.id.nativeAdContainer));

        recyclerView = findViewById(R.id.recyclerViewRTOSymbolInformation);
        // Read afresh on each creation; because the arrays below are also rebuilt inside onCreate,
        // a recreated activity, for example after rotation, shuffles again and may show a
        // different order.
        symbolType = getIntent().getStringExtra("symbols");
        // Each SymbolItem pairs the label shown for a sign with a drawable resource id. All six
        // arrays are built on every call, although only the matched one reaches an adapter.
        SymbolItem[] mandatorySigns = new SymbolItem[]{
                new SymbolItem("Speed Limit", R.drawable.mandatory1),
                new SymbolItem("No Entry", R.drawable.mandatory2),
                new SymbolItem("One Way Sign, Entry Allowed", R.drawable.mandatory3),
                new SymbolItem("Right Turn Prohibited", R.drawable.mandatory4),
                new SymbolItem("Left Turn Prohibited", R.drawable.mandatory5),
                new SymbolItem("One Way, Entry Prohibited", R.drawable.mandatory6),
                new SymbolItem("Load Limit", R.drawable.mandatory7),
                new SymbolItem("Vehicle Prohibited in Both Directions", R.drawable.mandatory8),
                new SymbolItem("Horn Prohibited", R.drawable.mandatory9),
                new SymbolItem("U-Turn Prohibited", R.drawable.mandatory10),
                new SymbolItem("Overtaking Prohibited", R.drawable.mandatory11),
                new SymbolItem("No Parking", R.drawable.mandatory12),
                new SymbolItem("Width Limit", R.drawable.mandatory13),
                new SymbolItem("Height Limit", R.drawable.mandatory14),
                new SymbolItem("No Stopping or Standing", R.drawable.mandatory15),
                new SymbolItem("Restriction Ends", R.drawable.mandatory16),
                new SymbolItem("Stop", R.drawable.mandatory17),
                new SymbolItem("Compulsory Turn Right", R.drawable.mandatory18),
                new SymbolItem("Compulsory Turn Left", R.drawable.mandatory19),
                new SymbolItem("Compulsory Ahead Only", R.drawable.mandatory20),
                new SymbolItem("Compulsory Keep Left", R.drawable.mandatory21),
                new SymbolItem("Compulsory Ahead or Turn Left", R.drawable.mandatory22),
                new SymbolItem("Compulsory Ahead or Turn Right ", R.drawable.mandatory23),
                new SymbolItem("Compulsory Sound Horn", R.drawable.mandatory24),
                new SymbolItem("Give Way", R.drawable.mandatory25)
        };

        // Warning signs used only by the "Cautionary" branch.
        SymbolItem[] cautionarySigns = new SymbolItem[]{

                new SymbolItem("Right Hair Pin Bend", R.drawable.cautionary1),
                new SymbolItem("Left Hair Pin Bend", R.drawable.cautionary2),
                new SymbolItem("Right Hand Curve", R.drawable.cautionary3),
                new SymbolItem("Left Hand Curve", R.drawable.cautionary4),
                new SymbolItem("Left Reverse Bend", R.drawable.cautionary5),
                new SymbolItem("Right Reverse Bend", R.drawable.cautionary6),
                new SymbolItem("Side Road Left", R.drawable.cautionary7),
                new SymbolItem("Side Road Right", R.drawable.cautionary8),
                new SymbolItem("T-intersection", R.drawable.cautionary9),
                new SymbolItem("Major Road Ahead", R.drawable.cautionary10),
                new SymbolItem("Staggered Intersection", R.drawable.cautionary11),
                new SymbolItem("Staggered Intersection", R.drawable.cautionary12),
                new SymbolItem("Cross Road Ahead", R.drawable.cautionary13),
                new SymbolItem("Right Y-Intersection", R.drawable.cautionary14),
                new SymbolItem("Left Y-Intersection", R.drawable.cautionary15),
                new SymbolItem("Two Way Traffic", R.drawable.cautionary16),
                new SymbolItem("Y-Intersection", R.drawable.cautionary17),
                new SymbolItem("Roundabout Ahead", R.drawable.cautionary18),
                new SymbolItem("Gap In Median", R.drawable.cautionary19),
                new SymbolItem("Pedestrian Crossing",R.drawable.cautionary20),
                new SymbolItem("Narrow Bridge Ahead", R.drawable.cautionary21)
        };

        // Signs for services and parking, used only by the "Informatory" branch.
        SymbolItem[] informatorySigns = new SymbolItem[]{

                new SymbolItem("Public telephone", R.drawable.informatory1),
                new SymbolItem("Petrol pump", R.drawable.informatory2),
                new SymbolItem("Hospital", R.drawable.informatory3),
                new SymbolItem("Eating Place", R.drawable.informatory4),
                new SymbolItem("Light Refreshment", R.drawable.informatory5),
                new SymbolItem("No Through Road", R.drawable.informatory6),
                new SymbolItem("No Through Side Road", R.drawable.informatory7),
                new SymbolItem("First Aid Post", R.drawable.informatory8),
                new SymbolItem("Park This Side", R.drawable.informatory9),
                new SymbolItem("Parking Both Sides", R.drawable.informatory10),
                new SymbolItem("Parking Lot Bikes", R.drawable.informatory11),
                new SymbolItem("Parking Lot Cycles", R.drawable.informatory12),
                new SymbolItem("Parking Lot Taxis", R.drawable.informatory13),
                new SymbolItem("Parking Lot Auto", R.drawable.informatory14),

        };

        // Labels here are full explanations of each road marking rather than short names.
        SymbolItem[] roadSigns = new SymbolItem[]{
                new SymbolItem("Centre Line Marking For A Two Lane Road", R.drawable.road1),
                new SymbolItem("Lane Line And Broken Centre Line", R.drawable.road2),
                new SymbolItem("Centre Barrier Line Marking For A Four Lane Road", R.drawable.road3),
                new SymbolItem("Centre Barrier Line Marking For A Six Lane Road", R.drawable.road4),
                new SymbolItem("Double White/Yellow Lines: Used where visibility is restricted in both directions.", R.drawable.road5),
                new SymbolItem("Combination Of Solid And Broken Lines:If the line on your side is broken,you may cross or straddle it.OverTake - but only if it is safe to do so. If the line on your side is continious you must not cross or straddle it.", R.drawable.road6),
                new SymbolItem("Stop Line: A stop line is as single solid transverse line painted before the intersecting edge of the road junction/intersection.", R.drawable.road7),
                new SymbolItem("Give Way Line: The give way line is usually a double dotted line marked transversely at junctions.", R.drawable.road8),
                new SymbolItem("Border or Edge Lines: These are continuous lines at the edge of the carriageway and mark the limits of the main carriageway upto which a driver can safely venture.", R.drawable.road9),
                new SymbolItem("Parking prohibited Lines:A Solid continuous yellow line painted on the kerb or edge of the carriageway along with a No-parking sign indicates the extent of no-parking area.", R.drawable.road10),
                new SymbolItem("Yellow Box Junctions or Keep Clear:These are yellow crossed diagonal lines within the box.The vehicles should cross it only if they have a clear space available ahead of the yellow box. In this marked area vehicles must not stop even briefly.", R.drawable.road11),
                new SymbolItem("Pedestrian Crossings These are alternate black and white stripes painted parallel to the road generally known as zebra crossing.Pedestrians must cross only at the point where these lines are provided and when the signal is in thier favour at controlled crossing.You must stop and give way to pedestrians at these crossing.Pedestrians crossing are marked to facilitate of way to pedestrians.", R.drawable.road12),

        };

        // Hand signals a driver gives, worded in the first person, for the "Driving Rules" branch.
        SymbolItem[] drivingRules = new SymbolItem[]{

                new SymbolItem("I intend to move in to the left or turn left.", R.drawable.driverrules1),
                new SymbolItem("I intend to move out of the right or changing the lane or turn right.", R.drawable.driverrules2),
                new SymbolItem("I intend to stop.", R.drawable.driverrules3),
                new SymbolItem("I intend to slow down.", R.drawable.driverrules4),
                new SymbolItem("Indicating the car following you to over take.", R.drawable.driverrules5),

        };


        // Gestures of a traffic officer, each label stating which traffic the gesture stops or
        // lets through.
        SymbolItem[] trafficPoliceSigns = new SymbolItem[]{
                new SymbolItem("To stop vehicles approaching simultaneously from front and behind", R.drawable.trafic_police1),
                new SymbolItem("To allow vehicles coming from right and turing right by stopping traffic approaching from the left", R.drawable.trafic_police2),
                new SymbolItem("To beckon the vehicles approaching from right", R.drawable.trafic_police3),
                new SymbolItem("To beckon the vehicles approaching from left", R.drawable.trafic_police4),
                new SymbolItem("To stop vehicles aproaching from left and waiting to turn right", R.drawable.trafic_police5),
                new SymbolItem("To stop vehicles coming from front", R.drawable.trafic_police6),
                new SymbolItem("To stop vehicles approaching from behind", R.drawable.trafic_police7),
                new SymbolItem("To stop vehicles approaching from right to allow vehicles from the left to turn right", R.drawable.trafic_police8),
                new SymbolItem("Warning signal closing all vehicles", R.drawable.trafic_police9),
        };


        // The six branches differ only in their array and title; each shuffles the array, sets the
        // toolbar with the category name and a true flag, and attaches a new SymbolAdapter on a
        // vertical LinearLayoutManager. A value that matches none of them leaves the toolbar unset
        // and the RecyclerView without an adapter, so no items are shown.
        if (symbolType.equals("Mandatory")) {
            Navigator.setupToolbar(this, findViewById(R.id.toolbar),
                    "Mandatory", true);
            // Shuffling before the adapter is created means the list first appears already in
            // random order; here the toolbar is set before the shuffle, which changes nothing
            // because the two steps share no state.
            shuffle(mandatorySigns);
            SymbolAdapter adapter = new SymbolAdapter(mandatorySigns);
            // setHasFixedSize tells RecyclerView that adapter content changes do not alter its own
            // size, letting it skip a full layout pass when items change.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(RTOSymbolsDetailsActivity.this));
            recyclerView.setAdapter(adapter);
        } else if (symbolType.equals("Cautionary")) {
            // Same steps as the Mandatory branch, with the shuffle placed first; the order makes
            // no visible difference.
            shuffle(cautionarySigns);
            Navigator.setupToolbar(this, findViewById(R.id.toolbar),
                    "Cautionary", true);
            SymbolAdapter adapter = new SymbolAdapter(cautionarySigns);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(RTOSymbolsDetailsActivity.this));
            recyclerView.setAdapter(adapter);
        } else if (symbolType.equals("Informatory")) {
            shuffle(informatorySigns);
            Navigator.setupToolbar(this, findViewById(R.id.toolbar),
                    "Informatory", true);
            SymbolAdapter adapter = new SymbolAdapter(informatorySigns);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(RTOSymbolsDetailsActivity.this));
            recyclerView.setAdapter(adapter);
        } else if (symbolType.equals("Road AND Signals")) {
            shuffle(roadSigns);
            Navigator.setupToolbar(this, findViewById(R.id.toolbar),
                    "Road AND Signals", true);
            SymbolAdapter adapter = new SymbolAdapter(roadSigns);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(RTOSymbolsDetailsActivity.this));
            recyclerView.setAdapter(adapter);
        } else if (symbolType.equals("Driving Rules")) {
            shuffle(drivingRules);
            Navigator.setupToolbar(this, findViewById(R.id.toolbar),
                    "Driving Rules", true);
            SymbolAdapter adapter = new SymbolAdapter(drivingRules);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(RTOSymbolsDetailsActivity.this));
            recyclerView.setAdapter(adapter);
        } else if (symbolType.equals("Traffic Police Signals")) {
            shuffle(trafficPoliceSigns);
            Navigator.setupToolbar(this, findViewById(R.id.toolbar),
                    "Traffic Police Signals", true);
            SymbolAdapter adapter = new SymbolAdapter(trafficPoliceSigns);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(RTOSymbolsDetailsActivity.this));
            recyclerView.setAdapter(adapter);
        }
    }

}
