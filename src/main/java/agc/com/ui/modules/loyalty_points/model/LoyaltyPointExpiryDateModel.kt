package agc.com.ui.modules.loyalty_points.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A part of the available points and the date (UTC) it expires on.
 */
data class LoyaltyPointExpiryDateModel(
    @Expose
    @SerializedName("point")
    var point: Long? = 0,

    @Expose
    @SerializedName("expiryDate")
    var expiryDate: String? = null,
)
