/*
 * Pages promotion suggestions into a Paging list, fetching each page from one of two endpoints
 * chosen by isFromProductDetail. One is a by-item query built from the item, model, branch,
 * customer and language fields; the other is a lookup of the promoIds list. loadInitial requests
 * page 0 and reports progress on initialLoad, while loadAfter requests the page number held in its
 * key and reports on networkState. Neither load ever gives a previous key, so paging only runs
 * forward. Every request's subscription goes into the CompositeDisposable handed in by the
 * factory.
 */
package agc.com.ui.general.item_details.data_source;

import static agc.com.ui.general.enums.NetworkState.Status.FAILED;
import static agc.com.ui.general.enums.NetworkState.Status.RUNNING;
import static agc.com.ui.general.enums.NetworkState.Status.SUCCESS;

import agc.com.GoSellApplication;
import agc.com.rest.services.GoSellService;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.tabs.home.model.BuyXGetYSuggestItemResponseModel;
import agc.com.ui.modules.tabs.home.model.GetPromotionListInfoRequest;
import agc.com.ui.modules.tabs.home.model.Promo;
import agc.com.ui.modules.tabs.home.model.SuggestByItemModelRequest;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;

import retrofit2.Response;

public class SuggestItemPromotionDataSource extends PageKeyedDataSource<Integer, Promo> {
    /**
     * The factory sets these on each instance before its first load, since each request reads them
     * when it is built.
     */
    public Long itemId, customerId;
    /**
     * Sent with each by-item request alongside itemId; the promoIds branch does not read either
     * field.
     */
    public Long modelId,branchId;
    /**
     * Picks the endpoint: false sends the by-item request, true sends promoIds to the V2 endpoint.
     * Both loads check it on every call.
     */
    public boolean isFromProductDetail = false;
    /**
     * Read only when isFromProductDetail is true; the factory replaces this list with its own.
     */
    public ArrayList<Long> promoIds = new ArrayList<>();
    public String langKey ;
    /**
     * Owned by the caller and shared by every source the factory builds. Each request's
     * subscription is added here, so disposing it cancels loads still in flight.
     */
    private final CompositeDisposable disposable;
    private final GoSellService goSellService;

    /**
     * State of the first page only; later pages report on networkState, so the two can be observed
     * separately.
     */
    private final MutableLiveData<NetworkState> initialLoad = new MutableLiveData<>();
    public MutableLiveData<NetworkState> getNetworkState() {
        return networkState;
    }
    private final MutableLiveData<NetworkState> networkState = new MutableLiveData<>();
    public SuggestItemPromotionDataSource(GoSellService goSellService,
                                          CompositeDisposable disposable) {
        this.goSellService = goSellService;
        this.disposable = disposable;
    }

