/*
 * Keeps one Retrofit and rebuilds it whenever baseUrl no longer matches, so setting baseUrl before
 * the next getInstance call redirects later requests. Bodies are converted as plain strings, and
 * callbacks are posted to the main looper.
 */
package app.rto

import android.os.Handler
import android.os.Looper
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The Retrofit the vehicle site's requests go through. Its base address is a setting, by default
 * the replacement server on 127.0.0.1. Callbacks run on the main thread, as on Android.
 */
object ApiClient {
    @JvmStatic
    var baseUrl = "http://127.0.0.1:8765/"

    private var retrofit: Retrofit? = null

    /** Built on the first call, and again whenever baseUrl has changed since. */
    @JvmStatic
    fun getInstance(): Retrofit {
        val current = retrofit
        // The check compares text, so any different baseUrl string builds a new Retrofit; services
        // already created from the old instance keep its address.
        if (current != null && current.baseUrl().toString() == baseUrl) return current
        val built = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
        retrofit = built
        return built
    }
}
