package app.rto.callback

/*
 * Stand-in written for this project: the listener VehicleInfoFetcher.fetchToken reports to.
 */
interface TokenListener {
    /**
     * Both are null when the page could not be fetched or held no token or cookie.
     */
    fun onResult(token: String?, cookies: String?)
}
