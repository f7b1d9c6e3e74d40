/*
 * Declares the asynchronous requests of the order-confirmation step. Four of them send a
 * CheckoutConfirmModel (Cod, bank transfer, online, debt), two PayPal calls take an id string, and
 * one finishes an online payment by order group id. None returns a value. Each reports back
 * through its own nested listener, whose onSuccess gets the typed response body and whose
 * onRestError gets a RestError.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.page_confirmation;

import agc.com.rest.response.RestError;
import agc.com.ui.modules.tabs.cart.checkout.model.CheckoutConfirmModel;
import agc.com.ui.modules.tabs.cart.checkout.model.CheckoutPaypalResponse;
import agc.com.ui.modules.tabs.cart.checkout.model.ConfirmOnlineResponse;
import agc.com.ui.modules.tabs.cart.checkout.model.ConfirmOrderCompletedResponseModel;
import agc.com.ui.modules.tabs.cart.checkout.model.ResponsePaypalCaptureResult;

public interface PageConfirmationInteractor {
    /**
     * Success yields ConfirmOrderCompletedResponseModel, the same model as the bank transfer, debt
     * and finish-online calls.
     */
    void checkoutConfirmCod(CheckoutConfirmModel info, OnCheckoutConfirmCodListener listener);
    interface OnCheckoutConfirmCodListener{
        void onSuccess(ConfirmOrderCompletedResponseModel responseModel);
        void onRestError(RestError restError);
    }

    /**
     * Reports through OnCheckoutConfirmCodListener, the same callback type as checkoutConfirmCod,
     * so one handler shape serves both calls.
     */
    void checkoutConfirmBankTransfer(CheckoutConfirmModel info, OnCheckoutConfirmCodListener listener);
    interface OnCheckoutConfirmBankTransferListener{
        void onSuccess(ConfirmOrderCompletedResponseModel responseModel);
        void onRestError(RestError restError);
    }

    /**
     * The only confirm call that also sends selectedType, and its success body is a
     * ConfirmOnlineResponse rather than the completed-order model.
     */
    void checkoutConfirmOnline(CheckoutConfirmModel info, String selectedType, OnCheckoutConfirmOnlineListener listener);
    interface OnCheckoutConfirmOnlineListener{
        void onSuccess(ConfirmOnlineResponse responseModel);
        void onRestError(RestError restError);
    }

    void checkoutConfirmDebt(CheckoutConfirmModel info, OnCheckoutConfirmDebtListener listener);
    interface OnCheckoutConfirmDebtListener{
        void onSuccess(ConfirmOrderCompletedResponseModel responseModel);
        void onRestError(RestError restError);
    }

    /**
     * Both PayPal calls take just one id string. The status check yields
     * ResponsePaypalCaptureResult.
     */
    void checkStatusPayPalOrder(String approveId, OnCheckStatusPayPalOrderListener listener);
    interface OnCheckStatusPayPalOrderListener{
        void onSuccess(ResponsePaypalCaptureResult responseModel);
        void onRestError(RestError restError);
    }

    /**
     * The smart checkout yields a CheckoutPaypalResponse instead.
     */
    void checkoutSmartPaypal(String  paypalId, OnCheckoutSmartPaypalListener listener);
    interface OnCheckoutSmartPaypalListener{
        void onSuccess(CheckoutPaypalResponse responseModel);
        void onRestError(RestError restError);
    }


    /**
     * Sends no CheckoutConfirmModel, only the order group id and a selectedType string, and ends
     * with the completed-order model.
     */
    void finishOnlinePayment(String bcOrderGroupId, String selectedType, OnFinishOnlinePaymentListener listener);
    interface OnFinishOnlinePaymentListener{
        void onSuccess(ConfirmOrderCompletedResponseModel responseModel);
        void onRestError(RestError restError);
    }
}
