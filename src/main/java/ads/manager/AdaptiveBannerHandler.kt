/*
 * Loads an adaptive banner as a native banner from NativeAdLoader. When that reports a null view,
 * it asks InHouseAdManager for a native ad instead.
 */
package ads.manager

import android.content.Context
import android.view.View
import ads.callback.ViewLoadListener
import ads.loader.InHouseAdManager
import ads.loader.NativeAdLoader

object AdaptiveBannerHandler {
    private fun loadAdaptiveBannerInternal(ctx: Context, listener: ViewLoadListener) {
        val wrapper = AdaptiveFallbackListener(ctx, listener)
        NativeAdLoader.loadNativeBanner(ctx, wrapper)
    }

    fun loadAdaptiveBanner(ctx: Context, listener: ViewLoadListener) {
        loadAdaptiveBannerInternal(ctx, listener)
    }

    class AdaptiveFallbackListener(
        private val context: Context,
        private val listener: ViewLoadListener
    ) : ViewLoadListener {
        /**
         * A null view passes the caller's listener, not this wrapper, to the in-house loader, so
         * no further fallback follows.
         */
        override fun onLoaded(view: View?, id: Int) {
            if (view == null) {
                InHouseAdManager.loadNative(context, listener)
            } else {
                listener.onLoaded(view, id)
            }
        }
    }
}
