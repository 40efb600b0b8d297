/*
 * Initializes Unity Ads once, when the application process starts.
 */
package app.application

import ads.loader.UnityAdsManager
import android.app.Application

open class AdsApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        UnityAdsManager.initialize(applicationContext)
    }
}
