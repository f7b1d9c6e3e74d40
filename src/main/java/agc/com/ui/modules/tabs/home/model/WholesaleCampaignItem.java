/*
 * Identifies a cart line by its branch, item and variation ids, as Gson reads them.
 */
package agc.com.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A cart line (branch, item and variation) that a wholesale campaign applies to.
 */
public class WholesaleCampaignItem {

    /**
     * All three ids are boxed, so a missing id is null; compare them with equals, not ==.
     */
    @SerializedName("branchId")
    @Expose
    private Long branchId;

    @SerializedName("itemId")
    @Expose
    private Long itemId;

    @SerializedName("variationId")
    @Expose
    private Long variationId;

    public Long getBranchId() {
        return branchId;
    }

    public Long getItemId() {
        return itemId;
    }

    public Long getVariationId() {
        return variationId;
    }
}
