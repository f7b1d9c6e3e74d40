/*
 * Contract for the combined search's two server calls: a product search with paging, keyword,
 * category and sort, and keyword suggestions.
 */
package agc.com.ui.modules.tabs.home.subs.search;

import agc.com.ui.general.model.TermModel;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.model.SearchSuggestionModel;

import java.util.List;

public interface CombineSearchInteractor {
    /**
     * onError carries no detail, so failure and empty results look the same to the caller.
     */
    interface OnSearchPADFinishedListener {
        void onSuccess(List<GSProductModel> list);

        void onError();
    }

    interface OnSuggestionSearchListener {
        void onSuccess(SearchSuggestionModel searchSuggestionModel);

        void onError();
    }

    void searchPAD(long storeId, int page, String keyword, TermModel termModel, String sort, OnSearchPADFinishedListener listener);

    void suggestion(String keyword, OnSuggestionSearchListener listener);
}
