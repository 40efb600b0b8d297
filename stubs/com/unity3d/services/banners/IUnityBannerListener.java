// Stand-in for the Unity Ads SDK, 3.x API (not the real SDK): banner events.
package com.unity3d.services.banners;

import android.view.View;

public interface IUnityBannerListener {
    void onUnityBannerLoaded(String placementId, View view);

    void onUnityBannerUnloaded(String placementId);

    void onUnityBannerShow(String placementId);

    void onUnityBannerClick(String placementId);

    void onUnityBannerError(String message);

    void onUnityBannerHide(String placementId);
}
