/*
 * Drives a debt filter screen: it reads a branch list and a created-date filter from the launching
 * intent, shows them as branch chips plus one date range view, and sends the edited choices back
 * through setResult. initData must run before the bind methods, because they read the branches and
 * mCreatedDate it fills. Two pieces of state move together. branches holds what the chips show.
 * filterModel.branches holds what is returned, and it is null whenever every branch or no branch
 * is picked. Each branch change updates both and then rebinds the chips.
 */
package agc.com.ui.modules.tabs.me.debt

import agc.com.GoSellApplication
import agc.com.R
import agc.com.databinding.FragmentDebtFilterBinding
import agc.com.shared.model.BranchModel
import agc.com.ui.general.base.BaseActivityV2
import agc.com.ui.general.base.BaseDateRangeFilterActivity
import agc.com.ui.general.dialog.SelectDateSpinnerBottomSheet
import agc.com.ui.modules.tabs.me.debt.mapper.BranchesWithNonBranchMapper
import agc.com.ui.modules.tabs.me.debt.models.AnalyticFilterDate
import agc.com.ui.modules.tabs.me.debt.models.DebtFilterModel
import agc.com.ui.widget.DateRangeSelectionView
import agc.com.utils.AppUtils
import agc.com.utils.CommonExtensions.toArrayList
import agc.com.utils.ViewExtension.createButtonBackground
import agc.com.utils.ViewExtension.createButtonSelectedBackground
import agc.com.utils.ViewExtension.getParcelableArrayListCompat
import agc.com.utils.ViewExtension.getParcelableCompat
import agc.com.utils.ViewExtension.gone
import agc.com.utils.ViewExtension.setSafeOnClickListener
import agc.com.utils.ViewExtension.visible
import agc.com.utils.fromDate
import agc.com.utils.toDate

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.IntDef
import androidx.core.content.res.ResourcesCompat

import com.google.android.flexbox.FlexboxLayout

import java.util.Date

class DebtFilterActivity : BaseActivityV2<FragmentDebtFilterBinding>() {
    var onApplyFilter: ((DebtFilterModel, Boolean) -> Unit)? = null

    /**
     * Holds the result handed back on apply; resetFilter replaces it with a fresh instance, which
     * clears both the branches and the date filter.
     */
    private var filterModel = DebtFilterModel()
    /**
     * Taken from the intent extras and used only once, to restore the date view in
     * bindViewDateData.
     */
    private var mCreatedDate: AnalyticFilterDate? = null
    /**
     * The branch selection the chips show; the same size as getAllActiveBranchWithNonBranch()
     * means "all branches".
     */
    private var branches: List<BranchModel> = arrayListOf()
    /**
     * The incoming branches joined into a comma-separated id string, or null when the extra is
     * absent.
     */
    private var mBranchIds: String? = null

    /**
     * The range options handed to each DateRangeSelectionView; "custom" enables the from/to picker
     * fields.
     */
    private val listIdForDateRange = listOf(
        R.id.all,
        R.id.today, R.id.yesterday,
        R.id.this_week, R.id.last_week, R.id.last_7_date,
        R.id.this_month, R.id.last_month, R.id.last_30_date,
        R.id.this_year, R.id.last_year,
        R.id.custom
    )

    /**
     * Generated once per activity instance, so findViewById can find the dynamically added date
     * view again in handleReturnData and resetFilter.
     */
    private val createOrderDateId = View.generateViewId()

    override fun getBinding(layoutInflater: LayoutInflater): FragmentDebtFilterBinding {
        return FragmentDebtFilterBinding.inflate(layoutInflater)
    }

    /**
     * initData comes first, so the date view and the branch chips bind against the restored intent
     * values.
     */
    override fun initViewV2() {
        initData()
        initActionBar()
        binding.tvApply.setSafeOnClickListener {
            handleReturnData()
        }

        bindViewDateData(mCreatedDate)
        bindViewBranch()
        binding.layoutFilterBranches.tvSeeAll.gone()
        val primaryColor = GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt()
        binding.tvApply.background = createButtonBackground(this, primaryColor, 8F)
    }

