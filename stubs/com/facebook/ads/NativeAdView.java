// Stand-in for the Facebook Audience Network SDK (not the real SDK). A native ad never loads, so
// the code never gets to render one; render gives an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {

    private NativeAdView() {
    }

    public static View render(Context context, NativeAd nativeAd, NativeAdViewAttributes attributes) {
        return new View(context);
    }
}
