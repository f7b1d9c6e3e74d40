package agc.com.ui.modules.tabs.cart.product.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of applying (re-pricing) the cart and of starting its checkout: the whole cart by branch,
 * with the buyer, the membership and the partner who referred the buyer.
 */
data class ApplyShopCartRequest(
    @Expose @SerializedName("storeId") var storeId: Long = 0,
    @Expose @SerializedName("userId") var userId: Long? = null,
    @Expose @SerializedName("customerId") var customerId: Long? = null,
    @Expose @SerializedName("branches") var branches: ArrayList<CartDataBranch>? = null,
    @Expose @SerializedName("langKey") var langKey: String? = null,
    @Expose @SerializedName("platform") var platform: String? = null,
    @Expose @SerializedName("membershipId") var membershipId: Long? = null,
    @Expose @SerializedName("partnerCode") var partnerCode: String? = null
)
