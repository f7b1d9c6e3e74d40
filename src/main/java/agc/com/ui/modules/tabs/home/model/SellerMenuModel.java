/*
 * Holds a seller menu's id and name as Gson reads them; the name is what marks the store menu.
 */
package agc.com.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A menu of the seller; the one named "Top Menu" is the store menu.
 */
public class SellerMenuModel {

    /**
     * A primitive long, so a missing id reads as 0.
     */
    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("name")
    @Expose
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
