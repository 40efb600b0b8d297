package d5

import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Stand-in written for this project: the Retrofit the vehicle site's requests go through. Its
 * base address is a setting, by default the replacement server on 127.0.0.1.
 */
object ApiClient {
    @JvmStatic
    var baseUrl = "http://127.0.0.1:8765/"

    private var retrofit: Retrofit? = null

    /** Built on the first call, and again whenever baseUrl has changed since. */
    @JvmStatic
    fun getInstance(): Retrofit {
        val current = retrofit
        if (current != null && current.baseUrl().toString() == baseUrl) return current
        val built = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
        retrofit = built
        return built
    }
}
