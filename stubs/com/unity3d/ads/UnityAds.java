// Stand-in for the Unity Ads SDK, 3.x API (not the real SDK). Initialization completes, but no ad
// ever fills: every show reports failure to the listener the code gave, on the main thread after
// the call returns, as the SDK reports its results.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {

    public enum UnityAdsInitializationError {
        INTERNAL_ERROR
    }

    public enum UnityAdsShowError {
        NO_FILL
    }

    public enum UnityAdsShowCompletionState {
        COMPLETED
    }

    private static boolean initialized;

    private UnityAds() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Context context, String gameId) {
        initialize(context, gameId, false, null);
    }

    public static void initialize(Context context, String gameId, boolean testMode,
                                  final IUnityAdsInitializationListener listener) {
        initialized = true;
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onInitializationComplete();
                }
            });
        }
    }

    public static void show(Activity activity, final String placementId,
                            final IUnityAdsShowListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NO_FILL,
                            "No ad to show (stand-in SDK)");
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
