/*
 * Drives the products tab. getHomeProductData builds the sort string, marks a load as in progress
 * and asks the interactor for one page, then forwards the products and total count, or the error,
 * to the view. getCollectionDetail fetches a collection only to update the view's title.
 * isLoading() exposes the flag so callers can tell whether a page request is still outstanding.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_tab_home_products;

import agc.com.mvp.BasePresenter;
import agc.com.rest.response.RestError;
import agc.com.ui.modules.tabs.home.model.CollapsibleMenuItem;
import agc.com.ui.modules.tabs.home.model.CollectionDetail;
import agc.com.ui.modules.tabs.home.model.GSProductModel;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class TabModulesProductsPresenterImp extends BasePresenter<TabModulesProductsView> implements
        TabModulesProductsPresenter {

    private TabModulesProductsInteractorImp mInteractor;
    private AtomicBoolean isLoading;

    public TabModulesProductsPresenterImp(TabModulesProductsInteractorImp mInteractor) {
        this.isLoading = new AtomicBoolean(false);
        this.mInteractor = mInteractor;
    }

    @Override
    public boolean isLoading() {
        return this.isLoading.get();
    }

    @Override
    public void getHomeProductData(long storeId, CollapsibleMenuItem menuItem, String sortType, int page, int size) {
        if (mInteractor == null) {
            return;
        }
        if (getMvpView() != null) {
            getMvpView().onShowLoadingProgress();
        }
        // The default sort is lastModifiedDate,desc, a collection switches it to createdDate,desc,
        // and any non-empty sortType replaces both with a price sort. For example, sortType "asc"
        // gives "newPrice,asc" whether or not a collection is set, while null or "" keeps the date
        // sort.
        String sortField = "lastModifiedDate,desc";
        if (menuItem != null && menuItem.getCollectionId() != null) {
            sortField = "createdDate,desc";
        }
        String sort = sortField;
        if (sortType != null && !"".equals(sortType)) {
            sort = "newPrice," + sortType;
        }
        // The flag is set before the request and cleared in both callbacks even when no view is
        // attached, so isLoading() does not stay true after a detach.
        isLoading.set(true);
        mInteractor.getHomeProductData(storeId, menuItem, sort, page, size, new TabModulesProductsInteractor.OnGetHomeProductDataListener() {
            @Override
            public void onSuccess(List<GSProductModel> products, int totalCount) {
                if (getMvpView() != null) {
                    getMvpView().onGetHomeProductDataSuccess(products, totalCount);
                    getMvpView().onHideDisconnection();
                    getMvpView().onHideLoadingProgress();
                }
                isLoading.set(false);
            }

            @Override
            public void onError(RestError error) {
                if (getMvpView() != null) {
                    getMvpView().onGetHomeProductDataError(error);
                    getMvpView().onHideDisconnection();
                    getMvpView().onHideLoadingProgress();
                }
                isLoading.set(false);
            }
        });
    }

    @Override
    public void getCollectionDetail(long collectionId) {
        mInteractor.getCollectionDetail(collectionId, new TabModulesProductsInteractor.OnGetCollectionDetailListener() {
            @Override
            public void onSuccess(CollectionDetail collectionDetailEntity) {
                if (getMvpView() != null) {
                    getMvpView().onUpdateCollectionTitle(collectionDetailEntity.getName());
                }
            }

            // Errors are ignored, leaving the current title unchanged.
            @Override
            public void onError(RestError error) {

            }
        });
    }
}
