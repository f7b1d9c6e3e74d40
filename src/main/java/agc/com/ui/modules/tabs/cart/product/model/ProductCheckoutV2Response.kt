package agc.com.ui.modules.tabs.cart.product.model

import agc.com.ui.modules.tabs.cart.checkout.model.DeliveryInfoModel
import agc.com.ui.modules.tabs.home.model.order_detail.ItemTotalDiscount

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An order group as checkout shows it (and as it is once placed): one order per branch, the
 * delivery address, the payment options, the loyalty points that may be used and the totals.
 */
data class ProductCheckoutV2Response(
    @Expose @SerializedName("bcOrderGroupId") var bcOrderGroupId: String? = null,
    @Expose @SerializedName("orders") val orders: ArrayList<OrderInfo>? = null,
    @Expose @SerializedName("deliveryInfo") var deliveryInfo: DeliveryInfoModel? = null,
    @Expose @SerializedName("fullShippingAddress") var fullShippingAddress: FullShippingAddress? = null,
    @Expose @SerializedName("paymentOptionsAll") var paymentOptionsAll: ArrayList<CheckoutPaymentMethod>? = null,
    @Expose @SerializedName("paymentMethod") var paymentMethod: String? = null,
    @Expose @SerializedName("paid") var paid: Boolean? = null,
    @Expose @SerializedName("success") var success: Boolean? = null,
    @Expose @SerializedName("bankInfoDTO") var bankInfoDTO: BankInfoDTO? = null,
    @Expose @SerializedName("loyaltyPointInfo") var loyaltyPointInfo: LoyaltyPointInfo? = null,
    @Expose @SerializedName("totalItem") var totalItem: Long? = null,
    @Expose @SerializedName("totalPriceItemOnly") var totalPriceItemOnly: Double? = null,
    @Expose @SerializedName("totalDiscountAmount") var totalDiscountAmount: Double? = null,
    @Expose @SerializedName("totalDiscounts") var totalDiscounts: ArrayList<ItemTotalDiscount>? = null,
    @Expose @SerializedName("shippingDiscountCode") var shippingDiscountCode: ArrayList<ItemTotalDiscount>? = null,
    @Expose @SerializedName("totalTaxAmount") var totalTaxAmount: Double? = null,
    @Expose @SerializedName("shippingFeeAmount") var shippingFeeAmount: Double? = null,
    @Expose @SerializedName("debt") var debt: Double? = null,
    @Expose @SerializedName("totalPrice") var totalPrice: Double? = null,
    @Expose @SerializedName("totalEarningPoint") var totalEarningPoint: Int? = null,
    @Expose @SerializedName("createdDate") var createdDate: String? = null
) {
    /**
     * The shipping address written out in full, per language.
     */
    data class FullShippingAddress(
        @Expose @SerializedName("vn") var vn: String? = null,
        @Expose @SerializedName("en") var en: String? = null
    )

    /**
     * Points the buyer may use on this order: at most maxUsedPoint of the availablePoint held,
     * each worth exchangeAmount. The row shows only when enabled and checkouted.
     */
    data class LoyaltyPointInfo(
        @Expose @SerializedName("enabled") var enabled: Boolean? = null,
        @Expose @SerializedName("checkouted") var checkouted: Boolean? = null,
        @Expose @SerializedName("maxUsedPoint") var maxUsedPoint: Long? = null,
        @Expose @SerializedName("availablePoint") var availablePoint: Long? = null,
        @Expose @SerializedName("exchangeAmount") var exchangeAmount: Double? = null
    )
}
