/*
 * Screen that picks a payment due date range for filtering debts, built on the shared date-range
 * filter base. It declares one range section keyed by a generated view id and restores a range
 * passed in under SELECTED_ORDER_FILTER_DATE. On apply it returns an AnalyticFilterDate with
 * filterType 1 under the same key, with RESULT_OK. Reset puts the range type back to NONE.
 */
package agc.com.ui.modules.tabs.me.debt

import agc.com.R
import agc.com.databinding.ActivityDateRangeFilterBinding
import agc.com.ui.general.base.BaseDateRangeFilterActivity
import agc.com.ui.modules.tabs.me.debt.models.AnalyticFilterDate
import agc.com.ui.widget.DateRangeSelectionView

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import java.util.Date

class DebtPaymentDueDateFilterActivity : BaseDateRangeFilterActivity() {

    /**
     * The id is generated at runtime; provideFilterData hands it to the base, and onCreate,
     * onApply and onResetFilter all use it to look up the range view.
     */
    private val createOrderDateId = View.generateViewId()

    @Suppress("SpellCheckingInspection")
    private val listIds = listOf(
        R.id.all, R.id.today, R.id.yesterday, R.id.this_week, R.id.last_week, R.id.last_7_date,
        R.id.this_month, R.id.last_month, R.id.last_30_date, R.id.this_year, R.id.last_year, R.id.custom
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // The list is set before super.onCreate so that it is in place while the base class
        // creates the screen.
        setListIdForDateRange(listIds)
        super.onCreate(savedInstanceState)
        val orderFilterDate =
            intent?.getParcelableExtra<AnalyticFilterDate>("SELECTED_ORDER_FILTER_DATE")
        val drsView = findViewById<DateRangeSelectionView>(createOrderDateId)
        if (orderFilterDate != null) {
            // Only a saved filter of type 1 is restored; other types leave the view as built,
            // while no saved filter sets the type to NONE.
            if (orderFilterDate.filterType == 1) {
                drsView?.let { drsView ->
                    drsView.selectedDateRangeType = orderFilterDate.dateRangeType
                    updateDateCustomRange(
                        orderFilterDate.dateRangeType,
                        drsView,
                        orderFilterDate.fromDate,
                        orderFilterDate.toDate
                    )
                    drsView.showCustomRangeDateTime()
                }
            }
        } else {
            drsView?.let {
                it.selectedDateRangeType = "NONE"
            }

        }
    }

    private fun updateDateCustomRange(
        dateRangeType: String, drsView: DateRangeSelectionView, fromDate: Date?, toDate: Date?
    ) {
        // Dates are copied only for CUSTOM_RANGE, and a null date leaves the view's current value
        // in place.
        if (dateRangeType == "CUSTOM_RANGE") {
            fromDate?.let { drsView.selectFromDate = it }
            toDate?.let { drsView.selectToDate = it }
        }
    }

    override fun provideFilterData(): ArrayList<SelectDateRangeData> {
        return arrayListOf(
            SelectDateRangeData(createOrderDateId, getString(R.string.payment_due_date)),
        )
    }

    override fun onApply() {
        // This stays null if the range view is not found, and that null is what goes back to the
        // caller.
        var filterDate: AnalyticFilterDate? = null
        findViewById<DateRangeSelectionView>(createOrderDateId)?.let { drsView ->
            filterDate = if (drsView.getSelectedDateInRange().isNotEmpty()) {
                AnalyticFilterDate(
                    1,
                    drsView.selectedDateRangeType,
                    drsView.getSelectedDateInRange()[0],
                    drsView.getSelectedDateInRange()[1]
                )
            } else AnalyticFilterDate(filterType = 1)
        }

        val intent = Intent().apply {
            val bundle = Bundle().apply {
                putParcelable(
                    "SELECTED_ORDER_FILTER_DATE", filterDate
                )
            }
            putExtras(bundle)
        }
        setResult(Activity.RESULT_OK, intent)
        finishActivityWithAnimation()
    }

    override fun getBinding(layoutInflater: LayoutInflater): ActivityDateRangeFilterBinding {
        return ActivityDateRangeFilterBinding.inflate(layoutInflater)
    }

    override fun initViewV2() {
        initView()
    }

    override fun onResetFilter() {
        findViewById<DateRangeSelectionView>(createOrderDateId)?.apply {
            setupResetView(this)
        }
    }

    private fun setupResetView(vararg views: DateRangeSelectionView?) {
        views.forEach {
            it?.selectedDateRangeType = "NONE"
        }
    }

    override fun showResetBtn(): Boolean {
        return true
    }


}
