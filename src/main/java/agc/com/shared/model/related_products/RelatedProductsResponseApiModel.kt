/*
 * Gson envelope for the related-products response, pairing a code and message with a nullable
 * product list.
 */
package agc.com.shared.model.related_products

import com.google.gson.annotations.SerializedName

data class RelatedProductsResponseApiModel(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val data: List<RelatedProductApiModel>?
)
