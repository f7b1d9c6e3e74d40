/*
 * Loads partner orders page by page for the paging library through the getPartnerOrders service
 * call. loadInitial fetches page 0, and loadAfter fetches the page number held in its key. Both
 * pass the shop id from the app config, the partner code, the date range and the optional status
 * filters. Results go to the paging callbacks, while progress and errors are posted to
 * mInitialLoad for the first page and mNetworkState for later pages. Each request is added to the
 * shared CompositeDisposable, so disposing it cancels requests still in flight. Paging runs
 * forward only, since loadBefore does nothing.
 */
package agc.com.ui.modules.partner.orders.data_source;

import agc.com.GoSellApplication;
import agc.com.rest.GoSellApi;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.partner.bottom_sheet.PartnerFilterOrderBottomSheet;
import agc.com.ui.modules.partner.model.PartnerOrderModel;
import agc.com.ui.modules.partner.model.PartnerOrdersInfoModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import io.reactivex.disposables.CompositeDisposable;

import okhttp3.ResponseBody;

import java.util.ArrayList;

public class PartnerOrderDataSource extends PageKeyedDataSource<Integer, PartnerOrderModel> {
    /**
     * Supplied by the factory and shared by every source it creates. Disposing it is left to
     * whoever owns it.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * State of the pages after the first. postValue lets it be set from whatever thread the
     * response arrives on.
     */
    private MutableLiveData<NetworkState> mNetworkState = new MutableLiveData<>();
    private MutableLiveData<NetworkState> mInitialLoad = new MutableLiveData<>();
    private String fromDate;
    private String toDate;
    private String partnerCode;
    /**
     * When this is null, all three status filters are sent as null.
     */
    private final PartnerFilterOrderBottomSheet.PartnerOrderFilterParams filterParams;

    public PartnerOrderDataSource(CompositeDisposable compositeDisposable,
                                  String partnerCode,
                                  String fromDate,
                                  String toDate,
                                  PartnerFilterOrderBottomSheet.PartnerOrderFilterParams filterParams) {
        mCompositeDisposable = compositeDisposable;
        this.partnerCode = partnerCode;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.filterParams = filterParams;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, PartnerOrderModel> callback) {
        mInitialLoad.postValue(NetworkState.LOADING);
        // The initial request always asks for page 0, with requestedLoadSize as the page size.
        mCompositeDisposable.add(GoSellApi.getGoSellService().getPartnerOrders(
                GoSellApplication
                        .getInstance()
                        .getMobileThemeConfig()
                        .getShopId(),
                partnerCode,
                fromDate,
                toDate,
                filterParams != null ? filterParams.paymentStatus : null,
                filterParams != null ? filterParams.deliveryStatus : null,
                filterParams != null ? filterParams.approvalStatus : null,
                0,
                params.requestedLoadSize)
                .subscribe(response -> {
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    PartnerOrdersInfoModel partnerOrderResponse = response.body();
                                    // An empty or missing list is posted as an error state, yet
                                    // the callback below still completes the load with an empty or
                                    // partial list.
                                    if (partnerOrderResponse.getOrders() != null && partnerOrderResponse.getOrders().size() != 0) {
                                        mInitialLoad.postValue(NetworkState.LOADED);
                                    } else {
                                        mInitialLoad.postValue(NetworkState.error("Get no item"));
                                    }
                                    // A short first page means there is nothing more to load
                                    if (partnerOrderResponse.getOrders() == null) {
                                        callback.onResult(new ArrayList<>(), null, null);
                                    } else if (partnerOrderResponse.getOrders().size() < params.requestedLoadSize) {
                                        callback.onResult(partnerOrderResponse.getOrders(), null, null);
                                    } else {
                                        // Only a full page offers next key 1. For example, with
                                        // requestedLoadSize 20, a response of 20 orders leads to
                                        // loadAfter(1), while 12 orders end paging.
                                        callback.onResult(partnerOrderResponse.getOrders(), null, 1);
                                    }
                                } else {
                                    ResponseBody errorBody = response.errorBody();
                                    // The error body's text is read into the state, or an empty
                                    // string is used if there is none.
                                    mInitialLoad.postValue(NetworkState.error(errorBody != null ? errorBody.string() : ""));
                                }
                            } else {
                                mInitialLoad.postValue(NetworkState.error("Get no item"));
                            }
                        },
                        throwable -> {
                            mInitialLoad.postValue(NetworkState.error(throwable.getMessage()));
                        }));
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, PartnerOrderModel> callback) {
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, PartnerOrderModel> callback) {
        // The key is the page number: 1 after a full first page, then whatever the previous
        // loadAfter returned.
        int page = params.key;
        mNetworkState.postValue(NetworkState.LOADING);
        mCompositeDisposable.add(GoSellApi.getGoSellService().getPartnerOrders(
                GoSellApplication
                        .getInstance()
                        .getMobileThemeConfig()
                        .getShopId(),
                partnerCode,
                fromDate,
                toDate,
                filterParams != null ? filterParams.paymentStatus : null,
                filterParams != null ? filterParams.deliveryStatus : null,
                filterParams != null ? filterParams.approvalStatus : null,
                page,
                params.requestedLoadSize)
                .subscribe(response -> {
                            if (response.isSuccessful() && response.body() != null) {
                                mNetworkState.postValue(NetworkState.LOADED);
                                // The next key is always page + 1, regardless of how many orders
                                // came back. For example, page 3 hands out key 4.
                                callback.onResult(response.body().getOrders(), page + 1);
                            } else {
                                mNetworkState.postValue(NetworkState.error("Get no item"));
                            }
                        },
                        throwable -> mNetworkState.postValue(NetworkState.error(throwable.getMessage()))));
    }

    /**
     * Observed for loading and error states of pages after the first.
     */
    public MutableLiveData<NetworkState> getNetworkState() {
        return mNetworkState;
    }

    /**
     * Observed for the state of the first page, including the "Get no item" error for an empty
     * result.
     */
    public MutableLiveData<NetworkState> getInitialLoad() {
        return mInitialLoad;
    }

}
