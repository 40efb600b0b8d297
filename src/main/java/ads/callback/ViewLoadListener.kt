package ads.callback

import android.view.View

interface ViewLoadListener {
    /**
     * view is null when loading failed; type is 2 from the Facebook loaders and 3 from the
     * in-house loaders.
     */
    fun onLoaded(view: View?, type: Int)
}
