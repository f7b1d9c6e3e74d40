package agc.com.ui.modules.tabs.cart.product.model

import agc.com.ui.modules.tabs.home.model.order_detail.ItemTotalDiscount

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One branch of the priced cart: its product lines, the points they earn (or how much more to buy
 * to earn some) and the free-shipping discounts of the branch.
 */
data class ProductShopCartDataV2(
    @Expose @SerializedName("branchId") var branchId: Long? = null,
    @Expose @SerializedName("branchName") var branchName: String? = null,
    @Expose @SerializedName("index") var index: Int = 0,
    @Expose @SerializedName("items") var items: ArrayList<BaseItemOfCart.ProductCartItem>? = null,
    @Expose @SerializedName("earningPoint") var earningPoint: Double? = null,
    @Expose @SerializedName("buyMoreToGetPoint") var buyMoreToGetPoint: BuyMoreToGetPoint? = null,
    @Expose @SerializedName("shippingFee") var shippingFee: ArrayList<ItemTotalDiscount>? = null
) {
    /**
     * A branch holding just the given line, as the partner cart starts one for its first product.
     */
    constructor(branchId: Long?, item: BaseItemOfCart.ProductCartItem) : this(branchId = branchId, items = arrayListOf(item))
}
