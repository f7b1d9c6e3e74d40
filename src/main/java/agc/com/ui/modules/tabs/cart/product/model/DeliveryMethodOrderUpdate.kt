package agc.com.ui.modules.tabs.cart.product.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The delivery service chosen for one order of the group.
 */
data class DeliveryMethodOrderUpdate(
    @Expose @SerializedName("bcOrderId") var bcOrderId: Long = 0,
    @Expose @SerializedName("providerType") var providerType: String? = null,
    @Expose @SerializedName("deliveryServiceId") var deliveryServiceId: Long? = null
)
