package agc.com.ui.modules.tabs.cart.product.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Discounts asked for when an order group is updated: coupon codes and points to use.
 */
data class Discount(
    @Expose @SerializedName("couponCodes") var couponCodes: List<String>? = null,
    @Expose @SerializedName("usePoint") var usePoint: Long? = null
)
