package com.dallefen.rtoownerinfo.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.main.MainActivity2;
import app.rto.VehicleInfoFetcher;

import ads.callback.ResultListener;
import ads.callback.StateListener;
import ads.manager.AdManager;

import com.dallefen.rtoownerinfo.R;
import com.dallefen.rtoownerinfo.activity.MainActivity;

import prefs.PreferenceUtils;

/**
 * Splash screen: requests the in-house ad and a token,
 * then goes to {@link MainActivity} after the full-screen ad.
 */

public class SplashActivityRelease extends MainActivity2 {
    /**
     * Created in onCreate on the main thread, so delayed posts run on the main looper. onDestroy
     * drops any post still pending.
     */
    Handler handler;

    public SplashActivityRelease() {
    }

    /**
     * Show the full-screen ad and navigate to the main activity
     */
    private void goToMain() {
        // Navigation runs whatever showed and state report, so the main screen opens even when no
        // ad appears. finish() removes the splash from the back stack.
        AdManager.INSTANCE.loadFullAd(this, new StateListener() {
            @Override
            public void onStateChanged(boolean showed, int state) {
                Intent intent = new Intent(SplashActivityRelease.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    // Stores the fetched token and cookies
    private void saveCredentials(String token, String cookies) {
        // Readers must use the same "token" and "cookies" keys.
        PreferenceUtils.putString(this, "token", token);
        PreferenceUtils.putString(this, "cookies", cookies);
    }

    private void scheduleNavigation() {
        // A fixed 7000 ms delay that does not wait for the token fetch, so navigation can happen
        // before the credentials are saved.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goToMain();
            }
        }, 7000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdManager.INSTANCE.requestInhouseAd(this, new ResultListener() {
            @Override
            public void onResult(boolean success) {
            }
        });

        setContentView(R.layout.splash_layout);

        // Must be created before scheduleNavigation, which posts to it.
        handler = new Handler();
        // Scheduling navigation to MainActivity after 7 seconds
        scheduleNavigation();

        VehicleInfoFetcher.Companion.getInstance().fetchToken(this::saveCredentials);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
