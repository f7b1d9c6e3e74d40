package agc.com.ui.modules.loyalty_points.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Error of a redeem validation; code is one of Constants.RedeemMsgType.
 */
data class GsError(
    @Expose
    @SerializedName("code")
    var code: String? = null,
)