    /**
     * The sheet is seeded with the current branch ids. On confirm, the chosen ids are matched
     * against the full branch list in that list's order. Removing each id from the map as it
     * matches means one picked id selects only one entry. Example: picking "2,5" from five entries
     * gives branches [2,5]; since 2 ≠ 5, filterModel.branches becomes [2,5]. Picking all five, or
     * nothing that matches, sets it to null.
     */
    fun showBottomSheetSelectBranch() {
        val fragment = DebtFilterBranchFragment().apply {
            setBranchSelected(this@DebtFilterActivity.branches.joinToString(",") { it.id.toString() })
            onConfirm = { branchIds ->
                val selectedMap = branchIds.split(",").associateWith { it }.toMutableMap()
                val selectedBranches = mutableListOf<BranchModel>().also { list ->
                    getAllActiveBranchWithNonBranch().onEach {
                        if (selectedMap.remove(it.id.toString()) != null) {
                            list.add(it)
                        }
                    }
                }
                this@DebtFilterActivity.branches = selectedBranches
                if (this@DebtFilterActivity.branches.size != getAllActiveBranchWithNonBranch().size) {
                    if(this@DebtFilterActivity.branches.isNotEmpty()){
                        filterModel.branches = selectedBranches
                    }else{
                        filterModel.branches = null
                    }
                } else {
                    filterModel.branches = null
                }

                bindViewBranch()
            }
        }

        fragment.show(
            supportFragmentManager,
            "DebtFilterBranchFragment"
        )
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added and translucent status is cleared because
     * statusBarColor only takes effect under those flags.
     */
    private fun initActionBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = this.window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt()
        }

        binding.toolbar.ivActionBarIconLeft.setSafeOnClickListener {
            finishActivityWithAnimation()
        }

        binding.toolbar.tvActionBarTitle.text = getString(R.string.title_general_filter)
        // Reset changes only the on-screen state; nothing is returned until apply is tapped.
        binding.toolbar.btnReset.setSafeOnClickListener {
            resetFilter()
        }

