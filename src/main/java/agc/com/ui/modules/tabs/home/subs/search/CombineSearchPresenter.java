/*
 * Starts a product search for a page and keyword.
 */
package agc.com.ui.modules.tabs.home.subs.search;

public interface CombineSearchPresenter {
    void searchPAD(int page, String keyword);
}
