package agc.com.ui.modules.tabs.cart.checkout.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One order of the group when it is completed: its delivery service and provider, the note, and
 * the points used and earned on it.
 */
data class LstBcOrder(
    @Expose
    @SerializedName("bcOrderId")
    var bcOrderId: Long? = null,
    @Expose
    @SerializedName("deliveryServiceId")
    var deliveryServiceId: Long? = null,
    @Expose
    @SerializedName("note")
    var note: String? = null,
    @Expose
    @SerializedName("providerType")
    var providerType: String? = null,
    @Expose
    @SerializedName("usePoint")
    var usePoint: Long? = null,
    @Expose
    @SerializedName("earningPoint")
    var earningPoint: Long? = null
)
