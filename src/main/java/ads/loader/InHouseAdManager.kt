/*
 * Serves cross-promotion image ads from a JSON list kept in the default shared preferences under
 * "inhouse". Each public loader calls getInHouseAds, which drops apps already installed and keeps
 * entries whose app name matches this app's APP_NAME string and whose country matches the network
 * country, then picks one entry at random. loadImage fetches that entry's image with Glide into a
 * new ImageView and reports it, or null on failure, through LoadCallback with type 3. Tapping the
 * view opens the app's store page and posts a report of the tap with Volley.
 */
package ads.loader

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import ads.callback.ViewLoadListener
import ads.manager.AdManager
import androidx.preference.PreferenceManager
import ads.R
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import ads.config.AdIds
import util.random.RandomBase
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.nio.charset.Charset
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object InHouseAdManager {

    /**
     * The result is compared case-insensitively in getInHouseAds. When the network reports no
     * country, the fixed fallback code is used instead, so only entries with that country can
     * show.
     */
    private fun getCountryCode(context: Context): String {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return manager.networkCountryIso.ifEmpty { "in" }
    }

    /**
     * Formats the current day in the default locale as a two-digit day, a two-digit month and a
     * four-digit year joined by dashes; it is sent as the report's date field.
     */
    private fun getTodayDate(): String {
        val formatter = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        return formatter.format(java.util.Calendar.getInstance().time)
    }

    /**
     * Callers only pass non-empty lists, so the range 0 until size always holds at least one
     * index.
     */
    private fun pickRandomIndex(list: List<InHouseAd>): Int =
        RandomBase.Default.nextInt(0, list.size)

    /**
     * The ImageView is built before the image arrives so the click listener can be attached at
     * once. Glide loads in the background and calls back later. If an exception is thrown during
     * setup, it is only printed and the caller's callback is never invoked.
     */
    private fun loadImage(context: Context, url: String, inhousead: InHouseAd, callback: LoadCallback) {
        try {
            val innerImageView = ImageView(context)
            innerImageView.adjustViewBounds = true

            Glide.with(context)
                .asBitmap()
                .load(url)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        innerImageView.setImageBitmap(resource)
                        callback.onLoaded(innerImageView, inhousead, 3)
                        println("Robin onResourceReady ")
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        callback.onLoaded(null, inhousead, 3)
                        println("Robin onLoadFailed ")
                    }
                })

            // The listener is attached even if the load later fails, but only a loaded view is
            // handed to the caller, so only that view can be tapped.
            innerImageView.setOnClickListener { view ->
                onBannerClick(inhousead, context, view)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onBannerClick(inhousead: InHouseAd, ctx: Context, view: View) {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=${inhousead.pkg}")
            )
            // FLAG_ACTIVITY_NEW_TASK is needed when ctx is not an Activity, such as an application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
            // The report is sent only after startActivity returns. If no app handles the store
            // URI, startActivity throws, the message appears as a toast and nothing is posted.
            reportInstall(ctx, inhousead)

        } catch (e: Exception) {
            Toast.makeText(ctx, e.message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun reportInstall(context: Context, inhousead: InHouseAd) {
        // Only JSON errors are caught here. Anything else, such as a missing report URL resource,
        // propagates to the catch in onBannerClick and appears as a toast.
        try {
            // A new request queue is created on every tap rather than shared.
            val requestQueue: RequestQueue = com.android.volley.toolbox.Volley.newRequestQueue(context)
            val jsonBody = JSONObject().apply {
                put("frompkg", context.packageName)
                put("topkg", inhousead.pkg)
                put("date", getTodayDate())
            }
            val requestBody = jsonBody.toString()
            // The overridden parser returns the HTTP status code as the response string, so
            // logResponse records, for example, "200" rather than the server's body.
            val stringRequest: StringRequest = object : StringRequest(
                Request.Method.POST,
                context.getString(R.string.INHOUSE_REPORT),
                Response.Listener<String> { response -> logResponse(response) },
                Response.ErrorListener { error -> logError(error) }) {
                override fun parseNetworkResponse(response: NetworkResponse): Response<String> =
                    Response.success(response.statusCode.toString(), com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response))

                // The body is the JSON built above, encoded as UTF-8 to match the declared content
                // type.
                override fun getBody(): ByteArray = requestBody.toByteArray(Charset.forName("utf-8"))

                override fun getBodyContentType(): String = "application/json; charset=utf-8"
            }
            requestQueue.add(stringRequest)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun logResponse(response: String) {
        println("Robin response " + response)
        Log.i("VOLLEY", response)
    }

    private fun logError(error: VolleyError) {
        println("Robin error " + error.message)
        Log.e("VOLLEY", error.toString())
    }

    /**
     * getPackageInfo succeeding means the app is installed; NameNotFoundException means it is not.
     */
    fun isPackageInstalled(ctx: Context, uri: String): Boolean =
        try {
            ctx.packageManager.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }


    /**
     * Bridge from loadImage to the public loaders. It also carries the chosen ad, but the loaders
     * forward only the view and the type.
     */
    interface LoadCallback {
        fun onLoaded(view: ImageView?, inhousead: InHouseAd, type: Int)
    }

    /**
     * Parses the stored JSON as an object whose "inhousead" array holds entries with string
     * fields. getString throws JSONException if a field is missing, and malformed JSON throws as
     * well; neither is caught here, so the exception reaches the loader's caller. If nothing is
     * stored, the result is an empty list.
     */
    fun getInHouseAds(context: Context): List<InHouseAd> {
        val list: MutableList<InHouseAd> = ArrayList()
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val json = preferences.getString("inhouse", null)
        if (json != null) {
            val root = JSONObject(json)
            val array: JSONArray = root.getJSONArray("inhousead")
            val length = array.length()
            if (length > 0) {
                for (i in 0..length - 1) {
                    val obj: JSONObject = array.getJSONObject(i)
                    val pkg: String = obj.getString("pkg")
                    // Installed apps are skipped before their other fields are read, so their
                    // remaining fields are never checked.
                    if (!isPackageInstalled(context, pkg)) {
                        val appName = obj.getString("app_name")
                        val banner = obj.getString("banner")
                        val full = obj.getString("full")
                        val largerBanner = obj.getString("larger_banner")
                        val mrect = obj.getString("mrect")
                        val nativeAd = obj.getString("native")
                        val nativeBanner = obj.getString("nativebanner")
                        val exit = obj.getString("exit")
                        val country = obj.getString("country")
                        val smid = obj.getString("smid")
                        list.add(
                            InHouseAd(
                                appName,
                                banner,
                                full,
                                largerBanner,
                                mrect,
                                nativeAd,
                                nativeBanner,
                                pkg,
                                exit,
                                country,
                                smid
                            )
                        )
                    }

                }
            }
        }
        // In the second pass, an entry is kept only if its app name equals this app's APP_NAME
        // resource and its country equals getCountryCode, ignoring case. For example, an entry
        // with country "US" is kept when the network ISO is "us".
        val result: MutableList<InHouseAd> = ArrayList()
        for (ad in list) {
            if (
                ad.appName.equals(context.getString(AdIds.APP_NAME), true) &&
                ad.country.equals(getCountryCode(context), true)
            ) {
                result.add(ad)
            }
        }
        return result
    }

    /**
     * Shows the banner image of one randomly chosen eligible entry. If there is no eligible entry,
     * the listener is called at once, synchronously, with null and 3.
     */
    fun loadBanner(ctx: Context, listener: ViewLoadListener) {
        val ads = getInHouseAds(ctx)
        AdManager.logBannerAd("Banner Ad Caller IInHouseAd 1 $ads")
        if (ads.isNotEmpty()) {
            val inhousead = ads[pickRandomIndex(ads)]
            AdManager.logBannerAd("Banner Ad Caller IInHouseAd inhousead $inhousead")
            loadImage(
                ctx,
                inhousead.banner,
                inhousead,
                object : LoadCallback {
                    override fun onLoaded(view: ImageView?, inhousead: InHouseAd, type: Int) {
                        listener.onLoaded(view, type)
                        AdManager
                            .logBannerAd("Banner Ad Caller IInHouseAd onLoaded $type")
                    }
                }
            )
        } else listener.onLoaded(null, 3)
    }

    /**
     * Same flow as loadBanner, but it loads the entry's full image.
     */
    fun loadInterstitial(ctx: Context, listener: ViewLoadListener) {
        val ads = getInHouseAds(ctx)
        println("Robin Inhouse " + ads.size)
        if (ads.isNotEmpty()) {
            val inhousead = ads[pickRandomIndex(ads)]
            loadImage(
                ctx,
                inhousead.full,
                inhousead,
                object : LoadCallback {
                    override fun onLoaded(view: ImageView?, inhousead: InHouseAd, type: Int) {
                        println("Robin Inhouse onLoaded $view")
                        listener.onLoaded(view, type)
                    }
                }
            )
        } else {
            println("Robin Inhouse empty")
            listener.onLoaded(null, 3)
        }
    }

    /**
     * Same flow, using the entry's native image field. The listener is reached only through
     * loadImage's callback or through the empty branch.
     */
    fun loadNative(ctx: Context, listener: ViewLoadListener) {
        val ads = getInHouseAds(ctx)
        if (ads.isNotEmpty()) {
            val inhousead = ads[pickRandomIndex(ads)]
            loadImage(
                ctx,
                inhousead.nativeAd,
                inhousead,
                object : LoadCallback {
                    override fun onLoaded(view: ImageView?, inhousead: InHouseAd, type: Int) {
                        listener.onLoaded(view, type)
                    }
                }
            )
        } else listener.onLoaded(null, 3)
    }
}
