/*
 * Callbacks a promotions screen implements to receive a loaded page of products with the server's
 * total count, or the REST error.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_tab_home_promotions;

import agc.com.mvp.BaseMVPView;
import agc.com.rest.response.RestError;
import agc.com.ui.modules.tabs.home.model.GSProductModel;

import java.util.List;

public interface TabModulesPromotionsView extends BaseMVPView {
    void onGetHomePromotionDataSuccess(List<GSProductModel> mProductModels, int totalElements);
    void onGetHomePromotionDataError(RestError error);
}
