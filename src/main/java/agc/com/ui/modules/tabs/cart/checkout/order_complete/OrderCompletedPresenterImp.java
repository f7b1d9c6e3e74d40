/*
 * Keeps the interactor it is built with in mInteractor; attaching and detaching the
 * OrderCompletedView comes from BasePresenter.
 */
package agc.com.ui.modules.tabs.cart.checkout.order_complete;

import agc.com.mvp.BasePresenter;

/**
 * Presenter of the legacy order result screens, holding the view they attach.
 */
public class OrderCompletedPresenterImp extends BasePresenter<OrderCompletedView> {

    protected OrderCompletedInteractorImp mInteractor;

    public OrderCompletedPresenterImp(OrderCompletedInteractorImp interactor) {
        mInteractor = interactor;
    }
}
