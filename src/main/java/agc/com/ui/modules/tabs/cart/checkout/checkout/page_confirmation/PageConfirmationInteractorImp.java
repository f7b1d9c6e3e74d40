/*
 * Carries out each checkout-confirmation request by calling the market service from GoSellApi,
 * passing the Single through RxFunctions.applyIOSchedulersSingle() and subscribing a
 * BeeCowResponse typed on the Retrofit Response. Every method follows one path: onData passes the
 * body of a 2xx response to the listener's onSuccess, and onError forwards the RestError to
 * onRestError. The class holds no fields, and the subscriptions are not kept, so a listener is the
 * only route by which a result comes back.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.page_confirmation;

import agc.com.rest.GoSellApi;
import agc.com.rest.response.BeeCowResponse;
import agc.com.rest.response.RestError;
import agc.com.rx.RxFunctions;
import agc.com.ui.modules.tabs.cart.checkout.model.CheckoutConfirmModel;
import agc.com.ui.modules.tabs.cart.checkout.model.CheckoutPaypalResponse;
import agc.com.ui.modules.tabs.cart.checkout.model.ConfirmOnlineResponse;
import agc.com.ui.modules.tabs.cart.checkout.model.ConfirmOrderCompletedResponseModel;
import agc.com.ui.modules.tabs.cart.checkout.model.ResponsePaypalCaptureResult;

import retrofit2.Response;

/**
 * Holds no state, so one instance can serve overlapping requests; each call's listener is captured
 * only by its own subscriber.
 */
public class PageConfirmationInteractorImp implements PageConfirmationInteractor {

