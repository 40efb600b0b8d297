/*
 * Thin pass-through to IronSourceManager for checking, showing and preloading interstitials, used
 * by AdManager's interstitial steps.
 */
package ads.manager

import android.app.Activity
import ads.callback.StateListener
import ads.loader.IronSourceManager

object FullAdHandler {

    fun isFullAdReady(activity: Activity): Boolean {
        return IronSourceManager.canShowInterstitial(activity)
    }

    fun showFullAd(activity: Activity, listener: StateListener) {
        IronSourceManager.showInterstitial(activity, listener)
    }

    fun loadNextFullAd(activity: Activity) {
        IronSourceManager.loadInterstitial(activity)
    }
}
