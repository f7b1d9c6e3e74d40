/*
 * Holds the order-summary figures for checkout, namely the amounts, the discount lists, a
 * promotion-expanded flag and a quantity, as a Gson-mapped item shown as the summary row.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.models

import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.CheckoutBaseModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.CheckoutItemViewType
import agc.com.ui.modules.tabs.home.model.order_detail.ItemTotalDiscount

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Amounts default to null, so an absent key stays distinct from zero, while quantity defaults to
 * 0. errorDebtValidation has no Gson annotations and is set only in code.
 */
data class CheckoutOrderSummaryModel (
    @Expose
    @SerializedName("subtotal")
    var subtotal: Double? = null,

    @Expose
    @SerializedName("totalDiscount")
    var totalDiscount: Double? = null,

    @Expose
    @SerializedName("vat")
    var vat: Double? = null,

    @Expose
    @SerializedName("debt")
    var debt: Double? = null,

    @Expose
    @SerializedName("totalAmount")
    var totalAmount: Double? = null,

    @Expose
    @SerializedName("shippingFee")
    var shippingFee: Double? = null,

    @Expose
    @SerializedName("discountList")
    var discountList: List<ItemTotalDiscount>? = null,

    @Expose
    @SerializedName("discountFreeShippingList")
    var discountFreeShippingList: List<ItemTotalDiscount>? = null,

    @Expose
    @SerializedName("isPromotionExpanded")
    var isPromotionExpanded: Boolean = false,

    @Expose
    @SerializedName("quantity")
    var quantity: Int? = 0,

    var errorDebtValidation : DebtLimitationErrorModel? = null
) : CheckoutBaseModel() {
    /**
     * Every instance reports ORDER_SUMMARY, whatever its values.
     */
    override fun getItemViewType(): CheckoutItemViewType {
        return CheckoutItemViewType.ORDER_SUMMARY
    }
}
