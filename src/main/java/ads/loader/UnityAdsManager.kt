/*
 * Wraps the Unity Ads SDK in a singleton that initializes it, loads a bottom-centered banner and
 * shows an interstitial, reporting results through the caller's ViewLoadListener or StateListener.
 * Banner and interstitial requests go ahead only when the SDK reports itself initialized.
 * Otherwise they report failure at once and start initialization, so a later call can succeed.
 * Interstitials are not preloaded: showInterstitial asks the SDK to show the placement directly.
 * Private listener classes hold the caller's listener and forward the SDK callbacks to it.
 */
package ads.loader

import android.app.Activity
import android.content.Context
import android.view.View
import ads.callback.StateListener
import ads.callback.ViewLoadListener
import ads.config.AdUnitIds
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.IUnityBannerListener
import com.unity3d.services.banners.UnityBanners
import com.unity3d.services.banners.view.BannerPosition

@Suppress("KotlinConstantConditions")
object UnityAdsManager {
    private fun log(msg: String) {
        println("Marlo SMUnity $msg")
    }

    /**
     * Passed only by initialize. The fallback initialization in loadBanner and showInterstitial
     * uses the two-argument overload, with neither this flag nor an init listener.
     */
    private var testMode = false

    fun initialize(
        context: Context,
    ) {
        // The guard makes repeated calls harmless: they only log.
        if (!UnityAds.isInitialized()) {
            log("initUnityAd")
            UnityAds.initialize(
                context,
                context.getString(AdUnitIds.unityGameId),
                testMode,
                UnityInitListener()
            )
        } else {
            log("already init")
        }
    }

    private class UnityInitListener : IUnityAdsInitializationListener {
        override fun onInitializationComplete() {
            log("onInitializationComplete")
        }

        override fun onInitializationFailed(
            error: UnityAds.UnityAdsInitializationError,
            message: String,
        ) {
            log("onInitializationFailed ${error.name}")
        }
    }


    fun loadBanner(activity: Activity, adViewListener: ViewLoadListener) {

        if (UnityAds.isInitialized()) {
            log("already initialized")
            log("showBannerAd")
            // Each call installs a new callback wrapping this call's listener, after the load
            // request is issued.
            UnityBanners.setBannerPosition(BannerPosition.BOTTOM_CENTER)
            UnityBanners.loadBanner(activity, activity.getString(AdUnitIds.unityBannerPlacement))
            UnityBanners.setBannerListener(UnityBannerCallback(adViewListener))
        } else {
            // Failure is reported synchronously, before initialization starts, so this request is
            // lost and the caller must ask again later.
            adViewListener.onLoaded(null, 2)
            log("initUnityAd")
            UnityAds.initialize(activity.applicationContext, activity.getString(AdUnitIds.unityGameId))
        }
    }

    private class UnityBannerCallback(private val adViewListener: ViewLoadListener) :
        IUnityBannerListener {
        override fun onUnityBannerLoaded(placementId: String?, view: View) {
            log("onUnityBannerLoaded")
            // Success and error both pass 2, so the caller can tell them apart only by whether the
            // view is null.
            adViewListener.onLoaded(view, 2)
        }

        override fun onUnityBannerUnloaded(placementId: String) {
            log("onUnityBannerUnloaded")
        }

        override fun onUnityBannerShow(placementId: String) {
           log("onUnityBannerShow")
        }

        override fun onUnityBannerClick(placementId: String) {
            log("onUnityBannerClick")
        }

        override fun onUnityBannerError(message: String) {
            log("onUnityBannerError $message")
            adViewListener.onLoaded(null, 2)
        }

        override fun onUnityBannerHide(placementId: String) {
            log("onUnityBannerHide")
        }
    }

    fun showInterstitial( activity: Activity, listener: StateListener) {
        if (UnityAds.isInitialized()) {
            log("already initialized")
            log("showFullAds")
            UnityAds.show(
                activity,
                activity.getString(AdUnitIds.unityInterstitialPlacement),
                UnityShowListener(listener)
            )
        } else {
            // The not-initialized case passes 2, while the show callbacks below pass 3.
            listener.onStateChanged(false, 2)
            log("initUnityAd")
            UnityAds.initialize(activity.applicationContext, activity.getString(AdUnitIds.unityGameId))
        }
    }

    private class UnityShowListener(private val listener: StateListener) : IUnityAdsShowListener {
        override fun onUnityAdsShowComplete(
            placementId: String,
            showCompletionState: UnityAds.UnityAdsShowCompletionState,
        ) {
            log("onUnityAdsShowComplete $placementId")
            // Every completion state, including a skipped ad, is reported as true with 3.
            listener.onStateChanged(true, 3)
        }

        override fun onUnityAdsShowFailure(
            placementId: String,
            error: UnityAds.UnityAdsShowError,
            message: String,
        ) {
            listener.onStateChanged(false, 3)
            log("onUnityAdsShowFailure ${error.name}")
        }

        override fun onUnityAdsShowStart(placementId: String) {
        }

        override fun onUnityAdsShowClick(placementId: String) {
        }
    }


}
