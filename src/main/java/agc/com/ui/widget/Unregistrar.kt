/*
 * Handle whose single call undoes an earlier registration.
 */
package agc.com.ui.widget

fun interface Unregistrar {
    fun unregister()
}
