/*
 * Both coordinates are boxed Doubles, so a missing value stays null; callers must check for null
 * before unboxing.
 */
package agc.com.ui.modules.tabs.cart.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A point on the map, as the place search returns it and as branches and addresses keep it.
 */
public class LatLng {
    @SerializedName("latitude")
    @Expose
    public Double latitude;

    @SerializedName("longitude")
    @Expose
    public Double longitude;
}
