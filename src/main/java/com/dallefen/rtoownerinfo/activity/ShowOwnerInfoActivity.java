/*
 * Displays one vehicle record taken from the static ownerInfo field and offers copy, share and
 * screenshot actions on it. onCreate closes the screen when the field is null. Otherwise it loads
 * the layout and a small native ad, then runs initViews before bindOwnerInfo, because
 * bindOwnerInfo writes into the views that initViews looks up. The copy and share actions both
 * send the text from buildOwnerText, and the screenshot task gets the main layout.
 */
package com.dallefen.rtoownerinfo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallefen.rtoownerinfo.R;

import vehicle.VehicleInfo;

import util.Navigator;
import util.ScreenshotTask;

import common.AdLoader;
import common.BaseActivity;

public class ShowOwnerInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so the caller must set it before starting this activity. bindOwnerInfo reads it on
     * every create; while it is null (not set, or lost with the process) the screen closes at once.
     */
    public static VehicleInfo ownerInfo;
    LinearLayout adContainer;
    /**
     * Root layout looked up in initViews and handed to the screenshot task.
     */
    private LinearLayout mainLayout;
    /**
     * Each view is looked up once in initViews and shows one field of ownerInfo.
     */
    private TextView regNumView, ownerNameView, regDateView, vehicleClassView;
    private TextView regAuthorityView, makeModelView,fuelTypeView, chassisNoView, engineNoView;
    private TextView fitUptoView, insuranceUptoView;

    public ShowOwnerInfoActivity() {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.copyText:
                // Copies the same text that the share action sends.
                Navigator.copyToClipboard(v.getContext(), buildOwnerText());
                break;
            case R.id.shareText:
                if (ownerInfo != null) {
                    Navigator.shareText(v.getContext(), buildOwnerText());
                }
                break;
            case R.id.shareSS:
                new ScreenshotTask(v.getContext(), mainLayout).execute();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ownerInfo == null) {
            // Returning right after finish skips setContentView, so no views are looked up or
            // bound with a null record.
            finish();
            return;
        }
        setContentView(R.layout.activity_show_owner_info);
        adContainer = this.findViewById(R.id.nativeAdContainer);
        AdLoader.loadSmallNativeAd(this, adContainer);
        initViews();
        bindOwnerInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }



    /**
     * Writes eleven fields into their views, so it must run after initViews has assigned them.
     */
    private void bindOwnerInfo() {
        makeModelView.setText(ownerInfo.getMakerModel());
        regNumView.setText(ownerInfo.getRegNumber());
        ownerNameView.setText(ownerInfo.getOwnerName());
        regDateView.setText(ownerInfo.getRegDate());
        vehicleClassView.setText(ownerInfo.getVehicleClass());
        regAuthorityView.setText(ownerInfo.getRegAuthority());
        chassisNoView.setText(ownerInfo.getChassisNo());
        engineNoView.setText(ownerInfo.getEngineNo());
        fuelTypeView.setText(ownerInfo.getFuelType());
        fitUptoView.setText(ownerInfo.getFitUpto());
        insuranceUptoView.setText(ownerInfo.getInsuranceUpto());
    }

    /**
     * Holds only six of the eleven shown fields, from registration number to insurance date, one
     * per line. A space, not a colon, separates label and value, and the last line has no trailing
     * newline.
     */
    private String buildOwnerText() {
        String textToShare = "";
        textToShare += "Registered Num " + ownerInfo.getRegNumber() + "\n";
        textToShare += "Owner Name " + ownerInfo.getOwnerName() + "\n";
        textToShare += "Registration Date " + ownerInfo.getRegDate() + "\n";
        textToShare += "Vehicle Class " + ownerInfo.getVehicleClass() + "\n";
        textToShare += "Fit Upto " + ownerInfo.getFitUpto() + "\n";
        textToShare += "insurance up to " + ownerInfo.getInsuranceUpto();

        return textToShare;
    }

    /**
     * Only the three action views get this activity as click listener; the text views are display
     * only.
     */
    private void initViews() {
        mainLayout = findViewById(R.id.mainLay);

        regNumView = findViewById(R.id.regNumTv);
        ownerNameView = findViewById(R.id.ownerTv);
        regDateView = findViewById(R.id.regDateTv);
        vehicleClassView = findViewById(R.id.vehClsTv);
        regAuthorityView = findViewById(R.id.regAuthTv);
        chassisNoView = findViewById(R.id.chasisNoTv);
        engineNoView = findViewById(R.id.engineNoTv);

        makeModelView = findViewById(R.id.mmTv);
        fuelTypeView = findViewById(R.id.fuelTypeTv);
        fitUptoView = findViewById(R.id.fitUptoTv);
        insuranceUptoView = findViewById(R.id.insUptoTv);
        findViewById(R.id.shareText).setOnClickListener(this);
        findViewById(R.id.shareSS).setOnClickListener(this);
        findViewById(R.id.copyText).setOnClickListener(this);
    }
}
