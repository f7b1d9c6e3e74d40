/*
 * Holds the booking history list and the cancel requests for the list screen, so they outlive
 * configuration changes of the activity. The constructor builds a LiveData of paged lists from a
 * data source factory. refresh invalidates the current data source, after which the paging library
 * asks the factory for a new one and publishes a new list. Network and initial-load states come
 * from whichever data source the factory currently exposes. Cancel requests go through the REST
 * service and RxJava and report a network state plus a one-shot boolean result.
 */
package agc.com.ui.modules.booking.service_history.service_history_list;

import agc.com.GoSellApplication;
import agc.com.alarm.BookingEventManager;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.common.MutableLiveDataEvent;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.booking.model.ServiceBookingListModel;
import agc.com.ui.modules.booking.service_history.service_history_list.paging.ServiceBookingHistoryDataSource;
import agc.com.ui.modules.booking.service_history.service_history_list.paging.ServiceBookingHistoryDataSourceFactory;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import retrofit2.Response;

public class ServiceBookingHistoryListViewModel extends ViewModel {

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private LiveData<PagedList<ServiceBookingListModel>> serviceHistoryList;
    private ServiceBookingHistoryDataSourceFactory serviceHistoryDataSourceFactory;

    private MutableLiveData<NetworkState> cancelServiceBookingNetworkStatus = new MutableLiveData<>();
    private MutableLiveData<MutableLiveDataEvent<Boolean>> cancelServiceBookingStatus = new MutableLiveData<>();

    private static final int pageSize = 20;

    public ServiceBookingHistoryListViewModel() {


        // The factory gets the same CompositeDisposable, so whatever it adds is disposed together
        // with the cancel requests in onCleared.
        serviceHistoryDataSourceFactory = new ServiceBookingHistoryDataSourceFactory(compositeDisposable);

        // Pages and the first load are both 20 items. Placeholders are off, so the list size
        // equals the items loaded so far. A prefetch distance of 1 requests the next page only
        // when the user reaches one item before the end of the loaded items.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPrefetchDistance(1)
                .setPageSize(pageSize)
                .setInitialLoadSizeHint(pageSize)
                .setEnablePlaceholders(false)
                .build();
        serviceHistoryList = new LivePagedListBuilder<>(serviceHistoryDataSourceFactory, config).build();
    }

    public void cancelServiceBooking(final ServiceBookingListModel serviceBooking) {

        String shopId = "";
        // With no theme config, shopId stays empty. Otherwise the shop id is turned into a string
        // by concatenation.
        if (GoSellApplication.getInstance().getMobileThemeConfig() != null) {
            shopId = GoSellApplication.getInstance().getMobileThemeConfig().getShopId() + "";
        }
        cancelServiceBookingNetworkStatus.postValue(NetworkState.LOADING);
        compositeDisposable.add(
                GoSellApi.getGoSellService().cancelServiceBooking(serviceBooking.getBookingId(), shopId)
                        .compose(RxFunctions.applyIOSchedulersSingle())
                        .subscribeWith(new DisposableSingleObserver<Response<String>>() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // LOADED is posted for any server response, including error codes.
                                // Only isSuccessful, an HTTP 2xx code, decides the result.
                                cancelServiceBookingNetworkStatus.postValue(NetworkState.LOADED);
                                if (response.isSuccessful()) {
                                    cancelServiceBookingStatus.postValue(new MutableLiveDataEvent<>(true));

                                    // After a successful cancel, the booking's event is also
                                    // cancelled in BookingEventManager.
                                    BookingEventManager.getInstance().cancelBookingEvent(serviceBooking.getBookingId());
                                } else {
                                    cancelServiceBookingStatus.postValue(new MutableLiveDataEvent<>(false));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed request posts an error state and a false result, so the
                                // screen drops its loading dialog and shows the cancel error.
                                cancelServiceBookingNetworkStatus.postValue(NetworkState.error(e.getMessage()));
                                cancelServiceBookingStatus.postValue(new MutableLiveDataEvent<>(false));
                            }
                        })
        );
    }

    public LiveData<PagedList<ServiceBookingListModel>> getServiceBookingList() {
        return serviceHistoryList;
    }


    public LiveData<NetworkState> getNetworkState() {
        // Each call builds a new switchMap LiveData that follows the paging network state of the
        // current data source. It switches whenever the factory publishes a new data source, and
        // the activity calls this once.
        return Transformations.switchMap(serviceHistoryDataSourceFactory.getServiceHistoryDataSourceLiveData(), ServiceBookingHistoryDataSource::getNetworkState);
    }

    public LiveData<NetworkState> getRefreshState() {
        // Works like getNetworkState but follows the initial-load state, which reports the first
        // load of each new data source, including those created by refresh.
        return Transformations.switchMap(serviceHistoryDataSourceFactory.getServiceHistoryDataSourceLiveData(), ServiceBookingHistoryDataSource::getInitialLoad);
    }

    public MutableLiveData<NetworkState> getCancelServiceBookingNetworkState() {
        return cancelServiceBookingNetworkStatus;
    }

    public MutableLiveData<MutableLiveDataEvent<Boolean>> getCancelServiceBookingStatus() {
        return cancelServiceBookingStatus;
    }

    public void refresh() {
        // Does nothing until the factory has published a data source.
        if (serviceHistoryDataSourceFactory.getServiceHistoryDataSourceLiveData().getValue() != null) {
            serviceHistoryDataSourceFactory.getServiceHistoryDataSourceLiveData().getValue().invalidate();
        }
    }

    @Override
    public void onCleared() {
        // Disposing cancels pending requests, so their callbacks no longer post results to this
        // cleared ViewModel.
        compositeDisposable.dispose();
        super.onCleared();
    }
}
