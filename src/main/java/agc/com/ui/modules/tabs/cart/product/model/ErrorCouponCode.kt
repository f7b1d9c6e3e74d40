package agc.com.ui.modules.tabs.cart.product.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A coupon the server refused when applying codes; an empty list of these means all applied.
 */
data class ErrorCouponCode(
    @Expose @SerializedName("couponCode") var couponCode: String? = null,
    @Expose @SerializedName("errorType") var errorType: String? = null
)
