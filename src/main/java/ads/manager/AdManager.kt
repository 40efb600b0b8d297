/*
 * Routes the app's ad requests through one singleton. Banner, native and adaptive slots are sized,
 * given a placeholder view, and then refilled by a load listener. Interstitials pass a 15-second
 * gate, then show inside a transparent dialog through IronSource, with Unity Ads as the fallback.
 * requestInhouseAd ties startup together: it asks for an in-app review, initializes IronSource,
 * fetches a string with Volley, stores it in preferences and preloads the next interstitial. The
 * shared state is the review manager and lastShownTime, which the shown-time listeners write and
 * isIntervalElapsed reads.
 */
package ads.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.preference.PreferenceManager
import ads.R
import ads.callback.ResultListener
import ads.callback.StateListener
import ads.callback.ViewLoadListener
import ads.loader.IronSourceManager
import ads.loader.UnityAdsManager
import com.android.volley.Request
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.gms.tasks.Task

object AdManager {

    /**
     * Replaced on each requestReview call; the completion callback reads this field rather than a
     * captured copy, so it uses whichever manager was created last.
     */
    private var reviewManager: ReviewManager? = null
    /**
     * Epoch milliseconds of the last full-screen ad; starting at 0 lets the first interval check
     * pass at once.
     */
    private var lastShownTime: Long = 0L

    /**
     * Also callable as a static method from Java.
     */
    @JvmStatic
    fun setLastShownTime(time: Long) {
        lastShownTime = time
    }

    fun requestReview(ctx: Context) {
        reviewManager = ReviewManagerFactory.create(ctx)
        // The flow request is asynchronous; the review dialog is launched only from the completion
        // listener.
        val request = reviewManager!!.requestReviewFlow()
        request.addOnCompleteListener { task -> onReviewFlowComplete(ctx, task) }
    }

    /**
     * Starts the review request and the IronSource setup first. The callback gets true on a
     * response and false on an error, and both paths then call loadNextFullAd.
     */
    fun requestInhouseAd(
        activity: Activity,
        callback: ResultListener?
    ) {
        // Both run before the fetch is queued and regardless of its outcome.
        requestReview(activity)
        IronSourceManager.initialize(activity)

        // Fetches the URL held in the INORGANIC_ADDS string resource as plain text; Volley
        // delivers either callback on the main thread.
        val request = StringRequest(
            Request.Method.GET,
            activity.getString(R.string.INORGANIC_ADDS),
            { response -> onInhouseResponse(activity, callback, response) },
            { error -> onInhouseError(error, activity, callback) }
        )
        Volley.newRequestQueue(activity).add(request)
    }

    /**
     * Clears and resizes the container and shows the placeholder while loading.
     * ContainerAdListener then swaps in the loaded banner, or leaves the container empty and
     * transparent when none arrives.
     */
    fun showBannerAd(activity: Activity, container: ViewGroup) {
        sizeContainer(container, R.dimen.banner_width, R.dimen.banner_height)
        container.addView(inflateContainerView(container.context))

        loadBanner(activity, ContainerAdListener(container))
    }

    fun loadBanner(activity: Activity, listener: ViewLoadListener) {
        BannerAdHandler.loadBannerAd(activity, listener)
    }

    fun loadFullAd(activity: Activity, listener: StateListener) {
        // The wrapper turns an IronSource failure into a Unity Ads attempt with the caller's own
        // listener, so the caller sees only the final outcome.
        FullAdHandler.showFullAd(activity, FullAdWrapperListener(listener, activity))
    }

    /**
     * Checks the 15-second gate first, then whether IronSource has an interstitial ready; a ready
     * ad is shown in a dialog, otherwise Unity Ads is asked directly. Example: 10 seconds after
     * the last ad, the caller at once gets onStateChanged(false, 0) and nothing is shown.
     */
    fun showInterstitialAd(activity: Activity, listener: StateListener) {
        logBannerAd("InterstitialAds show")
        if (isIntervalElapsed()) {
            logBannerAd("InterstitialAds Time condition pass ")
            if (FullAdHandler.isFullAdReady(activity)) {
                logBannerAd("InterstitialAds Time condition pass full ad loded show dialog ")
                showDialogAd(activity, ShownTimeListener(listener))
            } else {
                logBannerAd("InterstitialAds Time condition pass else ")
                val adListener = ShownTimeFallbackListener(listener)
                UnityAdsManager.showInterstitial(activity, adListener)
            }
        } else {
            logBannerAd("InterstitialAds NO Time call back ")
            listener.onStateChanged(false, 0)
        }
    }

