/*
 * Gson fills these fields from the JSON keys named in @SerializedName, and @Expose also includes
 * them when the builder is set to exposed fields only. No setters exist, so once parsed a
 * variation is read-only. Its per-branch stock is held in the branches list, which is null if the
 * JSON has no "branches" key.
 */
package agc.com.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One variation (model) of a product, with its own status, price and stock per branch.
 */
public class VariationModel {

    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("newPrice")
    @Expose
    private double newPrice;

    @SerializedName("orgPrice")
    @Expose
    private double orgPrice;

    @SerializedName("branches")
    @Expose
    private List<BranchStockModel> branches;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public double getNewPrice() {
        return newPrice;
    }

    public double getOrgPrice() {
        return orgPrice;
    }

    public List<BranchStockModel> getBranches() {
        return branches;
    }
}
