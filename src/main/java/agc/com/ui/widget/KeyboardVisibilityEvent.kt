package agc.com.ui.widget

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A fraction, not a pixel count; private, so visible only within this file.
 */
private const val KEYBOARD_MIN_HEIGHT_RATIO = 0.15

/**
 * Reports when the soft keyboard of an activity opens or closes: the keyboard is taken as open
 * while the visible part of the window is shorter than the screen by more than 15 %.
 */
object KeyboardVisibilityEvent {

    /**
     * The listener is called on each change until the lifecycle owner is destroyed.
     */
    @JvmStatic
    fun setEventListener(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        listener: KeyboardVisibilityEventListener
    ) {
        val unregistrar = registerEventListener(activity, listener)
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    unregistrar.unregister()
                }
            }
        })
    }

    @JvmStatic
    fun registerEventListener(activity: Activity, listener: KeyboardVisibilityEventListener): Unregistrar {
        val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            private var wasOpened = false

            override fun onGlobalLayout() {
                val isOpen = isKeyboardVisible(activity)
                if (isOpen != wasOpened) {
                    wasOpened = isOpen
                    listener.onVisibilityChanged(isOpen)
                }
            }
        }
        getActivityRoot(activity).viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        return SimpleUnregistrar(activity, layoutListener)
    }

    @JvmStatic
    fun isKeyboardVisible(activity: Activity): Boolean {
        val visibleFrame = Rect()
        val activityRoot = getActivityRoot(activity)
        activityRoot.getWindowVisibleDisplayFrame(visibleFrame)
        val location = IntArray(2)
        getContentRoot(activity).getLocationOnScreen(location)
        val screenHeight = activityRoot.rootView.height
        val heightDiff = screenHeight - visibleFrame.height() - location[1]
        return heightDiff > screenHeight * KEYBOARD_MIN_HEIGHT_RATIO
    }

    /**
     * The activity's own layout, the first child of its content view.
     */
    internal fun getActivityRoot(activity: Activity): View = getContentRoot(activity).getChildAt(0)

    private fun getContentRoot(activity: Activity): ViewGroup = activity.findViewById<ViewGroup>(android.R.id.content)!!
}
