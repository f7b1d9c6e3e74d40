/*
 * Presents product category data. Subcategory results are relayed from the interactor to the view.
 * Product loads first hand the query to the interactor and then start the inherited page load.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_subcategory;

import agc.com.ui.general.model.TermModel;
import agc.com.ui.modules.old_mvp.ModulesBasePresenterImp;
import agc.com.ui.modules.tabs.home.MainTabHomeFragment;

import java.util.List;

public class ProductCategoryPresenterImp extends ModulesBasePresenterImp<ProductCategoryView>
        implements ProductCategoryPresenter {

    public ProductCategoryPresenterImp(ProductCategoryInteractor interactor) {
        super(interactor);
    }

    @Override
    public void getCategorySub(long idCategoryLoadProduct) {
        ((ProductCategoryInteractor) mInteractor).
                loadCategorySub(idCategoryLoadProduct, new ProductCategoryInteractor.OnProductSubCategoryResponseListener() {
                    @Override
                    public void onSuccess(List<TermModel> response) {
                        // Results arriving after the view has detached are dropped.
                        if (isViewAttached()) {
                            getMvpView().onLoadSubCategoryResponse(response);
                        }
                    }

                    @Override
                    public void onError() {
                        if (isViewAttached()) {
                            getMvpView().onLoadSubCategoryError();
                        }
                    }
                });
    }

    /**
     * Storing the query first matters because the interactor's loadMainData builds its request
     * from the fields set here, not from arguments.
     */
    @Override
    public void getProductCategoryMainData(long id, long levelCategoryLoadProduct, String sortBy,
                                           int page, MainTabHomeFragment.CategoryType categoryType,
                                           MainTabHomeFragment.MarketType marketType) {
        ((ProductCategoryInteractor) mInteractor).  // giới thiệu sản phẩm ở trong fragment product category
                loadProductCategoryMainData(id, levelCategoryLoadProduct, sortBy, categoryType, marketType);

        // page is not stored on the interactor; it is handed to the inherited loadMainData
        // instead.
        loadMainData(page);
    }
}
