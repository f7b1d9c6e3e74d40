/*
 * Gson model of the reply to starting a checkout; bcOrderGroupId identifies the group later
 * requests work on, and coupon stays null when none is sent.
 */
package agc.com.ui.modules.tabs.cart.product.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply of starting a checkout (from the cart or a buy link): the order group the checkout screen
 * works on, and the coupon the buy link carries, if any.
 */
data class CheckoutInitResponse(
    @Expose @SerializedName("bcOrderGroupId") var bcOrderGroupId: String? = null,
    @Expose @SerializedName("coupon") var coupon: Coupon? = null
) {
    /**
     * couponType is held as the raw string from the body; no values are checked here.
     */
    data class Coupon(
        @Expose @SerializedName("name") var name: String? = null,
        @Expose @SerializedName("couponType") var couponType: String? = null
    )
}
