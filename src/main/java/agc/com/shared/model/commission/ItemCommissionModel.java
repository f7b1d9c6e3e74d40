/*
 * Gson reply model; rate reads 0 when absent, and items stays null when the JSON has no list.
 */
package agc.com.shared.model.commission;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A commission that applies to a product, as a percentage rate, with the variants it covers.
 */
public class ItemCommissionModel {
    @SerializedName("rate")
    @Expose
    public long rate;

    @SerializedName("items")
    @Expose
    public List<CommissionItemModel> items;
}
