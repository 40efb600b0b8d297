/*
 * Loads a native ad view from NativeAdLoader. If that reports a null view, it retries once with
 * InHouseAdManager using the caller's listener; a non-null view and its id reach the caller
 * unchanged.
 */
package ads.manager

import android.content.Context
import android.view.View
import ads.callback.ViewLoadListener
import ads.loader.InHouseAdManager
import ads.loader.NativeAdLoader

object NativeAdHandler {
    fun onNativeSizeChanged(size: Int) {
    }

    private fun loadNativeAdInternal(ctx: Context, listener: ViewLoadListener) {
        val wrapper = NativeFallbackListener(ctx, listener)
        NativeAdLoader.loadNative(ctx, wrapper)
    }

    fun loadNativeAdView(ctx: Context, listener: ViewLoadListener) {
        loadNativeAdInternal(ctx, listener)
    }

    class NativeFallbackListener(
        private val context: Context,
        private val listener: ViewLoadListener
    ) : ViewLoadListener {
        override fun onLoaded(view: View?, id: Int) {
            if (view == null) {
                InHouseAdManager.loadNative(context, listener)
            } else {
                listener.onLoaded(view, id)
            }
        }
    }
}
