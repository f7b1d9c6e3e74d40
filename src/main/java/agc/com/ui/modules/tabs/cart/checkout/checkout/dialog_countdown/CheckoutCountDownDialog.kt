/*
 * onCreateDialog builds a full-screen window with a transparent background, and onCreateView
 * inflates the count-down layout into it. onCreateView also starts a CountDownTimer that ticks
 * once a second and fades in the backdrop and panel. When the timer ends, the label shows 0 and
 * the listener is called. Closing is left to dismissDialogWithAnimation, which fades both views
 * out and dismisses when the panel's fade ends. onDestroyView cancels the timer so onFinish cannot
 * fire after the view is gone.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.dialog_countdown

import agc.com.R

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

/**
 * Counts down a few seconds before the app leaves for the card payment page, then tells the
 * listener (onDone), which opens the page and closes this dialog.
 */
class CheckoutCountDownDialog : DialogFragment() {

    interface CountDownListener {
        fun onDone()
    }

    companion object {
        /**
         * Total length in seconds: the timer runs for this value times 1000 ms, and the label
         * starts at this number.
         */
        private const val COUNT_DOWN_SECONDS = 5
    }

    /**
     * Not saved across recreation; when it is null, onFinish only sets the label to 0.
     */
    private var listener: CountDownListener? = null
    private var countDownTimer: CountDownTimer? = null

    private lateinit var vBackground: View
    private lateinit var llCountDownContainer: LinearLayout

    fun setListener(listener: CountDownListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.dialog_checkout_count_down, container, false)
        vBackground = rootView.findViewById(R.id.vBackground)
        llCountDownContainer = rootView.findViewById(R.id.llCountDownContainer)
        val tvCountDown = rootView.findViewById<TextView>(R.id.tvCountDown)

        tvCountDown.text = COUNT_DOWN_SECONDS.toString()
        countDownTimer = object : CountDownTimer(COUNT_DOWN_SECONDS * 1000L, 1000L) {
            // Example: a tick with 4998 ms left shows (4998 + 999) / 1000 = 5, and one with 3200
            // ms left shows 4; integer division drops the remainder.
            override fun onTick(millisUntilFinished: Long) {
                // Rounded up, so the first tick still shows the full number of seconds.
                tvCountDown.text = ((millisUntilFinished + 999) / 1000).toString()
            }

            override fun onFinish() {
                // onTick is not called at zero, so the final 0 is written here before the listener
                // runs.
                tvCountDown.text = "0"
                listener?.onDone()
            }
        }.start()

        vBackground.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in))
        llCountDownContainer.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in))
        return rootView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())
        dialog.setContentView(RelativeLayout(activity))
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // A transparent, match-parent window means only the inflated layout is drawn, and it
            // is drawn over the whole screen.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return dialog
    }

    override fun onDestroyView() {
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    /**
     * Needs onCreateView to have run first, since vBackground and llCountDownContainer are
     * lateinit and throw if unset. dismissAllowingStateLoss lets the dismiss go through even after
     * the host's state has been saved.
     */
    fun dismissDialogWithAnimation() {
        vBackground.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out))
        val animation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                dismissAllowingStateLoss()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        // Only the panel's fade has the end listener; the backdrop fades alongside it, and
        // dismissal does not wait for it separately.
        llCountDownContainer.startAnimation(animation)
    }
}
