/*
 * Lets the user pick a state and then an office from two spinners backed by DatabaseHelper, and
 * opens ShowOfficeDataActivity with the chosen office's OfficeData as the "data" extra. onCreate
 * fills only the state spinner; a state choice refills the office spinner, and an office choice
 * triggers the detail lookup. Both spinners share onItemSelected, which tells them apart by view
 * id and ignores position 0 in each.
 */
package com.dallefen.rtoownerinfo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.dallefen.rtoownerinfo.R;

import java.util.ArrayList;

import database.DatabaseHelper;
import model.OfficeData;
import util.Navigator;
import common.AdLoader;
import common.BaseActivity;

public class RTOOfficeActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {
    LinearLayout adContainer;
    private Spinner stateSpinner,officeSpinner;

    private void bindSpinners(){
        stateSpinner = findViewById(R.id.stateSpinner);
        stateSpinner.setOnItemSelectedListener(this);
        officeSpinner = findViewById(R.id.officeSpinner);
        officeSpinner.setOnItemSelectedListener(this);
    }
    private void populateSpinner(Context context, Spinner spinner, ArrayList<String> arrayList){
        // Each call replaces the spinner's adapter, so the office list is swapped whole when the
        // state changes.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(context, R.layout.spinner_row, arrayList);
        spinner.setAdapter(spinnerArrayAdapter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rto_office);
        adContainer = findViewById(R.id.nativeAdContainer);
        AdLoader.loadNativeAd(this, adContainer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        Navigator.setupToolbar(this, toolbar, getString(R.string.rto_office), true);
        bindSpinners();
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(this);
        ArrayList<String> states = dbHelper.getStates();
        populateSpinner(this, stateSpinner, states);

    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        switch (adapterView.getId()){
            case R.id.stateSpinner:{
                // A spinner also reports its initial selection at position 0 after an adapter is
                // set; skipping 0 keeps that event from loading anything.
                if(position != 0){
                    String state  = (String) stateSpinner.getAdapter().getItem(position);
                    ArrayList<String> offices = DatabaseHelper.getInstance(view.getContext()).getOffices(state);
                    populateSpinner(view.getContext(), officeSpinner, offices);
                }
            }
            break;
            case R.id.officeSpinner:{
                if(position != 0){
                    // Entries look like "<code> - <name>"; only the code is looked up
                    String office  = (String) officeSpinner.getAdapter().getItem(position);
                    // For "MH01 - Mumbai" the split on " -" gives "MH01"; an entry without that
                    // separator is used whole.
                    office = office.split(" -")[0];
                    OfficeData detail = DatabaseHelper.getInstance(view.getContext()).getOfficeDetails(office);
                    Intent intent = new Intent(view.getContext(), ShowOfficeDataActivity.class);
                    // OfficeData has to be Serializable or Parcelable for this putExtra call to
                    // compile.
                    intent.putExtra("data", detail);
                    Navigator.openActivity(RTOOfficeActivity.this, intent);
                }
            }
            break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to 0 lets the same office be picked again after returning, since a spinner
        // reports no event when its selection does not change.
        officeSpinner.setSelection(0);
    }
}
