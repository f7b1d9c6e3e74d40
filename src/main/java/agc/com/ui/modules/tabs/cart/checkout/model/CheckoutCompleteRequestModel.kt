/*
 * Describes the JSON body sent to complete a checkout: order group and orders, delivery, discount,
 * payment method, store, membership, return URL and billing info, each mapped to its key through
 * @SerializedName.
 */
package agc.com.ui.modules.tabs.cart.checkout.model

import agc.com.ui.modules.tabs.cart.checkout.checkout.models.BillingInfoModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * clientType is private and defaults to MOBILE, so it can be passed only through the constructor
 * and not set afterwards; every other field is a nullable var defaulting to null, and returnUrl
 * goes out under the key returnURL.
 */
data class CheckoutCompleteRequestModel(
    @Expose
    @SerializedName("bcOrderGroupId")
    var bcOrderGroupId: Long? = null,
    @Expose
    @SerializedName("deliveryInfo")
    var deliveryInfo: DeliveryInfoModel? = null,
    @Expose
    @SerializedName("discount")
    var discount: Discount? = null,
    @Expose
    @SerializedName("lstBcOrder")
    var lstBcOrder: List<LstBcOrder>? = null,
    @Expose
    @SerializedName("partnerCode")
    var partnerCode: String? = null,
    @Expose
    @SerializedName("paymentMethod")
    var paymentMethod: String? = null,
    @Expose
    @SerializedName("clientType")
    private val clientType: String? = "MOBILE",
    @Expose
    @SerializedName("storeId")
    var storeId: Long? = null,
    @Expose
    @SerializedName("returnURL")
    var returnUrl: String? = null,
    @Expose
    @SerializedName("membershipId")
    var membershipId: Long? = null,
    @Expose
    @SerializedName("billingInfoModel")
    var billingInfoModel: BillingInfoModel? = null
)
