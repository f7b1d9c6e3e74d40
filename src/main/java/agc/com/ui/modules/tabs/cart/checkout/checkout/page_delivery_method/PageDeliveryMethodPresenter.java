/*
 * Entry point the delivery-method page calls to submit its checkout model.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.page_delivery_method;

import agc.com.ui.modules.tabs.cart.checkout.model.CheckoutDeliveryAndPaymentInfoPostModel;

public interface PageDeliveryMethodPresenter {
  void checkoutDeliveryInfo(CheckoutDeliveryAndPaymentInfoPostModel model);
}
