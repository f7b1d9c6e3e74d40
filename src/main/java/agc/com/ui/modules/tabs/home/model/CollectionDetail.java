/*
 * Gson model of a store collection: the numeric collectionId and the display name come only from
 * the JSON, with getters and no setters.
 */
package agc.com.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A product collection of the store.
 */
public class CollectionDetail {

    @SerializedName("collectionId")
    @Expose
    private long collectionId;

    @SerializedName("name")
    @Expose
    private String name;

    public long getCollectionId() {
        return collectionId;
    }

    public String getName() {
        return name;
    }
}