        val primaryColor = GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt()
        binding.toolbar.llActionBarContainer.background =
            createButtonBackground(this, primaryColor, 0.0f)
    }

    /**
     * When the selection covers every branch, one "all branch" chip stands in for the names. The
     * select-branch label is always appended last, so bindView can turn it into the button that
     * opens the sheet. Example: 2 of 5 selected gives chips for those two names followed by the
     * label. With no branches selected, only the label shows.
     */
    private fun bindViewBranch() {
        val listStr = mutableListOf<String>()
        val allBranches = getAllActiveBranchWithNonBranch()
        listStr.addAll(
            if (branches.size == allBranches.size) {
                listOf(getString(R.string.general_all_branch))
            } else {
                branches.map { it.name }
            }
        )
        listStr.add(getString(R.string.select_branch))
        bindView(listStr, binding.layoutFilterBranches.tvBranchesSelected, binding.layoutFilterBranches.flexboxBranchesSelected)
        val primaryColor = GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt()
        binding.layoutFilterBranches.tvSeeAll.setTextColor(primaryColor)
        binding.layoutFilterBranches.tvBranchesSelected.setTextColor(
            ResourcesCompat.getColor(resources, R.color.color_1e1e1e, null)
        )
        val colorId = ResourcesCompat.getColor(resources, R.color.color_eeeeee, null)
        binding.layoutFilterBranches.tvBranchesSelected.background =
            createButtonSelectedBackground(this, colorId, 16.0f)
    }

    private fun initData() {
        intent.extras?.let {
            // A missing extra leaves mBranchIds null, and the elvis below then falls back to every
            // active branch.
            mBranchIds = it.getParcelableArrayListCompat(BRANCH, BranchModel::class.java)?.joinToString(",") {
                    item -> item.id.toString()
            }
            mCreatedDate = it.getParcelableCompat(DEBT_CREATED_DATE_FILTER, AnalyticFilterDate::class.java)
        }
        val allBranch = getAllActiveBranchWithNonBranch()
        // Keep only the active branches whose ids were passed in
        branches = mBranchIds?.let {str ->
            val list = str.split(",")
            if (list.isEmpty()) {
                allBranch
            } else {
                // The id map is consumed as it matches, so the result keeps the full list's order
                // no matter what order the ids came in.
                list.associateWith { it }.toMutableMap().let { map ->
                    allBranch.filter {
                        map.remove(it.id.toString()) != null
                    }
                }
            }
        } ?: allBranch

        // The same rule as the sheet's onConfirm: only a partial, non-empty selection is stored in
        // filterModel.
        if (branches.size != allBranch.size) {
            if(branches.isNotEmpty()){
                filterModel.branches = branches
            }else{
                filterModel.branches = null
            }
        } else {
            filterModel.branches = null
        }
    }

    /**
     * Explicit dates are applied only for the custom range type; a null date leaves the view's
     * current value in place.
     */
    private fun updateDateCustomRange(
        dateRangeType: String?,
        drsView: DateRangeSelectionView,
        fromDate: Date?,
        toDate: Date?
    ) {
        if (dateRangeType == "CUSTOM_RANGE") {
            fromDate?.let { drsView.selectFromDate = it }
            toDate?.let { drsView.selectToDate = it }
        }
    }

    /**
     * minDate is passed only when picking the end of a custom range, which keeps the to date from
     * being set before the from date.
     */
    private fun showDatePicker(date: Date, minDate: Date? = null, onDateSelected: (Date) -> Unit) {
        SelectDateSpinnerBottomSheet(date, minDate, onDateSelected).show(
            this.supportFragmentManager, "select_date"
        )
    }

    /**
     * The container is cleared and rebuilt on every call, so repeated rebinds do not pile up
     * chips. An entry equal to the select-branch label becomes an unselected chip that opens the
     * branch sheet. Every other entry becomes a selected chip with no click handler.
     */
    private fun bindView(
        data: List<String>,
        tvEmpty: TextView,
        flexbox: FlexboxLayout
    ) {
        tvEmpty.gone()
        flexbox.visible(true)

        val inflater = LayoutInflater.from(this)
        flexbox.removeAllViews()
        val colorPrimary = GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt()
        data.forEach { item ->
            if (item != getString(R.string.select_branch)) {
                val view = inflater.inflate(R.layout.item_filter_option, flexbox, false)
                val tvOption = view.findViewById<TextView>(R.id.tvOption)
                view.isSelected = true
                tvOption.text = item
                tvOption.background = createButtonSelectedBackground(this, colorPrimary, 16.0f)
                tvOption.setTextColor(
                    ResourcesCompat.getColor(resources, R.color.color_1e1e1e, null)
                )
                flexbox.addView(view)
            } else {
                val view = inflater.inflate(R.layout.item_filter_option, flexbox, false)
                val tvOption = view.findViewById<TextView>(R.id.tvOption)
                view.isSelected = false
                tvOption.text = item
                tvOption.background = createButtonSelectedBackground(this, colorPrimary, 16.0f)
                tvOption.setTextColor(
                    ResourcesCompat.getColor(resources, R.color.color_1e1e1e, null)
                )
                flexbox.addView(view)
                view.setSafeOnClickListener {
                    showBottomSheetSelectBranch()
                }
            }
        }
    }

    private fun handleReturnData() {
        val hasFilterBranch = !filterModel.branches.isNullOrEmpty()
        val cDateRange = findViewById<DateRangeSelectionView>(createOrderDateId)

        // cDateFilter is null only when the date view was never added; the filter type is
        // FilterDateType.CREATE_ORDER, which bindViewDateData checks on the way back in.
        val cDateFilter = cDateRange?.let {
            // A non-empty result has its first two entries used as the from and to dates of the
            // filter.
            val drg = it.getSelectedDateInRange()
            if (drg.isNotEmpty()) AnalyticFilterDate(
                FilterDateType.CREATE_ORDER,
                it.selectedDateRangeType,
                drg[0],
                drg[1]
            ) else AnalyticFilterDate(FilterDateType.CREATE_ORDER)
        }

        // Without a date range the filter only counts when branches are selected
        val isFilter = if (cDateFilter?.dateRangeType == "NONE") {
            hasFilterBranch
        } else {
            true
        }

        filterModel.createdDateFilter = cDateFilter

        val intent = Intent()
        val bundle = Bundle()
        // A null branch list, meaning all or none, is written as a null extra under the same key
        // the screen reads on entry.
        bundle.putParcelableArrayList(BRANCH, filterModel.branches?.toArrayList())
        bundle.putParcelable(DEBT_CREATED_DATE_FILTER, filterModel.createdDateFilter)
        bundle.putBoolean(DEBT_IS_FILTER, isFilter)
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        finishActivityWithAnimation()
    }

    /**
     * Recomputed on every call from the store's active branches plus a non-branch entry labelled
     * with filter_non_branch; its size is the "all selected" reference.
     */
    private fun getAllActiveBranchWithNonBranch(): List<BranchModel> {
        return BranchesWithNonBranchMapper.map(AppUtils.getStoreActiveBranches(), getString(R.string.filter_non_branch))
    }

    private fun resetFilter() {
        branches = getAllActiveBranchWithNonBranch()
        bindViewBranch()
        filterModel = DebtFilterModel()
        val cDateRange = findViewById<DateRangeSelectionView>(createOrderDateId)
        resetDate(cDateRange)
    }

    /**
     * A null view is skipped, so resetting before the date view exists is a no-op.
     */
    private fun resetDate(vararg dtView: DateRangeSelectionView?) {
        dtView.forEach {
            it?.selectedDateRangeType = "THIS_MONTH"
        }
    }

    /**
     * One DateRangeSelectionView is built for each entry in the list; there is a single
     * created-date entry here. Each view is appended to llContent with a 12dp top margin. In
     * custom range mode, a from pick is stored through fromDate() and a to pick through
     * toDate(999).
     */
    private fun bindViewDateData(createdDate: AnalyticFilterDate? = null) {
        listOf(
            BaseDateRangeFilterActivity.SelectDateRangeData(
                id = createOrderDateId,
                title = getString(R.string.created_date),
            )
        ).forEach {
            val dt = DateRangeSelectionView(this, ids = listIdForDateRange).apply {
                this.id = it.id
                this.titleStyle = it.title
                onCustomRangeFieldSelect = { date, isFromDate ->
                    showDatePicker(date, if (!isFromDate) this.selectFromDate else null) {date ->
                        if (isFromDate) this.selectFromDate = date.fromDate()
                        else this.selectToDate = date.toDate(999)
                    }
                }
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { topMargin = AppUtils.dpToPixel(12.0f, this@DebtFilterActivity) }
            }
            binding.llContent.addView(dt)
        }

        // Restoring happens only for a created-order filter type; a null createdDate skips it and
        // leaves the view's default selection.
        if (createdDate?.filterType == FilterDateType.CREATE_ORDER) {
            (findViewById<DateRangeSelectionView>(createOrderDateId))?.apply {
                selectedDateRangeType = createdDate.dateRangeType
                updateDateCustomRange(createdDate.dateRangeType, this, createdDate.fromDate, createdDate.toDate)
                // Called after the type and dates are set, so the custom fields show the restored
                // range.
                showCustomRangeDateTime()
            }
        }
    }

    /**
     * The private keys are used for both the incoming extras and the result bundle, so a caller
     * can pass a returned result straight back in to reopen the same filter.
     */
    companion object {
        private const val BRANCH = "BRANCH"
        private const val DEBT_CREATED_DATE_FILTER = "DEBT_CREATED_DATE_FILTER"
        private const val DEBT_IS_FILTER = "DEBT_FILTER_IS_FILTERED"

        const val FILTERED = "FILTERED"
        const val CUSTOMER_IDS = "CUSTOMER_IDS"
        const val DATE_FILTER = "DATE_FILTER"
        const val REQUEST_FILTER = "REQUEST_FILTER"
        const val BRANCH_IDS = "BRANCH_IDS"
    }

    /**
     * A source-retained IntDef, so lint restricts annotated values to CREATE_ORDER, and the
     * runtime sees only the plain int.
     */
    @IntDef(FilterDateType.CREATE_ORDER)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    annotation class FilterDateType {
        companion object {
            const val CREATE_ORDER = 1
        }
    }
}
