/*
 * Runs the payment step of a service booking: confirm by cash, by bank transfer or online, finish
 * an online confirmation, cancel a checkout session and check a PayPal order. Each method except
 * cancelCheckoutSession works the same way. It posts LOADING on the shared networkState stream,
 * then sends one request through a service from GoSellApi, then posts LOADED along with the
 * outcome on a stream kept for that request. On success the raw Retrofit Response is forwarded, so
 * a non-2xx reply still arrives as a non-null event. A thrown error arrives as an event wrapping
 * null, and only checkStatusPayPalOrder unwraps the body itself. Every subscription goes into one
 * CompositeDisposable.
 */
package agc.com.ui.modules.booking.service_booking.payment;

import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.common.MutableLiveDataEvent;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.booking.model.RequestServiceConfirmPayment;
import agc.com.ui.modules.booking.model.ServiceBookingCompleteResponseModel;
import agc.com.ui.modules.tabs.cart.checkout.model.ConfirmOnlineResponse;
import agc.com.ui.modules.tabs.cart.checkout.model.ResponsePaypalCaptureResult;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonElement;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import retrofit2.Response;

public class ServiceBookingPaymentViewModel extends ViewModel {

    /**
     * Collects the Disposable returned by each subscribeWith call, so all pending requests hang
     * off this one container.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Shared by every request except cancelCheckoutSession, so a screen watching it sees LOADING
     * and LOADED for whichever call ran last.
     */
    private MutableLiveData<MutableLiveDataEvent<NetworkState>> networkState = new MutableLiveData<>();
    /**
     * Result of the cash confirmation. The event wraps the full Response on any completed HTTP
     * exchange and wraps null only when the Single errors.
     */
    private MutableLiveData<MutableLiveDataEvent<Response<ServiceBookingCompleteResponseModel>>> liveDataConfirmPaymentCashResult = new MutableLiveData<>();
    /**
     * Online confirmation result, typed as ConfirmOnlineResponse rather than the booking-complete
     * model used by the other flows.
     */
    private MutableLiveData<MutableLiveDataEvent<Response<ConfirmOnlineResponse>>> liveDataConfirmPaymentOnlineResult = new MutableLiveData<>();
    private MutableLiveData<MutableLiveDataEvent<Response<ServiceBookingCompleteResponseModel>>> liveDataFinishConfirmPaymentOnlineResult = new MutableLiveData<>();
    private MutableLiveData<MutableLiveDataEvent<Response<ServiceBookingCompleteResponseModel>>> liveDataConfirmPaymentBankTransferResult = new MutableLiveData<>();
    /**
     * Unlike the other result streams, this one is public and carries the response body, not the
     * Response, so a null event means failure of any kind.
     */
    public MutableLiveData<MutableLiveDataEvent<ResponsePaypalCaptureResult>> liveDataPaypalCaptureResult = new MutableLiveData<>();




