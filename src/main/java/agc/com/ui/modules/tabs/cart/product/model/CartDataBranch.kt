package agc.com.ui.modules.tabs.cart.product.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One branch of a cart request (apply, checkout, partner order, PayPal) with the lines sent for
 * it. The shop cart names the branch in name, the partner order in branchName.
 */
data class CartDataBranch(
    @Expose @SerializedName("index") var index: Int? = null,
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("branchId") var branchId: Long? = null,
    @Expose @SerializedName("branchName") var branchName: String? = null,
    @Expose @SerializedName("items") var items: ArrayList<ProductCartItemRequest>? = null
)
