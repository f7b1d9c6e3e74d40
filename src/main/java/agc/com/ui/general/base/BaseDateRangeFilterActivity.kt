/*
 * Builds a screen of date-range pickers on the shared filter layout. initView offsets the toolbar
 * for the status bar, wires back, reset and apply to the subclass hooks, then adds one
 * DateRangeSelectionView per SelectDateRangeData to llContent. The custom From and To fields open
 * a date spinner sheet whose choice is written back into that same view.
 */
package agc.com.ui.general.base

import agc.com.databinding.ActivityDateRangeFilterBinding
import agc.com.ui.general.dialog.SelectDateSpinnerBottomSheet
import agc.com.ui.widget.DateRangeSelectionView
import agc.com.utils.AppUtils
import agc.com.utils.fromDate
import agc.com.utils.toDate

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * A filter screen of date ranges: one DateRangeSelectionView per entry of provideFilterData, with
 * back, reset and apply in the toolbar. Subclasses call setListIdForDateRange (the range choices
 * offered) before super.onCreate, and call initView from initViewV2.
 */
abstract class BaseDateRangeFilterActivity : BaseActivityV2<ActivityDateRangeFilterBinding>() {

    /**
     * id becomes the added view's id, and title is set as its titleStyle.
     */
    data class SelectDateRangeData(val id: Int, val title: String)

    /**
     * Shared by every range view; it stays empty unless setListIdForDateRange ran before initView.
     */
    private var listIdForDateRange: List<Int> = arrayListOf()

    fun setListIdForDateRange(listIds: List<Int>) {
        listIdForDateRange = listIds
    }

    abstract fun provideFilterData(): ArrayList<SelectDateRangeData>

    abstract fun onApply()

    abstract fun onResetFilter()

    open fun showResetBtn(): Boolean = false

    override fun initView() {
        updatePositionForHeader(binding.rlToolbar)
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.tvReset.visibility = if (showResetBtn()) View.VISIBLE else View.GONE
        binding.tvReset.setOnClickListener { onResetFilter() }
        binding.tvApply.setOnClickListener { onApply() }

        // Views are added in the order of provideFilterData, and each call appends a new set.
        provideFilterData().forEach { data ->
            val dateRangeView = DateRangeSelectionView(this, null, listIdForDateRange).apply {
                // The To picker is given the view's current From date, while the From picker gets
                // null.
                id = data.id
                titleStyle = data.title
                // A picked From date starts its day and a picked To date ends it.
                onCustomRangeFieldSelect = { date, isFromDate ->
                    SelectDateSpinnerBottomSheet(date, if (isFromDate) null else selectFromDate) { selected ->
                        if (isFromDate) selectFromDate = selected.fromDate()
                        else selectToDate = selected.toDate(999)
                    }.show(supportFragmentManager, "select_date")
                }
                // Full width, with each range 12dp below the one before, converted to pixels for
                // this screen.
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { topMargin = AppUtils.dpToPixel(12.0f, this@BaseDateRangeFilterActivity) }
            }
            binding.llContent.addView(dateRangeView)
        }
    }
}
