package agc.com.ui.modules.tabs.cart.product.model

import agc.com.ui.modules.tabs.home.model.order_detail.ItemTotalDiscount

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The product cart as the server prices it, grouped by branch, with the cart totals. totalItem is
 * the number the cart badge shows.
 */
data class BranchesShopCartDataV2(
    @Expose @SerializedName("branches") var branches: ArrayList<ProductShopCartDataV2>? = null,
    @Expose @SerializedName("totalItem") var totalItem: Int = 0,
    @Expose @SerializedName("totalPriceItemOnly") var totalPriceItemOnly: Double? = null,
    @Expose @SerializedName("totalDiscountAmount") var totalDiscountAmount: Double? = null,
    @Expose @SerializedName("totalDiscounts") var totalDiscounts: ArrayList<ItemTotalDiscount>? = null,
    @Expose @SerializedName("totalPrice") var totalPrice: Double? = null,
    @Expose @SerializedName("totalEarningPoint") var totalEarningPoint: Double? = null,
    @Expose @SerializedName("membershipId") var membershipId: Long? = null
) {
    /**
     * Number of product lines over all branches, e.g. 2 lines in one branch and 1 in another give 3.
     */
    fun getProductsCount(): Int = branches?.sumOf { it.items?.size ?: 0 } ?: 0
}
