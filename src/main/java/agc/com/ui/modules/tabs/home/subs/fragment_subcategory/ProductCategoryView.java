/*
 * Callbacks through which the product category view receives a subcategory list or a load failure.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_subcategory;

import agc.com.ui.general.model.TermModel;
import agc.com.ui.modules.old_mvp.ModulesBaseMVPView;

import java.util.List;

public interface ProductCategoryView extends ModulesBaseMVPView {

    public void onLoadSubCategoryResponse(List<TermModel> response);

    public void onLoadSubCategoryError();
}
