/*
 * Immutable Gson request body built from one place id, such as the id returned by
 * StoreSuggestPlaceModel.getPlaceId.
 */
package agc.com.shared.model.suggest_places;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the place detail lookup for a suggested place.
 */
public class RequestPlaceDetail {
    @SerializedName("placeId")
    @Expose
    private String placeId;

    public RequestPlaceDetail(String placeId) {
        this.placeId = placeId;
    }
}
