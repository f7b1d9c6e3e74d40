/*
 * What the search screen must provide: progress dialog control, showing products, and a no-results
 * state.
 */
package agc.com.ui.modules.tabs.home.subs.search;

import agc.com.ui.modules.tabs.home.model.GSProductModel;

import java.util.List;

public interface CombineSearchView {
    void showProgressDialog();

    void hideProgressDialog();

    void bindPAD(List<GSProductModel> productList);

    void onNoResultsFound();
}
