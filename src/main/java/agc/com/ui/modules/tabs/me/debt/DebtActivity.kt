/*
 * Shows a list of debt records under a horizontal summary strip, and every view is driven by the
 * filter held in DebtViewModel. Each control (name picker bottom sheet, overdue switch,
 * pull-to-refresh and the two filter screens opened for a result) reads debtViewModel.filter,
 * copies its fields and calls updateFilter with only one value replaced. initObserver pushes the
 * view model's history list and summary into the two adapters and switches between list, empty
 * state and loading according to initialLoad. initViewV2 must create the view model before any
 * helper runs, because all of them dereference it.
 */
package agc.com.ui.modules.tabs.me.debt

import agc.com.GoSellApplication
import agc.com.R
import agc.com.databinding.ActivityDebtBinding
import agc.com.shared.model.BranchModel
import agc.com.ui.general.base.BaseActivityV2
import agc.com.ui.general.enums.NetworkState
import agc.com.ui.modules.tabs.me.debt.adapters.DebtAdapter
import agc.com.ui.modules.tabs.me.debt.adapters.DebtSummaryAdapter
import agc.com.ui.modules.tabs.me.debt.bottomsheet.DebtSelectNameBottomSheet
import agc.com.ui.modules.tabs.me.debt.mapper.toListSummary
import agc.com.ui.modules.tabs.me.debt.models.AnalyticFilterDate
import agc.com.ui.modules.tabs.me.debt.models.DebtFilterModel
import agc.com.ui.modules.tabs.me.debt.models.DebtSummaryData
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.OrderDetailActivity
import agc.com.utils.CommonExtensions.toArrayList
import agc.com.utils.getDateRangeForThisMonth
import agc.com.utils.ViewExtension
import agc.com.utils.ViewExtension.setSafeOnClickListener
import agc.com.utils.ViewExtension.visible

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Date

