/*
 * Shows a bottom panel over a dimmed full-screen window where the user types a number of points.
 * Its four values come from the arguments Bundle built by newInstance, so they are restored with
 * the fragment; the result goes to a lambda set by setListener, which lives only in memory. A
 * TextWatcher recomputes the money value and the over-limit error on each edit, and confirm parses
 * the text again and accepts it only within the limit. Every way out (background tap, cancel,
 * back, confirm) runs dismissDialogWithAnimation, which dismisses only when the slide-out ends.
 */
package agc.com.ui.modules.tabs.cart.dialog

import agc.com.R
import agc.com.utils.BCNumberFormat

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

/**
 * Asks how many loyalty points to use at checkout, starting from the points used now. The number
 * cannot go above maxPointCanUse (the smaller of what the order and the balance allow); the value
 * of the points (points x exchangeAmount) is shown as it is typed. Confirm hands the number to the
 * listener.
 */
class AddUsePointDialog : DialogFragment() {

    companion object {
        private const val MAX_POINT_CAN_USE = "maxPointCanUse"
        private const val AVAILABLE_POINT = "availablePoint"
        private const val EXCHANGE_AMOUNT = "exchangeAmount"
        private const val USED_POINT = "usedPoint"

        /**
         * availablePoint is only displayed; usedPoint becomes the starting text of the field.
         */
        fun newInstance(maxPointCanUse: Long, availablePoint: Long, exchangeAmount: Double, usedPoint: Long): AddUsePointDialog {
            val fragment = AddUsePointDialog()
            fragment.arguments = Bundle().apply {
                putLong(MAX_POINT_CAN_USE, maxPointCanUse)
                putLong(AVAILABLE_POINT, availablePoint)
                putDouble(EXCHANGE_AMOUNT, exchangeAmount)
                putLong(USED_POINT, usedPoint)
            }
            return fragment
        }
    }

    /**
     * Without a listener, a valid confirm still closes the dialog but reports nothing.
     */
    private var listener: ((Long) -> Unit)? = null

    /**
     * Assigned in onCreateView; dismissDialogWithAnimation reads vBackground and
     * llAddUsePointContainer, so it must not run before the view exists.
     */
    private lateinit var vBackground: View
    private lateinit var llAddUsePointContainer: LinearLayout
    private lateinit var edtUsePoint: EditText
    private lateinit var tvExchangeAmount: TextView
    private lateinit var tvErrorUsePoint: TextView

    fun setListener(listener: (Long) -> Unit) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.dialog_add_use_point, container, false)
        vBackground = rootView.findViewById(R.id.vBackground)
        llAddUsePointContainer = rootView.findViewById(R.id.llAddUsePointContainer)
        edtUsePoint = rootView.findViewById(R.id.edtUsePoint)
        tvExchangeAmount = rootView.findViewById(R.id.tvExchangeAmount)
        tvErrorUsePoint = rootView.findViewById(R.id.tvErrorUsePoint)

        // Throws if the fragment was built without newInstance, since it then has no arguments.
        val args = requireArguments()
        val maxPointCanUse = args.getLong(MAX_POINT_CAN_USE)
        val exchangeAmount = args.getDouble(EXCHANGE_AMOUNT)

        rootView.findViewById<TextView>(R.id.tvAvailablePoint).text =
            getString(R.string.loyalty_available_points) + ": " + getString(R.string.loyalty_points, args.getLong(AVAILABLE_POINT).toString())
        rootView.findViewById<TextView>(R.id.tvMaxUsePoint).text =
            getString(R.string.general_maximum_amount, getString(R.string.loyalty_points, maxPointCanUse.toString()))

        edtUsePoint.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Empty, non-numeric or too-large text (past Long's range, where toLongOrNull
                // gives null) counts as 0. With exchangeAmount 1000.0 and "25" typed, 25000.0 is
                // formatted; with maxPointCanUse 20 the error also appears.
                val point = s.toString().toLongOrNull() ?: 0L
                tvExchangeAmount.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, point * exchangeAmount)
                if (point > maxPointCanUse) {
                    tvErrorUsePoint.text = getString(R.string.create_order_error_maximum_point_to_use, maxPointCanUse.toString())
                    tvErrorUsePoint.visibility = View.VISIBLE
                } else {
                    tvErrorUsePoint.visibility = View.GONE
                }
            }
        })
        // Set after the watcher is attached, so the watcher runs once for the starting value and
        // shows its money value and any error straight away.
        edtUsePoint.setText(args.getLong(USED_POINT).toString())

        vBackground.setOnClickListener { dismissDialogWithAnimation() }
        rootView.findViewById<TextView>(R.id.tvCancelUsePoint).setOnClickListener { dismissDialogWithAnimation() }
        rootView.findViewById<TextView>(R.id.tvConfirmUsePoint).setOnClickListener {
            val point = edtUsePoint.text.toString().toLongOrNull() ?: 0L
            // Over the limit the tap does nothing and the error text stays; an empty field is
            // accepted as 0. For example, with a limit of 20, "30" is ignored and "" reports 0.
            if (point <= maxPointCanUse) {
                listener?.invoke(point)
                dismissDialogWithAnimation()
            }
        }

        // The entry animations play each time the view is created.
        vBackground.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in))
        llAddUsePointContainer.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_from_bottom))
        return rootView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Transparent and full screen, so vBackground dims the screen and the panel slides in
        // from the bottom; back plays the exit animation too.
        val dialog = object : Dialog(requireActivity()) {
            override fun onBackPressed() {
                dismissDialogWithAnimation()
            }
        }
        dialog.setContentView(RelativeLayout(activity))
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return dialog
    }

    /**
     * Both exit animations start together, but only the panel's slide-out has a listener, so the
     * dialog closes when that one ends. dismissAllowingStateLoss lets this happen even after the
     * activity has saved its state.
     */
    fun dismissDialogWithAnimation() {
        vBackground.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out))
        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_down_to_bottom)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                dismissAllowingStateLoss()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        llAddUsePointContainer.startAnimation(animation)
    }
}
