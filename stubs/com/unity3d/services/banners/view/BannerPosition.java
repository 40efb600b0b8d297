// Stand-in for the Unity Ads SDK, 3.x API (not the real SDK): the banner position the code names.
package com.unity3d.services.banners.view;

public enum BannerPosition {
    BOTTOM_CENTER
}
