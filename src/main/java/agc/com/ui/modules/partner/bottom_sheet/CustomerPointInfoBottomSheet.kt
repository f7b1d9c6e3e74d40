/*
 * Shows a bottom sheet with a customer's available points and maximum usable points, both received
 * as ready-made strings. initData sets the title and close action, then adds one info row to the
 * base sheet's content wrapper. The filter list stays empty, and the edit and selection callbacks
 * do nothing.
 */
package agc.com.ui.modules.partner.bottom_sheet

import agc.com.R
import agc.com.databinding.ItemInfoCustomerPointBinding
import agc.com.ui.general.base.BaseSimpleBottomSheetFragment
import agc.com.utils.ViewExtension.setSafeOnClickListener
import android.view.LayoutInflater

class CustomerPointInfoBottomSheet(
    private var customerAvailablePoints: String? = null,
    private var maxUsePoint: String? = null
) : BaseSimpleBottomSheetFragment() {

    /**
     * Nothing ever adds to this list, so provideFilterData returns it empty.
     */
    private val listData: ArrayList<SimpleData> = arrayListOf()

    override fun provideFilterData(): List<SimpleData> {
        return listData
    }

    override fun initData() {
        getBinding().tvTitle.text = getString(R.string.general_point)
        getBinding().tvClose.setSafeOnClickListener {
            // Dismisses even if the host's state is already saved, where a plain dismiss would
            // throw.
            dismissAllowingStateLoss()
        }
        bindViewWithTextView(customerAvailablePoints, maxUsePoint)
    }

    private fun bindViewWithTextView(customerAvailablePoints: String? = null, maxUsePoint: String? = null) {
        // The row is inflated without a parent and appears only once added to contentWrapper; each
        // call adds another row.
        val binding = ItemInfoCustomerPointBinding.inflate(LayoutInflater.from(context))
        binding.tvCurrentPoint.text = customerAvailablePoints
        binding.tvMaximumPoint.text = maxUsePoint
        getBinding().contentWrapper.addView(binding.root)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onEditVale(itemChanged: Any) {
    }

    override fun onItemSelected(itemSelected: Any, index: Int) {
    }
}
