/*
 * Single-method callback that carries only a success flag, with no reason or data attached.
 */
package ads.callback

interface ResultListener {
    fun onResult(success: Boolean)
}
