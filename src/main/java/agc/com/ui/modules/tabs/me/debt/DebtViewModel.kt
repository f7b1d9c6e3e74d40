/*
 * Holds the debt-history filter and turns each filter into a paged list of debt items, fetched ten
 * at a time through a freshly built DebtDataSource. updateFilter stores the filter and posts it;
 * getDebtHistoryLiveData switches its paged list to the newest posted filter. Every data source
 * reports its first-load state and the debt summary through LiveData fields owned here, so
 * observers keep working when the filter changes.
 */
package agc.com.ui.modules.tabs.me.debt

import agc.com.rest.GoSellApi
import agc.com.ui.general.base.BaseViewModel
import agc.com.ui.general.common.MutableLiveDataEvent
import agc.com.ui.general.enums.NetworkState
import agc.com.ui.modules.tabs.me.debt.data_source.DebtDataSource
import agc.com.ui.modules.tabs.me.debt.models.AnalyticFilterDate
import agc.com.ui.modules.tabs.me.debt.models.DebtFilterModel
import agc.com.ui.modules.tabs.me.debt.models.DebtItemData
import agc.com.ui.modules.tabs.me.debt.models.DebtSummaryData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

class DebtViewModel : BaseViewModel() {
    val initialLoad = MutableLiveData<NetworkState>()
    val networkState = MutableLiveData<NetworkState>()
    val liveDataDebtSummary = MutableLiveData<MutableLiveDataEvent<DebtSummaryData>>()
    /**
     * Trigger for the switchMap in getDebtHistoryLiveData: each value posted here starts a new
     * paged list.
     */
    private val requestDebtHistoryLiveData = MutableLiveData<DebtHistoryFilter>()

    /**
     * Last filter passed to updateFilter, readable from outside but set only by updateFilter; null
     * until the first call.
     */
    var filter: DebtHistoryFilter? = null
        private set

    private val pageSize = 10

    data class DebtHistoryFilter(
        var filterData: DebtFilterModel?,
        var showOverDueOnly: Boolean,
        var actions: List<String>,
        var paymentDueDate: AnalyticFilterDate?,
        var isShowLoading: Boolean?
    )

    /**
     * Each call builds its own switchMap chain, so callers should observe one returned LiveData
     * rather than call this again for every filter.
     */
    fun getDebtHistoryLiveData(): LiveData<PagedList<DebtItemData>> {
        /**
         * With a page size of 10, the first load and each later page ask for 10 items, and the
         * next page is fetched when the list is 1 item from the end of what is loaded.
         */
        val config = PagedList.Config.Builder()
            .setPrefetchDistance(1)
            .setInitialLoadSizeHint(pageSize)
            .setPageSize(pageSize)
            .setEnablePlaceholders(true)
            .build()
        /**
         * When a new request arrives, switchMap stops following the old paged list and hands
         * observers the one built for the new filter.
         */
        return Transformations.switchMap(
            requestDebtHistoryLiveData
        ) { request ->
            // A new data source factory is built for every posted filter
            val debtHistoryDataSourceFactory =
                object : DataSource.Factory<Int, DebtItemData>() {
                    override fun create(): DataSource<Int, DebtItemData> {
                        val debtHistoryDataSource =
                            DebtDataSource(
                                GoSellApi.getGoSellService(),
                                disposable,
                                request.filterData,
                                request.showOverDueOnly,
                                request.actions,
                                request.paymentDueDate,
                                request.isShowLoading
                            )
                        // The data source writes to these view-model fields, so one set of
                        // observers serves every data source the factory creates.
                        debtHistoryDataSource.initialLoad = initialLoad
                        debtHistoryDataSource.liveDataDebtSummary = liveDataDebtSummary
                        return debtHistoryDataSource
                    }
                }
            LivePagedListBuilder<Int, DebtItemData>(debtHistoryDataSourceFactory, config).build()
        }
    }


    fun updateFilter(filterData: DebtFilterModel?,
                     showOverDueOnly: Boolean,
                     actions: List<String>,
                     paymentDueDate: AnalyticFilterDate?,
                     isShowLoading: Boolean?) {
        val newFilter = DebtHistoryFilter(
            filterData,
            showOverDueOnly,
            actions,
            paymentDueDate,
            isShowLoading)
        filter = newFilter
        // postValue can be called from any thread; if several filters are posted before the main
        // thread runs, only the last one reaches the switchMap.
        requestDebtHistoryLiveData.postValue(newFilter)
    }

    override fun onCleared() {
        disposable.dispose()
        disposable.clear()
        super.onCleared()
    }
}
