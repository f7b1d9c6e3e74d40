/*
 * Read-only Gson model keeping only the collection's name; a missing key leaves it null.
 */
package agc.com.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A collection a product belongs to.
 */
public class GSProductCollectionModel {

    @SerializedName("collectionName")
    @Expose
    private String collectionName;

    public String getCollectionName() {
        return collectionName;
    }
}
