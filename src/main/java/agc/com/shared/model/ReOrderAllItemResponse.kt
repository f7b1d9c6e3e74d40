package agc.com.shared.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Item returned when re-ordering items
 *
 * @param itemId of the item
 * @param modelId of the item
 * @param branchId of the item
 */
data class ReOrderAllItemResponse(
        @Expose
        @SerializedName("itemId")
        var itemId: Long ?= null,
        @Expose
        @SerializedName("modelId")
        var modelId: Long? = null,
        @Expose
        @SerializedName("branchId")
        var branchId: Long? = null
)