    fun loadNativeAd(ctx: Context, listener: ViewLoadListener) {
        NativeAdHandler.loadNativeAdView(ctx, listener)
    }

    fun showNativeBanner(container: ViewGroup) {
        sizeContainer(container, R.dimen.native_ad_width_small, R.dimen.native_ad_height_smaill)
        container.addView(inflateContainerView(container.context))

        loadNativeAd(container.context, BannerContainerListener(container))
    }

    fun loadAdaptiveBanner(ctx: Context, listener: ViewLoadListener) {
        AdaptiveBannerHandler.loadAdaptiveBanner(ctx, listener)
    }

    fun showAdaptiveBanner(container: ViewGroup) {
        sizeContainer(container, R.dimen.native_ad_width, R.dimen.native_ad_height)
        container.addView(inflateContainerView(container.context))

        loadAdaptiveBanner(container.context, NativeContainerListener(container))
    }

    fun logBannerAd(message: String) {
        println("BannerAd $message")
    }

    /**
     * getDimension already converts the resource to pixels; toInt truncates, so 48.7 px becomes
     * 48.
     */
    private fun dimenToPixels(context: Context, resId: Int): Int {
        return context.resources.getDimension(resId).toInt()
    }

    @SuppressLint("InflateParams")
    private fun inflateContainerView(context: Context): View {
        return LayoutInflater.from(context).inflate(
            R.layout.eg_ad_inflatebale_layout,
            null
        ).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        }
    }

    /** ctx is the activity that requestInhouseAd handed to requestReview. */
    private fun onReviewFlowComplete(ctx: Context, task: Task<ReviewInfo>) {
        println("Devon inAppReviewRequest ${task.isSuccessful}")
        // The cast needs ctx to be an Activity; the launch uses this task's ReviewInfo and the
        // manager currently in the field.
        if (task.isSuccessful) reviewManager!!.launchReviewFlow(ctx as Activity, task.result)
    }

    private fun onInhouseResponse(
        activity: Activity,
        callback: ResultListener?,
        response: String
    ) {
        println("Devon response $response")
        // The raw response text is stored under the key inhouse; apply writes it asynchronously.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("inhouse", response).apply()
        callback?.onResult(true)
        // The next interstitial is preloaded after the callback, on success and on error alike.
        loadNextFullAd(activity)
    }

    private fun onInhouseError(
        error: VolleyError,
        activity: Activity,
        callback: ResultListener?
    ) {
        callback?.onResult(false)
        loadNextFullAd(activity)
        println("Devon response error")
    }

    private fun loadNextFullAd(activity: Activity) {
        FullAdHandler.loadNextFullAd(activity)
    }

    // At least 15 seconds since the last full-screen ad was shown
    private fun isIntervalElapsed(): Boolean {
        // Integer division truncates: 14999 ms gives 14 and fails, while 15000 ms gives 15 and
        // passes.
        return (System.currentTimeMillis() - lastShownTime) / 1000 >= 15
    }

    private fun showDialogAd(activity: Activity, listener: StateListener) {
        // If show throws, the failure is only logged, and the delayed ad step below still runs.
        val dialog = Dialog(activity, R.style.transparent_full_screen_dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.transparent_full_screen_dialog_new)
            try {
                show()
            } catch (e: Exception) {
                e.printStackTrace()
                logBannerAd("InterstitialAds showDialog ex ${e.localizedMessage}")
            }
        }

        // The ad starts 400 ms after the dialog appears, and dismissal waits another 400 ms after
        // the ad reports back, so the transparent dialog stays up across both transitions.
        Handler(Looper.getMainLooper()).postDelayed({
            showFullAdInDialog(activity, listener, dialog)
        }, 400)
    }

    private fun showFullAdInDialog(
        activity: Activity,
        listener: StateListener,
        dialog: Dialog
    ) {
        val adListener = object : StateListener {
            override fun onStateChanged(state: Boolean, id: Int) {
                // Stamps the time on every outcome, false included, before forwarding. Here
                // listener is the ShownTimeListener from showInterstitialAd, which stamps it again
                // on success.
                setLastShownTime(System.currentTimeMillis())
                listener.onStateChanged(state, id)
                logBannerAd("InterstitialAds listener from showDialog ")
                Handler(Looper.getMainLooper()).postDelayed({
                    dismissDialog(dialog)
                }, 400)
            }
        }

        FullAdHandler.showFullAd(activity, adListener)
    }

    private fun dismissDialog(dialog: Dialog) {
        try {
            // The isShowing check skips a dialog that failed to show or is already gone; any
            // exception from dismissing is only printed.
            if (dialog.isShowing) dialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes old children, pads all four sides with ad_margin, and adds that padding once to each
     * dimension. Example: a width of 320 px, height of 50 px and margin of 8 px give 328 by 58 px.
     * The container must already have layout params.
     */
    private fun sizeContainer(container: ViewGroup, widthRes: Int, heightRes: Int) {
        container.removeAllViews()
        val padding = dimenToPixels(container.context, R.dimen.ad_margin)
        container.setPadding(padding, padding, padding, padding)
        val layoutParams = container.layoutParams
        layoutParams.width = dimenToPixels(container.context, widthRes) + padding
        layoutParams.height = dimenToPixels(container.context, heightRes) + padding
        container.layoutParams = layoutParams
    }

    /**
     * Replaces the placeholder with the loaded view; a null view leaves the container empty with a
     * transparent background.
     */
    class ContainerAdListener(private val container: ViewGroup) : ViewLoadListener {
        override fun onLoaded(view: View?, id: Int) {
            container.removeAllViews()
            view?.let { container.addView(it) }
                ?: container.setBackgroundResource(android.R.color.transparent)
        }
    }

    /**
     * On a false state, the id is dropped and Unity Ads gets the caller's listener directly, so a
     * second failure reaches the caller unwrapped; true is forwarded unchanged.
     */
    class FullAdWrapperListener(
        private val listener: StateListener,
        private val activity: Activity
    ) : StateListener {
        override fun onStateChanged(state: Boolean, id: Int) {
            if (!state) {
                UnityAdsManager.showInterstitial(activity, listener)
            } else {
                listener.onStateChanged(state, id)
            }
        }
    }

    /**
     * Stamps lastShownTime only when the ad reports success, then forwards every state unchanged.
     */
    class ShownTimeListener(private val listener: StateListener) : StateListener {
        override fun onStateChanged(state: Boolean, id: Int) {
            if (state) setLastShownTime(System.currentTimeMillis())
            listener.onStateChanged(state, id)
        }
    }

    /**
     * Same rule as ShownTimeListener, used on the Unity Ads path when IronSource has nothing
     * ready.
     */
    class ShownTimeFallbackListener(private val listener: StateListener) : StateListener {
        override fun onStateChanged(state: Boolean, id: Int) {
            if (state) setLastShownTime(System.currentTimeMillis())
            listener.onStateChanged(state, id)
        }
    }

    /**
     * Same replacement rule as ContainerAdListener; used by showNativeBanner.
     */
    class BannerContainerListener(private val container: ViewGroup) : ViewLoadListener {
        override fun onLoaded(view: View?, id: Int) {
            container.removeAllViews()
            view?.let { container.addView(it) }
                ?: container.setBackgroundResource(android.R.color.transparent)
        }
    }

    /**
     * Same replacement rule as ContainerAdListener; used by showAdaptiveBanner.
     */
    class NativeContainerListener(private val container: ViewGroup) : ViewLoadListener {
        override fun onLoaded(view: View?, id: Int) {
            container.removeAllViews()
            view?.let { container.addView(it) }
                ?: container.setBackgroundResource(android.R.color.transparent)
        }
    }
}
