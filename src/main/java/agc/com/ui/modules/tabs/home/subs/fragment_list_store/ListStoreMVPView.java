/*
 * Both category callbacks answer one loadSubCategory request; the store list screen implements
 * them and rebuilds its drop-down from the response.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_list_store;

import agc.com.ui.general.model.TermModel;
import agc.com.ui.modules.old_mvp.ModulesBaseMVPView;

import java.util.List;

/**
 * The store list screen: pages of stores come through the base view, the categories to filter
 * them by through these callbacks.
 */
public interface ListStoreMVPView extends ModulesBaseMVPView {

    void onLoadSubCategoryResponse(List<TermModel> response);

    void onLoadSubCategoryError();
}
