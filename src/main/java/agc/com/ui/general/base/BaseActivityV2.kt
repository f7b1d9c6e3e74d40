/*
 * Lets an activity build its screen from a ViewBinding instead of a layout id. onCreate runs the
 * BaseActivity set-up first, then creates the binding, makes its root the content view and calls
 * initViewV2, before the shared theme, no-internet and data steps. The binding lives in a nullable
 * field behind a getter that throws. The class also offers a status-bar offset for headers, and an
 * opt-in that hides the keyboard on taps outside the focused EditText.
 */
package agc.com.ui.general.base

import agc.com.utils.AppUtils

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import androidx.viewbinding.ViewBinding

/**
 * BaseActivity whose content comes from a ViewBinding: subclasses give getBinding and set up
 * their views in initViewV2, instead of getContentViewId, ButterKnife and initView.
 */
abstract class BaseActivityV2<VB : ViewBinding> : BaseActivity() {

    /**
     * Null until onCreate assigns it; the binding getter is the only reader.
     */
    private var _binding: VB? = null

    /**
     * Accessing this before onCreate has built the view throws.
     */
    val binding: VB
        @JvmName("getViewBinding") get() = _binding
            ?: throw RuntimeException("Should only use binding after onCreate")

    /**
     * The same binding, for callers that ask for it as a function.
     */
    fun getBinding(): VB = binding

    init {
        // Set during construction, so BaseActivity.onCreate skips its own content set-up.
        notInitialViewForV2 = true
    }

    abstract fun getBinding(layoutInflater: LayoutInflater): VB

    abstract fun initViewV2()

    /**
     * No layout id is given, because the binding supplies the content view.
     */
    override fun getContentViewId(): Int = 0

    /**
     * Left empty because set-up belongs in initViewV2, which runs only once the binding exists.
     */
    override fun initView() {
    }

    /**
     * Same order as BaseActivity: the view, the theme colours, the no-internet view, then the data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run after super.onCreate and before setContentView, since binding throws while
        // _binding is still null.
        _binding = getBinding(layoutInflater)
        setContentView(binding.root)
        initViewV2()
        applyShopThemeMobileConfigs()
        initNoInternetConnection()
        loadMainData()
    }

    /**
     * The window draws under the status bar, so a header placed at the top is pushed down by the
     * status bar height (and made that much taller when its height is fixed).
     */
    fun updatePositionForHeader(header: View) {
        // With a 24px status bar, a 56px toolbar with 0 top padding becomes 80px tall with 24px
        // top padding, so its content keeps its 56px below the bar. MATCH_PARENT, WRAP_CONTENT or
        // 0 are not positive, so for those only the padding grows. Each call adds the offset
        // again.
        val statusBarHeight = AppUtils.getStatusBarHeightInPixel(this)
        header.setPadding(header.paddingLeft, header.paddingTop + statusBarHeight, header.paddingRight, header.paddingBottom)
        header.layoutParams?.let {
            if (it.height > 0) {
                it.height += statusBarHeight
                header.layoutParams = it
            }
        }
    }

    /**
     * Return true to close the keyboard when the user taps outside the text field being edited.
     */
    open fun closeKeyboardWhenTouchOutside(): Boolean = false

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN is tested, so the check runs once per gesture.
        if (closeKeyboardWhenTouchOutside() && event.action == MotionEvent.ACTION_DOWN) {
            val focused = currentFocus
            if (focused is EditText) {
                val rect = Rect()
                focused.getGlobalVisibleRect(rect)
                // getGlobalVisibleRect gives screen coordinates, which match rawX and rawY. A tap
                // inside the field, or with no EditText focused, leaves the keyboard alone.
                if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    focused.clearFocus()
                    AppUtils.hideKeyboard(focused)
                }
            }
        }
        // The event always continues to normal dispatch, so the tap still reaches the view under
        // it.
        return super.dispatchTouchEvent(event)
    }
}
