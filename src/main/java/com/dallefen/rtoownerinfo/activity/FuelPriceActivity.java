/*
 * Shows the fuel price screen: it inflates the layout and sets the toolbar title, passing true as
 * the toolbar flag where the home screen passes false.
 */
package com.dallefen.rtoownerinfo.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.dallefen.rtoownerinfo.R;

import util.Navigator;
import common.BaseActivity;

public class FuelPriceActivity extends BaseActivity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_price);
        Toolbar toolbar = findViewById(R.id.toolbar);
        Navigator.setupToolbar(this, toolbar, getString(R.string.fuel_price), true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
