package agc.com.ui.modules.loyalty_points.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Point balance of the customer in the store, the earned and redeemed points by state, and the
 * expiry dates of the available points.
 */
data class LoyaltyOverviewModel(
    @Expose
    @SerializedName("availablePoints")
    var availablePoints: Long? = 0,

    @Expose
    @SerializedName("pendingEarning")
    var pendingEarning: Long? = 0,

    @Expose
    @SerializedName("pendingRedeem")
    var pendingRedeem: Long? = 0,

    @Expose
    @SerializedName("completedEarning")
    var completedEarning: Long? = 0,

    @Expose
    @SerializedName("completedRedeem")
    var completedRedeem: Long? = 0,

    @Expose
    @SerializedName("cancelledEarning")
    var cancelledEarning: Long? = 0,

    @Expose
    @SerializedName("cancelledRedeem")
    var cancelledRedeem: Long? = 0,

    @Expose
    @SerializedName("pointExpiryDates")
    var pointExpiryDates: List<LoyaltyPointExpiryDateModel>? = null,
)
