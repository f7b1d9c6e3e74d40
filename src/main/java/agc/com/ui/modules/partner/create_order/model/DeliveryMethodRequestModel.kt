/*
 * Request body for choosing a delivery method, serialized by Gson under the listed JSON keys.
 */
package agc.com.ui.modules.partner.create_order.model

import agc.com.ui.modules.tabs.cart.checkout.model.DeliveryInfoModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so a no-argument instance holds null delivery info, no items, zero
 * ids and price, and an empty payment method.
 */
class DeliveryMethodRequestModel(@Expose @SerializedName("deliveryInfo") var deliveryInfo: DeliveryInfoModel? = null,@Expose @SerializedName("items") val items: ArrayList<ItemRequest> = ArrayList(),@Expose @SerializedName("branchId") var branchId: Long = 0,@Expose @SerializedName("paymentMethod") var paymentMethod: String = "",@Expose @SerializedName("storeId") var storeId: Long = 0,@Expose @SerializedName("preTotalPrice") var preTotalPrice: Double = 0.0)
