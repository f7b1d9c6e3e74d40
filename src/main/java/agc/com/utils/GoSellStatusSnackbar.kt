/*
 * Shows short or long error and success banners from any thread by posting work to the main looper
 * and building a StatusSnackbar when that work runs. Each public method only schedules; the
 * private createSnackbar reads the application's top activity at run time, so the window chosen is
 * the one current when the delay ends, not when the call was made. To pick a parent view it checks
 * whether the activity has window focus, and if not, looks at the activity's first visible
 * fragment and that fragment's child dialogs. Any null along the way, or any exception, means
 * nothing is shown.
 */
package agc.com.utils

import agc.com.GoSellApplication
import agc.com.R
import agc.com.ui.general.fragment.LoadingFragment
import agc.com.ui.widget.snackbar.StatusSnackbar
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/**
 * Shows status snackbars over whatever window holds focus. Error variants pass status
 * STATUS_FAILED and success variants pass STATUS_SUCCESS to StatusSnackbar.
 */
object GoSellStatusSnackbar {

    @JvmOverloads
    fun shortError(message: String, delayMillis: Long = 0) {
        // A Handler on the main looper makes these methods callable from background threads, since
        // the view work only runs inside the posted block.
        Handler(Looper.getMainLooper()).postDelayed({
            createSnackbar(message, null, Snackbar.LENGTH_SHORT, StatusSnackbar.StatusType.STATUS_FAILED)?.show()
        }, delayMillis)
    }

    @JvmOverloads
    fun longError(message: String, delayMillis: Long = 0) {
        Handler(Looper.getMainLooper()).postDelayed({
            createSnackbar(message, null, Snackbar.LENGTH_LONG, StatusSnackbar.StatusType.STATUS_FAILED)?.show()
        }, delayMillis)
    }

    @JvmOverloads
    fun shortSuccess(message: String, delayMillis: Long = 0) {
        Handler(Looper.getMainLooper()).postDelayed({
            createSnackbar(
                message,
                null,
                Snackbar.LENGTH_SHORT,
                StatusSnackbar.StatusType.STATUS_SUCCESS
            )?.show()
        }, delayMillis)
    }

    @JvmOverloads
    fun longSuccess(message: String, delayMillis: Long = 0) {
        Handler(Looper.getMainLooper()).postDelayed({
            createSnackbar(
                message,
                null,
                Snackbar.LENGTH_LONG,
                StatusSnackbar.StatusType.STATUS_SUCCESS
            )?.show()
        }, delayMillis)
    }

    @JvmOverloads
    fun shortError(@StringRes messageText: Int, delayMillis: Long = 0) {
        // The resource is resolved at call time, outside createSnackbar's try, so a lookup failure
        // reaches the caller; an empty result returns before anything is posted.
        val message = GoSellApplication.getInstance().getString(messageText)
        if (StringUtils.isEmpty(message)) return
        Handler(Looper.getMainLooper()).postDelayed({
            createSnackbar(message, null, Snackbar.LENGTH_SHORT, StatusSnackbar.StatusType.STATUS_FAILED)?.show()
        }, delayMillis)
    }

    @JvmOverloads
    fun longError(@StringRes messageText: Int, delayMillis: Long = 0) {
        val message = GoSellApplication.getInstance().getString(messageText)
        if (StringUtils.isEmpty(message)) return
        Handler(Looper.getMainLooper()).postDelayed({
            createSnackbar(message, null, Snackbar.LENGTH_LONG, StatusSnackbar.StatusType.STATUS_FAILED)?.show()
        }, delayMillis)
    }

    @JvmOverloads
    fun shortSuccess(@StringRes messageText: Int, delayMillis: Long = 0) {
        val message = GoSellApplication.getInstance().getString(messageText)
        if (StringUtils.isEmpty(message)) return
        Handler(Looper.getMainLooper()).postDelayed({
            createSnackbar(
                message,
                null,
                Snackbar.LENGTH_SHORT,
                StatusSnackbar.StatusType.STATUS_SUCCESS
            )?.show()
        }, delayMillis)
    }

