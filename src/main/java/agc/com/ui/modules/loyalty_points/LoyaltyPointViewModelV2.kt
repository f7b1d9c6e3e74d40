/*
 * ViewModel for a loyalty points screen: it fetches a points overview and a count of redeemable
 * campaigns, and it builds a paged history list. Each API call runs through
 * RxFunctions.applyIOSchedulersSingle, and results are posted to LiveData as MutableLiveDataEvent
 * wrappers so the view can consume them once. The history filter fields are copied onto the data
 * source factory and the current source is invalidated, so paging builds a new one. Call
 * initDataSource first; until then refreshHistory does nothing and getNetworkState and
 * getRefreshState return null.
 */
package agc.com.ui.modules.loyalty_points

import agc.com.GoSellApplication
import agc.com.rest.GoSellApi
import agc.com.rx.RxFunctions
import agc.com.ui.general.base.BaseViewModel
import agc.com.ui.general.common.MutableLiveDataEvent
import agc.com.ui.general.enums.NetworkState
import agc.com.ui.modules.loyalty_points.datasource.LoyaltyHistoryDataSource
import agc.com.ui.modules.loyalty_points.datasource.LoyaltyHistoryDataSourceFactory
import agc.com.ui.modules.loyalty_points.model.LoyaltyHistoryModel
import agc.com.ui.modules.loyalty_points.model.LoyaltyOverviewModel
import agc.com.utils.AppUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import io.reactivex.observers.DisposableSingleObserver
import retrofit2.Response

class LoyaltyPointViewModelV2: BaseViewModel() {
    /**
     * These are history filters, where null means unset. checkIsFiltering counts only the first
     * three, so sourceId is never counted.
     */
    var pointType: String? = null
    var action: String? = null
    var sourceType: String? = null
    var sourceId: Long? = null

    private val pageSize = 20
    private var historyDataSourceFactory: LoyaltyHistoryDataSourceFactory? = null
    var liveDataHistory: LiveData<PagedList<LoyaltyHistoryModel>>? = null

    private val _reloadData = MutableLiveData<Boolean>()
    val reloadDataObserver: MutableLiveData<Boolean> get() = _reloadData

    var parentLoadingObserver: MutableLiveData<MutableLiveDataEvent<Boolean>> = MutableLiveData()
    var loyaltyOverviewDataObserver: MutableLiveData<MutableLiveDataEvent<LoyaltyOverviewModel>> = MutableLiveData()
    var loyaltyRedeemObserver: MutableLiveData<MutableLiveDataEvent<Boolean>> = MutableLiveData()

    /**
     * The getter creates the LiveData on first read, so a read never yields null despite the
     * nullable type. Assigning null makes the next read create a new instance.
     */
    var openFilterObserver: MutableLiveData<MutableLiveDataEvent<Boolean>>? = null
        get() {
            if (field == null) {
                field = MutableLiveData()
            }
            return field
        }

    var isFilteringObserver: MutableLiveData<MutableLiveDataEvent<Int>>? = null
        get() {
            if (field == null) {
                field = MutableLiveData()
            }
            return field
        }

    /**
     * Both loadOverView and checkRedeemCampaigns set this flag and clear it when they finish. It
     * reads false as soon as either request completes.
     */
    private var isLoadingOverview = false
    var isLoadingHistory = false

    /**
     * loadOverView also calls checkRedeemCampaigns, so this method issues the campaign-count
     * request twice.
     */
    fun loadData() {
        checkRedeemCampaigns()
        loadOverView()
    }

    fun reloadData() {
        // postValue lets this be called from a background thread. Observers receive the value
        // later on the main thread.
        _reloadData.postValue(true)
    }

    fun loadOverView() {
        isLoadingOverview = true
        liveDataLoading.postValue(true)
        GoSellApi.getOrderService3()
            .getLoyaltyOverview(
                GoSellApplication.getInstance().getMobileThemeConfig().shopId,
                AppUtils.getGoSellUserCache().id
            )
            .compose(RxFunctions.applyIOSchedulersSingle())
            .subscribe(object :
                DisposableSingleObserver<Response<LoyaltyOverviewModel>>() {
                override fun onSuccess(response: Response<LoyaltyOverviewModel>) {
                    isLoadingOverview = false
                    liveDataLoading.postValue(false)
                    // A non-2xx response or an empty body posts no event; only the loading flag is
                    // cleared.
                    if (response.isSuccessful && response.body() != null) {
                        loyaltyOverviewDataObserver.postValue(MutableLiveDataEvent(response.body()))
                    }
                }

                // On error liveDataLoading is posted false, so a loading indicator shown at
                // the start is cleared.
                override fun onError(e: Throwable) {
                    isLoadingOverview = false
                    liveDataLoading.postValue(false)
                }
            })

        checkRedeemCampaigns()
    }

