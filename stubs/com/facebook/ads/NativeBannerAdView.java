// Stand-in for the Facebook Audience Network SDK (not the real SDK). A native banner never loads,
// so the code never gets to render one; render gives an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {

    public enum Type {
        HEIGHT_120
    }

    private NativeBannerAdView() {
    }

    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type,
                              NativeAdViewAttributes attributes) {
        return new View(context);
    }
}
