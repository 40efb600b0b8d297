/*
 * Starts the review prompt, IronSource setup and in-house ad fetch on creation; the result
 * listener discards the success flag.
 */
package app.main

import android.os.Bundle
import ads.callback.ResultListener
import ads.manager.AdManager
import androidx.appcompat.app.AppCompatActivity

open class MainActivity2 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdManager.requestInhouseAd(this, ReviewCallbackListener())
    }

    class ReviewCallbackListener : ResultListener {
        override fun onResult(success: Boolean) {
        }
    }
}
