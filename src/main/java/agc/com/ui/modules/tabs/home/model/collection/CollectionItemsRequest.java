/*
 * Carries the filter, sort and loading options for a collection-items query as public fields that
 * Gson maps to the JSON names given in each @SerializedName. Callers fill the fields directly. The
 * four isLoad flags default to false, so images, models, sold counts and ratings are asked for
 * only when a caller sets them to true.
 */
package agc.com.ui.modules.tabs.home.model.collection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectionItemsRequest {

    @Expose
    @SerializedName("branchIds")
    public ArrayList<Long> branchIds;

    @Expose
    @SerializedName("unitIds")
    public ArrayList<Long> unitIds;

    @Expose
    @SerializedName("priceFrom")
    public BigDecimal priceFrom;

    @Expose
    @SerializedName("priceTo")
    public BigDecimal priceTo;

    @SerializedName("customAttribution")
    public Map<String, List<String>> customAttribution;

    /**
     * The field is named variations, but it is sent and read under the JSON key "variation".
     */
    @Expose
    @SerializedName("variation")
    public Map<String, List<String>> variations;

    @Expose
    @SerializedName("langKey")
    public String langKey;

    @Expose
    @SerializedName("itemPlatformEnum")
    public String itemPlatformEnum;

    @Expose
    @SerializedName("isLoadImages")
    public boolean isLoadImages = false;

    @Expose
    @SerializedName("isLoadModels")
    public boolean isLoadModels = false;

    @Expose
    @SerializedName("promotions")
    public List<String> promotions;

    @Expose
    @SerializedName("isLoadSoldCount")
    public boolean isLoadSoldCount = false;

    @Expose
    @SerializedName("isLoadRating")
    public boolean isLoadRating = false;

    @Expose
    @SerializedName("sort")
    public String sort;

    @Expose
    @SerializedName("itemType")
    public String itemType;
}
