/*
 * Opens the address given in the "fileName" intent extra. A value starting with "file:" is
 * rendered inside this screen's WebView. Any other value hides the WebView and is passed to
 * another app through a view intent. The toolbar and a native ad container stay on screen either
 * way, and the ad is loaded again on every onResume.
 */
package com.dallefen.rtoownerinfo.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dallefen.rtoownerinfo.R;

import common.AdLoader;
import common.BaseActivity;

import util.Navigator;

public class RTOWebActivity extends BaseActivity {

    LinearLayout adContainer;

    /**
     * When no installed app handles the URI, startActivity throws ActivityNotFoundException; the
     * catch shows a long toast and this activity stays open.
     */
    private void openUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No application can handle this request. Please install a webbrowser", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rto_webview);
        Navigator.setupToolbar(this, findViewById(R.id.toolbar), getString(R.string.app_name), true);

        adContainer = findViewById(R.id.nativeAdContainer);

        String fileName = getIntent().getStringExtra("fileName");
        WebView webView = findViewById(R.id.web_view);
        // The prefix test is case-sensitive, so a value such as "FILE:..." takes the external
        // branch instead.
        if (fileName.startsWith("file:")) {
            webView.loadUrl(fileName);
        } else {
            webView.setVisibility(View.GONE);
            openUrl(fileName);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate, so adContainer is already assigned; returning from an
        // external browser reloads the ad.
        AdLoader.loadNativeAd(this, adContainer);
    }
}
