/*
 * Holds the checkout list's shipping-address row: the chosen DeliveryInfoModel, an error flag and
 * a message, Gson-serialized under the annotated names.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.models

import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.CheckoutBaseModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.CheckoutItemViewType
import agc.com.ui.modules.tabs.cart.checkout.model.DeliveryInfoModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All fields are optional or defaulted, so an empty row can be built and filled in later;
 * getItemViewType returns SHIPPING_ADDRESS.
 */
data class CheckoutShippingAddressModel(
    @Expose
    @SerializedName("shippingAddressModel")
    var shippingAddressModel: DeliveryInfoModel? = null,
    @Expose
    @SerializedName("isError")
    var isError: Boolean = false,
    @Expose
    @SerializedName("errorMessage")
    var errorMessage: String = ""
) : CheckoutBaseModel() {

    override fun getItemViewType(): CheckoutItemViewType = CheckoutItemViewType.SHIPPING_ADDRESS
}
