/*
 * Gson model of one validated partner cart item: ids, quantity, and active and stock flags.
 * productName and image lack @Expose, so a Gson set to require @Expose neither reads nor writes
 * them. getCompareId builds its key the same way as ReOrderItemError.getCompareId.
 */
package agc.com.shared.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

//  "itemId": 0,
//  "modelId": 0,
//  "branchId": 0,
//  "quantity": 0,
//  "orderId": 0,
//  "storeId": 0,
//  "isActive": true,
//  "isInStock": true
data class ValidatePartnerCartItemsResponse(
        @Expose
        @SerializedName("itemId")
        var itemId: Long? = null,
        @Expose
        @SerializedName("modelId")
        var modelId: Long? = null,
        @Expose
        @SerializedName("branchId")
        var branchId: Long? = null,
        @Expose
        @SerializedName("quantity")
        var quantity: Long? = null,
        @Expose
        @SerializedName("orderId")
        var orderId: Long? = null,
        @Expose
        @SerializedName("storeId")
        var storeId: Long? = null,
        @Expose
        @SerializedName("isActive")
        var isActive: Boolean = false,
        @Expose
        @SerializedName("isInStock")
        var isInStock: Boolean = false,
        var productName: String = "",
        var image: String = ""
) {
    fun getCompareId(): String {
        // itemId 7 with modelId 3 gives "73"; with modelId null, just "7".
        return "$itemId${modelId ?: ""}"
    }
}
