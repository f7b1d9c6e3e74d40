/*
 * Callbacks through which the confirmation presenter reports to the screen: a success and a
 * failure method per request, plus showLoading. Before each of them the presenter calls
 * showLoading(false), except after a successful online confirm started with hideLoadingIfSuccess
 * false.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.page_confirmation;

import agc.com.mvp.MvpView;
import agc.com.rest.response.RestError;
import agc.com.ui.modules.tabs.cart.checkout.model.CheckoutPaypalResponse;
import agc.com.ui.modules.tabs.cart.checkout.model.ConfirmOnlineResponse;
import agc.com.ui.modules.tabs.cart.checkout.model.ConfirmOrderCompletedResponseModel;
import agc.com.ui.modules.tabs.cart.checkout.model.ResponsePaypalCaptureResult;

public interface PageConfirmationView extends MvpView {
    void onConfirmCodSuccess(ConfirmOrderCompletedResponseModel responseModel);
    void onConfirmCodFailed(RestError restError);
    void onConfirmBankTransferSuccess(ConfirmOrderCompletedResponseModel responseModel);
    void onConfirmBankTransferFailed(RestError restError);
    /**
     * May arrive while the loading indicator is still showing, depending on the presenter's
     * hideLoadingIfSuccess flag.
     */
    void onConfirmOnlineSuccess(ConfirmOnlineResponse responseModel);
    void onConfirmOnlineFailed(RestError restError);
    void onConfirmDebtSuccess(ConfirmOrderCompletedResponseModel responseModel);
    void onConfirmDebtFailed(RestError restError);
    void onCheckStatusPayPalOrderSuccess(ResponsePaypalCaptureResult responseModel);
    void onCheckStatusPayPalOrderFailed(RestError restError);
    /**
     * Called with true when each request starts, while an attached view exists; the matching false
     * never comes if the view detaches first.
     */
    void showLoading(boolean show);
    void onCheckoutSmartPaypalSuccess(CheckoutPaypalResponse responseModel);
    void onCheckoutSmartPaypalFailed(RestError restError);
    void onFinishOnlinePaymentSuccess(ConfirmOrderCompletedResponseModel responseModel);
    void onFinishOnlinePaymentFailed(RestError restError);
}
