/*
 * View model for the cart checkout flow. It starts a Smart PayPal checkout and turns server error
 * bodies into user-facing messages. It then fetches the PayPal order detail and converts its
 * shipping address into delivery info, and finally posts the delivery checkout and adds a
 * free-shipping count to the result. Every outcome reaches the screen through the public LiveData
 * fields, mostly wrapped in MutableLiveDataEvent, while liveDataShowLoading tracks the address and
 * delivery requests. getPaypalOrderDetail reads the value last stored in
 * liveDataCheckoutSmartPaypalResult, so a checkout result must already be set there before it is
 * called.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout;

import agc.com.R;
import agc.com.rest.GoSellApi;
import agc.com.rest.response.BeeCowResponse;
import agc.com.rest.response.RestError;
import agc.com.rx.RxFunctions;
import agc.com.shared.model.smart_paypal.ErrorSmartPaypal;
import agc.com.ui.general.common.MutableLiveDataEvent;
import agc.com.ui.general.item_details.SmartPaypalCheckoutRequest;
import agc.com.ui.general.item_details.SmartPaypalCheckoutResponse;
import agc.com.ui.modules.tabs.cart.checkout.model.CheckoutDeliveryAndPaymentInfoPostModel;
import agc.com.ui.modules.tabs.cart.checkout.model.ConfirmOrderCompletedResponseModel;
import agc.com.ui.modules.tabs.cart.checkout.model.DeliveryInfoModel;
import agc.com.ui.modules.tabs.cart.checkout.model.EditShoppingCartItemsModel;
import agc.com.ui.modules.tabs.cart.checkout.model.PaypalOrderDetail;
import agc.com.ui.modules.tabs.cart.checkout.model.ResponseCheckoutWithSmartPaypalModel;
import agc.com.ui.modules.tabs.cart.product.model.CheckoutErrorResponse;
import agc.com.utils.AppUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Response;

public class ShoppingCartCheckoutViewModel extends ViewModel {
    /**
     * Holds the subscriptions added below so that onCleared can cancel them together;
     * checkoutDeliveryInfo and getFreeShippingCount subscribe without adding to it.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Carries the checkout response on success and a null-content event on failure, except for the
     * address errors that still carry an order; getPaypalOrderDetail later reads the order id from
     * the stored value.
     */
    public MutableLiveData<MutableLiveDataEvent<ResponseCheckoutWithSmartPaypalModel>> liveDataCheckoutSmartPaypalResult = new MutableLiveData<>();
    public MutableLiveData<MutableLiveDataEvent<SmartPaypalCheckoutResponse>> liveDataCheckoutSmartPaypalOrderV3Result = new MutableLiveData<>();
    /**
     * Shared by both checkout methods; the content is either a localized string or, for two error
     * keys, the raw server error body.
     */
    public MutableLiveData<MutableLiveDataEvent<String>> liveDataCheckoutSmartPaypalErrorMessage = new MutableLiveData<>();
    /**
     * Null content tells the observer that the PayPal order detail or its address could not be
     * turned into delivery info.
     */
    public MutableLiveData<MutableLiveDataEvent<DeliveryInfoModel>> liveDataConvertIntoDeliveryInfo = new MutableLiveData<>();
    /**
     * Set true before the order-detail and delivery-checkout requests and set false by whichever
     * chained callback finishes the flow.
     */
    public MutableLiveData<Boolean> liveDataShowLoading = new MutableLiveData<>();
    public MutableLiveData<MutableLiveDataEvent<ConfirmOrderCompletedResponseModel>> liveDataCheckoutDelivery = new MutableLiveData<>();
    public MutableLiveData<MutableLiveDataEvent<RestError>> liveDataCheckoutDeliveryError = new MutableLiveData<>();
    /**
     * Filled in by getPaypalOrderDetail when the detail request succeeds, just before the address
     * conversion is started.
     */
    public PaypalOrderDetail paypalOrderDetail;

    /**
     * Sends the cart items to the Smart PayPal checkout endpoint. Any non-successful response is
     * classified by searching the error body for known keys, which decides which message is posted
     * and whether a failure result follows.
     */
    public void checkoutWithSmartPaypal(EditShoppingCartItemsModel items) {
        disposable.add(GoSellApi.getGoSellService().checkoutWithSmartPaypal(items)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<ResponseCheckoutWithSmartPaypalModel>>() {

                    @Override
                    public void onSuccess(Response<ResponseCheckoutWithSmartPaypalModel> objectResponse) {
                        // Success needs both a 2xx status and a parsed body; a 2xx response with
                        // an empty body goes to the error branch.
                        if (objectResponse.isSuccessful() && objectResponse.body() != null)
                            liveDataCheckoutSmartPaypalResult.postValue(new MutableLiveDataEvent<>(objectResponse.body()));
                        else {
                            // Starts empty so the contains checks below still run, and fall
                            // through to the generic message, when the error body cannot be read.
                            String error = "";

                            try {
                                error = objectResponse.errorBody().string();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            // Stays null when the body is not JSON of this shape, which rules out
                            // the address branch below.
                            ErrorSmartPaypal errorSmartPaypal = null;
                            try {
                                errorSmartPaypal = new Gson().fromJson(error, ErrorSmartPaypal.class);
                            } catch (Exception e) {
                            }

                            // Address errors still carry the created order, so it is passed on as a result
                            if ((error.contains("error.paypal.invalid_address") || error.contains("error.deliveryInfo")) && errorSmartPaypal != null && errorSmartPaypal.getParams() != null &&
                                    errorSmartPaypal.getParams().getOrder() != null) {
                                ResponseCheckoutWithSmartPaypalModel responseCheckoutWithSmartPaypalModel = new ResponseCheckoutWithSmartPaypalModel();
                                // The error body carries only the order, so the return URL is set
                                // to empty.
                                responseCheckoutWithSmartPaypalModel.setPaypalReturnUrl("");
                                responseCheckoutWithSmartPaypalModel.setOrder(errorSmartPaypal.getParams().getOrder());
                                liveDataCheckoutSmartPaypalResult.postValue(new MutableLiveDataEvent<>(responseCheckoutWithSmartPaypalModel));
                                // Returning here skips the null-result post at the end, so the
                                // observer gets the order instead of a failure.
                                return;
                            } else if (error.contains("error.validation") && error.contains("error.deliveryInfo.phoneNumber.blank")) {
                                liveDataCheckoutSmartPaypalErrorMessage.postValue(new MutableLiveDataEvent<>(AppUtils.getString(R.string.fragment_career_submit_job_applying_dialog_tv_have_no_phone_numbers_title)));
                            } else if (error.contains("error.order.checkout.noDimension")) {
                                liveDataCheckoutSmartPaypalErrorMessage.postValue(new MutableLiveDataEvent<>(AppUtils.getString(R.string.error_smart_paypal_self_delivery_method_is_not_enabled)));
                            } else if (error.contains("error.order.updateDeliveryInfo")) {
                                liveDataCheckoutSmartPaypalErrorMessage.postValue(new MutableLiveDataEvent<>(AppUtils.getString(R.string.error_smart_paypal_no_shipping_rule)));
                            } else if (error.contains("error.item.notFound") || error.contains("error.item.deleted")) {
                                liveDataCheckoutSmartPaypalErrorMessage.postValue(new MutableLiveDataEvent<>(AppUtils.getString(R.string.shopping_cart_checkout_item_error_deleted_1)));
                            } else if (error.contains("error.item.outOfStock")) {
                                try {
                                    // Reads the remaining quantity of the first item error. A body
                                    // with no params or an empty item error list throws inside
                                    // this try, and the generic message is posted instead.
                                    CheckoutErrorResponse checkoutErrorResponse = new Gson().fromJson(error, CheckoutErrorResponse.class);
                                    liveDataCheckoutSmartPaypalErrorMessage.postValue(new MutableLiveDataEvent<>(AppUtils.getString(R.string.remaining_x, checkoutErrorResponse.getParams().getItemErrors().get(0).params.remainingQuantity)));
                                } catch (Exception e) {
                                    liveDataCheckoutSmartPaypalErrorMessage.postValue(new MutableLiveDataEvent<>(AppUtils.getString(R.string.error_toast_something_went_wrong)));
                                }
                            } else if (error.contains("error.store.not.enable.guest.checkout")) {
                                // The raw error body is passed on unchanged as the message, not a
                                // localized string.
                                liveDataCheckoutSmartPaypalErrorMessage.postValue(new MutableLiveDataEvent<>(error));
                            } else if (error.contains("error.order.shipping.service.not.available")) {
                                liveDataCheckoutSmartPaypalErrorMessage.postValue(new MutableLiveDataEvent<>(error));
                            } else {
                                liveDataCheckoutSmartPaypalErrorMessage.postValue(new MutableLiveDataEvent<>(AppUtils.getString(R.string.error_toast_something_went_wrong)));
                            }

                            // Every error path that reaches this point posts a message first and
                            // then a null result, so observers can show the message and then treat
                            // the checkout as failed.
                            liveDataCheckoutSmartPaypalResult.postValue(new MutableLiveDataEvent<>(null));
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures post only the null result; no message is
                        // sent to liveDataCheckoutSmartPaypalErrorMessage.
                        liveDataCheckoutSmartPaypalResult.postValue(new MutableLiveDataEvent<>(null));
                    }
                }));
    }

    /**
     * Looks up the PayPal order behind the last checkout result. It returns without doing anything
     * if no result has been stored yet, and on success it chains into getAddressCode, which
     * finishes the loading state.
     */
    public void getPaypalOrderDetail() {
        if (liveDataCheckoutSmartPaypalResult.getValue() == null) return;
        liveDataShowLoading.postValue(true);
        ResponseCheckoutWithSmartPaypalModel model = liveDataCheckoutSmartPaypalResult.getValue().peekContent();
        // The order id comes from the stored checkout result, so this must run after
        // checkoutWithSmartPaypal has produced a response.
        disposable.add(GoSellApi.getMarketService().getPaypalOrderDetail(model.getPaypalOrderId())
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new BeeCowResponse<Response<PaypalOrderDetail>>() {
                    @Override
                    public void onData(Response<PaypalOrderDetail> stringResponse) {
                        if (stringResponse.isSuccessful() && stringResponse.body() != null) {
                            // Kept on the view model for later use; loading is not cleared here
                            // because getAddressCode clears it when the conversion finishes.
                            ShoppingCartCheckoutViewModel.this.paypalOrderDetail = stringResponse.body();
                            getAddressCode(paypalOrderDetail);
                        } else {
                            // A failed or empty detail ends the flow: loading is hidden and a null
                            // delivery info tells the observer that nothing was converted.
                            liveDataShowLoading.postValue(false);
                            liveDataConvertIntoDeliveryInfo.postValue(new MutableLiveDataEvent<>(null));
                        }
                    }

                    @Override
                    public void onError(RestError error) {
                        liveDataConvertIntoDeliveryInfo.postValue(new MutableLiveDataEvent<>(null));
                        liveDataShowLoading.postValue(false);
                    }
                }));
    }

    /**
     * Converts the shipping address of the first purchase unit only. When there are no purchase
     * units or no shipping address, no request is made and nothing is posted.
     */
    private void getAddressCode(PaypalOrderDetail model) {
        if (model.purchaseUnits != null && !model.purchaseUnits.isEmpty() && model.purchaseUnits.get(0).shippingDetail != null && model.purchaseUnits.get(0).shippingDetail.addressPortable != null) {
            String name = "";
            // The name defaults to empty when the shipping detail has no name, so
            // convertToDeliveryInfo always gets a non-null string.
            if (model.purchaseUnits.get(0).shippingDetail.name != null)
                name = model.purchaseUnits.get(0).shippingDetail.name.fullName;
            // A final copy of the name, so the anonymous callback below can capture it.
            final String finalName = name;
            disposable.add(GoSellApi.getMarketService().convertAddressToAddressCode(model.purchaseUnits.get(0).shippingDetail.addressPortable)
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribeWith(new BeeCowResponse<Response<ArrayList<PaypalOrderDetail.AddressPortable>>>() {
                        @Override
                        public void onData(Response<ArrayList<PaypalOrderDetail.AddressPortable>> stringResponse) {
                            // Only the first converted address is used; it is combined with the
                            // buyer name and the original PayPal address. An empty list posts no
                            // delivery info, but loading is still cleared on the next line.
                            if (stringResponse.isSuccessful() && stringResponse.body() != null && !stringResponse.body().isEmpty())
                                liveDataConvertIntoDeliveryInfo.postValue(new MutableLiveDataEvent<>(stringResponse.body().get(0).convertToDeliveryInfo(finalName, model.purchaseUnits.get(0).shippingDetail.addressPortable)));
                            liveDataShowLoading.postValue(false);
                        }

                        @Override
                        public void onError(RestError error) {
                            liveDataConvertIntoDeliveryInfo.postValue(new MutableLiveDataEvent<>(null));
                            liveDataShowLoading.postValue(false);
                        }
                    }));
        }
    }

    /**
     * Submits the delivery and payment info, then fetches the free-shipping count before
     * publishing the result, so loading stays visible across both requests.
     */
    public void checkoutDeliveryInfo(CheckoutDeliveryAndPaymentInfoPostModel model) {
        liveDataShowLoading.postValue(true);
        GoSellApi.getMarketService().checkoutDeliveryInfo(model)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<ConfirmOrderCompletedResponseModel>>() {
                    @Override
                    public void onData(Response<ConfirmOrderCompletedResponseModel> stringResponse) {
                        if (stringResponse.isSuccessful() && stringResponse.body() != null) {
                            // Loading stays on here; getFreeShippingCount clears it after
                            // attaching the count.
                            getFreeShippingCount(stringResponse.body());
                        } else {
                            liveDataCheckoutDelivery.postValue(new MutableLiveDataEvent<>(null));
                            liveDataShowLoading.postValue(false);
                        }
                    }

                    @Override
                    public void onError(RestError error) {
                        // The error gets both a null result, so observers can stop waiting, and
                        // the RestError itself, so they can show the details.
                        liveDataCheckoutDelivery.postValue(new MutableLiveDataEvent<>(null));
                        liveDataCheckoutDeliveryError.postValue(new MutableLiveDataEvent<>(error));
                        liveDataShowLoading.postValue(false);
                    }
                });
    }

    /**
     * Adds the daily free-shipping count to a completed checkout. The checkout result is posted
     * whatever happens to this request, so the order outcome never depends on it.
     */
    private void getFreeShippingCount(final ConfirmOrderCompletedResponseModel checkoutModel) {
        GoSellApi.getMarketService().getFreeShipUserPerDay()
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<String>>() {
                    @Override
                    public void onData(Response<String> stringResponse) {
                        if (stringResponse != null && stringResponse.isSuccessful()) {
                            // -1 when the body is not a number
                            int total = -1;
                            try {
                                // For example, a body of "3" sets 3. A null body also throws
                                // NumberFormatException here, so it leaves total at -1 as well.
                                total = Integer.parseInt(stringResponse.body());
                            } catch (NumberFormatException e) {

                            }
                            // Only a successful response sets the count; otherwise the model keeps
                            // whatever totalFreeship it already had.
                            checkoutModel.setTotalFreeship(total);
                        }
                        liveDataCheckoutDelivery.postValue(new MutableLiveDataEvent<>(checkoutModel));
                        liveDataShowLoading.postValue(false);
                    }

                    @Override
                    public void onError(RestError error) {
                        // A failed count request still completes the checkout with the model
                        // unchanged.
                        liveDataCheckoutDelivery.postValue(new MutableLiveDataEvent<>(checkoutModel));
                        liveDataShowLoading.postValue(false);
                    }
                });
    }

    /**
     * Order-V3 variant of the Smart PayPal checkout. It maps error keys to messages with the same
     * rules as checkoutWithSmartPaypal, but has no branch that recovers an order from an address
     * error and never posts a null result, so observers learn of a failure only from the error
     * message.
     */
    public void checkoutWithSmartPaypalOrderV3(SmartPaypalCheckoutRequest request) {
        disposable.add(GoSellApi.getGoSellService().checkoutWithSmartPaypalOrderV3(request)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<SmartPaypalCheckoutResponse>>() {

                    @Override
                    public void onSuccess(Response<SmartPaypalCheckoutResponse> objectResponse) {
                        if (objectResponse.isSuccessful() && objectResponse.body() != null)
                            liveDataCheckoutSmartPaypalOrderV3Result.postValue(new MutableLiveDataEvent<>(objectResponse.body()));
                        else {
                            // Starts empty so the contains checks below still work when reading
                            // the body throws IOException.
                            String error = "";

                            try {
                                error = objectResponse.errorBody().string();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            // As in checkoutWithSmartPaypal, the first matching key wins; a body
                            // with no known key gets the generic message.
                            if (error.contains("error.validation") && error.contains("error.deliveryInfo.phoneNumber.blank")) {
                                liveDataCheckoutSmartPaypalErrorMessage.postValue(new MutableLiveDataEvent<>(AppUtils.getString(R.string.fragment_career_submit_job_applying_dialog_tv_have_no_phone_numbers_title)));
                            } else if (error.contains("error.order.checkout.noDimension")) {
                                liveDataCheckoutSmartPaypalErrorMessage.postValue(new MutableLiveDataEvent<>(AppUtils.getString(R.string.error_smart_paypal_self_delivery_method_is_not_enabled)));
                            } else if (error.contains("error.order.updateDeliveryInfo")) {
                                liveDataCheckoutSmartPaypalErrorMessage.postValue(new MutableLiveDataEvent<>(AppUtils.getString(R.string.error_smart_paypal_no_shipping_rule)));
                            } else if (error.contains("error.item.notFound") || error.contains("error.item.deleted")) {
                                liveDataCheckoutSmartPaypalErrorMessage.postValue(new MutableLiveDataEvent<>(AppUtils.getString(R.string.shopping_cart_checkout_item_error_deleted_1)));
                            } else if (error.contains("error.item.outOfStock")) {
                                try {
                                    // An error body without params or item errors throws here and
                                    // falls back to the generic message.
                                    CheckoutErrorResponse checkoutErrorResponse = new Gson().fromJson(error, CheckoutErrorResponse.class);
                                    liveDataCheckoutSmartPaypalErrorMessage.postValue(new MutableLiveDataEvent<>(AppUtils.getString(R.string.remaining_x, checkoutErrorResponse.getParams().getItemErrors().get(0).params.remainingQuantity)));
                                } catch (Exception e) {
                                    liveDataCheckoutSmartPaypalErrorMessage.postValue(new MutableLiveDataEvent<>(AppUtils.getString(R.string.error_toast_something_went_wrong)));
                                }
                            } else if (error.contains("error.store.not.enable.guest.checkout")) {
                                liveDataCheckoutSmartPaypalErrorMessage.postValue(new MutableLiveDataEvent<>(error));
                            } else if (error.contains("error.order.shipping.service.not.available")) {
                                liveDataCheckoutSmartPaypalErrorMessage.postValue(new MutableLiveDataEvent<>(error));
                            } else {
                                liveDataCheckoutSmartPaypalErrorMessage.postValue(new MutableLiveDataEvent<>(AppUtils.getString(R.string.error_toast_something_went_wrong)));
                            }

                        }
                    }


                    // Network and parsing failures post nothing, so no V3 result or error message
                    // reaches the observers.
                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    /**
     * Called when the view model is destroyed; it cancels the requests held in disposable so their
     * callbacks stop posting to LiveData.
     */
    @Override
    protected void onCleared() {
        disposable.dispose();
        disposable.clear();
        super.onCleared();
    }
}
