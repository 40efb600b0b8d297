// Stand-in for the Facebook Audience Network SDK (not the real SDK): a native banner ad, which
// never fills (see NativeAdBase).
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }
}
