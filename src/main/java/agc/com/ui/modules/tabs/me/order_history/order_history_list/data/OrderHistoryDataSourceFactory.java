/*
 * Makes a fresh order history data source each time the paging library asks for one, passing the
 * order status, the shared CompositeDisposable and the dates set at that moment. Each new source
 * is also posted to a LiveData so observers can reach its network-state values. The date setters
 * affect only sources created afterwards, so the current source must be invalidated before a new
 * range loads.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_list.data;

import agc.com.ui.general.enums.OrderStatus;
import agc.com.ui.general.enums.OrderType;
import agc.com.ui.modules.tabs.home.model.order_history.ProdOrderHistoryModel;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;

public class OrderHistoryDataSourceFactory extends DataSource.Factory<Integer, ProdOrderHistoryModel> {

    private final MutableLiveData<OrderHistoryDataSource> mOrderHistoryDataSourceLiveData;
    private final CompositeDisposable mCompositeDisposable;
    private final OrderStatus mOrderStatus;
    private final OrderType mOrderType;
    private Date selectedFromDate = null;
    private Date selectedToDate = null;

    public OrderHistoryDataSourceFactory(CompositeDisposable compositeDisposable, OrderType orderType, OrderStatus status) {
        mOrderHistoryDataSourceLiveData = new MutableLiveData<>();
        this.mCompositeDisposable = compositeDisposable;
        this.mOrderStatus = status;
        this.mOrderType = orderType;
    }

    @Override
    public DataSource<Integer, ProdOrderHistoryModel> create() {
        OrderHistoryDataSource orderHistoryDataSource = new OrderHistoryDataSource(mCompositeDisposable, mOrderType, mOrderStatus, selectedFromDate, selectedToDate);
        // postValue is used rather than setValue because the paging library may call create on a
        // background thread.
        mOrderHistoryDataSourceLiveData.postValue(orderHistoryDataSource);
        return orderHistoryDataSource;
    }

    public MutableLiveData<OrderHistoryDataSource> getOrderHistoryDataSourceLiveData() {
        return mOrderHistoryDataSourceLiveData;
    }

    public void setSelectedFromDate(Date selectedFromDate){
        this.selectedFromDate = selectedFromDate;
    }

    public void setSelectedToDate(Date selectedToDate){
        this.selectedToDate = selectedToDate;
    }
}
