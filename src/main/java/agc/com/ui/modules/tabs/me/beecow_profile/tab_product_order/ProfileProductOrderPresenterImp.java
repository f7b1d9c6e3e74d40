/*
 * Presenter that forwards deal-order and product-order loads to the interactor along with the page
 * number, and passes the results back to the view. Only the first page shows a progress bar. Both
 * callbacks hide the bar after delivering data or an error, but only while the view is still
 * attached. Any exception thrown inside a callback is caught and logged so it does not escape into
 * the interactor.
 */
package agc.com.ui.modules.tabs.me.beecow_profile.tab_product_order;

import agc.com.mvp.BasePresenter;
import agc.com.utils.LogUtils;

public class ProfileProductOrderPresenterImp extends BasePresenter<ProfileProductOrderView> implements ProfileProductOrderPresenter {
    /**
     * Does the actual loading; supplied by the caller and kept for the presenter's lifetime.
     */
    private ProfileProductOrderInteractor mInteractor;
    public ProfileProductOrderPresenterImp(ProfileProductOrderInteractor mInteractor) {
        this.mInteractor = mInteractor;
    }

    @Override
    public void loadDealOrder(ProfileProductOrderFragment.DEAL_FILTER dealFilter, int pageNumber) {
        // Page 0 is the initial load, so only it shows the progress bar; later page numbers load
        // without one.
        if (pageNumber == 0) {
            getMvpView().onShowProgressBar();
        }
        mInteractor.loadDealOrder(dealFilter, new ProfileProductOrderInteractor.OnLoadOrderListener() {
            @Override
            public void onSuccess(Object orders) {
                // Anything the view throws here is logged and swallowed, so the hide call after it
                // may be skipped.
                try {
                    // The response is asynchronous and the view may have detached meanwhile; then
                    // the result is dropped.
                    if (isViewAttached()) {
                        getMvpView().onLoadOrderSuccess(orders);
                        getMvpView().onHideProgressBar();
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }

            @Override
            public void onError() {
                try {
                    if (isViewAttached()) {
                        getMvpView().onLoadOrderError();
                        getMvpView().onHideProgressBar();
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        }, pageNumber);
    }

    @Override
    public void loadProductOrder(ProfileProductOrderFragment.PRODUCT_FILTER productFilter, int pageNumber) {
        // Same first-page rule as the deal load.
        if (pageNumber == 0) {
            getMvpView().onShowProgressBar();
        }
        mInteractor.loadProductOrder(productFilter, new ProfileProductOrderInteractor.OnLoadOrderListener() {
            @Override
            public void onSuccess(Object orders) {
                try {
                    // Same attached-view guard as the deal load.
                    if (isViewAttached()) {
                        getMvpView().onLoadOrderSuccess(orders);
                        getMvpView().onHideProgressBar();
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }

            @Override
            public void onError() {
                try {
                    if (isViewAttached()) {
                        getMvpView().onLoadOrderError();
                        getMvpView().onHideProgressBar();
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        }, pageNumber);
    }
}
