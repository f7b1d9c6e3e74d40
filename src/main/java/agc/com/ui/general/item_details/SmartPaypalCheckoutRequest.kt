/*
 * Gson request body for creating a PayPal order from the cart branches. Each field is written
 * under its @SerializedName key. The nullable fields start as null, and clientType is a non-null
 * String preset to a fixed create-order tag unless a caller overwrites it.
 */
package agc.com.ui.general.item_details

import agc.com.ui.modules.tabs.cart.product.model.CartDataBranch
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class SmartPaypalCheckoutRequest {
    @SerializedName("appBundleId")
    @Expose
    var appBundleId: String? = null

    @SerializedName("branches")
    @Expose
    var branches: ArrayList<CartDataBranch>? = null

    @SerializedName("customerId")
    @Expose
    var customerId: Long? = null

    @SerializedName("partnerCode")
    @Expose
    var partnerCode: String? = null

    @SerializedName("storeId")
    @Expose
    var storeId: Long? = null

    @SerializedName("userId")
    @Expose
    var userId: Long? = null

    @SerializedName("clientType")
    @Expose
    var clientType = "MOBILE_SMART_PAYPAL_CREATE_ORDER"

}
