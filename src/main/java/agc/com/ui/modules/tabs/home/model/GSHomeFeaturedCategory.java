/*
 * Read-only Gson model of a home page category: its id (catId in the JSON), display name, metadata
 * and the products shown under it.
 */
package agc.com.ui.modules.tabs.home.model;

import agc.com.ui.general.model.MetaData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A category of the home page with its first items.
 */
public class GSHomeFeaturedCategory {

    @SerializedName("catId")
    @Expose
    private long catID;

    @SerializedName("displayName")
    @Expose
    private String displayName;

    @SerializedName("metadata")
    @Expose
    private MetaData metadata;

    /**
     * Null when the JSON has no items key; the field has no default list.
     */
    @SerializedName("items")
    @Expose
    private List<GSProductModel> items;

    public long getCatID() {
        return catID;
    }

    public String getDisplayName() {
        return displayName;
    }

    public MetaData getMetadata() {
        return metadata;
    }

    public List<GSProductModel> getItems() {
        return items;
    }
}
