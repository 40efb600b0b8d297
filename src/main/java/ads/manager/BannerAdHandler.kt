/*
 * Loads a standard-size IronSource banner. Through nested wrapper listeners, it falls back first
 * to Unity Ads and then to the in-house loader whenever a step reports a null view. Each wrapper
 * forwards a non-null view and its id to the caller's listener unchanged.
 */
package ads.manager

import android.app.Activity
import android.view.View
import ads.callback.ViewLoadListener
import ads.loader.InHouseAdManager
import ads.loader.IronSourceManager
import ads.loader.UnityAdsManager
import com.ironsource.mediationsdk.ISBannerSize

object BannerAdHandler {
    fun loadBannerAd(
        activity: Activity,
        listener: ViewLoadListener
    ) {
        AdManager.logBannerAd("Banner Ad Caller Inside BannerAdsHandler")
        val size = ISBannerSize.BANNER
        val wrapper = BannerLoadListener(activity, listener)
        IronSourceManager.loadBanner(activity, size, wrapper)
    }

    class BannerLoadListener(
        private val activity: Activity,
        private val listener: ViewLoadListener
    ) : ViewLoadListener {
        override fun onLoaded(
            view: View?,
            id: Int
        ) {
            if (view == null) {
                val wrapper = BannerFallbackListener(activity, listener)
                UnityAdsManager.loadBanner(activity, wrapper)
            } else {
                listener.onLoaded(view, id)
            }
        }

        class BannerFallbackListener(
            private val activity: Activity,
            private val listener: ViewLoadListener
        ) : ViewLoadListener {
            override fun onLoaded(
                view: View?,
                id: Int
            ) {
                if (view == null) {
                    // Last step: the caller's own listener is passed, so a null from the in-house
                    // loader reaches the caller directly.
                    InHouseAdManager.loadBanner(activity, listener)
                } else {
                    listener.onLoaded(view, id)
                }
            }
        }
    }
}
