package agc.com.ui.modules.loyalty_points

import agc.com.R
import agc.com.databinding.Item2SideDataBinding
import agc.com.ui.general.base.BaseSimpleBottomSheetFragment
import agc.com.ui.modules.loyalty_points.model.LoyaltyPointExpiryDateModel
import agc.com.utils.BCNumberFormat
import agc.com.utils.DateHelper
import android.view.LayoutInflater

/**
 * Expiry breakdown of the available points: one row a part, its points and the date they expire.
 */
class AvailablePointsBottomSheet(
    private val pointExpiryDates: List<LoyaltyPointExpiryDateModel>?
) : BaseSimpleBottomSheetFragment() {

    // Used by the framework when it rebuilds the sheet; the list is gone then, so it closes itself.
    constructor() : this(null)

    override fun provideFilterData(): List<SimpleData> = arrayListOf()

    override fun initData() {
        if (pointExpiryDates == null) {
            dismiss()
            return
        }
        getBinding().tvTitle.text = getString(R.string.loyalty_available_points)
        pointExpiryDates.forEach { item ->
            val row = Item2SideDataBinding.inflate(LayoutInflater.from(context))
            row.tvLeftData.text = getString(R.string.loyalty_points, BCNumberFormat.formatNumber(item.point ?: 0L))
            row.tvRightData.text = getString(
                R.string.loyalty_expiry_date,
                DateHelper.formatDateFromStringDateUTC(item.expiryDate, getString(R.string.products_ordered_detail_format_date))
            )
            getBinding().contentWrapper.addView(row.root)
        }
    }

    override fun onEditVale(itemChanged: Any) {
    }

    override fun onItemSelected(itemSelected: Any, pos: Int) {
    }
}
