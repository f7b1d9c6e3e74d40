/*
 * Callbacks the featured presenter uses to deliver the store info, the combined products and
 * menus, or an error from either request. They come on top of BaseMVPView's loading and
 * disconnection calls.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_tab_home_featured;

import agc.com.mvp.BaseMVPView;
import agc.com.rest.response.RestError;
import agc.com.shared.model.config.GSStoreInfoModel;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.model.MenuModel;

import java.util.List;

public interface TabModulesFeaturedView extends BaseMVPView {

    void onGetHomeFeatureStoreInfoSuccess(GSStoreInfoModel storeInfoEntity);

    void onGetHomeFeatureStoreInfoError(RestError error);

    void onGetTop6NewProductsAndGroupMenuSuccess(List<GSProductModel> topNewProducts, List<MenuModel> groupMenus);

    void onGetTop6NewProductsError(RestError error);

    void onGetGroupMenusError(RestError error);
}
