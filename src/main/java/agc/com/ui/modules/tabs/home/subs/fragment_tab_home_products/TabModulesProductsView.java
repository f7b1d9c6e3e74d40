/*
 * Callbacks for the products presenter: a page of products with the server's total count, a load
 * error, or a collection title to display.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_tab_home_products;

import agc.com.mvp.BaseMVPView;
import agc.com.rest.response.RestError;
import agc.com.ui.modules.tabs.home.model.GSProductModel;

import java.util.List;

public interface TabModulesProductsView extends BaseMVPView {
    void onGetHomeProductDataSuccess(List<GSProductModel> products, int totalCount);

    void onGetHomeProductDataError(RestError error);

    void onUpdateCollectionTitle(String title);
}
