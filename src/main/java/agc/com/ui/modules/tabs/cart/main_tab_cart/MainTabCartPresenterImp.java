/*
 * Connects the cart interactor to the cart tab view. getShoppingCartItemCount asks the interactor
 * to load the cart for a store and an optional abandoned-cart id. It then sends the product and
 * service counts either to the badge callback or to the full success callback, and sends failures
 * to the error callback.
 */
package agc.com.ui.modules.tabs.cart.main_tab_cart;

import agc.com.mvp.BasePresenter;
import agc.com.rest.response.RestError;
import agc.com.utils.LogUtils;

public class MainTabCartPresenterImp extends BasePresenter<MainTabCartView> implements MainTabCartPresenter {

    /**
     * The single interactor given at construction; every cart count request goes through it.
     */
    private MainTabCartInteractor mMainTabCartInteractor;

    public MainTabCartPresenterImp(MainTabCartInteractor activityShoppingCartInteractor) {
        mMainTabCartInteractor = activityShoppingCartInteractor;
    }

    @Override
    public void getShoppingCartItemCount(long storeId, final boolean updateBadgeOnly, String abandonedCartId) {
        mMainTabCartInteractor.loadMyShoppingCart(storeId, abandonedCartId, new MainTabCartInteractor.OnShoppingCartItemCountListener() {
            @Override
            public void onSuccess(int productItemCount, int serviceItemCount) {
                try {
                    // updateBadgeOnly chooses the badge refresh over the full success callback.
                    // Exceptions from either view call are caught and logged, so they never
                    // propagate into the interactor's listener.
                    if (updateBadgeOnly) {
                        getMvpView().onUpdateCartItemBadge(productItemCount, serviceItemCount);
                    } else if (isViewAttached()) getMvpView().onGetShoppingCartItemCountSuccess(productItemCount, serviceItemCount);
                } catch (Exception ex) {
                    LogUtils.e(ex.toString());
                }
            }

            @Override
            public void onError(RestError restError) {
                try {
                    if (isViewAttached()) getMvpView().onGetShoppingCartItemCountError(restError);
                } catch (Exception ex) {
                    LogUtils.e(ex.toString());
                }
            }
        });
    }
}