    fun checkRedeemCampaigns() {
        isLoadingOverview = true
        liveDataLoading.postValue(true)
        GoSellApi.getOrderService3()
            .getNumberOfCampaigns(
                GoSellApplication.getInstance().getMobileThemeConfig().shopId,
                AppUtils.getGoSellUserCache().id
            )
            .compose(RxFunctions.applyIOSchedulersSingle())
            .subscribe(object :
                DisposableSingleObserver<Response<Long>>() {
                override fun onSuccess(response: Response<Long>) {
                    isLoadingOverview = false
                    liveDataLoading.postValue(false)
                    if (response.isSuccessful && response.body() != null) {
                        // The count becomes a flag: a body of 3 posts true, and a body of 0 or a
                        // negative number posts false.
                        loyaltyRedeemObserver.postValue(MutableLiveDataEvent(response.body()!! > 0))
                    }
                }

                override fun onError(e: Throwable) {
                    isLoadingOverview = false
                    liveDataLoading.postValue(false)
                }
            })
    }

    fun initDataSource() {
        historyDataSourceFactory = LoyaltyHistoryDataSourceFactory(disposable)
        // Each page holds 20 items, and the first load asks for 20. A prefetch distance of 1
        // requests the next page once the list is within one item of its end.
        val config: PagedList.Config = PagedList.Config.Builder()
            .setPrefetchDistance(1)
            .setPageSize(pageSize)
            .setInitialLoadSizeHint(pageSize)
            .setEnablePlaceholders(false)
            .build()
        liveDataHistory = LivePagedListBuilder(historyDataSourceFactory!!, config)
            .build()
    }

    fun refreshHistory() {
        // Nothing in this class sets this flag back to false, and it blocks
        // showParentLoading(false) until something else clears it.
        isLoadingHistory = true
        historyDataSourceFactory?.let {
            it.sourceId = sourceId
            it.pointType = pointType
            it.sourceType = sourceType
            it.action = action
            // Invalidation makes the LivePagedListBuilder ask the factory for a fresh source,
            // which then sees the filters set just above. If no source exists yet, the call is
            // skipped.
            it.loyaltyHistoryDataSource?.value?.invalidate()
        }
    }

    fun getNetworkState(): LiveData<NetworkState>? {
        return historyDataSourceFactory?.let {
            // switchMap follows the factory's current data source, so after an invalidation the
            // state comes from the new source. Each call returns a new LiveData.
            Transformations.switchMap(
                it.loyaltyHistoryDataSource
            ) { dataSource: LoyaltyHistoryDataSource -> dataSource.networkState }
        }
    }

    fun getRefreshState(): LiveData<NetworkState>? {
        return historyDataSourceFactory?.let {
            Transformations.switchMap(
                it.loyaltyHistoryDataSource
            ) { dataSource: LoyaltyHistoryDataSource -> dataSource.initialLoad }
        }
    }

    fun showParentLoading(isShow: Boolean = true) {
        // Hiding happens only when every flag is clear. For example, showParentLoading(false)
        // while isLoadingHistory is true still posts true.
        if (!isShow && !isLoadingOverview && !isLoadingHistory) {
            parentLoadingObserver.postValue(MutableLiveDataEvent(false))
        } else {
            parentLoadingObserver.postValue(MutableLiveDataEvent(true))
        }
    }

    fun openFilter() {
        openFilterObserver?.postValue(MutableLiveDataEvent(true))
    }

    // Posts the number of active filters
    fun checkIsFiltering() {
        // For example, with pointType and action set and sourceType null, count is 2.
        var count = 0
        if (this.pointType != null) {
            count++
        }
        if (this.action != null) {
            count++
        }
        if (this.sourceType != null) {
            count++
        }
        isFilteringObserver?.postValue(MutableLiveDataEvent(count))
    }
}
