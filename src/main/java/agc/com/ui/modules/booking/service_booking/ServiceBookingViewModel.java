/*
 * Sends service booking requests to the cart API and reports each outcome through LiveData that a
 * screen can observe. Every request first posts LOADING to the shared networkState. On an HTTP
 * success it then posts LOADED followed by the returned cart; on an HTTP failure or a request
 * error it posts a null cart and an error state. Adding a booking reports on
 * makeServiceBookingStatus, both edit calls share editServiceCartItemStatus, and the full edit
 * sends request errors to editServiceCartItemError instead of a null cart.
 */
package agc.com.ui.modules.booking.service_booking;

import agc.com.rest.GoSellApi;
import agc.com.rest.response.BeeCowResponse;
import agc.com.rest.response.RestError;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.common.MutableLiveDataEvent;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.booking.model.EditServiceBookingRequestModel;
import agc.com.ui.modules.tabs.cart.checkout.model.MyShoppingCartModel;
import agc.com.ui.modules.tabs.cart.checkout.model.ServiceBookingRequestModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import retrofit2.Response;

public class ServiceBookingViewModel extends ViewModel {

  /**
   * One network state serves all three requests, so overlapping calls interleave their LOADING,
   * LOADED and error values on it.
   */
  private MutableLiveData<MutableLiveDataEvent<NetworkState>> networkState =
      new MutableLiveData<>();
  private MutableLiveData<MutableLiveDataEvent<MyShoppingCartModel>> makeServiceBookingStatus = new MutableLiveData<>();
  private MutableLiveData<MutableLiveDataEvent<MyShoppingCartModel>> editServiceCartItemStatus = new MutableLiveData<>();
  private MutableLiveData<MutableLiveDataEvent<RestError>> editServiceCartItemError = new MutableLiveData<>();

  public void addServiceBookingToCart(ServiceBookingRequestModel bookingRequest) {
    // postValue is used because the callbacks may run off the main thread; it accepts calls from
    // any thread and delivers to observers on the main thread.
    networkState.postValue(new MutableLiveDataEvent<>(NetworkState.LOADING));
    GoSellApi.getGoSellService()
             .addServiceToCart(bookingRequest)
             .compose(RxFunctions.applyIOSchedulersSingle())
             .subscribe(new BeeCowResponse<Response<MyShoppingCartModel>>() {
               @Override public void onData(Response<MyShoppingCartModel> data) {
                 // isSuccessful covers HTTP 2xx codes; other codes arrive here rather than in
                 // onError, so both paths have to report failure.
                 if (data.isSuccessful()) {
                   networkState.postValue(new MutableLiveDataEvent<>(NetworkState.LOADED));
                   makeServiceBookingStatus.postValue(new MutableLiveDataEvent<>(data.body()));
                 } else {
                   // A null cart inside the event is the failure signal for observers of the
                   // booking status; the error text here is fixed rather than taken from the
                   // response.
                   makeServiceBookingStatus.postValue(new MutableLiveDataEvent<>(null));
                   networkState.postValue(new MutableLiveDataEvent<>(NetworkState.error("Cannot make service booking")));
                 }
               }

               // For failures routed to onError, the error state carries the message from the
               // RestError.
               @Override public void onError(RestError error) {
                 makeServiceBookingStatus.postValue(new MutableLiveDataEvent<>(null));
                 networkState.postValue(new MutableLiveDataEvent<>(NetworkState.error(error.getMessage())));
               }
             });
  }

  public void editServiceCartItemWithOnlyChangeQuantity(ServiceBookingRequestModel bookingRequest) {
    networkState.postValue(new MutableLiveDataEvent<>(NetworkState.LOADING));
    GoSellApi.getGoSellService()
             .editServiceBookingCartItemWithOnlyChangeQuantity(bookingRequest)
             .compose(RxFunctions.applyIOSchedulersSingle())
             .subscribe(new BeeCowResponse<Response<MyShoppingCartModel>>() {
               @Override public void onData(Response<MyShoppingCartModel> data) {
                 if (data.isSuccessful()) {
                   networkState.postValue(new MutableLiveDataEvent<>(NetworkState.LOADED));
                   editServiceCartItemStatus.postValue(new MutableLiveDataEvent<>(data.body()));
                 } else {
                   editServiceCartItemStatus.postValue(new MutableLiveDataEvent<>(null));
                   // The edit calls reuse the same fixed failure text as the booking call.
                   networkState.postValue(new MutableLiveDataEvent<>(NetworkState.error("Cannot make service booking")));
                 }
               }

               @Override public void onError(RestError error) {
                 editServiceCartItemStatus.postValue(new MutableLiveDataEvent<>(null));
                 networkState.postValue(new MutableLiveDataEvent<>(NetworkState.error(error.getMessage())));
               }
             });
  }

  public void editServiceCartItem(EditServiceBookingRequestModel bookingRequest) {
    networkState.postValue(new MutableLiveDataEvent<>(NetworkState.LOADING));
    GoSellApi.getGoSellService()
             .editServiceBookingCartItem(bookingRequest)
             .compose(RxFunctions.applyIOSchedulersSingle())
             .subscribe(new BeeCowResponse<Response<MyShoppingCartModel>>() {
               @Override public void onData(Response<MyShoppingCartModel> data) {
                 if (data.isSuccessful()) {
                   networkState.postValue(new MutableLiveDataEvent<>(NetworkState.LOADED));
                   editServiceCartItemStatus.postValue(new MutableLiveDataEvent<>(data.body()));
                 } else {
                   editServiceCartItemStatus.postValue(new MutableLiveDataEvent<>(null));
                   networkState.postValue(new MutableLiveDataEvent<>(NetworkState.error("Cannot make service booking")));
                 }
               }

               @Override public void onError(RestError error) {
                 // Unlike the other two methods, a request error here leaves
                 // editServiceCartItemStatus untouched and posts the RestError itself, so
                 // observers must watch both streams to see every failure.
                 editServiceCartItemError.postValue(new MutableLiveDataEvent<RestError>(error));
                 networkState.postValue(new MutableLiveDataEvent<>(NetworkState.error(error.getMessage())));
               }
             });
  }

  /**
   * Each getter returns the same LiveData object that the requests post to.
   */
  public MutableLiveData<MutableLiveDataEvent<NetworkState>> getNetworkState() {
    return networkState;
  }

  public MutableLiveData<MutableLiveDataEvent<MyShoppingCartModel>> getMakeServiceBookingStatus() {
    return makeServiceBookingStatus;
  }

  public MutableLiveData<MutableLiveDataEvent<MyShoppingCartModel>> getEditServiceCartItemStatus() {
    return editServiceCartItemStatus;
  }

  public MutableLiveData<MutableLiveDataEvent<RestError>> getEditServiceCartItemError() {
    return editServiceCartItemError;
  }

  @Override
  public void onCleared() {
    super.onCleared();
  }
}
