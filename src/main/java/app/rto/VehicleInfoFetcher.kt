package app.rto

import app.rto.callback.TokenListener
import app.rto.callback.VehicleInfoListener
import vehicle.VehicleInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.jsoup.Jsoup
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.util.HashMap

class VehicleInfoFetcher private constructor() {

    companion object {
        private var instance: VehicleInfoFetcher? = null

        /**
         * Creates the instance on the first call and returns that same one afterwards.
         */
        fun getInstance(): VehicleInfoFetcher? {
            if (instance == null) instance = VehicleInfoFetcher()
            return instance
        }
    }

    fun fetchVehicleInfo(vehicleNumber: String, cookies: String, token: String, ownerInfoListener: VehicleInfoListener) {
        val api = ApiClient.getInstance().create(ApiService::class.java)

        val requestBody: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("num",vehicleNumber)
            .build()

        val headers = HashMap<String, String>()
        headers["Cookie"] = cookies
        headers["num"] = token
        headers["Sec-Fetch-Site"] = "same-origin"

        // Both callbacks always call the listener exactly once, so callers can rely on getting a
        // result.
        api.postVehicle(headers, requestBody).enqueue(object : Callback<String?> {
            override fun onResponse(call: Call<String?>, response: Response<String?>) {
                val html = response.body()
                val ownerInfoJson = JSONObject()
                var vehicleInfo: VehicleInfo? = null
                try {
                    val doc = Jsoup.parse(html!!)
                    val body = doc.body()
                    val children = body.children()

                    // each "key : value" row is three sibling elements, the middle one being ":"
                    var keyTitle=""
                    var keyValue = ""
                    for (i in 0 until children.size) {
                        val text = children[i].text()
                        if (text.equals(":")) {
                            // If ":" is the first child, the title from the previous row is
                            // reused. A repeated title replaces the earlier value.
                            if (i - 1 >= 0) keyTitle = children[i-1].text()
                            // If ":" is the last child, the value from the previous row is reused.
                            if (i + 1 < children.size) keyValue = children[i+1].text()
                            ownerInfoJson.put(keyTitle, keyValue)
                        }
                    }

                    // getString throws if any of these 23 titles was not scraped. In that case
                    // vehicleInfo stays null: it is all or nothing.
                    vehicleInfo = VehicleInfo(
                        ownerInfoJson.getString("Chassis Number"),
                        ownerInfoJson.getString("Color"),
                        ownerInfoJson.getString("Engine Capacity"),
                        ownerInfoJson.getString("Engine Number"),
                        ownerInfoJson.getString("Financer"),
                        ownerInfoJson.getString("Fitness/Regn Upto"),
                        ownerInfoJson.getString("Fuel Type"),
                        ownerInfoJson.getString("Insurance expiry"),
                        ownerInfoJson.getString("Model/Model Name"),
                        ownerInfoJson.getString("Owner Name"),
                        ownerInfoJson.getString("Ownership Type"),
                        ownerInfoJson.getString("RTO Code"),
                        ownerInfoJson.getString("Registration Authority"),
                        ownerInfoJson.getString("Registration Date"),
                        ownerInfoJson.getString("Registration Number"),
                        ownerInfoJson.getString("Vehicle Age"),
                        ownerInfoJson.getString("Vehicle Class"),
                        ownerInfoJson.getString("Vehicle Fuel Form"),
                        ownerInfoJson.getString("Vehicle MVTAX"),
                        ownerInfoJson.getString("Vehicle NOC Details"),
                        ownerInfoJson.getString("Vehicle PUC Upto"),
                        ownerInfoJson.getString("Vehicle RTO"),
                        ownerInfoJson.getString("Vehicle Road TAX"),
                    )


                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The JSON holds whatever rows were collected, even if building VehicleInfo or
                // parsing failed.
                ownerInfoListener.onResult(ownerInfoJson, vehicleInfo)
            }
            override fun onFailure(call: Call<String?>, t: Throwable) {
                // On a network failure both arguments are null, unlike a parse failure, which
                // still passes the JSON.
                ownerInfoListener.onResult(null, null)
                println("Mira onFailure " + t.message)
            }
        })
    }

    fun fetchToken(tokenListener: TokenListener) {
        val api = ApiClient.getInstance().create(ApiService::class.java)
        api.getToken().enqueue(object : Callback<String?> {
            override fun onResponse(call: Call<String?>, response: Response<String?>) {
                val cookies = response.headers().values("Set-Cookie")
                val html = response.body()
                try {
                    val doc = Jsoup.parse(html!!)
                    // the token is assigned inside the 12th script block of the page
                    val element = doc.select("script")[11]
                    val script = element.childNode(0).toString()
                    // For example, t="abc";x=1 becomes t="abc", then "abc", then abc once the
                    // quotes are removed.
                    val assignment = script.split(";")[0]
                    val token = assignment.split("=")[1].replace("\"", "")
                    // Only the first Set-Cookie value is passed on. With no cookie header this
                    // throws and ends in the catch.
                    tokenListener.onResult(token, cookies[0])
                } catch (e: Exception) {
                    tokenListener.onResult(null, null)
                }
            }

            override fun onFailure(call: Call<String?>, t: Throwable) {
                tokenListener.onResult(null, null)
            }
        })
    }

    fun insertRecord(data: String) {
        // execute() blocks, so the request runs on the IO dispatcher. Callers get no result or
        // error back; a failed upload is only printed.
        CoroutineScope(Dispatchers.IO).launch{
            val client = OkHttpClient().newBuilder().build()
            val body = RequestBody.create(MediaType.parse("text/plain"), data)

            val request: Request = Request.Builder()
                .url(ApiClient.baseUrl + "newinsert.php")
                .method("POST",body)
                .addHeader("Content-Type", "text/plain")
                .build()

            try {
                val response = client.newCall(request).execute()
                val responseBody = response.body()

                println("Mira insert $responseBody")
                response.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

    }

}
