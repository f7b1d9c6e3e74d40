/*
 * Presenter actions for cancelling an order and marking its notification read.
 */
package agc.com.ui.general.module.list_ordered.order_success_product;

import agc.com.ui.modules.old_mvp.ModulesBasePresenter;

public interface OrderProductSuccessPresenter extends ModulesBasePresenter {

  void cancelOrder(long orderId);
  void readOrder(long notifId);
}
