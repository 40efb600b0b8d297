// Stand-in for the Facebook Audience Network SDK (not the real SDK): a native ad, which never
// fills (see NativeAdBase).
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }
}
