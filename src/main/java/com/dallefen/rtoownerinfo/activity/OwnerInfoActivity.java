/*
 * Takes a vehicle number typed on this screen and looks up its details through VehicleInfoFetcher,
 * but only when a token and cookies were saved earlier in preferences. A successful lookup stores
 * the raw JSON record and appends the number to the recent-search list. It then opens
 * ShowOwnerInfoActivity, handing over the result through that class's static ownerInfo field
 * rather than the intent. Clicks reach the search through onClick, which reads the input field.
 */
package com.dallefen.rtoownerinfo.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dallefen.rtoownerinfo.R;

import app.rto.VehicleInfoFetcher;
import prefs.PreferenceUtils;
import util.Navigator;
import common.AdLoader;
import common.BaseActivity;

/**
 * Search screen for a vehicle number. It keeps the most recently created instance in a static
 * field until that instance is destroyed.
 */
public class OwnerInfoActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout adContainer;
    private static OwnerInfoActivity instance;
    /**
     * A lookup runs only when both "token" and "cookies" are stored; if either is missing,
     * NoResultFoundActivity opens instead. The next screen opens from context, an activity.
     */
    public static void searchOwnerInfo(final Context context, String number){
        ProgressDialog progressDialog = new ProgressDialog(context);
        String token = PreferenceUtils.getString(context, "token", null);
        String cookies = PreferenceUtils.getString(context, "cookies", null);
        if(token == null || cookies == null){
            Navigator.openActivity((Activity) context, new Intent(context, NoResultFoundActivity.class));
            return;
        }
        // The callback receives both the raw JSON and the parsed info; when vehicleInfo is null
        // nothing is stored and no screen opens.
        VehicleInfoFetcher.Companion.getInstance().fetchVehicleInfo(number, cookies, token, (jsonObject, vehicleInfo) -> {
            if (vehicleInfo != null) {
                VehicleInfoFetcher.Companion.getInstance().insertRecord(jsonObject.toString());
                PreferenceUtils.appendString(context, "recentsearches", number);
                // Set before the intent starts, since the result travels in this static field and
                // not in the intent extras.
                ShowOwnerInfoActivity.ownerInfo = vehicleInfo;
                Intent intent = new Intent(context, ShowOwnerInfoActivity.class);
                Navigator.openActivity((Activity) context, intent);
            }

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.searchBtn){
            TextView numberInput = findViewById(R.id.inputNumber);
            // The text is passed untrimmed, and an empty field still starts a lookup.
            searchOwnerInfo(this, numberInput.getText().toString());
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_info);
        adContainer = findViewById(R.id.nativeAdContainer);instance = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        Navigator.setupToolbar(this, toolbar, getString(R.string.find_owner_info), true);
        AdLoader.loadNativeAd(this, adContainer);
        findViewById(R.id.searchBtn).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only when this is still the stored instance, so destroying an older copy after a
        // newer one was created keeps the newer reference.
        if (instance == this) instance = null;
    }
}
