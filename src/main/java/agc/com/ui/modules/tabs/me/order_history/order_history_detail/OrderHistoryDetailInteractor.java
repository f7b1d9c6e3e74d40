/*
 * Contract for the order-detail data layer. It can load an order by id or from an already decoded
 * OrderDetailModel, cancel an order by id, and mark a notification read. Each operation reports
 * back through its own listener interface, which has one success method and one error method.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_detail;

import agc.com.ui.modules.tabs.home.model.OrderDetailModel;
import agc.com.ui.modules.tabs.home.model.order_history.BaseOrderHistoryModel;

import java.util.List;

public interface OrderHistoryDetailInteractor {
    interface OnLoadOrderData{
        void onSuccess(List<BaseOrderHistoryModel> data);
        void onError();
    }

    interface OnCancelOrderListener{
        void onSuccess();
        void onError(int errorResId);
    }

    interface OnReadOrder{
        void onReadSuccess();
        void onReadError();
    }

    void loadOrderDataImp(long orderId, OnLoadOrderData listener);
    void loadOrderDataImp(OrderDetailModel orderDetailModel, OnLoadOrderData listener);
    void cancelOrderImp(long orderId, OnCancelOrderListener listener);
    void readOrder(OnReadOrder listener, String notificationId);
}
