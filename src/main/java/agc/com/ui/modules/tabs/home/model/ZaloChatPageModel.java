/*
 * Holds the store's chat page id and its deleted flag, as Gson reads them.
 */
package agc.com.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The store's Zalo chat page. A deleted page is not opened.
 */
public class ZaloChatPageModel {

    @SerializedName("pageId")
    @Expose
    private String pageId;

    /**
     * A missing key leaves false, so such a page counts as not deleted.
     */
    @SerializedName("isDeleted")
    @Expose
    private boolean isDeleted;

    public String getPageId() {
        return pageId;
    }

    public boolean isDeleted() {
        return isDeleted;
    }
}
