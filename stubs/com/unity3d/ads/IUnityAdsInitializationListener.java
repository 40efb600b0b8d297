// Stand-in for the Unity Ads SDK, 3.x API (not the real SDK): initialization events.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
