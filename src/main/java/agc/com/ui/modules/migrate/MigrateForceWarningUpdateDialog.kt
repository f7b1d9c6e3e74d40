/*
 * Builds a confirmation-style dialog fragment from values set through chained setters before it is
 * shown. The setters only store fields, and onCreateView reads them to fill the layout. It chooses
 * a one-button or two-button row by whether a negative listener exists, and onStart sizes the
 * window. Clicks call the stored listener with the dialog itself, so closing it is the listener's
 * job.
 */
package agc.com.ui.modules.migrate

import agc.com.GoSellApplication
import agc.com.R
import agc.com.utils.StringUtils
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

/**
 * The "moved to a new app", "update required" and "update available" dialogs: a title, a message
 * with one part (the app name) in bold, and a positive button, plus a negative one when set. Each
 * button gives the dialog to its listener, which dismisses it.
 */
class MigrateForceWarningUpdateDialog : DialogFragment() {

    /**
     * A fun interface, so Kotlin callers can pass a lambda.
     */
    fun interface OnButtonClickListener {
        fun onClick(dialog: MigrateForceWarningUpdateDialog)
    }

    companion object {
        /**
         * JvmStatic lets Java call newInstance on the class itself.
         */
        @JvmStatic
        fun newInstance(): MigrateForceWarningUpdateDialog = MigrateForceWarningUpdateDialog()
    }

    private var title: String? = null
    private var message: String? = null
    private var highlightMessage: String? = null
    private var positiveText: String? = null
    private var negativeText: String? = null
    private var positiveListener: OnButtonClickListener? = null
    private var negativeListener: OnButtonClickListener? = null

    /**
     * Each setter returns the same instance through apply, so calls chain. They must come before
     * onCreateView reads the fields.
     */
    fun setTitle(title: String?): MigrateForceWarningUpdateDialog = apply { this.title = title }

    fun setMessage(message: String?): MigrateForceWarningUpdateDialog = apply { this.message = message }

    fun setHightlightMessage(highlightMessage: String?): MigrateForceWarningUpdateDialog =
        apply { this.highlightMessage = highlightMessage }

    fun setPositiveButton(text: String?, listener: OnButtonClickListener): MigrateForceWarningUpdateDialog = apply {
        positiveText = text
        positiveListener = listener
    }

    fun setNegativeButton(text: String?, listener: OnButtonClickListener): MigrateForceWarningUpdateDialog = apply {
        negativeText = text
        negativeListener = listener
    }

    /**
     * False keeps the dialog until a button is tapped (back and outside taps do nothing).
     */
    fun setIsCancelable(cancelable: Boolean): MigrateForceWarningUpdateDialog = apply { isCancelable = cancelable }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default dialog theme; only the window title is removed.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_confirmation, container, false)
        // Uses the shop's theme color when the app has a theme config, and otherwise the app's
        // colorPrimary resource.
        val colorPrimary = GoSellApplication.getInstance().mobileThemeConfig?.colorPrimaryInt
            ?: ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        view.findViewById<TextView>(R.id.dialog_confirmation_tv_title).text = title
        val tvMessage = view.findViewById<TextView>(R.id.dialog_confirmation_tv_description)
        tvMessage.text = message
        StringUtils.makeHighlightTextEx(tvMessage, highlightMessage, Typeface.BOLD, null, null)

        val tvPositive = view.findViewById<TextView>(R.id.dialog_confirmation_tv_positive)
        val tvNegative = view.findViewById<TextView>(R.id.dialog_confirmation_tv_negative)
        val tvSingle = view.findViewById<TextView>(R.id.dialog_confirmation_tv_single_action)
        // Without a negative button the positive one is shown alone.
        val single = negativeListener == null
        // Only the listener decides this. A negative text with no listener still gives one button,
        // and a listener with null text gives two.
        view.findViewById<View>(R.id.dialog_confirmation_ll_two_actions).visibility = if (single) View.GONE else View.VISIBLE
        tvSingle.visibility = if (single) View.VISIBLE else View.GONE
        val positive = if (single) tvSingle else tvPositive
        positive.text = positiveText
        positive.setTextColor(colorPrimary)
        // A null listener makes the tap do nothing, and the dialog stays open.
        positive.setOnClickListener { positiveListener?.onClick(this) }
        tvNegative.text = negativeText
        tvNegative.setOnClickListener { negativeListener?.onClick(this) }
        return view
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background leaves only the layout's own background visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The width is 85 percent of the screen, so a 1080 px wide screen gives 918 px; the height
        // follows the content.
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.85f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
