/*
 * Base for bottom sheets built from a ViewBinding. onCreateView asks the subclass for the binding
 * and returns its root, and onDestroyView drops it, so binding throws outside that window instead
 * of pointing at a destroyed view.
 */
package agc.com.ui.general.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet whose view comes from a ViewBinding, held only between onCreateView and
 * onDestroyView, as in BaseFragmentV2.
 */
abstract class BaseBottomSheetDialogFragmentV2<VB : ViewBinding> : BottomSheetDialogFragment() {

    private var _binding: VB? = null

    val binding: VB
        @JvmName("getViewBinding") get() = _binding
            ?: throw RuntimeException("Should only use binding after onCreateView and before onDestroyView")

    /**
     * The same binding, for callers that ask for it as a function.
     */
    fun getBinding(): VB = binding

    abstract fun getBinding(layoutInflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = getBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so the fragment object can outlive its view without keeping the old
        // view tree alive.
        _binding = null
    }
}
