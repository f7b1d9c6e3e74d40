/*
 * Request body that wraps a list of ReOrderItemRequest entries under the JSON key cartItemVMs, so
 * several items are checked in one call.
 */
package agc.com.ui.modules.tabs.home.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ValidateCartItemRequest(
    @SerializedName("cartItemVMs")
    @Expose
    var cartItemVMs: List<ReOrderItemRequest>? = null

)
