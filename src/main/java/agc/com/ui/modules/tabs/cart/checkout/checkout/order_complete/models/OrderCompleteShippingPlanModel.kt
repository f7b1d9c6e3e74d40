/*
 * Wraps the chosen delivery method group, which Gson reads from the "deliveryMethod" key, as the
 * shipping-plan entry of the order-complete list.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models

import agc.com.ui.modules.tabs.home.model.DeliveryOrderGroup
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderCompleteShippingPlanModel constructor(
    @Expose
    @SerializedName("deliveryMethod")
    var deliveryMethod: DeliveryOrderGroup? = null
) : BaseModel() {
    /**
     * Returns SHIPPING_PLAN even when deliveryMethod is null.
     */
    override fun getViewType(): Int {
        return OrderCompleteViewType.SHIPPING_PLAN.type
    }
}
