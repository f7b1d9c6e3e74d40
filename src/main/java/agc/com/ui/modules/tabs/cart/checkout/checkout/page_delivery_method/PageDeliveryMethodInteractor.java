/*
 * Contract for sending the checkout delivery and payment info; the result comes back
 * asynchronously through the nested listener, as either the confirmed order model or a RestError.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.page_delivery_method;

import agc.com.rest.response.RestError;
import agc.com.ui.modules.tabs.cart.checkout.model.CheckoutDeliveryAndPaymentInfoPostModel;
import agc.com.ui.modules.tabs.cart.checkout.model.ConfirmOrderCompletedResponseModel;

public interface PageDeliveryMethodInteractor {
  /**
   * Exactly one of these is expected per request; PageDeliveryMethodPresenterImp uses them to
   * clear its loading state.
   */
  interface OnCheckoutDeliveryInfoListener {
    void onSuccess(ConfirmOrderCompletedResponseModel result);

    void onRestError(RestError error);
  }

  void checkoutDeliveryInfo(final CheckoutDeliveryAndPaymentInfoPostModel deliveryAndPaymentInfoPostModel, final OnCheckoutDeliveryInfoListener listener);
}
