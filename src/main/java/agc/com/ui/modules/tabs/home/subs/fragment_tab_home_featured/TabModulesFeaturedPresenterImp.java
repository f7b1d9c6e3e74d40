/*
 * Drives the featured home tab. getHomeFeatureData shows a loading indicator and then starts two
 * independent interactor requests, store info and the products-plus-menus pair, without waiting
 * for either. Each callback passes its result or error to the view attached through BasePresenter,
 * hides the disconnection state and hides the loading indicator. The indicator therefore
 * disappears when the first of the two requests finishes. Every view call is guarded by a null
 * check because the view may be detached before a response arrives.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_tab_home_featured;

import agc.com.mvp.BasePresenter;
import agc.com.rest.response.RestError;
import agc.com.shared.model.config.GSStoreInfoModel;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.model.MenuModel;

import java.util.List;

public class TabModulesFeaturedPresenterImp extends BasePresenter<TabModulesFeaturedView> implements
        TabModulesFeaturedPresenter {

    private TabModulesFeaturedInteractorImp mInteractor;

    public TabModulesFeaturedPresenterImp(TabModulesFeaturedInteractorImp mInteractor) {
        this.mInteractor = mInteractor;
    }

    @Override
    public void getHomeFeatureData(long storeId, long menuId) {
        // With no interactor, nothing is requested and the view is left untouched, so no progress
        // indicator is shown.
        if (mInteractor == null) {
            return;
        }
        if (getMvpView() != null) {
            getMvpView().onShowLoadingProgress();
        }
        mInteractor.getHomeFeatureStoreInfo(storeId, new TabModulesFeaturedInteractor.OnGetHomeFeatureStoreInfoListener() {
            @Override
            public void onSuccess(GSStoreInfoModel storeInfoEntity) {
                // The store info is written to the shared-preferences cache before the view check,
                // so it is cached even when no view is attached.
                GoSellCacheHelper.getGoSellCache().putObjectToSharePreferenceSync(storeInfoEntity);
                if (getMvpView() != null) {
                    getMvpView().onGetHomeFeatureStoreInfoSuccess(storeInfoEntity);
                    getMvpView().onHideDisconnection();
                    getMvpView().onHideLoadingProgress();
                }
            }

            @Override
            public void onError(RestError getHomeFeatureStoreInfoError) {
                if (getMvpView() != null) {
                    getMvpView().onGetHomeFeatureStoreInfoError(getHomeFeatureStoreInfoError);
                    getMvpView().onHideDisconnection();
                    getMvpView().onHideLoadingProgress();
                }
            }
        });

        mInteractor.getTop6NewProductsAndGroupMenu(storeId, menuId, new TabModulesFeaturedInteractor.OnTop6NewProductsAndGroupMenuListener() {
            @Override
            public void onSuccess(List<GSProductModel> topNewProducts, List<MenuModel> groupMenus) {
                if (getMvpView() != null) {
                    getMvpView().onGetTop6NewProductsAndGroupMenuSuccess(topNewProducts, groupMenus);
                    getMvpView().onHideDisconnection();
                    getMvpView().onHideLoadingProgress();
                }
            }

            @Override
            public void onGetTopNewProductsError(RestError getTopNewProductsError) {
                if (getMvpView() != null) {
                    // A null error is not forwarded, but progress and disconnection are still
                    // hidden, so the screen does not stay in a loading state.
                    if (getTopNewProductsError != null) {
                        getMvpView().onGetTop6NewProductsError(getTopNewProductsError);
                    }
                    getMvpView().onHideDisconnection();
                    getMvpView().onHideLoadingProgress();
                }
            }

            @Override
            public void onGetGroupMenusError(RestError getGroupMenusError) {
                if (getMvpView() != null) {
                    if (getGroupMenusError != null) {
                        getMvpView().onGetGroupMenusError(getGroupMenusError);
                    }
                    getMvpView().onHideDisconnection();
                    getMvpView().onHideLoadingProgress();
                }
            }
        });
    }
}
