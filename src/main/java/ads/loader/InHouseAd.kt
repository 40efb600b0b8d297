package ads.loader

/**
 * One entry of the stored "inhouse" list, fields in the order InHouseAdManager.getInHouseAds
 * reads them; each image field holds the address of that format's picture.
 */
data class InHouseAd(
    val appName: String,
    val banner: String,
    val full: String,
    val largerBanner: String,
    val mrect: String,
    val nativeAd: String,
    val nativeBanner: String,
    val pkg: String,
    val exit: String,
    val country: String,
    val smid: String
)
