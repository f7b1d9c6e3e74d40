/*
 * Two-button confirmation dialog. The title and description travel in the arguments bundle, while
 * the continue action is held by the constructor. Continue dismisses and then runs the action,
 * cancel only dismisses, and both buttons use the primary theme color.
 */
package agc.com.ui.general.dialog

import agc.com.databinding.DialogConfirmBinding
import agc.com.ui.general.base.BaseDialogFragmentV2
import agc.com.utils.ViewExtension

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ConfirmDialog private constructor(private val onBtnContinueClick: () -> Unit) :  BaseDialogFragmentV2<DialogConfirmBinding>() {
    /**
     * No-arg constructor for the fragment framework; it sets an empty action, so continue then
     * only dismisses.
     */
    constructor() : this({})

    companion object {
        private const val TITLE = "TITLE"
        private const val DESCRIPTION = "DESCRIPTION"

        fun newInstance(
            title: String,
            description: String,
            listener: () -> Unit
        ): ConfirmDialog {
            return ConfirmDialog(listener).apply {
                val bundle = Bundle()
                bundle.putString(TITLE, title)
                bundle.putString(DESCRIPTION, description)
                arguments = bundle
            }
        }
    }

    override fun getBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): DialogConfirmBinding {
        // Inflated without the container, so the layout's root params are not resolved against a
        // parent.
        return DialogConfirmBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = arguments?.getString(TITLE)
        binding.tvDescription.text = arguments?.getString(DESCRIPTION)

        // Built after super.onViewCreated has set colorPrimaryConfig, passing 8f to
        // createButtonBackground.
        binding.tvContinue.background = binding.tvContinue.context?.let { context -> ViewExtension.createButtonBackground(context, colorPrimaryConfig, 8f) }
        with(ViewExtension) {
            binding.tvContinue.setSafeOnClickListener {
                dismiss()
                onBtnContinueClick()
            }
        }

        binding.tvCancel.setTextColor(colorPrimaryConfig)
        with(ViewExtension) {
            binding.tvCancel.setSafeOnClickListener {
                dismiss()
            }
        }
    }

}
