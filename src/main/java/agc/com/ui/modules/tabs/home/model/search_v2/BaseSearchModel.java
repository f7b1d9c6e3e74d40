/*
 * Base of the search result rows. viewType and uniqueId are set once in the constructor and are
 * protected, so subclasses read them directly.
 */
package agc.com.ui.modules.tabs.home.model.search_v2;

/**
 * A row of the search result list. viewType 0 is a product, service or deal (PADSearchModel), 1
 * the loading footer, anything else a divider; uniqueId tells rows apart when the list is diffed.
 */
public class BaseSearchModel {

    protected int viewType;
    protected String uniqueId;

    public BaseSearchModel(int viewType, String uniqueId) {
        this.viewType = viewType;
        this.uniqueId = uniqueId;
    }

    public int getViewType() {
        return viewType;
    }

    public String getUniqueId() {
        return uniqueId;
    }
}
