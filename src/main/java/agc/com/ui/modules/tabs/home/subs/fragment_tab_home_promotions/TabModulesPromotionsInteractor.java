/*
 * Contract for loading one page of promotion products for a shop, category and sort; the listener
 * receives the page's items and the server's total count, or an error.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_tab_home_promotions;

import agc.com.rest.response.RestError;
import agc.com.ui.modules.tabs.home.model.CollapsibleMenuItem;
import agc.com.ui.modules.tabs.home.model.GSProductModel;

import java.util.List;

public interface TabModulesPromotionsInteractor {
  interface OnGetHomeProductDataListener {
    void onSuccess(List<GSProductModel> promotionList, int totalCount);
    void onError(RestError restError);
  }

  void getHomePromotionData(long shopId, CollapsibleMenuItem menuItemSelected, String sort, int page, int pageSize, OnGetHomeProductDataListener listener);
}
