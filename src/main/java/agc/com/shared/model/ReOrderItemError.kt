/*
 * Gson model of a re-order item error plus an id-based compare key.
 */
package agc.com.shared.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReOrderItemError(
        @Expose
        @SerializedName("itemId")
        var itemId: Long? = null,
        @Expose
        @SerializedName("itemModelId")
        var itemModelId: String? = null,
        @Expose
        @SerializedName("modelId")
        var modelId: Long? = null,
        @Expose
        @SerializedName("errorCode")
        var errorCode: String = ""
) {

    fun getCompareId(): String{
        // Ids joined without separator: itemId 5, modelId 12 gives "512"; null modelId is dropped.
        return "$itemId${modelId?: ""}"
    }
}
