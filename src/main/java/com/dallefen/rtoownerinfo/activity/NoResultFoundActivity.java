/*
 * A screen with only a layout and a toolbar titled with the app name; its up arrow goes back
 * through BaseActivity's onUpPressed.
 */
package com.dallefen.rtoownerinfo.activity;

import android.os.Bundle;

import com.dallefen.rtoownerinfo.R;

import common.BaseActivity;
import util.Navigator;

/**
 * Shown when an owner search cannot be made: a plain screen saying no result was found.
 */
public class NoResultFoundActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_result_found);
        Navigator.setupToolbar(this, findViewById(R.id.toolbar), getString(R.string.app_name), true);
    }
}
