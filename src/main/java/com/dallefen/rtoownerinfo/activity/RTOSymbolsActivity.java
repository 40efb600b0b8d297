/*
 * Shows six category tiles for road symbols and rules, each opening RTOSymbolsDetailsActivity with
 * a "symbols" extra that names the category. The six click listeners differ only in that string,
 * which is sent verbatim, spelling and capitals included. The activity keeps no other state, so
 * recreation only rebuilds the tiles and their listeners.
 */
package com.dallefen.rtoownerinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.dallefen.rtoownerinfo.R;

import util.Navigator;
import common.AdLoader;
import common.BaseActivity;

/**
 * Holds no state beyond the tile references, so there is nothing to save or restore when the
 * activity is recreated.
 */
public class RTOSymbolsActivity extends BaseActivity {

    /**
     * One field per tile, each found in onCreate and kept only to attach its listener.
     */
    RelativeLayout mandatoryLayout;
    RelativeLayout cautionaryLayout;
    RelativeLayout informatoryLayout;
    RelativeLayout roadSignalsLayout;
    RelativeLayout trafficPoliceLayout;
    RelativeLayout drivingRulesLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain all six ids below; a missing one makes findViewById return null
        // and the matching setOnClickListener call throw.
        setContentView(R.layout.activity_rtosymbols);
        Toolbar toolbar = findViewById(R.id.toolbar);
        Navigator.setupToolbar(this, toolbar, getString(R.string.symbols), true);
        LinearLayout adContainer = findViewById(R.id.nativeAdContainer);
        AdLoader.loadSmallNativeAd(this, adContainer);

        mandatoryLayout = findViewById(R.id.relativeMandatory);
        cautionaryLayout = findViewById(R.id.relativeCautionary);
        informatoryLayout = findViewById(R.id.relativeInformatory);
        roadSignalsLayout = findViewById(R.id.relativRoadSignals);
        drivingRulesLayout = findViewById(R.id.relativeDrivingRules);
        // Each lookup throws ClassCastException if the layout's view for that id is not a
        // RelativeLayout.
        trafficPoliceLayout = findViewById(R.id.relativeTrafficPoliceSignals);



        // Opens the details screen with the category text "Mandatory"; every listener uses
        // RTOSymbolsActivity.this as the launching activity rather than the clicked view's
        // context.
        mandatoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RTOSymbolsActivity.this, RTOSymbolsDetailsActivity.class);
                intent.putExtra("symbols", "Mandatory");
                Navigator.openActivity(RTOSymbolsActivity.this, intent);
            }
        });

        cautionaryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RTOSymbolsActivity.this, RTOSymbolsDetailsActivity.class);
                intent.putExtra("symbols", "Cautionary");
                Navigator.openActivity(RTOSymbolsActivity.this, intent);
            }
        });

        informatoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RTOSymbolsActivity.this, RTOSymbolsDetailsActivity.class);
                intent.putExtra("symbols", "Informatory");
                Navigator.openActivity(RTOSymbolsActivity.this, intent);
            }
        });

        // The text here is "Road AND Signals" with AND in capitals, passed exactly as written.
        roadSignalsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RTOSymbolsActivity.this, RTOSymbolsDetailsActivity.class);
                intent.putExtra("symbols", "Road AND Signals");
                Navigator.openActivity(RTOSymbolsActivity.this, intent);
            }
        });

        drivingRulesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RTOSymbolsActivity.this, RTOSymbolsDetailsActivity.class);
                intent.putExtra("symbols", "Driving Rules");
                Navigator.openActivity(RTOSymbolsActivity.this, intent);
            }
        });

        // Sends "Traffic Police Signals"; as with the other tiles, the category exists only in
        // this listener, so the tile view itself carries no category data.
        trafficPoliceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RTOSymbolsActivity.this, RTOSymbolsDetailsActivity.class);
                intent.putExtra("symbols", "Traffic Police Signals");
                Navigator.openActivity(RTOSymbolsActivity.this, intent);
            }
        });



    }
}