    @JvmOverloads
    fun longSuccess(@StringRes messageText: Int, delayMillis: Long = 0) {
        val message = GoSellApplication.getInstance().getString(messageText)
        if (StringUtils.isEmpty(message)) return
        Handler(Looper.getMainLooper()).postDelayed({
            createSnackbar(
                message,
                null,
                Snackbar.LENGTH_LONG,
                StatusSnackbar.StatusType.STATUS_SUCCESS
            )?.show()
        }, delayMillis)
    }

    /**
     * Returns null for empty input, for no usable parent view, or when anything throws; callers
     * rely on ?.show() to skip those cases.
     */
    private fun createSnackbar(
        message: String, spannableText: Spannable?,
        duration: Int, status: Int,
    ): StatusSnackbar? {
        return try {
            // Every shown caller passes a null spannable, so an empty String message always ends
            // here with no snackbar.
            if (message.isEmpty() && spannableText == null) return null
            // Attach to the focused window: the activity, a visible bottom sheet or a dialog fragment
            val parentView: View? = when {
                // The null case is tested first so the !! in the next branch only runs on a
                // non-null activity.
                GoSellApplication.getInstance().topActivity == null -> null
                // Without window focus, something like a dialog or bottom sheet owns the screen,
                // and the activity's decor view would sit beneath it.
                GoSellApplication.getInstance().topActivity!!.hasWindowFocus() -> {
                    GoSellApplication.getInstance().topActivity?.window?.decorView
                }
                else -> {
                    val visible =
                        GoSellApplication.getInstance().topActivity?.let { getVisibleFragment(it) }
                    // A visible LoadingFragment is skipped, falling back to the activity's own
                    // decor view.
                    if (visible != null && visible !is LoadingFragment) {
                        // A resumed dialog among the fragment's children wins over the fragment
                        // itself being a DialogFragment; if the chosen dialog is null, parentView
                        // becomes null and nothing is shown.
                        val dialogFragment = getVisibleBottomSheet(visible)
                        when {
                            dialogFragment != null -> dialogFragment.dialog?.window?.decorView
                            visible is DialogFragment -> visible.dialog?.window?.decorView
                            else -> GoSellApplication.getInstance().topActivity?.window?.decorView
                        }
                    } else GoSellApplication.getInstance().topActivity?.window?.decorView
                }
            }
            if (parentView != null) {
                // Bottom padding doubles the status bar height when it is at least 32 px, so a 48
                // px bar gives 96 px, while a 24 px bar falls back to 64 dp.
                StatusSnackbar.make(
                    parentView,
                    status,
                    message,
                    spannableText,
                    duration,
                    ContextCompat.getColor(
                        GoSellApplication.getInstance().topActivity as Context,
                        R.color.colorWhite
                    ),
                    bottomPadding = if (AppUtils.getStatusBarHeightInPixel(GoSellApplication.getInstance().topActivity!!) >= 32) AppUtils.getStatusBarHeightInPixel(
                        GoSellApplication.getInstance().topActivity!!
                    ) * 2
                    else AppUtils.dpToPixel(64f, GoSellApplication.getInstance().topActivity!!)
                )
            } else null
        } catch (ex: Exception) {
            // The exception is swallowed; its message is logged only when it is non-null.
            ex.message?.let { LogUtils.e(it) }
            null
        }
    }


    /**
     * Returns the first fragment, in fragment-manager list order, that reports itself visible;
     * null when none is.
     */
    private fun getVisibleFragment(activity: AppCompatActivity): Fragment? {
        val fm = activity.supportFragmentManager
        val fragments = fm.fragments
        for (fragment in fragments) {
            if (fragment.isVisible) {
                return fragment
            }
        }
        return null
    }

    /**
     * Searches only the fragment's child manager and matches on isResumed, not isVisible,
     * returning the first resumed DialogFragment found.
     */
    private fun getVisibleBottomSheet(fragment: Fragment): DialogFragment? {
        val fm = fragment.childFragmentManager
        val fragments = fm.fragments
        for (frag in fragments) {
            if (frag.isResumed && frag is DialogFragment) {
                return frag
            }
        }
        return null
    }

}
