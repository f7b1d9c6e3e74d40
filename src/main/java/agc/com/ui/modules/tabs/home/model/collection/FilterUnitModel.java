/*
 * Gson model of a unit choice in the collection filter: the filter sheet matches chosen units by
 * id, and name is the chip text.
 */
package agc.com.ui.modules.tabs.home.model.collection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A conversion unit offered by the collection filter.
 */
public class FilterUnitModel {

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
