/*
 * Connects the order screen to its interactor: each action updates the loading and disconnection
 * UI and forwards the interactor's callbacks to matching view methods. Every callback first checks
 * isViewAttached and drops the result if the view is gone, so responses that arrive after the
 * screen detaches do nothing.
 */
package agc.com.ui.general.module.list_ordered.order_success_product;

import agc.com.ui.modules.old_mvp.ModulesBasePresenterImp;

public class OrderProductSuccessPresenterImp extends
        ModulesBasePresenterImp<OrderProductSuccessView> implements OrderProductSuccessPresenter {


    /**
     * The base class stores mInteractor; the methods below cast it back to this concrete type to
     * call cancelOrderImp and readOrder.
     */
    public OrderProductSuccessPresenterImp(OrderProductSuccessInteractorImp mInteractor) {
        super(mInteractor);
    }

    @Override
    public void cancelOrder(long orderId) {
        // Loading is shown before the request and hidden again in each of the three callbacks.
        getMvpView().onShowLoadingProgress();
        getMvpView().onHideDisconnection();
        ((OrderProductSuccessInteractorImp) mInteractor).cancelOrderImp(new OrderProductSuccessInteractor.OnCancelOrderListener() {
            @Override
            public void onCancelOrderSuccess() {
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().onCancelOrderSuccess();
                getMvpView().onHideLoadingProgress();
                getMvpView().onHideDisconnection();
            }

            @Override
            public void onCancelOrderError() {
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().onCancelOrderError();
                getMvpView().onHideLoadingProgress();
                // Both failure paths also show the disconnection state, even when the server only
                // refused the cancel.
                getMvpView().onShowDisconnection();
            }

            @Override
            public void onCannotCancel() {
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().onCannotCancel();
                getMvpView().onHideLoadingProgress();
                getMvpView().onShowDisconnection();
            }
        }, orderId);
    }

    /**
     * Unlike cancelOrder, no loading indicator is shown; the view gets only a true or false
     * result.
     */
    @Override
    public void readOrder(long notifId) {
        ((OrderProductSuccessInteractorImp) mInteractor).readOrder(new OrderProductSuccessInteractor.OnReadOrder() {
            @Override
            public void onReadSuccess() {
                if (!isViewAttached()) {
                    return;
                }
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
