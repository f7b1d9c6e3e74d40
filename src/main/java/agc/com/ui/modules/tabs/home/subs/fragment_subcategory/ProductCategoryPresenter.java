/*
 * Presenter contract for the product category screen: fetches one page of products for a category
 * query, and the subcategories of a category.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_subcategory;

import agc.com.ui.modules.tabs.home.MainTabHomeFragment;

public interface ProductCategoryPresenter {

    public void getProductCategoryMainData(long id, long levelCategoryLoadProduct, String sortBy,
                                           int page, MainTabHomeFragment.CategoryType categoryType,
                                           MainTabHomeFragment.MarketType marketType);

    public void getCategorySub(long id);
}
