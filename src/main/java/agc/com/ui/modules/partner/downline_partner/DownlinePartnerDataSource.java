/*
 * Loads downline partners page by page from the remote service for the paging library, using page
 * numbers as keys starting at 0. Every request combines the filter fields captured when this
 * source is created with the shop id read from the application at call time; the page size comes
 * from the paging parameters. Progress and errors go to two LiveData streams, one for the first
 * page and one for later pages. Subscriptions are added to the shared disposable container, so
 * disposing it cancels requests still in flight.
 */
package agc.com.ui.modules.partner.downline_partner;

import agc.com.GoSellApplication;
import agc.com.rest.GoSellApi;
import agc.com.rest.services.GeneralService;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.partner.create_order.model.DownlinePartnerRequestModel;
import agc.com.ui.modules.partner.create_order.model.DownlinePartnerResponse;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import okhttp3.ResponseBody;

public class DownlinePartnerDataSource extends PageKeyedDataSource<Integer, DownlinePartnerResponse> {

    private final GeneralService generalService;

    /**
     * Owned by the caller; this source only adds subscriptions to it.
     */
    private final CompositeDisposable mCompositeDisposable;

    public String fromDate;
    public long partnerId;
    public String titleId;
    public Long managerId;
    public String level;
    public String type;


    /**
     * Sent as the time frame on every request. The constructor leaves it at MONTHLY.
     */
    public String timeFrame = "MONTHLY";

    /**
     * Load state of the pages after the first, exposed through getNetworkState.
     */
    private final MutableLiveData<NetworkState> mNetworkState;

    /**
     * Load state of the first page, exposed through getInitialLoad. The ViewModel presents it as
     * the refresh state.
     */
    private final MutableLiveData<NetworkState> mInitialLoad;

    public DownlinePartnerDataSource(CompositeDisposable compositeDisposable,
                                     String fromDate,
                                     long partnerId,
                                     String titleId,
                                     String level,
                                     Long managerId,
                                     String type
    ) {

        this.mNetworkState = new MutableLiveData<>();
        this.mInitialLoad = new MutableLiveData<>();
        this.mCompositeDisposable = compositeDisposable;
        this.fromDate = fromDate;
        this.partnerId = partnerId;
        this.titleId = titleId;
        this.managerId = managerId;
        this.level = level;
        this.type = type;

        generalService = GoSellApi.getGeneralService();
    }

    /**
     * Left empty because paging only moves forward from page 0. The callback here is never
     * invoked.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, DownlinePartnerResponse> callback) {

    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, DownlinePartnerResponse> callback) {
        // LOADING is posted before the request, so observers see progress from the start.
        // postValue allows this from any thread.
        mInitialLoad.postValue(NetworkState.LOADING);
        // Page 0 is requested with the initial load size, which the ViewModel sets equal to the
        // page size.
        mCompositeDisposable.add(generalService.getDownlinePartners(new DownlinePartnerRequestModel(fromDate, partnerId, String.valueOf(GoSellApplication.getInstance().getMobileThemeConfig().getShopId()), timeFrame, level, managerId, titleId, type), 0, params.requestedLoadSize)
                            .subscribe(response -> {
                                if (response != null) {
                                    if (response.body() != null) {
                                        List<DownlinePartnerResponse> items = response.body();
                                        // An empty first page is reported as an error state, but
                                        // the empty list is still passed to the callback below so
                                        // the list completes.
                                        if (items.size() == 0) {
                                            mInitialLoad.postValue(NetworkState.error("Get no item"));

                                        } else {
                                            mInitialLoad.postValue(NetworkState.LOADED);
                                        }

                                        // First Initial load
                                        if (items.size() < params.requestedLoadSize) {
                                            // A first page shorter than requested means there is
                                            // no more data, so no next key is given. For example,
                                            // asking for 20 items and getting 12 ends paging here.
                                            callback.onResult(items, null, null);
                                        } else {
                                            // A full page offers key 1, so loadAfter fetches page
                                            // 1 next.
                                            callback.onResult(items, null, 1);
                                        }
                                    } else {
                                        ResponseBody errorBody = response.errorBody();
                                        // On an unsuccessful response, the error body text becomes
                                        // the error message, or an empty message if there is no
                                        // body. The paging callback is not invoked in this case.
                                        mInitialLoad.postValue(NetworkState.error(errorBody != null ? errorBody.string() : ""));
                                    }
                                } else {
                                    mInitialLoad.postValue(NetworkState.error("Get no item"));
                                }
                            }, e -> {
                                // A failed request only posts the error. The paging callback is
                                // not invoked.
                                mInitialLoad.postValue(NetworkState.error(e.getMessage()));
                            }));
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, DownlinePartnerResponse> callback) {
        this.mNetworkState.postValue(NetworkState.LOADING);
        // The page number to fetch, as set by the previous load.
        int currentPage = params.key;

        this.mCompositeDisposable.add(this.generalService.getDownlinePartners(new DownlinePartnerRequestModel(fromDate, partnerId, String.valueOf(GoSellApplication.getInstance().getMobileThemeConfig().getShopId()), timeFrame, level, managerId, titleId, type), currentPage, params.requestedLoadSize)
                                      .subscribe(response -> {
                                          if (response != null) {
                                              if (response.body() != null) {
                                                  List<DownlinePartnerResponse> items = response.body();
                                                  this.mNetworkState.postValue(NetworkState.LOADED);
                                                  // Every successful page offers the next page number,
                                                  // whatever its size. For example, a page loaded at
                                                  // key 1 yields key 2.
                                                  callback.onResult(items, currentPage + 1);
                                              } else {
                                                  ResponseBody errorBody = response.errorBody();
                                                  this.mNetworkState.postValue(NetworkState.error(errorBody != null ? errorBody.string() : ""));
                                              }
                                          }
                                      }, e -> {
                                          this.mNetworkState.postValue(NetworkState.error(e.getMessage()));
                                      }));
    }

    public MutableLiveData<NetworkState> getNetworkState() {
        return mNetworkState;
    }

    public MutableLiveData<NetworkState> getInitialLoad() {
        return mInitialLoad;
    }

}