    public MutableLiveData<NetworkState> getInitialLoad() {
        return initialLoad;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Promo> callback) {

        final Long shopId = GoSellApplication.getInstance().getMobileThemeConfig().getShopId();
        // Posted rather than set, so it works off the main thread. LiveData keeps only the latest
        // pending value, so a fast reply may replace RUNNING before observers see it.
        initialLoad.postValue(new NetworkState(RUNNING));

        if(!isFromProductDetail)
        {
            disposable.add(goSellService.getSuggestItemsPromotion(new SuggestByItemModelRequest(shopId
                    , branchId,customerId, itemId,modelId,langKey,"APP",0,params.requestedLoadSize))
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribeWith(new DisposableSingleObserver<Response<BuyXGetYSuggestItemResponseModel>>() {
                        @Override
                        public void onSuccess(Response<BuyXGetYSuggestItemResponseModel> buyXGetYSuggestItemResponseModel) {

                            // SUCCESS needs a successful response with a non-empty promo list. An
                            // empty list posts FAILED even though it is still handed to the list
                            // below.
                            if(buyXGetYSuggestItemResponseModel.isSuccessful() && buyXGetYSuggestItemResponseModel.body() != null && buyXGetYSuggestItemResponseModel.body().getLstPromo() != null
                                    && buyXGetYSuggestItemResponseModel.body().getLstPromo().size() > 0)
                            {
                                initialLoad.postValue( new NetworkState(SUCCESS));
                            }else{
                                initialLoad.postValue( new NetworkState(FAILED));
                            }
                            // Example with requestedLoadSize 20: if 12 promos come back, they are
                            // passed with no next key and paging stops. If 20 come back, the next
                            // key is 1, so loadAfter asks for page 1.
                            if(buyXGetYSuggestItemResponseModel.body() != null){
                                if(buyXGetYSuggestItemResponseModel.body().getLstPromo() == null){
                                    callback.onResult(new ArrayList<>(), null, null);
                                }else if(buyXGetYSuggestItemResponseModel.body().getLstPromo().size() < params.requestedLoadSize ){
                                    callback.onResult(buyXGetYSuggestItemResponseModel.body().getLstPromo(), null, null);
                                }else{
                                    // A null list is handled above as an empty final page.
                                    callback.onResult(buyXGetYSuggestItemResponseModel.body().getLstPromo(), null, 1);
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network or parse errors arrive here instead of onSuccess; the
                            // message falls back to a fixed text when the throwable has none.
                            initialLoad.postValue(new NetworkState(FAILED, e.getMessage()!=null? e.getMessage():"unknown error"));
                        }
                    }));
        }else
        {
            // Same page 0 and size as the by-item branch, but the request carries only the shop
            // id, read again here, and promoIds.
            disposable.add(goSellService.getSuggestItemsPromotionV2(new GetPromotionListInfoRequest(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(),promoIds,0,params.requestedLoadSize))
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribeWith(new DisposableSingleObserver<Response<ArrayList<Promo>>>() {
                        @Override
                        public void onSuccess(Response<ArrayList<Promo>> promos) {
                            // The V2 body is the promo list itself, so the null and empty checks
                            // apply to the body directly.
                            if(promos.isSuccessful() && promos.body() != null && promos.body().size() > 0)
                            {
                                initialLoad.postValue( new NetworkState(SUCCESS));
                            }else{
                                initialLoad.postValue( new NetworkState(FAILED));
                            }
                            // Same paging rule as the by-item branch: a short page ends the list
                            // with no next key, and a full one gives next key 1.
                            if(promos.body() != null){
                                if( promos.body().size() < params.requestedLoadSize ){
                                    callback.onResult(promos.body(), null, null);
                                }else{
                                    callback.onResult(promos.body(), null, 1);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            initialLoad.postValue(new NetworkState(FAILED, e.getMessage()!=null? e.getMessage():"unknown error"));
                        }
                    }));
        }
    }

    /**
     * Never reached, because loadInitial always passes a null previous key, so paging has nothing
     * to load before the first page.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Promo> callback) {

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer,Promo> callback) {
        final Long shopId = GoSellApplication.getInstance().getMobileThemeConfig().getShopId();
        // The page number comes from the previous result's next key: 1 after a full initial page,
        // then one higher for each page loaded.
        final int currentPage = params.key;
        // Footer state for later pages; initialLoad keeps its last value.
        networkState.postValue( new NetworkState(RUNNING));
        if(!isFromProductDetail)
        {
            disposable.add(goSellService.getSuggestItemsPromotion(
                    new SuggestByItemModelRequest(shopId,branchId, customerId,itemId,modelId,langKey,"APP", currentPage, params.requestedLoadSize))
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribeWith(new DisposableSingleObserver<Response<BuyXGetYSuggestItemResponseModel>>() {
                        @Override
                        public void onSuccess(Response<BuyXGetYSuggestItemResponseModel> buyXGetYSuggestItemResponseModel) {
                            if(buyXGetYSuggestItemResponseModel.isSuccessful() && buyXGetYSuggestItemResponseModel.body() != null
                                    && buyXGetYSuggestItemResponseModel.body().getLstPromo() != null
                                    && buyXGetYSuggestItemResponseModel.body().getLstPromo().size() > 0)
                            {
                                networkState.postValue(new NetworkState(SUCCESS));
                                // Any non-empty page gives the next page number, even a short one.
                                // So a last page shorter than requestedLoadSize still leads to one
                                // more request for the page after it.
                                callback.onResult(buyXGetYSuggestItemResponseModel.body().getLstPromo(), currentPage + 1);
                            }else{
                                // An unsuccessful response or an empty list posts FAILED with no
                                // message and passes nothing to the callback, so an empty page
                                // after the last one shows as FAILED.
                                networkState.postValue(new NetworkState(FAILED));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Same fallback message as loadInitial, but posted to the footer
                            // state.
                            networkState.postValue(new NetworkState(FAILED,e.getMessage()!=null? e.getMessage():"unknown error"));
                        }
                    }));
        }else
        {
            // This uses the same paging as the by-item branch, but the request carries the
            // promoIds list.
            disposable.add(goSellService.getSuggestItemsPromotionV2(new GetPromotionListInfoRequest(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(),promoIds,currentPage,params.requestedLoadSize))
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribeWith(new DisposableSingleObserver<Response<ArrayList<Promo>>>() {
                        @Override
                        public void onSuccess(Response<ArrayList<Promo>> promos) {
                            if(promos.isSuccessful() && promos.body() != null && promos.body().size() > 0)
                            {
                                networkState.postValue(new NetworkState(SUCCESS));
                                // Example: key 2 sends page 2 and, if promos come back, passes 3
                                // as the next key.
                                callback.onResult(promos.body(), currentPage + 1);
                            }else{
                                networkState.postValue(new NetworkState(FAILED));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            networkState.postValue(new NetworkState(FAILED, e.getMessage()!=null? e.getMessage():"unknown error"));
                        }
                    }));
        }
    }
}
