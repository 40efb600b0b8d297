package com.dallefen.rtoownerinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dallefen.rtoownerinfo.activity.MainActivity;
import com.dallefen.rtoownerinfo.splash.SplashActivityRelease;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashToHomeTest {

    @Test
    public void launcherRunsThroughToHomeScreenWithItsTiles() {
        SplashActivityRelease splash = Robolectric.buildActivity(SplashActivityRelease.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        for (int id : new int[]{R.id.ownerInfo, R.id.rtoOffice, R.id.licence_details, R.id.searchHist,
                R.id.exam, R.id.preparations, R.id.symbols, R.id.form, R.id.getdl, R.id.challanrule}) {
            assertNotNull(home.findViewById(id));
        }
    }
}
