/*
 * Loads a shop's order history page by page from the order-filter endpoint for one status and an
 * optional date range, turning each order into a list entry. loadInitial asks for page 0 and hands
 * on key 1 when the page came back full. loadAfter then asks for each later page by key and hands
 * on key plus one, while backward loading does nothing. Progress and errors go to two LiveData
 * values, one for the first page and one for later pages. Every request's subscription is added to
 * the shared CompositeDisposable, so its owner can dispose pending calls.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_list.data;

import agc.com.GoSellApplication;
import agc.com.rest.GoSellApi;
import agc.com.rest.services.GoSellService;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.general.enums.OrderStatus;
import agc.com.ui.general.enums.OrderType;
import agc.com.ui.modules.tabs.home.model.OrderResponse;
import agc.com.ui.modules.tabs.home.model.OrderResponseItem;
import agc.com.ui.modules.tabs.home.model.ResponseOrderHistory;
import agc.com.ui.modules.tabs.home.model.order_history.BaseOrderHistoryModel;
import agc.com.ui.modules.tabs.home.model.order_history.ProdOrderHistoryModel;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.DateHelper;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

public class OrderHistoryDataSource extends PageKeyedDataSource<Integer, ProdOrderHistoryModel> {

    /**
     * Date bounds of the filter; null means no bound is sent on that side.
     */
    Date selectedFromDate;
    Date selectedToDate;
    private final CompositeDisposable mCompositeDisposable;
    /**
     * mNetworkState tracks pages fetched by loadAfter, while mInitialLoad tracks only the first
     * page, so first-page and later-page progress can be observed apart.
     */
    private final MutableLiveData<NetworkState> mNetworkState;
    private final MutableLiveData<NetworkState> mInitialLoad;
    private final GoSellService mGoSellService;
    private final OrderStatus mOrderStatus;
    private OrderType mOrderType;

    public OrderHistoryDataSource(CompositeDisposable compositeDisposable, OrderType orderType, OrderStatus orderStatus, Date selectedFromDate, Date selectedToDate) {
        this.mNetworkState = new MutableLiveData<>();
        this.mInitialLoad = new MutableLiveData<>();
        this.mGoSellService = GoSellApi.getGoSellService();
        this.mCompositeDisposable = compositeDisposable;
        this.mOrderStatus = orderStatus;
        this.mOrderType = orderType;
        this.selectedFromDate = selectedFromDate;
        this.selectedToDate = selectedToDate;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, ProdOrderHistoryModel> callback) {
        // LOADING is posted before the request so observers see it while the call is pending.
        // postValue is used because the paging library may call this off the main thread.
        mInitialLoad.postValue(NetworkState.LOADING);
        // The ALL status is sent as a null status and any other status by its type string, with
        // page 0, the requested size and the day-bounded date strings.
        mCompositeDisposable.add(
                mGoSellService.filterOrderList(
                        GoSellApplication.getInstance().getMobileThemeConfig().getShopId(),
                        mOrderStatus.getType().equals(OrderStatus.ALL.getType()) ? null : mOrderStatus.getType(),
                        0, params.requestedLoadSize, convertFromDateToString(), convertToDateToString())
                        .subscribe(
                                response -> {
                                    if (response != null) {
                                        if (response.body() != null) {
                                            // The page size check below uses this raw order count,
                                            // not the number of entries convertData keeps, so
                                            // orders without products still count toward a full
                                            // page.
                                            List<OrderResponse> responses = response.body().getResponses();

                                            // An empty page is reported as an error state, yet the
                                            // empty result is still delivered below with no next
                                            // key, since 0 is below any positive requested size.
                                            if (responses.size() == 0) {
                                                mInitialLoad.postValue(NetworkState.error("Get no item"));
                                            } else {
                                                mInitialLoad.postValue(NetworkState.LOADED);
                                            }

                                            // A short first page means there is nothing more to load
                                            if (responses.size() < params.requestedLoadSize) {
                                                // For example, a requested size of 30 with 12 orders
                                                // returned hands on a null next key and paging ends.
                                                // With 30 returned, the branch below hands on key 1,
                                                // which loadAfter then fetches.
                                                callback.onResult(convertData(response.body()),
                                                        null, null);
                                            } else {
                                                callback.onResult(convertData(response.body()),
                                                        null, 1);
                                            }
                                        } else {
                                            // A response without a body carries its error text in
                                            // the error body; that text, or an empty string,
                                            // becomes the error message.
                                            ResponseBody errorBody = response.errorBody();
                                            mInitialLoad.postValue(NetworkState.error(errorBody != null? errorBody.string() : ""));
                                        }
                                    } else {
                                        mInitialLoad.postValue(NetworkState.error("Get no item"));
                                    }
                                },
                                e -> {
                                    // Transport failures post the exception's message, which may
                                    // be null.
                                    NetworkState networkError = NetworkState.error(e.getMessage());
                                    mInitialLoad.postValue(networkError);
                                }
                        ));
    }

    @NonNull
    public MutableLiveData<NetworkState> getNetworkState() {
        return mNetworkState;
    }

    @NonNull
    public MutableLiveData<NetworkState> getInitialLoad() {
        return mInitialLoad;
    }

    /**
     * Nothing is loaded backward: loadInitial always hands on a null previous key, so the paging
     * library has no earlier page to ask for.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, ProdOrderHistoryModel> callback) {

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, ProdOrderHistoryModel> callback) {
        // The key is the page index: 1 after a full first page, then whatever the previous
        // loadAfter handed on. So key 1 fetches page 1 and hands on 2.
        int currentPage = params.key;
        mNetworkState.postValue(NetworkState.LOADING);
        mCompositeDisposable.add(
                mGoSellService.filterOrderList(
                        GoSellApplication.getInstance().getMobileThemeConfig().getShopId(),
                        mOrderStatus.getType().equals(OrderStatus.ALL.getType()) ? null : mOrderStatus.getType(),
                        currentPage, params.requestedLoadSize, convertFromDateToString(), convertToDateToString())
                        .subscribe(
                                response -> {
                                    // A failed response or a null body hands nothing on; else the
                                    // next key always advances, so paging stops only when a
                                    // returned page comes back empty.
                                    if (!response.isSuccessful() || response.body() == null) {
                                        mNetworkState.postValue(NetworkState.error("Get no item"));
                                        return;
                                    }
                                    mNetworkState.postValue(NetworkState.LOADED);
                                    callback.onResult(convertData(response.body()), currentPage + 1);
                                },
                                e -> mNetworkState.postValue(NetworkState.error(e.getMessage()))
                        ));
    }

    /**
     * Builds one entry per order that has at least one product and skips the rest, so the result
     * can be shorter than the server page. Each entry shows the order's first product, its price
     * formatted with a currency symbol, the order status and the product count. When the order has
     * a second product, the entry also embeds an entry for it; products past the second show only
     * in the count.
     */
    private List<ProdOrderHistoryModel> convertData(ResponseOrderHistory responseOrderHistory) {
        List<OrderResponse> responses = responseOrderHistory.getResponses();
        List<ProdOrderHistoryModel> items = new ArrayList<>();

        for (OrderResponse data : responses) {
            if (data.getItems() != null && !data.getItems().isEmpty()) {
                OrderResponseItem responseItem = data.getItems().get(0);
                String _id = String.valueOf(data.getId());
                String _item_id = String.valueOf(responseItem.getItemId());
                String _product_name = responseItem.getName();
                String _image_url = responseItem.getImageUrl();
                String _item_price = BCNumberFormat.formatPriceWithCurrencySymbol(true, responseItem.getPrice());
                String _item_quantity = String.valueOf(responseItem.getQuantity());
                String _product_variation = responseItem.getModelName();
                String _product_var_id = String.valueOf(responseItem.getModelId());
                String _item_status = data.getStatus();
                String _gift_type = responseItem.getGiftType();
                int _no_products = data.getItems().size();

                // Stays null for single-product orders; the nested entry shares the order id,
                // status and product count with its parent.
                ProdOrderHistoryModel doubleItem = null;

                // Orders with several products also carry their second product
                if (_no_products > 1) {
                    OrderResponseItem responseSecondaryItem = data.getItems().get(1);
                    String _id_s = String.valueOf(data.getId());
                    String _item_id_s = String.valueOf(responseSecondaryItem.getItemId());
                    String _product_name_s = responseSecondaryItem.getName();
                    String _image_url_s = responseSecondaryItem.getImageUrl();
                    String _item_price_s = BCNumberFormat.formatPriceWithCurrencySymbol(true, responseSecondaryItem.getPrice());
                    String _item_quantity_s = String.valueOf(responseSecondaryItem.getQuantity());
                    String _product_variation_s = responseSecondaryItem.getModelName();
                    String _product_var_id_s = String.valueOf(responseSecondaryItem.getModelId());
                    String _item_status_s = data.getStatus();
                    String _gift_type_s = responseSecondaryItem.getGiftType();

                    doubleItem = new ProdOrderHistoryModel(BaseOrderHistoryModel.PRODUCT, _id_s, _item_id_s, _product_name_s, _image_url_s,
                            _item_price_s, _item_quantity_s, _product_variation_s, _product_var_id_s, _item_status_s,
                            "", _no_products, true, null, null, null, 0.0);
                    doubleItem.setGiftType(_gift_type_s);
                }

                // The list total comes from the page summary, picked by the selected status: ALL
                // uses the overall order count, TO_SHIP the to-confirm count, SHIPPED and
                // DELIVERED their own counts, and any other status the cancelled count. It is the
                // same for every entry on one page.
                int _allCount;

                if (mOrderStatus.getType().equals(OrderStatus.ALL.getType())) {
                    _allCount = responseOrderHistory.getOrderListSummaryVM().getOrderCount();
                } else if (mOrderStatus.getType().equals(OrderStatus.TO_SHIP.getType())) {
                    _allCount = responseOrderHistory.getOrderListSummaryVM().getToConfirmCount();
                } else if(mOrderStatus.getType().equals(OrderStatus.SHIPPED.getType())){
                    _allCount = responseOrderHistory.getOrderListSummaryVM().getShippedCount();
                } else if(mOrderStatus.getType().equals(OrderStatus.DELIVERED.getType())){
                    _allCount = responseOrderHistory.getOrderListSummaryVM().getDeliveryCount();
                } else {
                    _allCount = responseOrderHistory.getOrderListSummaryVM().getCancelledCount();
                }

                ProdOrderHistoryModel item = new ProdOrderHistoryModel(BaseOrderHistoryModel.PRODUCT, _id, _item_id, _product_name, _image_url, _item_price,
                        _item_quantity, _product_variation, _product_var_id, _item_status, "", _no_products,
                        true, null, null, null, 0.0, doubleItem, _allCount);
                item.setGiftType(_gift_type);
                items.add(item);
            }
        }

        return items;
    }

    /**
     * Returns the from date moved to 00:00:00 of its day in the default time zone and formatted
     * for the server, or null when no from date is set. A date at 10:15 becomes 00:00:00 of that
     * day, so the range covers the whole first day; milliseconds stay as they were.
     */
    private String convertFromDateToString(){
        String fromDateString = null;

        if (selectedFromDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(selectedFromDate);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.setTimeZone(Calendar.getInstance().getTimeZone());
            fromDateString = DateHelper.formatDateToServerFormatEx(calendar.getTime());
        }

        return fromDateString;
    }

    /**
     * Mirrors the from date but moves the to date to 23:59:59, so the range reaches the end of the
     * last day. A null to date means no upper bound is sent.
     */
    private String convertToDateToString(){
        String toDateString = null;

        if (selectedToDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(selectedToDate);
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.setTimeZone(Calendar.getInstance().getTimeZone());
            toDateString = DateHelper.formatDateToServerFormatEx(calendar.getTime());
        }

        return toDateString;
    }
}