class DebtActivity : BaseActivityV2<ActivityDebtBinding>() {
    /**
     * Assigned as the first step of initViewV2; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var debtViewModel: DebtViewModel

    override fun getBinding(layoutInflater: LayoutInflater): ActivityDebtBinding {
        return ActivityDebtBinding.inflate(layoutInflater)
    }

    override fun initViewV2() {
        // Must come before initFilterData and initObserver, which both use debtViewModel;
        // ViewModelProvider hands back the same instance for this activity across configuration
        // changes.
        debtViewModel = ViewModelProvider(this)[DebtViewModel::class.java]
        initActionbar()
        initRvDebtSummary()
        initRvDebt()
        // Issues the first updateFilter with the default filter, so the screen starts with data
        // for the current month.
        initFilterData()
        initObserver()
        binding.tvSelectName.text = getString(R.string.select_name)
        binding.tvShowOverdueDebtsOnlyLabel.text = getString(R.string.show_overdue_debts_only)
        binding.llSelectName.setSafeOnClickListener {
            val dialog = DebtSelectNameBottomSheet()
            val filterCurrent = debtViewModel.filter
            // With no stored filter the bottom sheet opens with no names preselected.
            val currentNames = filterCurrent?.actions ?: arrayListOf()
            dialog.setSelectedNames(currentNames)
            dialog.mListener = object : DebtSelectNameBottomSheet.DebtSelectNameBottomSheetListener{
                override fun onConfirm(selectedNames: List<String>) {
                    // Copies every other field of the current filter and swaps in only the chosen
                    // names; the switch, refresh and both result handlers use the same
                    // copy-and-replace pattern, so a new filter field must be passed through all
                    // five calls.
                    debtViewModel.updateFilter(
                        filterData = filterCurrent?.filterData,
                        showOverDueOnly = filterCurrent?.showOverDueOnly ?: false,
                        actions = selectedNames,
                        paymentDueDate = filterCurrent?.paymentDueDate,
                        isShowLoading = filterCurrent?.isShowLoading
                    )
                    // An empty selection restores the placeholder text; otherwise
                    // updateTextSelectName reads the count back from debtViewModel.filter, so it
                    // relies on updateFilter having already stored selectedNames there.
                    if(selectedNames.isEmpty()){
                        binding.tvSelectName.text = getString(R.string.select_name)
                    }else{
                        updateTextSelectName()
                    }
                }
            }
            dialog.show(
                this.supportFragmentManager,
                "DebtSelectNameBottomSheet"
            )
        }

        // Sends the current payment due date to the date screen, which returns its choice under
        // the same key to the REQUEST_CODE_FILTER_DATE_RANGE branch of onActivityResult.
        binding.flChooseDate.setSafeOnClickListener {
            val filterCurrent = debtViewModel.filter
            val intent = Intent(this,DebtPaymentDueDateFilterActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("SELECTED_ORDER_FILTER_DATE",filterCurrent?.paymentDueDate)
            intent.putExtras(bundle)
            startActivityForResult(intent, REQUEST_CODE_FILTER_DATE_RANGE)
        }


        // Toggling the switch only changes showOverDueOnly; names, dates and loading flag are
        // carried over.
        binding.scShowOption.setOnCheckedChangeListener { _, isChecked ->
            val filterCurrent = debtViewModel.filter
            debtViewModel.updateFilter(
                filterData = filterCurrent?.filterData,
                showOverDueOnly = isChecked,
                actions = filterCurrent?.actions ?: arrayListOf(),
                paymentDueDate = filterCurrent?.paymentDueDate,
                isShowLoading = filterCurrent?.isShowLoading
            )
        }

        // Re-sends the current filter with isShowLoading forced to false; the spinner is cleared
        // when initialLoad reports any status other than RUNNING.
        binding.srlRefresh.setOnRefreshListener {
            val filterCurrent = debtViewModel.filter
            debtViewModel.updateFilter(
                filterCurrent?.filterData,
                filterCurrent?.showOverDueOnly ?: false,
                filterCurrent?.actions ?: arrayListOf(),
                filterCurrent?.paymentDueDate,
                false
            )
        }
    }

    private fun initRvDebt() {
        binding.rvDebt.layoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
            )
        binding.rvDebt.adapter = mDebtAdapter
        // Only references whose refIdType is exactly "ORDER" open a screen; taps on any other type
        // do nothing.
        mDebtAdapter.onRefClickListener = {
            val refId = it.refId
            if(it.refIdType == "ORDER"){
                openOrderDetail(refId)
            }
        }
    }

    /**
     * The order id, which may be null, travels inside a nested bundle: key "OrderId" within the
     * extra "OrderInfo".
     */
    private fun openOrderDetail(orderId: String?){
        val bundle = Bundle()
        bundle.putString("OrderId",orderId)
        val intent = Intent(this,OrderDetailActivity::class.java)
        intent.putExtra("OrderInfo",bundle)
        openOtherActivityWithAnimation(intent)
    }