    /*
    CONFIRM ORDER TO PAY BY CASH
     */
    public void confirmPaymentByCash(RequestServiceConfirmPayment requestServiceConfirmPayment) {
        // LOADING is posted before the request is built, so the observer sees it even if the
        // request fails at once.
        networkState.postValue(new MutableLiveDataEvent<>(NetworkState.LOADING));
        disposable.add(GoSellApi.getGoSellService()
                .serviceBookingConfirmPaymentCash(requestServiceConfirmPayment)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<ServiceBookingCompleteResponseModel>>() {
                    @Override
                    public void onSuccess(Response<ServiceBookingCompleteResponseModel> response) {
                        // onSuccess only means an HTTP reply came back. An error status such as
                        // 500 also lands here, and the observer must check isSuccessful on the
                        // wrapped Response.
                        networkState.postValue(new MutableLiveDataEvent<>(NetworkState.LOADED));
                        liveDataConfirmPaymentCashResult.postValue(new MutableLiveDataEvent<>(response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure or parse error comes here. The observer receives an
                        // event whose value is null instead of a Response.
                        networkState.postValue(new MutableLiveDataEvent<>(NetworkState.LOADED));
                        liveDataConfirmPaymentCashResult.postValue(new MutableLiveDataEvent<>(null));
                    }
                }));
    }

    /*
    CONFIRM ORDER TO PAY BY BANK TRANSFER
     */
    public void confirmPaymentByBankTransfer(RequestServiceConfirmPayment requestServiceConfirmPayment) {
        // Same flow as the cash path, but it goes to the bank transfer endpoint and reports on its
        // own stream.
        networkState.postValue(new MutableLiveDataEvent<>(NetworkState.LOADING));
        disposable.add(GoSellApi.getGoSellService()
                .serviceBookingConfirmPaymentBankTransfer(requestServiceConfirmPayment)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<ServiceBookingCompleteResponseModel>>() {
                    @Override
                    public void onSuccess(Response<ServiceBookingCompleteResponseModel> response) {
                        networkState.postValue(new MutableLiveDataEvent<>(NetworkState.LOADED));
                        liveDataConfirmPaymentBankTransferResult.postValue(new MutableLiveDataEvent<>(response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This path posts the result before LOADED, the reverse of the cash path.
                        // An observer of both streams should not rely on which event arrives
                        // first.
                        liveDataConfirmPaymentBankTransferResult.postValue(new MutableLiveDataEvent<>(null));
                        networkState.postValue(new MutableLiveDataEvent<>(NetworkState.LOADED));
                    }
                }));
    }

    /*
    CONFIRM ORDER TO PAY BY ONLINE
     */
    public void confirmPaymentOnline(RequestServiceConfirmPayment requestServiceConfirmPayment,
                                     String paymentProvider) {
        // paymentProvider is passed to the service unchanged, next to the request body.
        networkState.postValue(new MutableLiveDataEvent<>(NetworkState.LOADING));
        disposable.add(
                GoSellApi.getGoSellService()
                        .serviceBookingConfirmOnline(requestServiceConfirmPayment, paymentProvider)
                        .compose(RxFunctions.applyIOSchedulersSingle())
                        .subscribeWith(new DisposableSingleObserver<Response<ConfirmOnlineResponse>>() {
                            @Override
                            public void onSuccess(Response<ConfirmOnlineResponse> response) {
                                networkState.postValue(new MutableLiveDataEvent<>(NetworkState.LOADED));
                                // The raw Response goes out, so for a 4xx reply the observer gets
                                // a non-null Response whose body is null.
                                liveDataConfirmPaymentOnlineResult.postValue(new MutableLiveDataEvent<>(response));
                            }

                            @Override
                            public void onError(Throwable e) {
                                liveDataConfirmPaymentOnlineResult.postValue(new MutableLiveDataEvent<>(null));
                                networkState.postValue(new MutableLiveDataEvent<>(NetworkState.LOADED));
                            }
                        }));
    }

    /*
    FINISH CONFIRMING ONLINE PAYMENT OF THE SERVICE ORDER GROUP
     */
    public void finishServiceBookingConfirmOnline(long bcServiceOrderGroupId,
                                                  final String paymentProvider) {
        // This flow is keyed only by the order group id and the provider and sends no request
        // body.
        networkState.postValue(new MutableLiveDataEvent<>(NetworkState.LOADING));
        disposable.add(
                GoSellApi.getGoSellService()
                        .finishServiceBookingConfirmOnline(bcServiceOrderGroupId, paymentProvider)
                        .compose(RxFunctions.applyIOSchedulersSingle())
                        .subscribeWith(new DisposableSingleObserver<Response<ServiceBookingCompleteResponseModel>>() {
                            @Override
                            public void onSuccess(Response<ServiceBookingCompleteResponseModel> response) {
                                networkState.postValue(new MutableLiveDataEvent<>(NetworkState.LOADED));
                                liveDataFinishConfirmPaymentOnlineResult.postValue(new MutableLiveDataEvent<>(response));
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed finish call yields a null-wrapped event, the same as
                                // the other flows.
                                liveDataFinishConfirmPaymentOnlineResult.postValue(new MutableLiveDataEvent<>(null));
                                networkState.postValue(new MutableLiveDataEvent<>(NetworkState.LOADED));
                            }

                        })
        );

    }

    /*
    CANCEL CHECKOUT SESSION OF THE SERVICE ORDER GROUP, RESULT IS IGNORED
     */
    public void cancelCheckoutSession(long bcServiceOrderGroupId) {
        // Posts nothing on networkState, so no loading state shows for this call and no stream
        // reports its outcome.
        disposable.add(GoSellApi.getGoSellService().cancelCheckoutSession(bcServiceOrderGroupId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<JsonElement>>() {
                    @Override
                    public void onSuccess(Response<JsonElement> response) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                })
        );
    }

    /**
     * Uses getMarketService instead of getGoSellService, unlike every other call here.
     */
    public void checkStatusPayPalOrder(String approveId) {
        networkState.postValue(new MutableLiveDataEvent<>(NetworkState.LOADING));
        disposable.add(
                GoSellApi.getMarketService().checkStatusPayPalOrder(approveId)
                        .compose(RxFunctions.applyIOSchedulersSingle())
                        .subscribeWith(new DisposableSingleObserver<Response<ResponsePaypalCaptureResult>>() {
                            @Override
                            public void onSuccess(Response<ResponsePaypalCaptureResult> response) {
                                // Turns a non-2xx reply, or a 2xx reply with an empty body, into
                                // null, the same value a thrown error produces. Observers
                                // therefore cannot tell these cases apart.
                                if (response.isSuccessful() && response.body() != null) {
                                    liveDataPaypalCaptureResult.postValue(new MutableLiveDataEvent<>(response.body()));
                                } else {
                                    liveDataPaypalCaptureResult.postValue(new MutableLiveDataEvent<>(null));
                                }
                                // LOADED is posted after the result here, the same order as in the
                                // error branch below.
                                networkState.postValue(new MutableLiveDataEvent<>(NetworkState.LOADED));
                            }

                            @Override
                            public void onError(Throwable e) {
                                networkState.postValue(new MutableLiveDataEvent<>(NetworkState.LOADED));
                                liveDataPaypalCaptureResult.postValue(new MutableLiveDataEvent<>(null));
                            }
                        }));
    }

    /*
    GETTER
     */
    public MutableLiveData<MutableLiveDataEvent<NetworkState>> getNetworkState() {
        // Getters hand back the MutableLiveData itself, so callers can also post into these
        // streams.
        return networkState;
    }

    public MutableLiveData<MutableLiveDataEvent<Response<ServiceBookingCompleteResponseModel>>> getLiveDataConfirmPaymentCashResult() {
        return liveDataConfirmPaymentCashResult;
    }

    public MutableLiveData<MutableLiveDataEvent<Response<ConfirmOnlineResponse>>> getLiveDataConfirmPaymentOnlineResult() {
        return liveDataConfirmPaymentOnlineResult;
    }

    public MutableLiveData<MutableLiveDataEvent<Response<ServiceBookingCompleteResponseModel>>> getLiveDataFinishConfirmPaymentOnlineResult() {
        return liveDataFinishConfirmPaymentOnlineResult;
    }

    public MutableLiveData<MutableLiveDataEvent<Response<ServiceBookingCompleteResponseModel>>> getLiveDataConfirmPaymentBankTransferResult() {
        return liveDataConfirmPaymentBankTransferResult;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
