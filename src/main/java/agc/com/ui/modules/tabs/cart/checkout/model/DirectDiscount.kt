/*
 * Pairs a discount type string with an integer value; both are nullable and default to null.
 */
package agc.com.ui.modules.tabs.cart.checkout.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DirectDiscount(
    @Expose
    @SerializedName("discountType")
    var discountType: String? = null,
    @Expose
    @SerializedName("value")
    var value: Int? = null
)
