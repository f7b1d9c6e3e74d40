/*
 * Builds a transient bottom bar whose content is a SimpleTextSnackBarView styled as a success or
 * failure message. make walks up from a view to find a host, inflates the custom layout, and sets
 * its text, colour, icon and margins. It then wraps the view in a StatusSnackbar with the
 * requested duration. Any exception along the way is logged and turned into a null result, so
 * callers must handle null. The bar's own container is made transparent and unpadded so only the
 * styled text view shows.
 */
package agc.com.ui.widget.snackbar

import agc.com.R
import agc.com.utils.AppUtils
import agc.com.utils.LogUtils
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.IntDef
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import kotlin.annotation.AnnotationRetention

/**
 * content is passed both as the bar's view and as its ContentViewCallback, so the base class
 * triggers its animateContentIn and animateContentOut.
 */
class StatusSnackbar(parent: ViewGroup, val content: SimpleTextSnackBarView) : BaseTransientBottomBar<StatusSnackbar>(parent, content, content) {
    init {
        // Clearing the container's background and padding leaves the text view's own background
        // drawable as the only visible frame.
        view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        view.setPadding(0, 0, 0, 0)
    }

    fun updateContent(contentStr: String) {
        content.updateContent(contentStr)
    }

    fun updateContent(spannable: Spannable) {
        content.updateContent(spannable)
    }

    companion object {
        fun make(
            view: View,
            @StatusType status: Int,
            contentStr: String? = "",
            contentSpannable: Spannable? = null,
            @LengthType duration: Int,
            textColor: Int,
            icon: Drawable? = null,
            bottomPadding: Int? = null
        ): StatusSnackbar? {
            return try {
                val parent =
                    view.findSuitableParent()
                        ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
                val customView = LayoutInflater.from(view.context).inflate(
                    R.layout.layout_simple_text_snackbar,
                    parent,
                    false
                ) as SimpleTextSnackBarView
                // A non-empty spannable wins; an empty or null one falls back to contentStr. For
                // example, spannable "" with contentStr "Saved" shows "Saved".
                contentSpannable?.let {
                    if (it.isNotEmpty()) {
                        customView.tvContent.text = it
                    } else {
                        customView.tvContent.text = contentStr
                    }
                } ?: let {
                    customView.tvContent.text = contentStr
                }
                customView.tvContent.setTextColor(textColor)
                customView.tvContent.gravity = Gravity.CENTER_VERTICAL
                customView.setBackgroundColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.transparent
                    )
                )
                customView.tvContent.background = ContextCompat.getDrawable(
                    view.context,
                    R.drawable.background_toast_snackbar
                )
                // STATUS_SUCCESS picks the success icon; any other value, including STATUS_FAILED,
                // gets the failure icon at the start edge.
                customView.tvContent.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    if (status == StatusType.STATUS_SUCCESS) {
                        R.drawable.ic_snackbar_success
                    } else {
                        R.drawable.ic_snackbar_failed
                    }, 0, 0, 0
                )
                // Uses 12 dp for the icon-to-text gap and the same 12 dp for the start and end
                // margins.
                customView.tvContent.compoundDrawablePadding = AppUtils.dpToPixel(12f, view.context)
                (customView.tvContent.layoutParams as LinearLayout.LayoutParams).apply {
                    marginStart = AppUtils.dpToPixel(12f, view.context)
                    marginEnd = marginStart
                }
                // bottomPadding is applied in pixels as the content view's bottom margin; null
                // keeps the margin from the layout.
                bottomPadding?.let {
                    (customView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = it
                }
                StatusSnackbar(parent, customView).apply {
                    setDuration(duration)
                }
            } catch (e: Exception) {
                e.message?.let { LogUtils.e(it) }
                null
            }
        }
    }

    /**
     * Lint-only constraint on the status argument; make compares against STATUS_SUCCESS and
     * nothing else.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(StatusType.STATUS_SUCCESS, StatusType.STATUS_FAILED)
    annotation class StatusType {
        companion object {
            const val STATUS_SUCCESS = 416
            const val STATUS_FAILED = 417
        }
    }

    /**
     * Limits duration to the three Snackbar length constants for lint checks only; make passes it
     * unchanged to setDuration.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(Snackbar.LENGTH_SHORT, Snackbar.LENGTH_LONG, Snackbar.LENGTH_INDEFINITE)
    annotation class LengthType
}
