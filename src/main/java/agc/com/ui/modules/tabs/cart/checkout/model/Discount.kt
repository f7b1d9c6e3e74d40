package agc.com.ui.modules.tabs.cart.checkout.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Discounts asked for when an order is completed: points to use, coupon codes and a direct
 * discount.
 */
data class Discount(
    @Expose
    @SerializedName("usePoint")
    var usePoint: Long? = null,
    @Expose
    @SerializedName("couponCodes")
    var couponCodes: List<String>? = null,
    @Expose
    @SerializedName("directDiscount")
    var directDiscount: DirectDiscount? = null
)
