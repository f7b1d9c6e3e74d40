/*
 * Gson model for the PayPal order reply: order group id, PayPal order id and payment URL, each
 * null when its key is absent.
 */
package agc.com.ui.general.item_details

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SmartPaypalCheckoutResponse {
    @SerializedName("bcOrderGroupId")
    @Expose
    var bcOrderGroupId: Long? = null

    @SerializedName("paypalOrderId")
    @Expose
    var paypalOrderId: String? = null

    @SerializedName("paypalPaymentUrl")
    @Expose
    var paypalPaymentUrl: String? = null
}