    @Override
    public void checkoutConfirmCod(CheckoutConfirmModel info, final OnCheckoutConfirmCodListener listener) {
        // Retrofit's Rx call adapter sends the request when subscribe runs, so compose is applied
        // before it; nothing here keeps the subscription or cancels it later.
        GoSellApi.getMarketService()
                .checkoutConfirmCod(info)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<ConfirmOrderCompletedResponseModel>>() {
                    @Override
                    public void onData(Response<ConfirmOrderCompletedResponseModel> response) {
                        // Only a successful response gets here: BeeCowResponse hands any other
                        // status to onError, which reaches the listener's onRestError.
                        if(listener != null && response != null && response.isSuccessful()){
                            // body() can be null for a 2xx reply without content, such as a 204,
                            // so onSuccess has to cope with a null model.
                            listener.onSuccess(response.body());
                        }
                    }

                    @Override
                    public void onError(RestError restError) {
                        // A null listener is accepted on both paths: the request still goes out
                        // and its outcome is dropped.
                        if(listener != null){
                            listener.onRestError(restError);
                        }
                    }
                });
    }

    @Override
    public void checkoutConfirmBankTransfer(CheckoutConfirmModel info, final OnCheckoutConfirmCodListener listener) {
        // Same flow as checkoutConfirmCod, but it calls the service's checkoutConfirmBankTransfer
        // and reports through the Cod listener type the interface prescribes.
        GoSellApi.getMarketService()
                .checkoutConfirmBankTransfer(info)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<ConfirmOrderCompletedResponseModel>>() {
                    @Override
                    public void onData(Response<ConfirmOrderCompletedResponseModel> response) {
                        // Same rule as the cash-on-delivery call: any other status goes to
                        // onError.
                        if(listener != null && response != null && response.isSuccessful()){
                            // isSuccessful covers codes 200 to 299, so a 200 or 201 lands here,
                            // while a 302 or 400 skips this branch.
                            listener.onSuccess(response.body());
                        }
                    }

                    @Override
                    public void onError(RestError restError) {
                        if(listener != null){
                            listener.onRestError(restError);
                        }
                    }
                });
    }

    @Override
    public void finishOnlinePayment(String bcOrderGroupId, String selectedType, final OnFinishOnlinePaymentListener listener) {
        // Sends the two strings and no CheckoutConfirmModel, yet expects the same completed-order
        // model as the confirm calls.
        GoSellApi.getMarketService()
                .finishCheckoutConfirmOnline(bcOrderGroupId, selectedType)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<ConfirmOrderCompletedResponseModel>>() {
                    @Override
                    public void onData(Response<ConfirmOrderCompletedResponseModel> response) {
                        // Non-successful responses go to onError, as in the other calls.
                        if(listener != null && response != null && response.isSuccessful()){
                            listener.onSuccess(response.body());
                        }
                    }

                    @Override
                    public void onError(RestError restError) {
                        if(listener != null){
                            listener.onRestError(restError);
                        }
                    }
                });
    }

    @Override
    public void checkoutConfirmOnline(CheckoutConfirmModel info, String selectedType, final OnCheckoutConfirmOnlineListener listener) {
        // The only confirm call that passes selectedType on to the service, and its body type is
        // ConfirmOnlineResponse.
        GoSellApi.getMarketService()
                .checkoutConfirmOnline(info, selectedType)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<ConfirmOnlineResponse>>() {
                    @Override
                    public void onData(Response<ConfirmOnlineResponse> response) {
                        // Non-successful responses go to onError, as in the other calls.
                        if(listener != null && response != null && response.isSuccessful()){
                            // The ConfirmOnlineResponse is forwarded as is; this layer reads
                            // nothing from it.
                            listener.onSuccess(response.body());
                        }
                    }

                    @Override
                    public void onError(RestError restError) {
                        if(listener != null){
                            listener.onRestError(restError);
                        }
                    }
                });
    }

    @Override
    public void checkoutConfirmDebt(CheckoutConfirmModel info, final OnCheckoutConfirmDebtListener listener) {
        // Same flow as the Cod call, against the service's checkoutConfirmDebt method.
        GoSellApi.getMarketService()
                .checkoutConfirmDebt(info)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<ConfirmOrderCompletedResponseModel>>() {
                    @Override
                    public void onData(Response<ConfirmOrderCompletedResponseModel> response) {
                        // Non-successful responses go to onError, as in the other calls.
                        if(listener != null && response != null && response.isSuccessful()){
                            listener.onSuccess(response.body());
                        }
                    }

                    @Override
                    public void onError(RestError restError) {
                        if(listener != null){
                            listener.onRestError(restError);
                        }
                    }
                });
    }

    @Override
    public void checkStatusPayPalOrder(String approveId, final OnCheckStatusPayPalOrderListener listener) {
        // Sends the approval id to checkStatusPayPalOrder; a successful reply is parsed as
        // ResponsePaypalCaptureResult.
        GoSellApi.getMarketService()
                .checkStatusPayPalOrder(approveId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<ResponsePaypalCaptureResult>>() {
                    @Override
                    public void onData(Response<ResponsePaypalCaptureResult> response) {
                        // The approval id is passed through unchanged; a non-successful status
                        // goes to onError.
                        if(listener != null && response != null && response.isSuccessful()){
                            // The capture result is handed on without inspection, so whether the
                            // PayPal order went through is for the caller to judge.
                            listener.onSuccess(response.body());
                        }
                    }

                    @Override
                    public void onError(RestError restError) {
                        if(listener != null){
                            listener.onRestError(restError);
                        }
                    }
                });
    }

    @Override
    public void checkoutSmartPaypal(String paypalId, final OnCheckoutSmartPaypalListener listener) {
        // Sends the id to checkoutSmartPaypal; a successful reply is parsed as
        // CheckoutPaypalResponse.
        GoSellApi.getMarketService()
                .checkoutSmartPaypal(paypalId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<CheckoutPaypalResponse>>() {
                    @Override
                    public void onData(Response<CheckoutPaypalResponse> response) {
                        // The PayPal id is passed through unchanged; a non-successful response
                        // goes to onError.
                        if(listener != null && response != null && response.isSuccessful()){
                            // As above, the CheckoutPaypalResponse reaches the presenter with no
                            // check of its content.
                            listener.onSuccess(response.body());
                        }
                    }

                    @Override
                    public void onError(RestError restError) {
                        if(listener != null){
                            listener.onRestError(restError);
                        }
                    }
                });
    }
}
