/*
 * Adds a category-loading call to the base interactor contract. Results come back through
 * OnSubCategoryResponseListener, either as the parsed list or as a bare error with no cause.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_list_store;

import agc.com.ui.general.model.TermModel;
import agc.com.ui.modules.old_mvp.ModulesBaseInteractor;

import java.util.List;

/**
 * Loads pages of spotlight or newly opened stores, and the market categories they can be filtered
 * by.
 */
public interface ListStoreInteractor extends ModulesBaseInteractor {

    interface OnSubCategoryResponseListener {
        void onSuccess(List<TermModel> response);

        void onError();
    }

    void getSubCategory(OnSubCategoryResponseListener listener);
}
