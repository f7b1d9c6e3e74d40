/*
 * Contract for loading the featured tab's store info, products and menus.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_tab_home_featured;

public interface TabModulesFeaturedPresenter {

    void getHomeFeatureData(long storeId, long menuId);
}
