/*
 * Runs product searches for one fixed store and reports results to the search view. It creates its
 * own interactor, so each presenter instance makes its own requests. Both outcomes hide the
 * progress dialog before updating the view.
 */
package agc.com.ui.modules.tabs.home.subs.search;

import agc.com.ui.modules.tabs.home.model.GSProductModel;

import java.util.List;

public class CombineSearchPresenterImp implements CombineSearchPresenter {
    private long mStoreId;
    private CombineSearchView mSearchView;
    private CombineSearchInteractor mCombineSearchInteractor;

    public CombineSearchPresenterImp(long storeId, CombineSearchView combineSearchView) {
        this.mStoreId = storeId;
        this.mSearchView = combineSearchView;
        mCombineSearchInteractor = new CombineSearchInteractorImp();
    }

    @Override
    public void searchPAD(int page, String keyword) {
        // Always searches across all categories, with the sort fixed to "PRICE_ASC".
        mCombineSearchInteractor.searchPAD(mStoreId, page, keyword, null, "PRICE_ASC", new CombineSearchInteractor.OnSearchPADFinishedListener() {
            @Override
            public void onSuccess(List<GSProductModel> productList) {
                mSearchView.hideProgressDialog();
                mSearchView.bindPAD(productList);
            }

            @Override
            public void onError() {
                // Empty results arrive here too, since the interactor reports an empty list as an
                // error.
                mSearchView.hideProgressDialog();
                mSearchView.onNoResultsFound();
            }
        });
    }
}
