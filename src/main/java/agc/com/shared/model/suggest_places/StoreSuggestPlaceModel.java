/*
 * Read-only Gson holder. description is for display; placeId goes into RequestPlaceDetail to fetch
 * a PlaceDetailModel.
 */
package agc.com.shared.model.suggest_places;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A suggested place: its one-line description, e.g. "12 Main St, District 1, City", and the id
 * to look its detail up with.
 */
public class StoreSuggestPlaceModel {
    /**
     * Null when the reply leaves it out, and then there is no id to look the detail up with.
     */
    @SerializedName("placeId")
    @Expose
    private String placeId;

    @SerializedName("description")
    @Expose
    private String description;

    public String getPlaceId() {
        return placeId;
    }

    public String getDescription() {
        return description;
    }
}
