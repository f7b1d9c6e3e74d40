/*
 * Gson keeps only the branch id; the filter sheet looks up the shown name among the store's active
 * branches.
 */
package agc.com.ui.modules.tabs.home.model.collection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A branch offered by the collection filter.
 */
public class FilterBranchModel {

    @SerializedName("id")
    @Expose
    private long id;

    public long getId() {
        return id;
    }
}
