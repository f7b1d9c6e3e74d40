/*
 * Loads a store's debt history page by page for the Android Paging library, filtered by created
 * dates, payment due dates, an overdue flag, actions and branches. The first load zips the debt
 * summary and the first page of history into one combined result. The summary goes to
 * liveDataDebtSummary and the load status goes to initialLoad. Later pages are fetched one at a
 * time, keyed by page index, and report through networkState. Every subscription is added to the
 * supplied CompositeDisposable, and the nullable LiveData fields must be assigned before loading
 * or their updates are skipped.
 */
package agc.com.ui.modules.tabs.me.debt.data_source

import agc.com.GoSellApplication
import agc.com.rest.services.GoSellService
import agc.com.rx.RxFunctions
import agc.com.ui.general.common.MutableLiveDataEvent
import agc.com.ui.general.enums.NetworkState
import agc.com.ui.modules.tabs.me.debt.models.AnalyticFilterDate
import agc.com.ui.modules.tabs.me.debt.models.DebtDataRequest
import agc.com.ui.modules.tabs.me.debt.models.DebtFilterModel
import agc.com.ui.modules.tabs.me.debt.models.DebtItemData
import agc.com.ui.modules.tabs.me.debt.models.DebtSummaryData
import agc.com.ui.modules.tabs.me.debt.models.DebtSummaryDataRequest
import agc.com.utils.DateHelper

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.observers.DisposableSingleObserver

import java.util.ArrayList
import java.util.Date

class DebtDataSource : PageKeyedDataSource<Int, DebtItemData> {

    /**
     * Read once when the object is built, then sent as a string to both endpoints.
     */
    private val storeId: Long = GoSellApplication.getInstance().mobileThemeConfig.shopId
    /**
     * Assigned only by the second constructor, so loading after the no-argument constructor throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var goSellService: GoSellService
    private lateinit var disposable: CompositeDisposable
    /**
     * Only true posts RUNNING on the initial load; null and false skip it.
     */
    private var isShowLoading: Boolean? = null
    private var filterData: DebtFilterModel? = null
    private var showOverDueOnly: Boolean = false
    private var actions: List<String> = ArrayList()
    private var paymentDueDate: AnalyticFilterDate? = null

    constructor() : super()

    constructor(goSellService: GoSellService, compositeDisposable: CompositeDisposable, filterData: DebtFilterModel?,
                showOverDueOnly: Boolean,
                actions: List<String>,
                paymentDueDate: AnalyticFilterDate?,
                isShowLoading: Boolean?) : this() {
        this.goSellService = goSellService
        this.disposable = compositeDisposable
        this.isShowLoading = isShowLoading
        this.filterData = filterData
        this.showOverDueOnly = showOverDueOnly
        this.actions = actions
        this.paymentDueDate = paymentDueDate
    }

    /**
     * These are set from outside, and every post goes through ?., so a field left null drops its
     * updates without error.
     */
    var networkState: MutableLiveData<NetworkState>? = null
    var initialLoad: MutableLiveData<NetworkState>? = null
    var liveDataDebtSummary: MutableLiveData<MutableLiveDataEvent<DebtSummaryData>>? = null

    /**
     * Holds both zipped responses; either part is null when its Response body is null.
     */
    data class DebtCombine(val summary: DebtSummaryData? = null, val histories: List<DebtItemData>? = null)

