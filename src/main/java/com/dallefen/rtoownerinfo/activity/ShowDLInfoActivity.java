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

/**
 * Shows one licence record looked up by the "dl_no" extra, and offers sharing as text or as a
 * screenshot, or copying the text.
 */
public class ShowDLInfoActivity extends BaseActivity implements View.OnClickListener {
    StringBuilder infoBuilder;
    private LinearLayout mainLayout;
    DatabaseHelper dbHelper;
    private TextView regNumView, ownerView, regDateView, vehicleClassView, chassisView, engineView, makeModelView, fuelTypeView;
    private String infoText;

    private void initViews() {
        mainLayout = (LinearLayout) findViewById(R.id.mainLay);
        regNumView = (TextView) findViewById(R.id.regNumTv);
        ownerView = (TextView) findViewById(R.id.ownerTv);
        regDateView = (TextView) findViewById(R.id.regDateTv);
        vehicleClassView = (TextView) findViewById(R.id.vehClsTv);
        chassisView = (TextView) findViewById(R.id.chasisNoTv);
        engineView = (TextView) findViewById(R.id.engineNoTv);
        makeModelView = (TextView) findViewById(R.id.mmTv);
        fuelTypeView = (TextView) findViewById(R.id.fuelTypeTv);
        findViewById(R.id.shareText).setOnClickListener(this);
        findViewById(R.id.shareSS).setOnClickListener(this);
        findViewById(R.id.copyText).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The screenshot captures mainLayout. The two text actions use infoText, which is built at
        // the end of onCreate.
        switch (view.getId()) {
            case R.id.shareSS:
                new ScreenshotTask(view.getContext(), mainLayout).execute();
                break;
            case R.id.shareText:
                // Sharing does nothing until the text has been built.
                if (infoText != null) {
                    String rcinfo = passThrough(infoText);
                    Navigator.shareText(view.getContext(), rcinfo);
                }
                break;
            case R.id.copyText:
                Navigator.copyToClipboard(view.getContext(),
                        passThrough(infoText));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_dl_info);
        AdLoader.showNativeAd(this, (LinearLayout) findViewById(R.id.nativeAdContainer));
        String s = getString(R.string.indian_dl);
        SpannableString ss = new SpannableString(s);
        // Enlarges the first 15 characters and colours the first 5 white, so the string resource
        // must be at least 15 characters long.
        ss.setSpan(new RelativeSizeSpan(2f), 0, 15, 0);
        ss.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 5, 0);
        TextView indTv = (TextView) findViewById(R.id.indian_tv);
        indTv.setText(ss);
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        String dlNo = intent.getStringExtra("dl_no");
        initViews();
        dbHelper = new DatabaseHelper(ShowDLInfoActivity.this);
        SQLiteDatabase sq = dbHelper.getReadableDatabase();
        String sql = "select * from tblLicenceDetails where dl_no=?";
        String sql2 = "select * from tblDLClass where dl_id=?";
        // String.valueOf turns a missing extra into the text "null", which is bound as that
        // literal value rather than SQL NULL. Column positions read below come from select *, so
        // they depend on the table's column order.
        Cursor cur = sq.rawQuery(sql, new String[]{String.valueOf(dlNo)});
        Cursor cur2 = sq.rawQuery(sql2, new String[]{String.valueOf(id)});
        Log.e("response", String.valueOf(cur2.getCount()));
        // The last two class rows, each as class and issue date, go into the shared text.
        String classes = "";
        if (cur2.moveToPosition(cur2.getCount() - 1)) {
            String nt = cur2.getString(2);
            String dt = cur2.getString(3);
            classes = nt + " " + dt;
        }

        if (cur2.moveToPosition(cur2.getCount() - 2)) {
            String vtv = cur2.getString(2);
            String vitv = cur2.getString(3);
            classes += "\n" + vtv + " " + vitv;
        }


        TextView regNum = regNumView;
        // Only the first matching row is shown. With no match, the views keep whatever text the
        // layout gives them.
        if (cur.moveToFirst()) {
            regDateView.setText(cur.getString(5));
            ownerView.setText(cur.getString(4));
            vehicleClassView.setText(cur.getString(3));
            regNum.setText(cur.getString(1));

            cur.getString(1);
            chassisView.setText(cur.getString(6));
            engineView.setText(cur.getString(2));
            // Columns 7 and 8 are joined with " to ", and columns 9 and 10 with a single space.
            makeModelView.setText(cur.getString(7) + " to " + cur.getString(8));
            fuelTypeView.setText(cur.getString(9) + " " + cur.getString(10));

        }
        cur.close();
        cur2.close();
        dbHelper.close();
        // The text is read back from the views, so it matches what is on screen, including layout
        // defaults when no row matched; only the vehicle classes come from the query.
        infoBuilder = new StringBuilder();
        infoBuilder.append("Current Status :\n");
        infoBuilder.append(vehicleClassView.getText().toString());
        infoBuilder.append("\nName :\n");
        infoBuilder.append(ownerView.getText().toString());
        infoBuilder.append("\nNumber :\n");
        infoBuilder.append(regNumView.getText().toString());
        infoBuilder.append("\nDate of issue :\n");
        infoBuilder.append(regDateView.getText().toString());
        infoBuilder.append("\nClass of vehicle and issue date :\n");
        infoBuilder.append(classes);
        infoBuilder.append("\nTransaction at :\n");
        infoBuilder.append(chassisView.getText().toString());
        infoBuilder.append("\nDate of birth :\n");
        infoBuilder.append(engineView.getText().toString());
        infoBuilder.append("\nvalidity :\n");
        infoBuilder.append(makeModelView.getText().toString());
        infoBuilder.append("\nTransport :\n");
        infoBuilder.append(fuelTypeView.getText().toString());

        infoText = infoBuilder.toString();

    }

    /**
     * Returns its argument unchanged; both text actions route through it.
     */
    private String passThrough(String s) {
        return s;
    }


    @Override
    protected void onResume() {
        super.onResume();

    }
}
