package app.rto

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * The vehicle site's two requests, relative to
 * ApiClient's base address. Bodies come back as plain strings (scalars converter).
 */
interface ApiService {
    /** The token page: the token sits in its 12th script block, the session in Set-Cookie. */
    @GET("vehicle/search")
    fun getToken(): Call<String>

    /** The lookup: a multipart form with field "num"; headers carry the cookie and the token. */
    @POST("vehicle/details")
    fun postVehicle(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<String>
}
