package agc.com.ui.modules.tabs.cart.product.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One order line checked against a discount code.
 */
data class RequestOrderItemInfo(
    @Expose @SerializedName("branchId") var branchId: Long? = null,
    @Expose @SerializedName("itemId") var itemId: Long? = null,
    @Expose @SerializedName("modelId") var modelId: Long? = null,
    @Expose @SerializedName("price") var price: Double? = null,
    @Expose @SerializedName("quantity") var quantity: Long? = null,
    @Expose @SerializedName("totalPrice") var totalPrice: Double? = null
)
