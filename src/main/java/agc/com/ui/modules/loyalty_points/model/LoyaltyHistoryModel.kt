package agc.com.ui.modules.loyalty_points.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One entry of the point history: points earned or redeemed (pointType EARN/REDEEM) by a source
 * (ORDER, BOOKING, RETURN_ORDER with its id) and the state of the entry (action PENDING, UPDATED,
 * COMPLETED, CANCELLED).
 */
data class LoyaltyHistoryModel(
    @Expose
    @SerializedName("id")
    var id: Long? = null,

    @Expose
    @SerializedName("point")
    var point: Long? = 0,

    @Expose
    @SerializedName("pointType")
    var pointType: String? = null,

    @Expose
    @SerializedName("sourceType")
    var sourceType: String? = null,

    @Expose
    @SerializedName("sourceId")
    var sourceId: Long? = null,

    @Expose
    @SerializedName("action")
    var action: String? = null,

    @Expose
    @SerializedName("createdDate")
    var createdDate: String? = null,
)
