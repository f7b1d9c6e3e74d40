/*
 * Every property is nullable and starts null, so the caller sets what it has; with Gson's default
 * settings a null property is left out of the written body.
 */
package agc.com.ui.general.model.request

import com.google.gson.annotations.SerializedName

/**
 * Request body of a buy link quick checkout: the store, the buy link id, the language and the
 * partner reference code that brought the buyer.
 */
class RequestCheckBuyLink {
    @SerializedName("storeId")
    var storeId: Long? = null

    @SerializedName("buyLink")
    var buyLink: String? = null

    @SerializedName("langKey")
    var langKey: String? = null

    @SerializedName("partnerCode")
    var partnerCode: String? = null
}
