/*
 * Sends the user out of the app to the launcher. On creation it finishes the main screen through
 * its static reference. After a 1.5 second delay it finishes itself and starts the home-screen
 * intent.
 */
package com.dallefen.rtoownerinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import common.BaseActivity;

public class ExitActivity extends BaseActivity {
    private void scheduleHomeExit() {
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                finish();

                Intent startHomescreen = new Intent(Intent.ACTION_MAIN);
                startHomescreen.addCategory(Intent.CATEGORY_HOME);
                // The home intent is started from an activity that is finishing, so it is launched
                // into its own task.
                startHomescreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startHomescreen);
            }
        };
        handler.postDelayed(runnable, 1500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MainActivity.instance != null) {
            MainActivity.instance.finish();
        }
        scheduleHomeExit();
    }
}
