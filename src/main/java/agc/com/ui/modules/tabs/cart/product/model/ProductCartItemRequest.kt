package agc.com.ui.modules.tabs.cart.product.model

import agc.com.ui.modules.tabs.home.model.order_detail.ItemTotalDiscount

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A cart line as the server re-prices it: the item and model, the quantity, whether it is ticked,
 * its buy-x-get-y place and the discounts it already carries.
 */
data class ProductCartItemRequest(
    @Expose @SerializedName("index") var index: Int? = null,
    @Expose @SerializedName("itemId") var itemId: Long? = null,
    @Expose @SerializedName("modelId") var modelId: Long? = null,
    @Expose @SerializedName("quantity") var quantity: Long = 0,
    @Expose @SerializedName("isSelected") var selected: Boolean = true,
    @Expose @SerializedName("giftType") var giftType: String? = null,
    @Expose @SerializedName("bxgyId") var bxgyId: Long? = null,
    @Expose @SerializedName("flashSaleId") var flashSaleId: Long? = null,
    @Expose @SerializedName("discountCampaignId") var discountCampaignId: Long? = null,
    @Expose @SerializedName("wholesalePricingId") var wholesalePricingId: Long? = null,
    @Expose @SerializedName("itemTotalDiscounts") var itemTotalDiscounts: ArrayList<ItemTotalDiscount>? = null,
    @Expose @SerializedName("redeemCampaignId") var redeemCampaignId: Long? = null
)
