/*
 * Base for dialogs built from a ViewBinding. onCreate sets the no-title style, onCreateView takes
 * the binding from the subclass and returns its root, and onViewCreated picks the primary colour.
 * onStart clears the window background, and onDestroyView drops the binding, so binding throws
 * outside the view's lifetime.
 */
package agc.com.ui.general.base

import agc.com.GoSellApplication
import agc.com.R

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Dialog whose view comes from a ViewBinding, held only between onCreateView and onDestroyView.
 * The window has no title and a transparent background, so the layout draws the whole dialog.
 */
abstract class BaseDialogFragmentV2<VB : ViewBinding> : DialogFragment() {

    /**
     * Stays 0 until onViewCreated; subclass code in onViewCreated sees the real value only after
     * calling super.
     */
    protected var colorPrimaryConfig = 0

    private var _binding: VB? = null

    val binding: VB
        get() = _binding
            ?: throw RuntimeException("Should only use binding after onCreateView and before onDestroyView")

    abstract fun getBinding(layoutInflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built; theme 0 keeps the default dialog
        // theme.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog, and the ?. calls then skip
        // this step.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = getBinding(inflater, container)
        return binding.root
    }

    /**
     * The shop's primary colour from the theme config, else the app's.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        colorPrimaryConfig = GoSellApplication.getInstance().mobileThemeConfig?.colorPrimaryInt
            ?: ContextCompat.getColor(requireContext(), R.color.colorPrimary)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so the fragment can outlive its view without keeping the old view
        // tree alive.
        _binding = null
    }
}
