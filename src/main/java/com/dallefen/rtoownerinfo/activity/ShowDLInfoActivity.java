/*
 * Shows a driving licence record read from the local SQLite database and lets the user share it.
 * onCreate looks up the licence row by the "dl_no" extra and its vehicle classes by the "id"
 * extra. It fills the detail TextViews from the first licence row, then builds a plain-text
 * summary from those views plus up to two class lines. That summary is kept in infoText for the
 * share and copy buttons, while the screenshot button passes mainLayout to ScreenshotTask.
 */
package com.dallefen.rtoownerinfo.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallefen.rtoownerinfo.R;

import util.Navigator;
import util.ScreenshotTask;

import database.DatabaseHelper;

import common.AdLoader;
import common.BaseActivity;

public class ShowDLInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used only while the summary is assembled; afterwards only its result in infoText is read.
     */
    StringBuilder infoBuilder;
    private LinearLayout mainLayout;
    DatabaseHelper dbHelper;
    private TextView licenceNumberView, nameView, issueDateView, statusView, transactionAtView, birthDateView, nonTransportValidityView, transportValidityView;
    /**
     * Set at the end of onCreate. Click events are delivered only after onCreate returns, so share
     * and copy see the finished text.
     */
    private String infoText;

    /**
     * Must run after setContentView, since every lookup searches the inflated layout; it also
     * registers this activity as the click handler for the three action buttons.
     */
    private void initViews() {
        mainLayout = findViewById(R.id.mainLay);
        licenceNumberView = findViewById(R.id.regNumTv);
        nameView = findViewById(R.id.ownerTv);
        issueDateView = findViewById(R.id.regDateTv);
        statusView = findViewById(R.id.vehClsTv);
        transactionAtView = findViewById(R.id.chasisNoTv);
        birthDateView = findViewById(R.id.engineNoTv);
        nonTransportValidityView = findViewById(R.id.mmTv);
        transportValidityView = findViewById(R.id.fuelTypeTv);
        findViewById(R.id.shareText).setOnClickListener(this);
        findViewById(R.id.shareSS).setOnClickListener(this);
        findViewById(R.id.copyText).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; a view other than the three registered buttons
        // matches no case and does nothing.
        switch (view.getId()) {
            case R.id.shareSS:
                new ScreenshotTask(view.getContext(), mainLayout).execute();
                break;
            case R.id.shareText:
                if (infoText != null) {
                    Navigator.shareText(view.getContext(), infoText);
                }
                break;
            case R.id.copyText:
                Navigator.copyToClipboard(view.getContext(), infoText);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_dl_info);
        AdLoader.loadNativeAd(this, findViewById(R.id.nativeAdContainer));
        SpannableString title = new SpannableString(getString(R.string.indian_dl));
        // The spans cover fixed character ranges: the first 15 characters are drawn at twice the
        // size and the first 5 in white, so the indian_dl string must have at least 15 characters
        // or setSpan throws IndexOutOfBoundsException.
        title.setSpan(new RelativeSizeSpan(2f), 0, 15, 0);
        title.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 5, 0);
        TextView titleView = findViewById(R.id.indian_tv);
        titleView.setText(title);
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        String dlNo = intent.getStringExtra("dl_no");
        initViews();
        dbHelper = new DatabaseHelper(ShowDLInfoActivity.this);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String licenceSql = "select * from tblLicenceDetails where dl_no=?";
        String classSql = "select * from tblDLClass where dl_id=?";
        // String.valueOf on a null extra yields the text "null", so a missing dl_no or id is
        // queried as that literal. Both values are bound through the ? placeholders rather than
        // joined into the SQL text.
        Cursor licenceCursor = db.rawQuery(licenceSql, new String[]{String.valueOf(dlNo)});
        Cursor classCursor = db.rawQuery(classSql, new String[]{String.valueOf(id)});
        Log.e("response", String.valueOf(classCursor.getCount()));
        // The last two class rows, each as class and issue date, go into the shared text.
        String classes = "";
        // With zero rows the position is -1 and moveToPosition returns false, leaving classes
        // empty. With one row, the second check below asks for position -1 and fails, so only one
        // line is added. The last row comes first and the one before it follows.
        if (classCursor.moveToPosition(classCursor.getCount() - 1)) {
            classes = classCursor.getString(2) + " " + classCursor.getString(3);
        }

        if (classCursor.moveToPosition(classCursor.getCount() - 2)) {
            classes += "\n" + classCursor.getString(2) + " " + classCursor.getString(3);
        }


        // Only the first matching licence row is read. Columns 7 and 8 form a "from to" range, and
        // columns 9 and 10 are joined with a space.
        if (licenceCursor.moveToFirst()) {
            issueDateView.setText(licenceCursor.getString(5));
            nameView.setText(licenceCursor.getString(4));
            statusView.setText(licenceCursor.getString(3));
            licenceNumberView.setText(licenceCursor.getString(1));

            transactionAtView.setText(licenceCursor.getString(6));
            birthDateView.setText(licenceCursor.getString(2));
            nonTransportValidityView.setText(licenceCursor.getString(7) + " to " + licenceCursor.getString(8));
            transportValidityView.setText(licenceCursor.getString(9) + " " + licenceCursor.getString(10));

        }
        // The cursors and the helper are closed once every needed value has been copied into the
        // views or into classes.
        licenceCursor.close();
        classCursor.close();
        dbHelper.close();
        // The text is read back from the views, so it matches what is on screen, including layout
        // defaults when no row matched; only the vehicle classes come from the query.
        infoBuilder = new StringBuilder();
        infoBuilder.append("Current Status :\n");
        infoBuilder.append(statusView.getText().toString());
        infoBuilder.append("\nName :\n");
        infoBuilder.append(nameView.getText().toString());
        infoBuilder.append("\nNumber :\n");
        infoBuilder.append(licenceNumberView.getText().toString());
        infoBuilder.append("\nDate of issue :\n");
        infoBuilder.append(issueDateView.getText().toString());
        infoBuilder.append("\nClass of vehicle and issue date :\n");
        infoBuilder.append(classes);
        infoBuilder.append("\nTransaction at :\n");
        infoBuilder.append(transactionAtView.getText().toString());
        infoBuilder.append("\nDate of birth :\n");
        infoBuilder.append(birthDateView.getText().toString());
        infoBuilder.append("\nvalidity :\n");
        infoBuilder.append(nonTransportValidityView.getText().toString());
        infoBuilder.append("\nTransport :\n");
        infoBuilder.append(transportValidityView.getText().toString());

        infoText = infoBuilder.toString();

    }


    @Override
    protected void onResume() {
        super.onResume();

    }
}
