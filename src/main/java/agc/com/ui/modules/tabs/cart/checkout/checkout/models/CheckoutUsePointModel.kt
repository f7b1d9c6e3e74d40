/*
 * Holds the checkout list's loyalty-point row: an error flag, maxUse, availablePoint, the usePoint
 * amount and exchangeAmount, Gson-serialized.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.models

import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.CheckoutBaseModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.CheckoutItemViewType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field has a non-null zero or false default, so the row can be built with no arguments;
 * getItemViewType returns USE_POINT.
 */
data class CheckoutUsePointModel(
    @Expose
    @SerializedName("isError")
    var isError: Boolean = false,
    @Expose
    @SerializedName("maxUse")
    var maxUse:Long = 0,
    @Expose
    @SerializedName("availablePoint")
    var availablePoint: Long = 0,
    @Expose
    @SerializedName("usePoint")
    var usePoint: Long = 0,
    @Expose
    @SerializedName("exchangeAmount")
    var exchangeAmount: Double = 0.0
) : CheckoutBaseModel() {
    override fun getItemViewType(): CheckoutItemViewType = CheckoutItemViewType.USE_POINT
}