    /**
     * Paging only moves forward from page 0, so there is never an earlier page to load.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, DebtItemData>) {}

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, DebtItemData>) {
        loadAfterDebtHistory(params, callback)
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, DebtItemData>) {
        initialLoadDebtHistory(params, callback)
    }

    private fun initialLoadDebtHistory(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, DebtItemData>) {
        if (isShowLoading == true) {
            initialLoad?.postValue(NetworkState(NetworkState.Status.RUNNING))
        }
        var fromDate: String? = null
        var toDate: String? = null

        // Both dates stay null when no due-date filter is set. When the filter is set, a missing
        // bound is sent as an empty string instead.
        paymentDueDate?.let {
            fromDate = if (it.fromDate == null) "" else DateHelper.formatDateToServerFormatWithTimeZone(paymentDueDate?.fromDate ?: Date())
            toDate = if (it.toDate == null) "" else DateHelper.formatDateToServerFormatWithTimeZone(paymentDueDate?.toDate ?: Date())
        }

        val debtData = DebtDataRequest(filterData?.fromCreatedDate, filterData?.toCreatedDate, fromDate, toDate, showOverDueOnly,
                actions, filterData?.branches?.map { it.id })

        val debtSummary = goSellService.getDebtSummary(storeId.toString(), DebtSummaryDataRequest(filterData?.fromCreatedDate, filterData?.toCreatedDate))

        // The initial page is always index 0, sized by the paging config's requestedLoadSize.
        val debtHistories = goSellService.getDebtHistory(storeId.toString(), 0, params.requestedLoadSize, debtData)

        // zip waits for both calls to finish. If either one errors, onError runs and neither the
        // summary nor the page is delivered.
        disposable.add(Single.zip(debtSummary, debtHistories, BiFunction<retrofit2.Response<DebtSummaryData>, retrofit2.Response<List<DebtItemData>>, DebtCombine> { t1, t2 -> DebtCombine(t1.body(), t2.body()) })
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(object : DisposableSingleObserver<DebtCombine>() {
                    override fun onSuccess(response: DebtCombine) {
                        val data = response.summary
                        liveDataDebtSummary?.postValue(MutableLiveDataEvent(data))
                        // Status depends only on the history count; the summary is posted either
                        // way, even when its content is null.
                        if ((response.histories?.size ?: 0) > 0) {
                            initialLoad?.postValue(NetworkState(NetworkState.Status.SUCCESS))
                        } else {
                            initialLoad?.postValue(NetworkState(NetworkState.Status.EMPTY))
                        }

                        // A short page marks the end. With requestedLoadSize 30, 12 items give
                        // nextKey null and loading stops, while 30 items give nextKey 1 for the
                        // first loadAfter.
                        if ((response.histories?.size ?: 0) < params.requestedLoadSize) {
                            response.histories?.let { callback.onResult(it, null, null) }
                        } else {
                            response.histories?.let { callback.onResult(it, null, 1) }
                        }
                    }

                    // A failed initial load is reported as EMPTY, and the paging callback is not
                    // called.
                    override fun onError(t: Throwable) {
                        initialLoad?.postValue(NetworkState(NetworkState.Status.EMPTY))
                    }

                }))
    }

    private fun loadAfterDebtHistory(params: LoadParams<Int>, callback: LoadCallback<Int, DebtItemData>) {
        networkState?.postValue(NetworkState(NetworkState.Status.RUNNING))
        // The key is a page index that the server takes directly; the first call receives 1 from
        // loadInitial.
        val page = params.key
        val pageSize = params.requestedLoadSize

        var fromDate: String? = null
        var toDate: String? = null

        paymentDueDate?.let {
            fromDate = if (it.fromDate == null) "" else DateHelper.formatDateToServerFormatWithTimeZone(paymentDueDate?.fromDate ?: Date())
            toDate = if (it.toDate == null) "" else DateHelper.formatDateToServerFormatWithTimeZone(paymentDueDate?.toDate ?: Date())
        }
        // As in the initial request, branch ids are passed here, so later pages are filtered by
        // branch.
        val body = DebtDataRequest(filterData?.fromCreatedDate, filterData?.toCreatedDate, fromDate, toDate, showOverDueOnly,
                actions, filterData?.branches?.map { it.id })
        // Only the history endpoint is called here; the summary is fetched once, on the initial
        // load.
        disposable.add(goSellService.getDebtHistory(storeId.toString(), page, pageSize, body)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(object : DisposableSingleObserver<retrofit2.Response<List<DebtItemData>>>() {
                    override fun onSuccess(response: retrofit2.Response<List<DebtItemData>>) {
                        // Later pages report through networkState, not initialLoad.
                        if (response.isSuccessful && response.body()?.size ?: 0 > 0) {
                            networkState?.postValue(NetworkState(NetworkState.Status.SUCCESS))
                        } else {
                            networkState?.postValue(NetworkState(NetworkState.Status.EMPTY))
                        }

                        // Same end rule as the initial load. A full page 1 passes key 2, and a
                        // short page passes null so loadAfter is not called again.
                        if ((response.body()?.size ?: 0) < params.requestedLoadSize) {
                            response.body()?.let { callback.onResult(it, null) }
                        } else {
                            response.body()?.let { callback.onResult(it, page + 1) }
                        }
                    }

                    // Unlike the initial load, a paging error posts FAILED with the exception
                    // message, or with fallback text when the message is null.
                    override fun onError(t: Throwable) {
                        networkState?.postValue(NetworkState(NetworkState.Status.FAILED, t.message
                                ?: "unknown error"))
                    }

                }))
    }
}
