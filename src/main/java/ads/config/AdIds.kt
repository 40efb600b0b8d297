/*
 * Holds resource ids rather than the strings; each val is an int from R, so reading the text needs
 * a Context.
 */
package ads.config

import ads.R

/**
 * Ids of string resources: the app name the in-house list is filtered by, and the Facebook
 * native placements.
 */
object AdIds {
    val APP_NAME: Int = R.string.app_name
    val FB_NATIVE: Int = R.string.fb_native_placement
    val FB_NATIVE_BANNER: Int = R.string.fb_native_banner_placement
}
