/*
 * Holds one related product as Gson parses it from the JSON keys named in the annotations, with
 * every field nullable, and turns it into the home tab's GSProductModel. toUiModel fills a default
 * for each missing value, so the UI model gets non-null ids, counts, prices and flags.
 */
package agc.com.shared.model.related_products

import agc.com.ui.modules.tabs.home.model.GSProductModel

import com.google.gson.annotations.SerializedName

data class RelatedProductApiModel(
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("discount")
    val discount: Double?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("isShowOutOfStock")
    val isShowOutOfStock: Boolean?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("priceNew")
    val priceNew: Double?,
    @SerializedName("priceOriginal")
    val priceOriginal: Double?,
    @SerializedName("productId")
    val productId: Long?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("unit")
    val unit: String?,
    @SerializedName("totalRemainingInStock")
    val totalRemainingInStock: Long?,
    @SerializedName("enabledListing")
    val enabledListing: Boolean?
) {
    /**
     * Builds a new model on each call. A missing productId becomes -1 for both id and itemId,
     * missing prices become 0.0, and remainTime is always -1.
     */
    fun toUiModel(): GSProductModel {
        val model = GSProductModel()
        model.id = productId ?: -1L
        model.itemId = productId ?: -1L
        model.productImage = image
        model.name = name
        model.conversionUnitName = unit
        model.status = status
        model.totalItem = totalRemainingInStock?.toInt() ?: 0
        // Elvis binds tighter than <=, so this reads (stock ?: 0) <= 0: null or 0 stock counts as
        // out of stock, while 5 does not.
        model.isOutOfStock = totalRemainingInStock ?: 0L <= 0L
        model.itemType = "BUSINESS_PRODUCT"
        model.discount = discount?.toFloat() ?: 0f
        model.unitPrice = priceOriginal ?: 0.0
        model.newPrice = priceNew ?: 0.0
        model.enabledListing = enabledListing ?: false
        model.remainTime = -1L
        return model
    }
}
