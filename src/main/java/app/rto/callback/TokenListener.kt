package app.rto.callback

/*
 * The listener VehicleInfoFetcher.fetchToken reports to.
 */
interface TokenListener {
    /**
     * Both are null when the page could not be fetched or held no token or cookie.
     */
    fun onResult(token: String?, cookies: String?)
}
