/*
 * Callbacks the presenter calls on the order-detail screen: a loading toggle, the cancel outcome
 * with an int error code, the loaded list of order history models or a load error, and the read
 * outcome.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_detail;

import agc.com.mvp.MvpView;
import agc.com.ui.modules.tabs.home.model.order_history.BaseOrderHistoryModel;

import java.util.List;

public interface OrderHistoryDetailView extends MvpView {

    void onShowLoading(boolean isShow);

    void onCancelOrderSuccess();

    void onCancelOrderError(int errMsg);

    void onLoadOrderDataSuccess(List<BaseOrderHistoryModel> orderData);

    void onLoadOrderDataError();

    void onReadResponse(boolean success);
}
