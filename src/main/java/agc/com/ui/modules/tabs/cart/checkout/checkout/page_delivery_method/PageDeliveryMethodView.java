/*
 * Callbacks the presenter drives: a loading toggle, then one success or one failure outcome per
 * checkout request.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.page_delivery_method;

import agc.com.mvp.MvpView;
import agc.com.rest.response.RestError;
import agc.com.ui.modules.tabs.cart.checkout.model.ConfirmOrderCompletedResponseModel;

public interface PageDeliveryMethodView extends MvpView {
  void showLoading(boolean isLoading);

  void checkoutDeliveryInfoSuccess(ConfirmOrderCompletedResponseModel result);

  void checkoutDeliveryInfoFailed(RestError result);
}
