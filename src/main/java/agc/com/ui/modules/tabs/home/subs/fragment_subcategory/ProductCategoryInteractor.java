/*
 * Interactor contract for the product category screen. It covers subcategory loading with a
 * success-or-error callback, plus a call that records the query for later product page loads.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_subcategory;

import agc.com.ui.general.model.TermModel;
import agc.com.ui.modules.old_mvp.ModulesBaseInteractor;
import agc.com.ui.modules.tabs.home.MainTabHomeFragment;

import java.util.List;

public interface ProductCategoryInteractor extends ModulesBaseInteractor {

    public interface OnProductSubCategoryResponseListener {
        void onSuccess(List<TermModel> response);

        void onError();
    }

    public void loadCategorySub(long id, OnProductSubCategoryResponseListener responseListener);

    /**
     * In the shown implementation this only records the parameters and makes no request.
     */
    public void loadProductCategoryMainData(long id, long levelCategoryLoadProduct, String sortBy,
                                            MainTabHomeFragment.CategoryType categoryType, MainTabHomeFragment.MarketType marketType);

}
