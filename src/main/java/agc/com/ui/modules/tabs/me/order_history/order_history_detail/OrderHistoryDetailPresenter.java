/*
 * Declares the four order-detail actions a screen can ask for: cancel an order, load it by id or
 * from an existing model, and mark a notification as read.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_detail;

import agc.com.ui.modules.tabs.home.model.OrderDetailModel;

public interface OrderHistoryDetailPresenter {
    void cancelOrder(long orderId);

    void loadOrderData(long orderId);

    void loadOrderData(OrderDetailModel orderDetailModel);

    void readOrder(String notifId);
}
