/*
 * Gson-mapped request body that names one item to reorder by its order, item and model ids plus a
 * quantity; every field is nullable and starts as null.
 */
package agc.com.ui.modules.tabs.home.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReOrderItemRequest(
    @SerializedName("orderId")
    @Expose
    var orderId: Long? = null,

    @SerializedName("itemId")
    @Expose
    var itemId: Long? = null,

    @SerializedName("modelId")
    @Expose
    var modelId: Long? = null,

    @SerializedName("quantity")
    @Expose
    var quantity: Long? = null,
)
