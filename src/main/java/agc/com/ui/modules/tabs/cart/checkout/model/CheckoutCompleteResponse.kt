/*
 * Holds the checkout-complete response: the order group id, defaulting to 0 rather than null, two
 * URL strings, and the order group left as an untyped JsonElement.
 */
package agc.com.ui.modules.tabs.cart.checkout.model

import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckoutCompleteResponse(
    @Expose
    @SerializedName("bcOrderGroupId")
    var bcOrderGroupId: Long? = 0,
    @Expose
    @SerializedName("urlVNPay")
    var urlVNPay: String? = null,
    @Expose
    @SerializedName("bcOrderGroup")
    var bcOrderGroup: JsonElement? = null,
    @Expose
    @SerializedName("url")
    var url: String? = null
)
