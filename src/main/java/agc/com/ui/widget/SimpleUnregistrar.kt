/*
 * Detaches a global layout listener from an activity's root view. Both are held only through weak
 * references, so this handle keeps neither of them alive, and removal is skipped if either has
 * already been collected.
 */
package agc.com.ui.widget

import android.app.Activity
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference

internal class SimpleUnregistrar constructor(
    activity: Activity,
    globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
) : Unregistrar {
    private val activityWeakReference: WeakReference<Activity> = WeakReference(activity)
    private val onGlobalLayoutListenerWeakReference: WeakReference<ViewTreeObserver.OnGlobalLayoutListener> =
        WeakReference(globalLayoutListener)

    override fun unregister() {
        val activity = activityWeakReference.get()
        val onGlobalLayoutListener = onGlobalLayoutListenerWeakReference.get()
        if (activity != null && onGlobalLayoutListener != null) {
            KeyboardVisibilityEvent.getActivityRoot(activity).viewTreeObserver.removeOnGlobalLayoutListener(
                onGlobalLayoutListener
            )
        }
        // Clearing both references makes any later unregister call do nothing.
        activityWeakReference.clear()
        onGlobalLayoutListenerWeakReference.clear()
    }
}
