/*
 * Loads the customer's point history from the order service one page at a time for the paging
 * library. Each request runs on IO schedulers, and its subscription is added to the shared
 * disposable, so the owner can dispose of pending calls. The first page reports through
 * initialLoad and later pages through networkState, so the screen can show one state for the first
 * load and another for the rest. The next page key is the page number plus one until a short page
 * arrives.
 */
package agc.com.ui.modules.loyalty_points.datasource

import agc.com.GoSellApplication
import agc.com.rest.GoSellApi
import agc.com.rx.RxFunctions
import agc.com.ui.general.enums.NetworkState
import agc.com.ui.modules.loyalty_points.model.LoyaltyHistoryModel
import agc.com.utils.AppUtils

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver

import retrofit2.Response

import java.util.ArrayList

/**
 * The point history of the logged-in customer in this store, filtered by source id, point type,
 * source type and action (null means no filter), in zero-based pages.
 */
class LoyaltyHistoryDataSource(
    private val disposable: CompositeDisposable,
    private val sourceId: Long?,
    private val pointType: String?,
    private val sourceType: String?,
    private val action: String?
) : PageKeyedDataSource<Int, LoyaltyHistoryModel>() {

    /**
     * State of loads after the first page: LOADING, then LOADED or an error message.
     */
    val networkState = MutableLiveData<NetworkState>()
    /**
     * State of the first page: LOADING, then LOADED, EMPTY or an error message.
     */
    val initialLoad = MutableLiveData<NetworkState>()

    /**
     * The shop id comes from the theme config and the user id from the cached user, both read when
     * the request is made; null filters are passed as null.
     */
    private fun request(page: Int, size: Int) = GoSellApi.getOrderService3().getLoyaltyHistory(
        GoSellApplication.getInstance().mobileThemeConfig.shopId,
        AppUtils.getGoSellUserCache().id,
        sourceId, pointType, sourceType, action, page, size
    ).compose(RxFunctions.applyIOSchedulersSingle())

    /**
     * The first request always asks for page 0 with the initial load size.
     */
    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, LoyaltyHistoryModel>) {
        initialLoad.postValue(NetworkState.LOADING)
        disposable.add(request(0, params.requestedLoadSize)
            .subscribeWith(object : DisposableSingleObserver<Response<ArrayList<LoyaltyHistoryModel>>>() {
                override fun onSuccess(response: Response<ArrayList<LoyaltyHistoryModel>>) {
                    // Retrofit gives a null body for an unsuccessful response, so an error arrives
                    // here as an empty list.
                    val items = response.body() ?: arrayListOf()
                    if (!response.isSuccessful) {
                        initialLoad.postValue(NetworkState.error(response.message()))
                    } else if (items.isEmpty()) {
                        initialLoad.postValue(NetworkState(NetworkState.Status.EMPTY))
                    } else {
                        initialLoad.postValue(NetworkState.LOADED)
                    }
                    // A page shorter than asked for is the last one.
                    callback.onResult(items, null, if (items.size < params.requestedLoadSize) null else 1)
                }

                override fun onError(e: Throwable) {
                    initialLoad.postValue(NetworkState.error(e.message))
                }
            }))
    }

    /**
     * Never called: the first page gives no previous key, so the list only grows forward.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, LoyaltyHistoryModel>) {}

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, LoyaltyHistoryModel>) {
        networkState.postValue(NetworkState.LOADING)
        // params.key is the page number that the previous result gave; after page 0 asked for 20
        // and got 20, page 1 is loaded here.
        disposable.add(request(params.key, params.requestedLoadSize)
            .subscribeWith(object : DisposableSingleObserver<Response<ArrayList<LoyaltyHistoryModel>>>() {
                override fun onSuccess(response: Response<ArrayList<LoyaltyHistoryModel>>) {
                    val items = response.body() ?: arrayListOf()
                    networkState.postValue(NetworkState.LOADED)
                    // If 20 were asked for and 7 came back, the key is null and no more pages are
                    // asked for; an empty page also ends the paging.
                    callback.onResult(items, if (items.size < params.requestedLoadSize) null else params.key + 1)
                }

                override fun onError(e: Throwable) {
                    networkState.postValue(NetworkState.error(e.message))
                }
            }))
    }
}
