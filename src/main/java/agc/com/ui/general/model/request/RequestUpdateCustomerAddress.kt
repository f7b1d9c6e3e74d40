/*
 * Gson request body that sends a customer ID with an address, under the keys addressDTO and
 * customerId.
 */
package agc.com.ui.general.model.request

import agc.com.ui.general.model.CustomerProfileAddressModel

import com.google.gson.annotations.SerializedName

class RequestUpdateCustomerAddress {
    @SerializedName("addressDTO")
    var address: CustomerProfileAddressModel? = null

    @SerializedName("customerId")
    var customerId: Long? = null
}
