/*
 * Holds the checkout list's shipping-plan row: an error flag, the selected DeliveryOrderGroup, an
 * order id and a pre-total price, all Gson-serialized.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.models

import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.CheckoutBaseModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.CheckoutItemViewType
import agc.com.ui.modules.tabs.home.model.DeliveryOrderGroup
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * bcOrderId is nullable but defaults to 0, while deliveryMethod and preTotalPrice default to null;
 * getItemViewType returns SHIPPING_PLAN.
 */
data class CheckoutShippingPlanModel(
    @Expose
    @SerializedName("isError")
    var isError: Boolean = false,
    @Expose
    @SerializedName("deliveryMethod")
    var deliveryMethod: DeliveryOrderGroup? = null,
    @Expose
    @SerializedName("bcOrderId")
    var bcOrderId: Long? = 0,
    @Expose
    @SerializedName("preTotalPrice")
    var preTotalPrice: Double? = null
) : CheckoutBaseModel() {
    override fun getItemViewType(): CheckoutItemViewType = CheckoutItemViewType.SHIPPING_PLAN
}
