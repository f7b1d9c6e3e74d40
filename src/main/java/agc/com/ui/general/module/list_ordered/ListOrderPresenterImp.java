/*
 * Calls go one way: the screen calls loadProductOrder or loadDealOrder with a filter and page, the
 * interactor answers on the shared mListener, and mListener hides the progress and hands the list
 * to the view.
 */
package agc.com.ui.general.module.list_ordered;

import agc.com.mvp.BasePresenter;

/**
 * Loads product or deal orders through the interactor and shows the progress while a page is
 * requested; results that arrive after the view detached are dropped.
 */
public class ListOrderPresenterImp extends BasePresenter<ListOrderView> {

    private final ListOrderInteractor mInteractor;

    public ListOrderPresenterImp(ListOrderInteractor interactor) {
        mInteractor = interactor;
    }

    public void loadProductOrder(ListOrderActivity.PRODUCT_FILTER status, int page) {
        // The request goes out even with no view attached; only the progress call is skipped.
        if (isViewAttached()) {
            getMvpView().onShowProgressBar();
        }
        mInteractor.loadProductOrder(status, mListener, page);
    }

    public void loadDealOrder(ListOrderActivity.DEAL_FILTER status, int page) {
        if (isViewAttached()) {
            getMvpView().onShowProgressBar();
        }
        mInteractor.loadDealOrder(status, mListener, page);
    }

    public void clearData() {
        mInteractor.clearData();
    }

    /**
     * One listener serves both kinds of order, so the callback itself does not say which kind
     * arrived.
     */
    private final ListOrderInteractor.OnLoadOrderListener mListener = new ListOrderInteractor.OnLoadOrderListener() {
        @Override
        public void onSuccess(Object orders) {
            if (!isViewAttached()) {
                return;
            }
            // Progress is hidden before the data is handed over, on success and on error alike.
            getMvpView().onHideProgressBar();
            getMvpView().onLoadOrderSuccess(orders);
        }

        @Override
        public void onError() {
            if (!isViewAttached()) {
                return;
            }
            getMvpView().onHideProgressBar();
            getMvpView().onLoadOrderError();
        }
    };
}
