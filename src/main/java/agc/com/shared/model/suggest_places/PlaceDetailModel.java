/*
 * Public-field Gson holder used both for the lookup reply and as the JSON payload between screens,
 * so renaming a serialized name breaks both.
 */
package agc.com.shared.model.suggest_places;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A resolved place: its address lines and codes, and its coordinates. Also passed to and from the
 * map screen as JSON; isBranchAddress marks a place taken from a store branch.
 */
public class PlaceDetailModel {
    @SerializedName("address")
    @Expose
    public String address;

    @SerializedName("address2")
    @Expose
    public String address2;

    @SerializedName("countryCode")
    @Expose
    public String countryCode;

    @SerializedName("locationCode")
    @Expose
    public String locationCode;

    @SerializedName("districtCode")
    @Expose
    public String districtCode;

    @SerializedName("wardCode")
    @Expose
    public String wardCode;

    @SerializedName("city")
    @Expose
    public String city;

    @SerializedName("zipCode")
    @Expose
    public String zipCode;

    /**
     * Boxed, so a place without coordinates keeps null rather than 0,0, which is a real point on
     * the map. Check for null before unboxing.
     */
    @SerializedName("latitude")
    @Expose
    public Double latitude;

    @SerializedName("longitude")
    @Expose
    public Double longitude;

    /**
     * A primitive, so JSON without this key reads as false, meaning an ordinary place.
     */
    @SerializedName("isBranchAddress")
    @Expose
    public boolean isBranchAddress;
}
