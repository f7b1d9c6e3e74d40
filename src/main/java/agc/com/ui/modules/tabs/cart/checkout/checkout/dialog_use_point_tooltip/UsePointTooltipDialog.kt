/*
 * Shows a full-screen tooltip dialog with two point figures: the maximum points that can be used
 * and the points available. newInstance stores both numbers in the fragment arguments.
 * onCreateView inflates the layout, binds the views, copies the arguments into fields, starts the
 * entry animations and writes the numbers into the text views. The close label and the back button
 * both run the exit animations, and the fragment is dismissed only when the slide-out animation
 * ends. onCreateDialog supplies a transparent, full-size window for the layout to sit in.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.dialog_use_point_tooltip

import agc.com.R

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

class UsePointTooltipDialog : DialogFragment() {

    /**
     * Filled from the arguments in onCreateView; both stay 0 when no arguments are set.
     */
    private var maxUsePoint: Long = 0
    private var availablePoints: Long = 0

    /**
     * These views are bound in onCreateView, so calling initView, showWithAnimation or
     * dismissDialogWithAnimation before then throws UninitializedPropertyAccessException.
     */
    lateinit var vBackground: View
    lateinit var llAddUsePointContainer: LinearLayout
    lateinit var tvClose: TextView
    lateinit var tvAvailablePoint: TextView
    lateinit var tvMaxUsePoint: TextView

    companion object {

        /**
         * The keys must match the ones read in onCreateView. Keeping the values in arguments lets
         * them survive fragment recreation. For example, newInstance(500, 1200) shows "500" as the
         * maximum and "1200" as available.
         */
        fun newInstance(maxUse: Long, availablePoint: Long): UsePointTooltipDialog {
            val args = Bundle()
            args.putLong("maxUsePoint", maxUse)
            args.putLong("availablePoints", availablePoint)

            val fragment = UsePointTooltipDialog()
            fragment.arguments = args

            return fragment
        }

    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View {
        // Inflate your custom dialog layout
        val rootView = inflater.inflate(R.layout.dialog_use_point_tooltip, container, false)
        vBackground = rootView.findViewById(R.id.vBackground)
        llAddUsePointContainer = rootView.findViewById(R.id.llAddUsePointContainer)
        tvClose = rootView.findViewById(R.id.tvClose)
        tvAvailablePoint = rootView.findViewById(R.id.tvAvailablePoint)
        tvMaxUsePoint = rootView.findViewById(R.id.tvMaxUsePoint)

        tvClose.setOnClickListener {
            dismissDialogWithAnimation()
        }
        // Read the point values from the fragment arguments
        arguments?.let {
            // getLong returns 0 for an absent key, so a missing value displays as 0 rather than
            // failing.
            maxUsePoint = it.getLong("maxUsePoint")
            availablePoints = it.getLong("availablePoints")

        }


        // Needs the views bound above, so it must stay after the findViewById calls.
        showWithAnimation()

        // Must run after the arguments are read, otherwise both texts show 0.
        initView()

        return rootView
    }

    /**
     * The window is transparent and full size so that the layout's own vBackground does the
     * dimming and the container can slide across the whole screen.
     */
    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): android.app.Dialog {
        // Create a transparent background dialog
        val rootLayout = android.widget.RelativeLayout(activity).apply {
            layoutParams = android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        val dialog = object : Dialog(requireActivity()) {
            // Back press goes through the animated close instead of closing at once.
            override fun onBackPressed() {
                dismissDialogWithAnimation()
            }
        }
        dialog.setContentView(rootLayout)
        // Clearing the default window background and stretching the window removes the platform's
        // framed dialog look.
        dialog.window?.apply {
            setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
            setLayout(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT
            )
        }


        return dialog
    }

    override fun onActivityCreated(savedInstanceState: android.os.Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    protected fun initView() {
        tvMaxUsePoint.text = maxUsePoint.toString()
        tvAvailablePoint.text = availablePoints.toString()
    }

    /**
     * Fades the backdrop in and slides the container up from the bottom at the same time; the
     * listener callbacks do nothing.
     */
    fun showWithAnimation() {
        val fadeInAnimation = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.fade_in)
        vBackground.startAnimation(fadeInAnimation)

        val animation = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.slide_in_from_bottom)
        animation.setAnimationListener(object : android.view.animation.Animation.AnimationListener {
            override fun onAnimationStart(animation: android.view.animation.Animation) {

            }

            override fun onAnimationEnd(animation: android.view.animation.Animation) {

            }

            override fun onAnimationRepeat(animation: android.view.animation.Animation) {

            }

        })
        llAddUsePointContainer.startAnimation(animation)
    }

    /**
     * Both exit animations start together, but dismiss() is tied only to the end of the slide-out,
     * so the dialog stays on screen until that animation finishes.
     */
    fun dismissDialogWithAnimation() {
        val fadeOutAnimation = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.fade_out)
        vBackground.startAnimation(fadeOutAnimation)

        val animation = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.slide_out_down_to_bottom)
        animation.setAnimationListener(object : android.view.animation.Animation.AnimationListener {
            override fun onAnimationStart(animation: android.view.animation.Animation) {

            }

            override fun onAnimationEnd(animation: android.view.animation.Animation) {
                dismiss()
            }

            override fun onAnimationRepeat(animation: android.view.animation.Animation) {

            }

        })
        llAddUsePointContainer.startAnimation(animation)
    }
}
