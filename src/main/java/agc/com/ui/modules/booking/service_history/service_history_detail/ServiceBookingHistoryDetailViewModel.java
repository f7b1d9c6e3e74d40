/*
 * Runs three REST calls through RxJava on IO schedulers and hands each result to the UI through
 * LiveData. It uses postValue, which works from any thread. Every subscription goes into one
 * CompositeDisposable, which is disposed when the ViewModel is cleared, so responses that arrive
 * later are dropped. The detail and cancel calls also drive liveDataNetworkState: LOADING before
 * the request, then LOADED or an error after it. The PayPal call does not touch the network state.
 */
package agc.com.ui.modules.booking.service_history.service_history_detail;

import agc.com.GoSellApplication;
import agc.com.alarm.BookingEventManager;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.shared.model.PayPalTransactionModel;
import agc.com.ui.general.common.MutableLiveDataEvent;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.tabs.home.model.Order;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import retrofit2.Response;

/**
 * Loads a booking's detail, cancels it, and reads the PayPal transaction of a paid order. Every
 * result is posted once as a MutableLiveDataEvent; a failure posts an event holding null (false
 * for the cancel).
 */
public class ServiceBookingHistoryDetailViewModel extends ViewModel {

    /**
     * Holds every running request until onCleared disposes them.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    public MutableLiveData<MutableLiveDataEvent<PayPalTransactionModel>> liveDataPayPalTransaction = new MutableLiveData<>();
    public MutableLiveData<MutableLiveDataEvent<Order>> liveDataBookingDetail = new MutableLiveData<>();
    public MutableLiveData<MutableLiveDataEvent<Boolean>> liveDataCancelBooking = new MutableLiveData<>();
    /**
     * The detail and cancel calls share this stream, so one loading indicator covers both.
     */
    public MutableLiveData<NetworkState> liveDataNetworkState = new MutableLiveData<>();

    public void getPayPalTransaction(String orderId) {
        disposable.add(GoSellApi.getGoSellService().getPayPalTransaction(orderId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<PayPalTransactionModel>>() {
                    @Override
                    public void onSuccess(Response<PayPalTransactionModel> response) {
                        // A non-2xx response is reported as null, the same as a network error.
                        liveDataPayPalTransaction.postValue(new MutableLiveDataEvent<>(response.isSuccessful() ? response.body() : null));
                    }

                    @Override
                    public void onError(Throwable e) {
                        liveDataPayPalTransaction.postValue(new MutableLiveDataEvent<>(null));
                    }
                }));
    }

    public void getServiceBookingDetail(long bookingId) {
        liveDataNetworkState.postValue(NetworkState.LOADING);
        disposable.add(GoSellApi.getGoSellService().getServiceBookingDetail(bookingId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<Order>>() {
                    @Override
                    public void onSuccess(Response<Order> response) {
                        // LOADED is posted even for a non-success response. In that case the null
                        // body in the event carries the failure.
                        liveDataNetworkState.postValue(NetworkState.LOADED);
                        liveDataBookingDetail.postValue(new MutableLiveDataEvent<>(response.isSuccessful() ? response.body() : null));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error state carries the exception's message.
                        liveDataNetworkState.postValue(NetworkState.error(e.getMessage()));
                        liveDataBookingDetail.postValue(new MutableLiveDataEvent<>(null));
                    }
                }));
    }

    /**
     * The local reminder of the booking is dropped once the shop accepts the cancel.
     */
    public void cancelServiceBooking(long bookingId) {
        // The shop id is sent as text. It falls back to an empty id when there is no theme config.
        String shopId = GoSellApplication.getInstance().getMobileThemeConfig() != null
                ? String.valueOf(GoSellApplication.getInstance().getMobileThemeConfig().getShopId()) : "";
        liveDataNetworkState.postValue(NetworkState.LOADING);
        disposable.add(GoSellApi.getGoSellService().cancelServiceBooking(bookingId, shopId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<String>>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        liveDataNetworkState.postValue(NetworkState.LOADED);
                        // A non-success response leaves the local reminder in place.
                        if (response.isSuccessful()) {
                            BookingEventManager.getInstance().cancelBookingEvent(bookingId);
                        }
                        // Posts isSuccessful(), so any non-2xx status counts as a failed cancel
                        // whatever the body holds.
                        liveDataCancelBooking.postValue(new MutableLiveDataEvent<>(response.isSuccessful()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        liveDataNetworkState.postValue(NetworkState.error(e.getMessage()));
                        liveDataCancelBooking.postValue(new MutableLiveDataEvent<>(false));
                    }
                }));
    }

    @Override
    protected void onCleared() {
        // Disposing stops pending requests from posting to the LiveData of a cleared ViewModel.
        disposable.dispose();
        super.onCleared();
    }
}
