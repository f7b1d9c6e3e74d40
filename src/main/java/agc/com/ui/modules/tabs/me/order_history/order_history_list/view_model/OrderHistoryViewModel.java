/*
 * Builds a LiveData of paged orders from OrderHistoryDataSourceFactory and exposes the loading
 * states of the current data source. The factory receives the order type, the order status and a
 * shared CompositeDisposable, so onCleared can cancel any load it has started. Whenever the
 * current data source is invalidated, paging asks the factory for a new one; refresh triggers
 * this.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_list.view_model;

import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.general.enums.OrderStatus;
import agc.com.ui.general.enums.OrderType;
import agc.com.ui.modules.tabs.home.model.order_history.ProdOrderHistoryModel;
import agc.com.ui.modules.tabs.me.order_history.order_history_list.data.OrderHistoryDataSource;
import agc.com.ui.modules.tabs.me.order_history.order_history_list.data.OrderHistoryDataSourceFactory;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;

/**
 * Owns the paged order list of one order type and status; the date range set by setFilterDate is
 * used from the next data source on, i.e. after refresh.
 */
public class OrderHistoryViewModel extends ViewModel {

    private static final int pageSize = 20;

    private final CompositeDisposable disposable = new CompositeDisposable();

    private final OrderHistoryDataSourceFactory orderHistoryDataSourceFactory;

    private final LiveData<PagedList<ProdOrderHistoryModel>> orderList;

    public OrderHistoryViewModel(OrderType orderType, OrderStatus orderStatus) {
        orderHistoryDataSourceFactory = new OrderHistoryDataSourceFactory(disposable, orderType, orderStatus);
        // Pages hold 20 items and the first load also asks for 20. The next page is requested when
        // the list is one item from its loaded end. Without placeholders, the list grows only by
        // items that have been loaded.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPrefetchDistance(1)
                .setPageSize(pageSize)
                .setInitialLoadSizeHint(pageSize)
                .setEnablePlaceholders(false)
                .build();
        orderList = new LivePagedListBuilder<>(orderHistoryDataSourceFactory, config).build();
    }

    public LiveData<PagedList<ProdOrderHistoryModel>> getOrderList() {
        return orderList;
    }

    /**
     * switchMap follows whichever data source the factory currently holds, so observers keep
     * receiving states after a refresh swaps the source. Each call builds a new LiveData, so keep
     * the one that is returned.
     */
    public LiveData<NetworkState> getNetworkState() {
        return Transformations.switchMap(orderHistoryDataSourceFactory.getOrderHistoryDataSourceLiveData(),
                OrderHistoryDataSource::getNetworkState);
    }

    /**
     * Switches sources the same way as getNetworkState, but reports each data source's initial
     * load state.
     */
    public LiveData<NetworkState> getRefreshState() {
        return Transformations.switchMap(orderHistoryDataSourceFactory.getOrderHistoryDataSourceLiveData(),
                OrderHistoryDataSource::getInitialLoad);
    }

    public void setFilterDate(Date fromDate, Date toDate) {
        orderHistoryDataSourceFactory.setSelectedFromDate(fromDate);
        orderHistoryDataSourceFactory.setSelectedToDate(toDate);
    }

    public void refresh() {
        // Nothing to invalidate before the first data source exists.
        if (orderHistoryDataSourceFactory.getOrderHistoryDataSourceLiveData().getValue() != null) {
            // Invalidating makes the paged list ask the factory for a new source, which loads from
            // the first page again with the current filter dates.
            orderHistoryDataSourceFactory.getOrderHistoryDataSourceLiveData().getValue().invalidate();
        }
    }

    @Override
    protected void onCleared() {
        // Cancels any loads that are still running.
        disposable.dispose();
        super.onCleared();
    }
}