    /**
     * Colours just the count inside the formatted label; for example, if select_x_name yields
     * "Select 3 names", textSize is "3", the span runs from index 7 to 8 and only the digit
     * changes colour.
     */
    internal fun updateTextSelectName() {
        val filterCurrent = debtViewModel.filter
        // A missing filter or missing actions counts as 0 names.
        val sizeName = filterCurrent?.actions?.size ?: 0
        val textSize = sizeName.toString()
        val text = getString(R.string.select_x_name, textSize)
        val textTitle = SpannableString(text)
        val startSizeName = text.indexOf(textSize)
        val endSizeName = startSizeName + textSize.length
        textTitle.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.color_text_order_status_unknown
                )
            ), startSizeName, endSizeName, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvSelectName.text = textTitle
    }

    private fun initObserver() {
        // Each new history list replaces the adapter's contents through submitList.
        debtViewModel.getDebtHistoryLiveData().observe(this) { list ->
            mDebtAdapter.submitList(list)
        }
        debtViewModel.liveDataDebtSummary.observe(this) {
            // The summary arrives wrapped as a one-time event, so it is applied only while not yet
            // handled; a null payload leaves the strip as it was.
            if (it.isHasBeenHandled.not()) {
                val debtSummary = it.contentIfNotHandled
                debtSummary?.let {
                    mDebtSummaryAdapter.submitData(debtSummary.toListSummary())
                }
            }
        }
        // RUNNING shows the loading dialog; every other status hides it and stops the swipe
        // spinner.
        debtViewModel.initialLoad.observe(this) { networkState ->
            when (networkState.status) {
                NetworkState.Status.RUNNING -> {
                    showLoadingDialog()
                }
                NetworkState.Status.SUCCESS -> {
                    // SUCCESS shows the list and hides the empty view, while EMPTY does the
                    // opposite.
                    binding.llNoData.visible(false)
                    binding.rvDebt.visible(true)
                    hideLoadingDialog()
                    binding.srlRefresh.isRefreshing = false
                }
                NetworkState.Status.EMPTY->{
                    binding.llNoData.visible(true)
                    binding.rvDebt.visible(false)
                    hideLoadingDialog()
                    binding.srlRefresh.isRefreshing = false
                }
                else -> {
                    hideLoadingDialog()
                    binding.srlRefresh.isRefreshing = false
                }
            }
        }
    }
    /**
     * Builds the default filter: payment due date typed "NONE", no names, overdue off, and a
     * created-date range for this month.
     */
    fun initFilterData(){
        // The "NONE" range type is also what the date-range result branch treats as no filter when
        // it decides whether to show ivFilterApplied.
        val paymentDueDateDefault = AnalyticFilterDate(
            1, "NONE", null, null
        )

        // Index 0 is used as the range start and index 1 as its end.
        val debtCreateDate : Array<Date> = getDateRangeForThisMonth()
        val createdDate = AnalyticFilterDate(
            DebtFilterActivity.FilterDateType.CREATE_ORDER, "THIS_MONTH", debtCreateDate[0], debtCreateDate[1],
        )

        val defaultFilter = DebtFilterModel()
        defaultFilter.createdDateFilter = createdDate
        debtViewModel.updateFilter(
            filterData = defaultFilter,
            showOverDueOnly = false,
            actions = arrayListOf(),
            paymentDueDate = paymentDueDateDefault,
            isShowLoading = true
        )
    }
    private fun initRvDebtSummary() {
        // Seeds the strip with the summary mapped from a default DebtSummaryData, so it has items
        // before the first response arrives.
        mDebtSummaryAdapter = DebtSummaryAdapter(DebtSummaryData().toListSummary())
        binding.rvSummary.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.HORIZONTAL,
            false
        )
        binding.rvSummary.adapter = mDebtSummaryAdapter
    }

    private fun initActionbar() {
        // On API 21 and up the status bar takes the theme's primary colour;
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and translucency cleared for
        // statusBarColor to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window: Window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor =
                GoSellApplication.getInstance().mobileThemeConfig.colorPrimaryInt
        }
        binding.actionBar.llActionBarContainer.setBackgroundColor(
            GoSellApplication.getInstance().mobileThemeConfig.colorPrimaryInt
        )
        binding.actionBar.tvActionBarTitle.text = getText(R.string.debt)
        binding.actionBar.tvActionBarTitle.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.colorWhite,
                null
            )
        )
        binding.actionBar.ivActionBarIconLeft.setOnClickListener {
            finishActivityWithAnimation()
        }

        // The filter button gets a red rounded bubble, and its badge is switched on from the start
        // because the default filter already limits the created date to this month.
        val colorBuble = ResourcesCompat.getColor(
            resources, R.color.color_DC0000, null
        )
        val buble = ViewExtension.createButtonBackground(this, colorBuble, 20f)
        binding.actionBar.btnFilter.findViewById<View>(R.id.rlBubleFilter).background = buble
        binding.actionBar.btnFilter.visible(true)
        binding.actionBar.btnFilter.findViewById<ImageView>(R.id.ivFilterButton)
            ?.setImageResource(R.drawable.ic_filter_white)
        binding.actionBar.btnFilter.setBadgeWithoutValue(true)
        // Passes the current branches and created-date range to DebtFilterActivity; its result is
        // read in the REQUEST_CODE_FILTER branch below.
        binding.actionBar.btnFilter.setSafeOnClickListener {
            val filterCurrent = debtViewModel.filter
            val intent = Intent(this, DebtFilterActivity::class.java)
            val listBranch = filterCurrent?.filterData?.branches?.toArrayList()
            val dateRange = filterCurrent?.filterData?.createdDateFilter
            val bundle = Bundle()
            bundle.putParcelableArrayList("BRANCH", listBranch)
            bundle.putParcelable("DEBT_CREATED_DATE_FILTER", dateRange)
            intent.putExtras(bundle)
            openOtherActivityForResult(intent, REQUEST_CODE_FILTER)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled screens return without RESULT_OK and leave the filter untouched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_FILTER) {
                try {
                    data?.let {
                        val filterCurrent = debtViewModel.filter
                        val bundle = it.extras
                        // Typed bundle getters exist only from API 33 on
                        val branchesList = bundle?.let { extras ->
                            if (Build.VERSION.SDK_INT >= 33) {
                                extras.getParcelableArrayList("BRANCH", BranchModel::class.java)
                            } else {
                                extras.getParcelableArrayList<BranchModel>("BRANCH")
                            }
                        }
                        val dateCreateFilter = bundle?.let { extras ->
                            if (Build.VERSION.SDK_INT >= 33) {
                                extras.getParcelable("DEBT_CREATED_DATE_FILTER", AnalyticFilterDate::class.java)
                            } else {
                                extras.getParcelable<Parcelable>("DEBT_CREATED_DATE_FILTER") as? AnalyticFilterDate
                            }
                        }
                        // A missing flag reads as false.
                        val hasFiltered = bundle?.getBoolean("DEBT_FILTER_IS_FILTERED")?:false
                        val bundleFilter = DebtFilterModel()
                        bundleFilter.branches = branchesList?.toList()
                        bundleFilter.createdDateFilter = dateCreateFilter
                        // Replaces filterData on the current filter object itself before calling
                        // updateFilter; if debtViewModel.filter is null, bundleFilter is dropped
                        // and updateFilter receives null filterData.
                        filterCurrent?.filterData = bundleFilter
                        // The filter counts as active when at least one branch is present or the
                        // created-date type is something other than "NONE"; for example, no
                        // branches and type "NONE" give false, and the badge is hidden even when
                        // hasFiltered is true.
                        val isFilter = (branchesList.isNullOrEmpty() && (dateCreateFilter == null || dateCreateFilter.dateRangeType == "NONE")).not()
                        binding.actionBar.btnFilter.setBadgeWithoutValue(if(hasFiltered && isFilter)true else false)
                        debtViewModel.updateFilter(
                            filterData = filterCurrent?.filterData,
                            showOverDueOnly = filterCurrent?.showOverDueOnly ?: false,
                            actions = filterCurrent?.actions ?: arrayListOf(),
                            paymentDueDate = filterCurrent?.paymentDueDate,
                            isShowLoading = filterCurrent?.isShowLoading
                        )
                    }
                } catch (e: Exception) {
                }
            } else if (requestCode == REQUEST_CODE_FILTER_DATE_RANGE) {
                try {
                    // A result without this extra yields null, which hides the applied indicator
                    // and clears the payment due date filter.
                    val dateRange = data?.getParcelableExtra<AnalyticFilterDate?>("SELECTED_ORDER_FILTER_DATE")
                    binding.ivFilterApplied.visible(dateRange != null && dateRange.dateRangeType != "NONE")
                    val filterCurrent = debtViewModel.filter
                    debtViewModel.updateFilter(
                        filterData = filterCurrent?.filterData,
                        showOverDueOnly = filterCurrent?.showOverDueOnly ?: false,
                        actions = filterCurrent?.actions ?: arrayListOf(),
                        paymentDueDate = dateRange,
                        isShowLoading = filterCurrent?.isShowLoading
                    )
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Assigned in initRvDebtSummary, which runs during initViewV2 before anything reads it.
     */
    lateinit var mDebtSummaryAdapter: DebtSummaryAdapter
    /**
     * Created together with the activity, so initRvDebt can attach it and set its click listener
     * right away.
     */
    var mDebtAdapter = DebtAdapter()


    companion object{
        // The two request codes tell onActivityResult which screen returned; they only need to
        // differ from each other.
        const val REQUEST_CODE_FILTER = 88888
        const val REQUEST_CODE_FILTER_DATE_RANGE = 99999
    }
}
