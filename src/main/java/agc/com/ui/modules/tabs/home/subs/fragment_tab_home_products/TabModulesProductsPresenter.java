/*
 * Contract for loading paged home products, fetching a collection's details and reporting whether
 * a product load is still in progress.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_tab_home_products;

import agc.com.ui.modules.tabs.home.model.CollapsibleMenuItem;

public interface TabModulesProductsPresenter {

    boolean isLoading();

    void getHomeProductData(long storeId, CollapsibleMenuItem menuItem, String sortType, int page, int size);

    void getCollectionDetail(long collectionId);
}
