/*
 * Presenter that turns a checkout submission into view updates. It shows loading, passes the model
 * to the injected interactor, and on reply hides loading. On success it copies each order group's
 * currency down to its delivery orders before handing the result to the view. On failure it
 * forwards the RestError to the view.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.page_delivery_method;

import agc.com.mvp.BasePresenter;
import agc.com.rest.response.RestError;
import agc.com.ui.modules.tabs.cart.checkout.model.CheckoutDeliveryAndPaymentInfoPostModel;
import agc.com.ui.modules.tabs.cart.checkout.model.ConfirmOrderCompletedResponseModel;
import agc.com.ui.modules.tabs.cart.checkout.model.DeliveryMethodOrder;
import agc.com.ui.modules.tabs.cart.checkout.model.DeliveryMethodOrderGroup;
import agc.com.ui.modules.tabs.cart.checkout.model.OrderGroupInfoModel;

public class PageDeliveryMethodPresenterImp extends BasePresenter<PageDeliveryMethodView> implements PageDeliveryMethodPresenter {

  protected PageDeliveryMethodInteractor mInteractor;

  public PageDeliveryMethodPresenterImp(PageDeliveryMethodInteractor interactor) {
    mInteractor = interactor;
  }

  @Override
  public void checkoutDeliveryInfo(CheckoutDeliveryAndPaymentInfoPostModel model) {
    // Loading is shown only when a view is attached. The request is still sent without one.
    if (isViewAttached()) {
      getMvpView().showLoading(true);
    }
    mInteractor.checkoutDeliveryInfo(model, new PageDeliveryMethodInteractor.OnCheckoutDeliveryInfoListener() {
      @Override
      public void onSuccess(ConfirmOrderCompletedResponseModel result) {
        // The reply arrives later and the view may have detached meanwhile. In that case the
        // result is dropped and no view method is called.
        if (!isViewAttached()) {
          return;
        }
        getMvpView().showLoading(false);
        // Set currency cho từng items
        if (result.getOrders() != null) {
          // Walks orders, then delivery order groups, then delivery orders, skipping any null
          // list. Example: a group with currency "VND" sets "VND" on every DeliveryMethodOrder
          // beneath it, so each item can format its own price.
          for (OrderGroupInfoModel orderGroupInfoModel : result.getOrders()) {
            String currentCurrency = orderGroupInfoModel.getCurrency();
            if (orderGroupInfoModel.getDeliveryOrderGroups() != null) {
              for (DeliveryMethodOrderGroup deliveryOrderGroup : orderGroupInfoModel.getDeliveryOrderGroups()) {
                if (deliveryOrderGroup.getDeliveryOrders() != null) {
                  for (DeliveryMethodOrder deliveryOrder : deliveryOrderGroup.getDeliveryOrders()) {
                    deliveryOrder.setCurrency(currentCurrency);
                  }
                }
              }
            }
          }
        }
        getMvpView().checkoutDeliveryInfoSuccess(result);
      }

      @Override
      public void onRestError(RestError error) {
        if (!isViewAttached()) {
          return;
        }
        getMvpView().showLoading(false);
        getMvpView().checkoutDeliveryInfoFailed(error);
      }
    });
  }
}
