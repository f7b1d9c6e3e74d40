/*
 * Builds a new booking history data source each time the Paging library asks for one and hands
 * every source the same CompositeDisposable. Each new source is also published through LiveData,
 * so observers can switch to the newest source's network state after a refresh.
 */
package agc.com.ui.modules.booking.service_history.service_history_list.paging;

import agc.com.ui.modules.booking.model.ServiceBookingListModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import io.reactivex.disposables.CompositeDisposable;

public class ServiceBookingHistoryDataSourceFactory extends DataSource.Factory<Integer, ServiceBookingListModel> {
    /**
     * Always holds the most recently created source once the posted value is delivered.
     */
    private MutableLiveData<ServiceBookingHistoryDataSource> serviceHistoryDataSourceLiveData;
    private CompositeDisposable compositeDisposable;

    public ServiceBookingHistoryDataSourceFactory(CompositeDisposable compositeDisposable) {
        this.serviceHistoryDataSourceLiveData = new MutableLiveData<>();
        this.compositeDisposable = compositeDisposable;
    }

    @NonNull
    @Override
    public DataSource<Integer, ServiceBookingListModel> create() {
        ServiceBookingHistoryDataSource dataSource = new ServiceBookingHistoryDataSource(compositeDisposable);
        // postValue delivers on the main thread after create returns, so observers see the source
        // slightly later than the pager does.
        serviceHistoryDataSourceLiveData.postValue(dataSource);
        return dataSource;
    }


    public MutableLiveData<ServiceBookingHistoryDataSource> getServiceHistoryDataSourceLiveData() {
        return serviceHistoryDataSourceLiveData;
    }
}
