package agc.com.ui.modules.tabs.cart.product.model

import agc.com.ui.modules.tabs.cart.checkout.model.DeliveryInfoModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of updating an order group during checkout: payment method, discounts, delivery address
 * and the chosen delivery service of each order.
 */
data class CheckoutUpdateOrderRequest(
    @Expose @SerializedName("paymentMethod") var paymentMethod: String? = null,
    @Expose @SerializedName("discount") var discount: Discount? = null,
    @Expose @SerializedName("deliveryInfo") var deliveryInfo: DeliveryInfoModel? = null,
    @Expose @SerializedName("allDeliveryMethods") var allDeliveryMethods: List<DeliveryMethodOrderUpdate>? = null
)
