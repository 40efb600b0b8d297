/*
 * Callback interface that reports a boolean state change together with an integer type.
 */
package ads.callback

interface StateListener {
    fun onStateChanged(state: Boolean, type: Int)
}
