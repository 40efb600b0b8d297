// Stand-in for the Unity Ads SDK, 3.x API (not the real SDK). No banner ever fills: each load
// reports an error, on the main thread after the call returns, to the banner listener set at that
// time (the listener is one for the whole SDK, and the code sets it just after asking for a load).
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.services.banners.view.BannerPosition;

public class UnityBanners {

    private static IUnityBannerListener bannerListener;

    private UnityBanners() {
    }

    public static void setBannerPosition(BannerPosition position) {
    }

    public static void setBannerListener(IUnityBannerListener listener) {
        bannerListener = listener;
    }

    public static void loadBanner(Activity activity, String placementId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                IUnityBannerListener listener = bannerListener;
                if (listener != null) listener.onUnityBannerError("No banner to show (stand-in SDK)");
            }
        });
    }
}
