/*
 * Carries the delivery address for the order-complete shipping entry; Gson reads deliveryInfoModel
 * from the "shippingAddressModel" key, while address has no serialized name and starts with a
 * sample value.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models

import agc.com.ui.modules.tabs.cart.checkout.model.DeliveryInfoModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderCompleteShippingInformationModel constructor(
    var address: String = "1 Example Street, Sample Ward, Sample District, Sample Province",

    @Expose
    @SerializedName("shippingAddressModel")
    var deliveryInfoModel: DeliveryInfoModel? = null
) : BaseModel() {
    /**
     * Returns SHIPPING_INFO whether or not deliveryInfoModel is set.
     */
    override fun getViewType(): Int {
        return OrderCompleteViewType.SHIPPING_INFO.type
    }
}
