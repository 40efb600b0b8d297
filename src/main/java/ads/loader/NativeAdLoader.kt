/*
 * Loads native and native banner ads from the Facebook Audience Network SDK and renders them into
 * the SDK's template views. Each loader builds an ad from a placement ID held in string resources,
 * attaches a NativeAdListener through the load config and starts the request. Results arrive
 * asynchronously in that listener, which passes the rendered view, or null on error, to the
 * ViewLoadListener with type 2. Both loaders use buildAttributes for the template colors.
 */
package ads.loader

import android.content.Context
import android.graphics.Color
import ads.callback.ViewLoadListener
import ads.manager.NativeAdHandler
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeAdView
import com.facebook.ads.NativeAdViewAttributes
import com.facebook.ads.NativeBannerAd
import com.facebook.ads.NativeBannerAdView
import ads.config.AdIds

object NativeAdLoader {
    /**
     * A new attribute set is built for each render, so both template types get the same color
     * scheme.
     */
    private fun buildAttributes(context: Context): NativeAdViewAttributes {
        return NativeAdViewAttributes(context)
            .setBackgroundColor(Color.LTGRAY)
            .setTitleTextColor(Color.BLUE)
            .setDescriptionTextColor(Color.DKGRAY)
            .setButtonColor(Color.DKGRAY)
            .setButtonTextColor(Color.WHITE)
    }

    fun loadNative(ctx: Context, listener: ViewLoadListener) {
        val nativeAd = NativeAd(ctx, ctx.getString(AdIds.FB_NATIVE))

        val config =
            nativeAd.buildLoadAdConfig().withAdListener(object : NativeAdListener {
                override fun onError(ad: Ad?, error: AdError?) {
                    listener.onLoaded(null, 2)
                    println("Robin fb native onError ${error?.errorMessage}")
                }

                override fun onAdLoaded(ad: Ad) {
                    val adView =
                        NativeAdView.render(ctx, nativeAd, buildAttributes(ctx))
                    listener.onLoaded(adView, 2)
                    println("Robin fb native onAdLoaded ")
                }

                override fun onAdClicked(ad: Ad) {}
                override fun onLoggingImpression(ad: Ad) {
                    // Each impression passes 2 to NativeAdHandler; clicks and media downloads are
                    // ignored.
                    NativeAdHandler.onNativeSizeChanged(2)
                }


                override fun onMediaDownloaded(ad: Ad) {

                }
            }).build()
        println("Robin fb native requesting ")
        nativeAd.loadAd(config)
    }


    fun loadNativeBanner(ctx: Context, listener: ViewLoadListener) {
        val nativeBannerAd =
            NativeBannerAd(ctx, ctx.getString(AdIds.FB_NATIVE_BANNER))
        val config = nativeBannerAd.buildLoadAdConfig()
            .withAdListener(object : NativeAdListener {
                override fun onError(ad: Ad?, error: AdError?) {
                    listener.onLoaded(null, 2)
                    println("Robin fb nativeBanner onError ${error?.errorMessage}")
                }

                override fun onAdLoaded(ad: Ad?) {
                    // Renders into the fixed HEIGHT_120 banner template, laid out with the same
                    // attributes as loadNative.
                    val adView = NativeBannerAdView.render(
                        ctx,
                        nativeBannerAd,
                        NativeBannerAdView.Type.HEIGHT_120,
                        buildAttributes(ctx)
                    )

                    listener.onLoaded(adView, 2)
                    println("Robin fb nativeBanner onAdLoaded ")
                }

                override fun onAdClicked(ad: Ad?) {}
                // Unlike loadNative, impressions here do not notify NativeAdHandler.
                override fun onLoggingImpression(ad: Ad?) {
                }
                override fun onMediaDownloaded(ad: Ad?) {
                }


            }).build()
        println("Robin fb nativeBanner requesting ")
        nativeBannerAd.loadAd(config)
    }
}
