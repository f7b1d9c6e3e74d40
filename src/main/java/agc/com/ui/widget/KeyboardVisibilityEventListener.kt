/*
 * Callback told whether the soft keyboard is now open.
 */
package agc.com.ui.widget

fun interface KeyboardVisibilityEventListener {

    fun onVisibilityChanged(isOpen: Boolean)
}
