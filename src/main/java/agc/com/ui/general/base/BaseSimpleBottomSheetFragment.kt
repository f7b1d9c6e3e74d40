/*
 * Bottom sheet shell that dims the host activity with a half-transparent black overlay while its
 * view exists and leaves the content to subclasses. onViewCreated wires the close button, attaches
 * the overlay to the activity's decor view and then calls initData. onDestroyView removes the
 * overlay again. Subclasses switch between the loading text and the scroll view with showLoading
 * and hideLoading.
 */
package agc.com.ui.general.base

import agc.com.R
import agc.com.databinding.BottomSheetBaseSimpleBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

abstract class BaseSimpleBottomSheetFragment
    : BaseBottomSheetDialogFragmentV2<BottomSheetBaseSimpleBinding>() {

    private var overlayView: View? = null

    // One titled group of entries; data defaults to an empty list and selectedPos to -1.
    data class SimpleData(val title: String, val data: List<Any> = ArrayList(), val selectedPos:Int = -1)

    override fun getBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): BottomSheetBaseSimpleBinding {
        return BottomSheetBaseSimpleBinding
            .inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.tvClose.setOnClickListener {
            // Dismisses even after the state is saved, where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }
        overlayView = View(context).apply {
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorBlack))
            alpha = 0.5f
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // The overlay is added to the activity's decor view, so it stays on screen until
        // onDestroyView removes it.
        requireActivity().window.decorView.let {
            (it as ViewGroup).addView(overlayView)
        }
        // Runs after the overlay is attached, so subclasses may call showLoading from here.
        initData()
    }




    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    abstract fun initData()

    abstract fun provideFilterData(): List<SimpleData>

    abstract fun onItemSelected(itemSelected: Any, pos: Int)

    abstract fun onEditVale(itemChanged: Any)

    fun showLoading() {
        binding.tvLoading.visibility = View.VISIBLE
        binding.scrollView.visibility = View.GONE
    }

    fun hideLoading() {
        binding.tvLoading.visibility = View.GONE
        binding.scrollView.visibility = View.VISIBLE
    }



    override fun onDestroyView() {
        super.onDestroyView()
        overlayView?.let {
            requireActivity().window.decorView.let { decorView ->
                (decorView as ViewGroup).removeView(overlayView)
            }
        }
    }
}
