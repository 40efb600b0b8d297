// Stand-in for the IronSource mediation SDK (not the real SDK). No ad ever fills: every banner and
// interstitial load, and any show, reports failure to the listener the code gave, on the main
// thread after the call returns, as the SDK reports its results.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {

    /** Error code of every failure this stand-in reports. */
    private static final int ERROR_NO_FILL = 1;

    private static InterstitialListener interstitialListener;

    private IronSource() {
    }

    public static void init(Activity activity, String appKey) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(final IronSourceBannerLayout banner, String placementName) {
        post(new Runnable() {
            @Override
            public void run() {
                BannerListener listener = banner.getBannerListener();
                if (listener != null) listener.onBannerAdLoadFailed(noFill());
            }
        });
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        final InterstitialListener listener = interstitialListener;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onInterstitialAdLoadFailed(noFill());
            }
        });
    }

    /** Nothing is ever loaded, so no interstitial is ever ready. */
    public static boolean isInterstitialReady() {
        return false;
    }

    public static void showInterstitial() {
        final InterstitialListener listener = interstitialListener;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onInterstitialAdShowFailed(noFill());
            }
        });
    }

    private static IronSourceError noFill() {
        return new IronSourceError(ERROR_NO_FILL, "No ad to show (stand-in SDK)");
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
