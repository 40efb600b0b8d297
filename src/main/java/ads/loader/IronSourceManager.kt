package ads.loader

import android.app.Activity
import ads.callback.StateListener
import ads.callback.ViewLoadListener
import ads.config.AdUnitIds
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener
import com.ironsource.mediationsdk.sdk.InterstitialListener

/**
 * Shared single instance, so at most one interstitial listener is pending at a time across all
 * callers.
 */
@Suppress("KotlinConstantConditions")
object IronSourceManager {

    private fun log(msg: String) {
        println("Marlo $msg")
    }

    /**
     * Listener of the interstitial being shown. It is cleared right after it is notified, so each
     * listener hears one result only.
     */
    private var interstitialCallback: StateListener? = null


    //-------------------------banner ---------------------------

    fun loadBanner(activity: Activity, adSize: ISBannerSize, listener: ViewLoadListener) {
        log("ironsource banner requesting")
        //Create Banner
        val bannerLayout = IronSource.createBanner(
            activity,
            adSize
        )

        // The listener keeps the layout so a success hands back this same view with code 1. A
        // failure passes a null view with the SDK error code.
        bannerLayout.setBannerListener(BannerAdListener(listener, bannerLayout))
        IronSource.loadBanner(bannerLayout, activity.getString(AdUnitIds.ironSourceAppKey))
    }

    private class BannerAdListener(
        private val viewLoadListener: ViewLoadListener,
        private val bannerLayout: IronSourceBannerLayout?,
    ) :
        BannerListener {

        override fun onBannerAdLoaded() {
            // Called after a banner ad has been successfully loaded
            viewLoadListener.onLoaded(bannerLayout, 1)
            log("Banner ironsource onBannerAdLoaded ")
        }

        override fun onBannerAdLoadFailed(error: IronSourceError) {
            // Called after a banner has attempted to load an ad but failed.
            viewLoadListener.onLoaded(null, error.errorCode)
            log("Banner ironsource onBannerAdLoadFailed ${error.errorMessage}")
        }

        override fun onBannerAdClicked() {
            // Called after a banner has been clicked.
        }

        override fun onBannerAdScreenPresented() {
            // Called when a banner is about to present a full screen content.
        }

        override fun onBannerAdScreenDismissed() {
            // Called after a full screen content has been dismissed
        }

        override fun onBannerAdLeftApplication() {
            // Called when a user would be taken out of the application context.
        }
    }

    //---------------------Full ----------------------------
    fun initialize(activity: Activity) {
        log("IronSource SDK initialize request")
        IronSource.init(
            activity, activity.getString(AdUnitIds.ironSourceAppKey)
        )
    }

    /**
     * Starts a load when none is ready, so a false answer still leaves a request in flight for a
     * later call.
     */
    fun canShowInterstitial(activity: Activity): Boolean {
        loadInterstitial(activity)
        return IronSource.isInterstitialReady()
    }

    fun loadInterstitial(activity: Activity) {
        // A ready ad is kept as is, so repeated calls neither request twice nor replace the
        // listener.
        if (IronSource.isInterstitialReady()) {
            log("ironsource mInterstitialAd already loaded")
            return
        }
        log("ironsource mInterstitialAd requesting")

        // set the IronSource interstitial listener
        IronSource.setInterstitialListener(InterstitialAdListener(activity))
        IronSource.loadInterstitial()
    }

    private class InterstitialAdListener(private val activity: Activity) : InterstitialListener {
        override fun onInterstitialAdReady() {
            // Called when ad is ready.
            log("IronSource onInterstitialAdReady show now ")
        }

        override fun onInterstitialAdLoadFailed(error: IronSourceError) {
            // Called when the ad fails to load.
            log("IronSource onInterstitialAdLoadFailed " + error.errorMessage)
        }

        override fun onInterstitialAdOpened() {
            // Called when ad opens.
        }

        override fun onInterstitialAdClosed() {
            // Called when ad closes.
            log("ironsource mInterstitialAd OnAdClosed")

            // Reports (true, 2) and clears the field before reloading, so the next show does not
            // reach a stale listener.
            if (interstitialCallback != null) {
                interstitialCallback!!.onStateChanged(true, 2)
                interstitialCallback = null
            }
            // Reloads after each close so the next show can find an ad ready.
            loadInterstitial(activity)

        }

        override fun onInterstitialAdShowSucceeded() {
            // Called when ad is successfully shown.
        }

        override fun onInterstitialAdShowFailed(error: IronSourceError?) {
            // Called when ad failed to show. The waiting listener hears (false, 0), as when none
            // is ready, and is cleared.
            interstitialCallback?.onStateChanged(false, 0)
            interstitialCallback = null
        }

        override fun onInterstitialAdClicked() {
            // Called when ad is clicked.
        }
    }

    fun showInterstitial(
        activity: Activity,
        listener: StateListener?
    ) {
        // Stored before showing so that onInterstitialAdClosed can report back to it.
        interstitialCallback = listener

        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial()
        } else {
            // With nothing ready, the caller hears (false, 0) at once and a load starts for a
            // later attempt.
            interstitialCallback?.onStateChanged(false, 0)
            interstitialCallback = null
            loadInterstitial(activity)
        }
    }
}
