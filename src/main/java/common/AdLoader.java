/*
 * Static helpers, each a one-line call on AdManager's singleton with the screen's container; the
 * method chosen, not the container, decides which ad format fills it.
 */
package common;

import android.app.Activity;
import android.view.ViewGroup;

import ads.manager.AdManager;

/**
 * Hands a screen's ad container to AdManager: the home screen gets the adaptive banner, other
 * screens the native banner or the small banner.
 */
public class AdLoader {

    public static void loadHomeAd(Activity activity, ViewGroup container) {
        AdManager.INSTANCE.showAdaptiveBanner(container);
    }

    public static void loadNativeAd(Activity activity, ViewGroup container) {
        AdManager.INSTANCE.showNativeBanner(container);
    }

    public static void loadSmallNativeAd(Activity activity, ViewGroup container) {
        AdManager.INSTANCE.showBannerAd(activity, container);
    }
}
