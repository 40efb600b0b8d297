// Stand-in for the IronSource mediation SDK (not the real SDK): the banner view, which stays
// empty because no banner ever fills.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {

    private BannerListener bannerListener;

    public IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
    }

    public void setBannerListener(BannerListener listener) {
        bannerListener = listener;
    }

    BannerListener getBannerListener() {
        return bannerListener;
    }
}
