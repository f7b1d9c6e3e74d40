/*
 * Loads a collection's products page by page for the Paging library from the GoSell service, keyed
 * by a zero-based page number. loadInitial requests page 0 and reports its progress in
 * mInitialLoad and the header total in totalItemCount. loadAfter requests the key it is given and
 * reports in mNetworkState. Both adjust each product's prices when segments are given. Both add
 * their subscription to the shared CompositeDisposable so the owner can cancel it, and both do
 * nothing when no request was set.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_collection_new;

import agc.com.GoSellApplication;
import agc.com.rest.GoSellApi;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.model.collection.CollectionItemsRequest;
import agc.com.utils.AppUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class CollectionItemsDataSource extends PageKeyedDataSource<Integer, GSProductModel> {
  /**
   * Owned by the caller. Disposing it cancels any load still in flight.
   */
  private final CompositeDisposable mCompositeDisposable;
  private final CollectionItemsRequest request;
  private final long collectionId;
  /**
   * mNetworkState tracks later pages and mInitialLoad the first page. postValue lets these be set
   * from whatever thread delivers the response.
   */
  private final MutableLiveData<NetworkState> mNetworkState = new MutableLiveData<>();
  private final MutableLiveData<NetworkState> mInitialLoad = new MutableLiveData<>();
  private final MutableLiveData<Integer> totalItemCount = new MutableLiveData<>();
  /**
   * Segment ids used to adjust wholesale prices and discounts. Null or empty skips the adjustment.
   */
  private final List<Long> listSegment;

  public CollectionItemsDataSource(CompositeDisposable disposable,
      CollectionItemsRequest request, long collectionId, List<Long> listSegment) {
    mCompositeDisposable = disposable;
    this.request = request;
    this.collectionId = collectionId;
    this.listSegment = listSegment;
  }

  @Override
  public void loadInitial(@NonNull LoadInitialParams<Integer> params,
      @NonNull LoadInitialCallback<Integer, GSProductModel> callback) {
      // Without a request the callback is never called and no state is posted.
      if (request == null) return;
      mInitialLoad.postValue(NetworkState.LOADING);
      // Pages are zero-based, and each result hands Paging page + 1 as the next key.
      int page = 0;
      Disposable disposable = GoSellApi.getGoSellService()
              .getCollectionItems(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(), collectionId, request, page,
              params.requestedLoadSize)
              .subscribe(response -> {
                        if (response.isSuccessful()) {
                          if(response.body() != null) {
                            ArrayList<GSProductModel> listItem = response.body();
                            // A successful but empty first page posts an error state, yet the
                            // callback below still runs with the empty list.
                            if (listItem.size() == 0){
                              NetworkState state = NetworkState.error("Get no item");
                              mInitialLoad.postValue(state);
                            }else
                            {
                              mInitialLoad.postValue(NetworkState.LOADED);
                            }
                            // A missing or non-numeric X-Total-Count header makes parseInt throw.
                            // The exception is swallowed, and totalItemCount keeps its previous
                            // value.
                            try {
                              int totalCount = Integer.parseInt(response.headers().get("X-Total-Count"));
                              totalItemCount.postValue(totalCount);
                            } catch (Exception ignored) {

                            }
                            if(listSegment != null && !listSegment.isEmpty()){
                              for(GSProductModel product: listItem){
                                AppUtils.updateWholeSalePriceAndDiscountForProduct(product, listSegment);
                              }
                            }
                            // A short page ends paging through a null next key. For example, with
                            // requestedLoadSize 20, a page of 12 items stops loadAfter, while 20
                            // items set the next key to 1.
                            if(listItem.size() < params.requestedLoadSize){
                              callback.onResult(listItem, null, null);
                            }else{
                              callback.onResult(listItem, null, page + 1);
                            }
                          }else{
                            // A success status with no body posts the error body's text as the
                            // message, or an empty message when there is none.
                            String errorBody = "";
                            ResponseBody errorResponseBody = response.errorBody();
                            if (errorResponseBody != null) errorBody = errorResponseBody.string();
                            NetworkState state = NetworkState.error(errorBody);
                            mInitialLoad.postValue(state);
                          }
                        } else {
                          // Non-success responses post a fixed message and never call the
                          // callback.
                          NetworkState state = NetworkState.error("Get no item");
                          mInitialLoad.postValue(state);
                        }
                      },
                      throwable -> {
                      NetworkState state = NetworkState.error(throwable.getMessage());
                      mInitialLoad.postValue(state);}
              );
      // Added after subscribing, so disposing the composite cancels this request.
      mCompositeDisposable.add(disposable);
  }

  @Override
  public void loadBefore(@NonNull LoadParams<Integer> params,
      @NonNull LoadCallback<Integer, GSProductModel> callback) {
    //Not implement yet
  }

  @Override
  public void loadAfter(@NonNull LoadParams<Integer> params,
      @NonNull LoadCallback<Integer, GSProductModel> callback) {
      if (request == null) return;
      // The key is the next page number set by the previous result.
      int page = params.key;
      mNetworkState.postValue(NetworkState.LOADING);
      Disposable disposable = GoSellApi.getGoSellService()
              .getCollectionItems(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(), collectionId, request, page,
              params.requestedLoadSize)
              .subscribe(response -> {
                        ArrayList<GSProductModel> listItem = response.body();
                        // On failure or an empty body, the callback is not called for this key.
                        if (!response.isSuccessful() || listItem == null) {
                          mNetworkState.postValue(NetworkState.error("Get no item"));
                          return;
                        }
                        mNetworkState.postValue(NetworkState.LOADED);
                        if(listSegment != null && !listSegment.isEmpty()){
                          for(GSProductModel product: listItem){
                            AppUtils.updateWholeSalePriceAndDiscountForProduct(product, listSegment);
                          }
                        }
                        // Unlike loadInitial, this always passes a next key, even for a page
                        // shorter than requestedLoadSize.
                        callback.onResult(listItem, page + 1);
                      },
                      throwable -> mNetworkState.postValue(NetworkState.error(throwable.getMessage()))
              );
      mCompositeDisposable.add(disposable);
    }

  public MutableLiveData<NetworkState> getNetworkState() {
    return mNetworkState;
  }

  public MutableLiveData<NetworkState> getInitialLoad() {
    return mInitialLoad;
  }

  /**
   * Set only by loadInitial, and only when the header parses.
   */
  public MutableLiveData<Integer> getTotalItemCount() {
    return totalItemCount;
  }
}
