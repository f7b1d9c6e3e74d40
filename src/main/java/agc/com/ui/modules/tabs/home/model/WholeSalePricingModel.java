/*
 * Holds one wholesale price tier and the segment ids it applies to.
 */
package agc.com.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A wholesale price tier of a product for some customer segments ("ALL" covers every segment).
 */
public class WholeSalePricingModel {

    @SerializedName("segmentIds")
    @Expose
    private List<String> segmentIds;

    @SerializedName("price")
    @Expose
    private double price;

    public List<String> getSegmentIds() {
        return segmentIds;
    }

    public double getPrice() {
        return price;
    }

    public boolean containAllSegment() {
        // A null list gives false. The match is exact and case-sensitive, so only the string ALL
        // in the list counts.
        return segmentIds != null && segmentIds.contains("ALL");
    }
}
