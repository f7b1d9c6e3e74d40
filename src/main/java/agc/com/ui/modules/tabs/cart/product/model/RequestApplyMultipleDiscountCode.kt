package agc.com.ui.modules.tabs.cart.product.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of checking coupon codes against the order lines, the buyer, the payment method and the
 * shipping providers.
 */
data class RequestApplyMultipleDiscountCode(
    @Expose @SerializedName("userId") var userId: Long? = null,
    @Expose @SerializedName("customerId") var customerId: Long? = null,
    @Expose @SerializedName("paymentMethod") var paymentMethod: String? = null,
    @Expose @SerializedName("platform") var platform: String? = null,
    @Expose @SerializedName("shippingProviders") var shippingProviders: ArrayList<String>? = null,
    @Expose @SerializedName("coupons") var coupons: ArrayList<String>? = null,
    @Expose @SerializedName("items") var items: ArrayList<RequestOrderItemInfo>? = null
)
