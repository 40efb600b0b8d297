/*
 * Shows the details of one office, passed as the "data" parcelable extra of the starting intent,
 * and offers copy, share, dial, open-website and screenshot actions on them. onCreate loads the
 * layout and native ad and reads the extra. Only when the extra is present does it fill the text
 * views and attach this activity as click listener to the five action views. onClick dispatches on
 * view id. Copy and share build the same six-line text, dialing goes through callOffice, and the
 * screenshot task gets the table layout. A permission result with request code 0 retries the dial,
 * or shows a dialog that leads to the app's settings page.
 */
package com.dallefen.rtoownerinfo.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.dallefen.rtoownerinfo.R;

import model.OfficeData;

import util.Navigator;
import util.ScreenshotTask;

import common.AdLoader;
import common.BaseActivity;

public class ShowOfficeDataActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Null until onCreate reads the extra, and stays null when the intent carries no "data" extra.
     */
    private OfficeData officeData;
    /**
     * Root view handed to the screenshot task; looked up in onCreate.
     */
    private TableLayout table;
    LinearLayout adContainer;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.copyText:
                if (officeData != null) {
                    // Each field becomes a "Label: value" line ending in a newline, giving six
                    // lines. A null getter value shows up as the text null through string
                    // concatenation.
                    String textToCopy = "";
                    textToCopy += "Code: " + officeData.getCode() + "\n";
                    textToCopy += "District: " + officeData.getDistrict() + "\n";
                    textToCopy += "State: " + officeData.getState() + "\n";
                    textToCopy += "Address: " + officeData.getAddress() + "\n";
                    textToCopy += "Phone: " + officeData.getPhone() + "\n";
                    textToCopy += "Website: " + officeData.getWebsite() + "\n";
                    Navigator.copyToClipboard(v.getContext(), textToCopy);
                }
                break;
            case R.id.call:
                callOffice(v.getContext());
                break;
            case R.id.web:
                Navigator.openLink(v.getContext(), officeData.getWebsite());
                break;
            case R.id.shareText:
                if (officeData != null) {
                    String textToShare = "";
                    textToShare += "Code: " + officeData.getCode() + "\n";
                    textToShare += "District: " + officeData.getDistrict() + "\n";
                    textToShare += "State: " + officeData.getState() + "\n";
                    textToShare += "Address: " + officeData.getAddress() + "\n";
                    textToShare += "Phone: " + officeData.getPhone() + "\n";
                    textToShare += "Website: " + officeData.getWebsite() + "\n";
                    Navigator.shareText(v.getContext(), textToShare);
                }
                break;
            case R.id.shareSS:
                // Each click starts a new task instance for the table view.
                new ScreenshotTask(v.getContext(), table).execute();
                break;
        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office_data);
        adContainer = this.findViewById(R.id.nativeAdContainer);
        AdLoader.loadNativeAd( this, adContainer);
        table = findViewById(R.id.mainLay);

        Toolbar toolbar = findViewById(R.id.toolbar);
        Navigator.setupToolbar(this, toolbar, getString(R.string.rto_office), true);

        // The key "data" must match the key the starting screen used when it put the parcelable.
        officeData = getIntent().getParcelableExtra("data");
        if (officeData != null) {
            showOfficeData(officeData);
        }
    }

    private void showOfficeData(OfficeData officeData) {
        TextView code = findViewById(R.id.code);
        code.setText(officeData.getCode());

        TextView dist = findViewById(R.id.dist);
        dist.setText(officeData.getDistrict());

        TextView state = findViewById(R.id.state);
        state.setText(officeData.getState());

        TextView address = findViewById(R.id.address);
        address.setText(officeData.getAddress());

        TextView phone = findViewById(R.id.phone);
        phone.setText(officeData.getPhone());

        TextView website = findViewById(R.id.website);
        website.setText(officeData.getWebsite());

        // Listeners are attached only here, so the action views react only when the extra was
        // present.
        findViewById(R.id.call).setOnClickListener(this);
        findViewById(R.id.web).setOnClickListener(this);
        findViewById(R.id.shareText).setOnClickListener(this);
        findViewById( R.id.shareSS).setOnClickListener(this);
        findViewById(R.id.copyText).setOnClickListener(this);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and needs no call permission; the
     * user still has to press call.
     */
    private void callOffice( Context context) {
        String phone = officeData.getPhone();
        // "n/a" in any letter case means no number, and nothing happens. A phone value of 0123
        // becomes the URI tel:0123.
        if (!phone.equalsIgnoreCase("n/a")) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone));
            context.startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 0 is the only code handled here. On a grant it opens the dialer for the office.
        switch (requestCode) {
            case 0: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Call the office
                    callOffice(this);
                }  else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Reached when the grant was refused and the system will not show a rationale
                    // for the permission checked here, so the dialog sends the user to settings
                    // instead.
                    showPermissionDeniedDialog();
                }

                return;
            }
        }
    }

    private void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ShowOfficeDataActivity.this);
        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.setTitle("Need Call Permission").setMessage("You have previously declined this permission.\n" +
                "You must approve this permission in \"Permissions\" in the app settings on your device.").setCancelable(false)
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                        // Opens this package's details page in system settings, where the user can
                        // grant permissions by hand.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:com.dallefen.rtoownerinfo"));
                        startActivity(intent);
                    }
                })
                .setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only closes the dialog; the activity stays open.
                        dialog.cancel();
                    }
                })
                .show();
    }
}
