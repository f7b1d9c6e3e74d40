/*
 * Loads one item's product reviews one page at a time, newest first, for the paging library. It
 * calls the review service with a zero-based page number and the page size the library requests.
 * The first page goes through loadInitial and reports progress on mInitialLoad. Later pages go
 * through loadAfter and report on mNetworkState, so the UI can tell a first-load state apart from
 * a load-more state. Each request's subscription is added to the CompositeDisposable the caller
 * supplies, so disposing it cancels pending loads.
 */
package agc.com.ui.modules.review.product_review.data_source;

import agc.com.rest.GoSellApi;
import agc.com.rest.services.GoSellService;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.tabs.home.model.ProductReviewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import okhttp3.ResponseBody;

public class ProductReviewDataSource extends PageKeyedDataSource<Integer, ProductReviewModel> {
    /**
     * Progress of loadAfter requests only.
     */
    private MutableLiveData<NetworkState> mNetworkState;
    /**
     * Progress of the first page only. It is set to LOADING, then to LOADED or an error state.
     */
    private MutableLiveData<NetworkState> mInitialLoad;
    private GoSellService goSellService = GoSellApi.getGoSellService();
    private CompositeDisposable mCompositeDisposable;
    private long itemId;

    public ProductReviewDataSource(CompositeDisposable mCompositeDisposable, long itemId){
        mNetworkState = new MutableLiveData<>();
        mInitialLoad = new MutableLiveData<>();
        this.mCompositeDisposable = mCompositeDisposable;
        this.itemId = itemId;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, ProductReviewModel> callback) {
        mInitialLoad.postValue(NetworkState.LOADING);
        int page = 0;
        // The first request always asks for page 0. The sort string asks the server to order
        // reviews by review date, descending.
        mCompositeDisposable.add(goSellService.getAllReviews(itemId, 0, params.requestedLoadSize, "reviewDate,DESC").subscribe(response -> {
            if(response != null) {
                if (response.body() != null) {
                    List<ProductReviewModel> list = response.body();
                    // An empty first page is reported as an error, but the empty list still
                    // reaches the callback below, so the list shows nothing and paging stops.
                    if (list.size() == 0) {
                        mInitialLoad.postValue(NetworkState.error("Get no item"));
                    } else {
                        mInitialLoad.postValue(NetworkState.LOADED);
                    }
                    // A short page means there is no more data. With requestedLoadSize 20, 12
                    // reviews give a next key of null and loading ends, while 20 reviews give a
                    // next key of 1. The previous key is always null.
                    if (list.size() < params.requestedLoadSize)
                        callback.onResult(list, null, null);
                    else callback.onResult(list, null, page + 1);
                } else {
                    // A response without a body posts the error body text, or an empty string if
                    // there is none. The callback is not called in this branch.
                    ResponseBody body = response.errorBody();
                    mInitialLoad.postValue(NetworkState.error(body != null ? body.string() : ""));
                }
            } else {
                mInitialLoad.postValue(NetworkState.error("Get no item"));
            }

        }, throwable -> {
            // Network and conversion failures land here with the throwable's message.
            NetworkState errorState = NetworkState.error(throwable.getMessage());
            mInitialLoad.postValue(errorState);
        }));
    }

    /**
     * The initial load always passes a null previous key, so the paging library never asks for
     * earlier pages.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, ProductReviewModel> callback) {

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, ProductReviewModel> callback) {
        // The key is the page number handed over by the previous onResult, starting at 1.
        int nextPage = params.key;
        mNetworkState.postValue(NetworkState.LOADING);
        mCompositeDisposable.add(goSellService.getAllReviews(itemId, nextPage, params.requestedLoadSize, "reviewDate,DESC")
                .subscribe(response -> {
                    // On an error response this returns before onResult, so no page is added.
                    if (response.body() == null) {
                        ResponseBody body = response.errorBody();
                        mNetworkState.postValue(NetworkState.error(body != null ? body.string() : ""));
                        return;
                    }
                    mNetworkState.postValue(NetworkState.LOADED);
                    // Each successful call moves the key forward by one. Page 1 yields next key 2,
                    // then 3, and so on.
                    callback.onResult(response.body(), nextPage + 1);
                }, throwable -> {
                    mNetworkState.postValue(NetworkState.error(throwable.getMessage()));
                }));
    }

    /**
     * Observers read load state through these two getters. The data source itself never reads
     * them.
     */
    public MutableLiveData<NetworkState> getNetworkState(){return mNetworkState;}
    public MutableLiveData<NetworkState> getInitialLoad(){return mInitialLoad;}
}
