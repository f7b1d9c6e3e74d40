/*
 * Presenter contract: it requests a promotion page and reports whether a request is in flight,
 * which the scroll pager checks.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_tab_home_promotions;

import agc.com.ui.modules.tabs.home.model.CollapsibleMenuItem;

public interface TabModulesPromotionsPresenter {
  
  void getHomePromotionData(long shopId, CollapsibleMenuItem menuItemSelected, String sort, int page, int pageSize);

  boolean isLoading();
}
