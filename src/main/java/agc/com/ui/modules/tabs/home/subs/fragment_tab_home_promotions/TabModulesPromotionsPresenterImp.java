/*
 * Loads one page of promoted products for a store and menu item through the interactor and relays
 * the outcome to the attached view. The view, when attached, gets a loading indicator before the
 * request and results or an error afterwards. An atomic flag records whether a request is
 * outstanding, so callers can check isLoading() before asking for another page. The view is looked
 * up again inside each callback because it may have detached while the request ran.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_tab_home_promotions;

import agc.com.mvp.BasePresenter;
import agc.com.rest.response.RestError;
import agc.com.ui.modules.tabs.home.model.CollapsibleMenuItem;
import agc.com.ui.modules.tabs.home.model.GSProductModel;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class TabModulesPromotionsPresenterImp extends BasePresenter<TabModulesPromotionsView> implements TabModulesPromotionsPresenter {
    private TabModulesPromotionsInteractorImp mInteractor;
    /**
     * True from just before the interactor call until either callback runs; it is atomic because
     * the callbacks may run on a different thread from the caller.
     */
    private AtomicBoolean isLoading = new AtomicBoolean(false);

    public TabModulesPromotionsPresenterImp(TabModulesPromotionsInteractorImp interactor) {
        mInteractor = interactor;
    }

    @Override
    public boolean isLoading() {
        return this.isLoading.get();
    }

    @Override
    public void getHomePromotionData(long storeId, CollapsibleMenuItem menuItem, String sortType, int page, int size) {
        // With no interactor nothing happens: no progress is shown and the loading flag stays
        // false.
        if (mInteractor != null) {
            if (getMvpView() != null) {
                getMvpView().onShowLoadingProgress();
            }
            // Null or empty sortType gives "lastModifiedDate,desc"; sortType "asc" gives
            // "newPrice,asc", so the value must be a direction word the server accepts.
            String sort = "lastModifiedDate,desc";
            if (sortType != null && !"".equals(sortType)) {
                sort = "newPrice," + sortType;
            }
            isLoading.set(true);
            mInteractor.getHomePromotionData(storeId, menuItem, sort, page, size, new TabModulesPromotionsInteractor.OnGetHomeProductDataListener() {
                @Override
                public void onSuccess(List<GSProductModel> productModels, int totalElements) {
                    if (getMvpView() != null) {
                        getMvpView().onGetHomePromotionDataSuccess(productModels, totalElements);
                        getMvpView().onHideDisconnection();
                        getMvpView().onHideLoadingProgress();
                    }
                    // Reset even when the view has detached, so a later page request is not
                    // blocked forever.
                    isLoading.set(false);
                }

                @Override
                public void onError(RestError error) {
                    if (getMvpView() != null) {
                        getMvpView().onGetHomePromotionDataError(error);
                        getMvpView().onHideDisconnection();
                        // The error path also hides the disconnection state and the progress
                        // indicator, so both outcomes leave the view in the same idle state.
                        getMvpView().onHideLoadingProgress();
                    }
                    isLoading.set(false);
                }
            });
        }
    }
}
