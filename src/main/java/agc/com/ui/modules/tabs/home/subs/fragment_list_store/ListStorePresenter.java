/*
 * Presenter contract for the store list screen, adding a subcategory load.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_list_store;

import agc.com.ui.modules.old_mvp.ModulesBasePresenter;

public interface ListStorePresenter extends ModulesBasePresenter {

    public void loadSubCategory();
}
