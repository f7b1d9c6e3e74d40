/*
 * Turns order-detail requests into interactor calls and sends each asynchronous result back to the
 * attached OrderHistoryDetailView. Every method passes an anonymous listener to the interactor.
 * Each callback first checks isViewAttached, so a response that arrives after the view has
 * detached is dropped. Load and cancel results clear the loading indicator before they report
 * success or failure, while read results only report a boolean. The presenter keeps no state
 * besides the interactor.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_detail;

import agc.com.mvp.BasePresenter;
import agc.com.ui.modules.tabs.home.model.OrderDetailModel;
import agc.com.ui.modules.tabs.home.model.order_history.BaseOrderHistoryModel;

import java.util.List;

public class OrderHistoryDetailPresenterImp
        extends BasePresenter<OrderHistoryDetailView>
        implements OrderHistoryDetailPresenter {

    /**
     * Set once in the constructor; all data work is handed to it.
     */
    private final OrderHistoryDetailInteractor mInteractor;


    public OrderHistoryDetailPresenterImp(OrderHistoryDetailInteractor interactor) {
        mInteractor = interactor;
    }


    @Override
    public void cancelOrder(long orderId) {
        // Loading is switched on here and switched off by whichever callback fires, success or
        // error.
        getMvpView().onShowLoading(true);
        mInteractor.cancelOrderImp(orderId, new OrderHistoryDetailInteractor.OnCancelOrderListener() {
            @Override
            public void onSuccess() {
                // Dropping late callbacks keeps getMvpView from being used after the screen is
                // gone.
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().onShowLoading(false);
                getMvpView().onCancelOrderSuccess();
            }

            @Override
            public void onError(int errMsg) {
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().onShowLoading(false);
                // The int error code from the interactor is passed on unchanged for the view to
                // resolve.
                getMvpView().onCancelOrderError(errMsg);
            }
        });
    }

    @Override
    public void loadOrderData(long orderId) {
        // This method does not switch loading on; its callbacks only hide it, so the caller
        // decides when the indicator appears.
        mInteractor.loadOrderDataImp(orderId, new OrderHistoryDetailInteractor.OnLoadOrderData() {
            @Override
            public void onSuccess(List<BaseOrderHistoryModel> mOrderData) {
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().onShowLoading(false);
                getMvpView().onLoadOrderDataSuccess(mOrderData);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().onShowLoading(false);
                getMvpView().onLoadOrderDataError();
            }
        });
    }

    @Override
    public void loadOrderData(OrderDetailModel orderDetailModel) {
        // Result handling is identical to the id-based overload; only the input handed to the
        // interactor differs.
        mInteractor.loadOrderDataImp(orderDetailModel, new OrderHistoryDetailInteractor.OnLoadOrderData() {
            @Override
            public void onSuccess(List<BaseOrderHistoryModel> mOrderData) {
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().onShowLoading(false);
                getMvpView().onLoadOrderDataSuccess(mOrderData);
            }

            @Override
            public void onError() {
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().onShowLoading(false);
                getMvpView().onLoadOrderDataError();
            }
        });
    }

    @Override
    public void readOrder(String notifId) {
        // The interactor takes the listener first and the notification id last.
        mInteractor.readOrder(new OrderHistoryDetailInteractor.OnReadOrder() {
            @Override
            public void onReadSuccess() {
                if (!isViewAttached()) {
                    return;
                }
                // The view learns only success or failure, and no loading state is touched for
                // this request.
                getMvpView().onReadResponse(true);
            }

            @Override
            public void onReadError() {
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().onReadResponse(false);
            }
        }, notifId);
    }
}
