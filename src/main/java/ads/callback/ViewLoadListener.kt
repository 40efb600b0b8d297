package ads.callback

import android.view.View

interface ViewLoadListener {
    /**
     * view is null when loading failed; type is 1 from IronSource (its error code on failure), 2
     * from the Facebook and Unity loaders and 3 from the in-house loaders.
     */
    fun onLoaded(view: View?, type: Int)
}
