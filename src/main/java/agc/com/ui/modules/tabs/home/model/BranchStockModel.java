/*
 * A Gson-filled pair of a branch id and its item count. Both read as 0 when missing from the JSON,
 * and there are no setters.
 */
package agc.com.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Stock of a product in one branch of the store.
 */
public class BranchStockModel {

    @SerializedName("branchId")
    @Expose
    private long branchId;

    @SerializedName("totalItem")
    @Expose
    private long totalItem;

    public long getBranchId() {
        return branchId;
    }

    public long getTotalItem() {
        return totalItem;
    }
}
