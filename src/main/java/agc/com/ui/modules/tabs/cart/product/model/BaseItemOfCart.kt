/*
 * Models the rows of a shopping cart list as a sealed hierarchy, where branch header and footer
 * rows surround a group of product rows and CartItemType gives each row kind an int tag.
 * ProductCartItem is filled by Gson from server JSON, carries extra local fields for branch and
 * promotion state, and formats its prices through BCNumberFormat. ItemError and
 * StockInsufficientDetail carry per-item errors from the same JSON, and the stock detail is
 * Parcelable so it can travel in a Bundle or Intent. Each row type has a way to copy itself before
 * a caller mutates it.
 */
package agc.com.ui.modules.tabs.cart.product.model

import agc.com.ui.general.model.AmazonImageModel
import agc.com.ui.modules.tabs.home.model.order_detail.ItemTotalDiscount
import agc.com.utils.BCNumberFormat
import agc.com.utils.Constants
import android.os.Parcelable
import androidx.annotation.IntDef
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

sealed class BaseItemOfCart {

    /**
     * Because of SOURCE retention plus IntDef, lint can flag an Int annotated with CartItemType
     * that is given any value other than the four constants.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        CartItemType.BRANCH_HEADER,
        CartItemType.BRANCH_FOOTER,
        CartItemType.ITEM_PRODUCT,
        CartItemType.ITEM_GIFT
    )
    annotation class CartItemType {
        companion object {
            const val BRANCH_HEADER = 0
            const val BRANCH_FOOTER = 1
            const val ITEM_PRODUCT = 2
            const val ITEM_GIFT = 3
        }
    }


    /**
     * Every field is a var, so a row shared between lists should be copied with clone or copy()
     * before it is changed.
     */
    data class BranchHeader(
        var branchId: Long? = null,
        var branchName: String? = null,
        var isChecked: Boolean = true,
        var index: Int = 0
    ) : BaseItemOfCart(), Cloneable {
        companion object {
            const val PAYLOAD_BRANCH_NAME = "PAYLOAD_BRANCH_NAME"
            const val PAYLOAD_CHECKED = "PAYLOAD_CHECKED"
        }

        /**
         * Object.clone copies field by field, which is enough here because branchId, branchName,
         * isChecked and index are all immutable values.
         */
        public override fun clone(): BranchHeader {
            return super.clone() as BranchHeader
        }
    }

    data class BranchFooter(
        var branchId: Long? = null,
        var earningPoint: Double? = null,
        var buyMoreToGetPoint: BuyMoreToGetPoint? = null
    ) : BaseItemOfCart(), Cloneable {
        /**
         * The copy is shallow, so the clone and the original share one BuyMoreToGetPoint instance
         * and a change made through either is seen by both.
         */
        public override fun clone(): BranchFooter {
            return super.clone() as BranchFooter
        }
    }

    data class ProductCartItem(
        //region required from server
        @Expose @SerializedName("itemId") var itemId: Long? = null,
        @Expose @SerializedName("modelId") var modelId: Long? = null,
        @Expose @SerializedName("quantity") var quantity: Long = 0,
        //endregion

        //region response from server
        @Expose @SerializedName("discountCampaignId") var discountCampaignId: Long? = null,
        @Expose @SerializedName("wholesalePricingId") var wholesalePricingId: Long? = null,
        @Expose @SerializedName("wholesalePricingPercent") var wholesalePricingPercent: Double? = null,
        @Expose @SerializedName("giftType") var giftType: String? = null,
        @Expose @SerializedName("bxgyId") var bxgyId: Long? = null,
        @Expose @SerializedName("bxgyName") var bxgyName: String? = null,
        @Expose @SerializedName(
            alternate = ["sellingPriceDiscount"],
            value = "priceDiscount"
        ) var sellingPriceAfterDiscount: Double? = 0.0,
        @Expose @SerializedName("sellingPrice") var sellingPrice: Double? = 0.0,
        @Expose @SerializedName("orgPrice") var orgPrice: Double? = 0.0,//original price for calculating discount value
        @Expose @SerializedName("discountPrice") var discountPrice: Double? = 0.0,
        @Expose @SerializedName("discountAmount") var discountAmount: Double? = 0.0,
        @Expose @SerializedName("itemTotalDiscounts") var itemTotalDiscounts: ArrayList<ItemTotalDiscount>? = null,
        @Expose @SerializedName("name") var name: String? = null,
        @Expose @SerializedName("modelName") private var modelName: String? = null,
        @Expose @SerializedName("conversionUnitName") var conversionUnitName: String? = null,
        @Expose @SerializedName("totalAmount") var totalAmount: Double? = 0.0,
        @Expose @SerializedName("currency") var currency: String? = null,
        @Expose @SerializedName("itemModelId") var itemModelId: String? = null,
        @Expose @SerializedName("imageDTO") var imageDTO: AmazonImageModel? = null,
        @Expose @SerializedName("deleted") var deleted: Boolean? = false,
        @Expose @SerializedName("itemErrors") var itemErrors: ArrayList<ItemError>? = null,
        @Expose @SerializedName("flashSaleId") var flashSaleId: Long? = null,
        @Expose @SerializedName("selected") var isSelected: Boolean = true,
        @Expose @SerializedName("index") var index: Int? = null,
        @Expose @SerializedName("remainingStock") var remainingStock: Double? = null,
        @Expose @SerializedName("taxRate") var taxRate: Double? = null,
        @Expose @SerializedName("weight") var weight: Double = 0.0,
        @Expose @SerializedName("width") var width: Double = 0.0,
        @Expose @SerializedName("height") var height: Double = 0.0,
        @Expose @SerializedName("length") var length: Double = 0.0,

        //endregion
        var branchId: Long? = null,
        var branchName: String? = null,
        var isMainBxGyItem: Boolean = false,
        var availablePromotion: Long = 0,
        var sku: String? = null,
        var giftMethod: String? = null,
        @Expose @SerializedName("redeemCampaignId") var redeemCampaignId: Long? = null
    ) : BaseItemOfCart() {

        // The comparison ignores case, so "bxgy" and "BXGY" would both match if the constant were
        // either spelling.
        fun isGift() = this.giftType.equals(Constants.BuyXGetY.BUY_X_GET_Y, true)

        fun setModelName(modelName: String?) {
            this.modelName = modelName // keep modelName origin
        }

        // Builds a string key for matching items. With itemId 5, modelId 7 and bxgyId 3, the
        // default flags give "5_7", and withBxgy = true gives "5_7_3".
        fun getCompareId(
            withModel: Boolean = true,
            withBxgy: Boolean = false,
            withBranch: Boolean = false
        ): String {
            // A null itemId yields the text "null" as the key's start.
            var id = itemId.toString()
            if (modelId != null && withModel) id += "_$modelId"
            if (bxgyId != null && withBxgy) id += "_$bxgyId"
            if (branchId != null && withBranch) id += "_$branchId"
            // This suffix ignores the flags and is added whenever the field is set, so a redeemed
            // copy of an item never matches its ordinary entry.
            if (redeemCampaignId != null) id += "_$redeemCampaignId"
            return id
        }

        // Pipes are padded for display, so a stored "Red|XL" is returned as "Red | XL", and a null
        // or empty name gives "".
        fun getModelName(): String {//get transformed modelName
            return if (modelName.isNullOrEmpty()) ""
            else if (modelName!!.contains("[100P3rc3nt]")) {
                var name = modelName ?: ""
                // drop the 12-character marker at the end of the name
                if (name.length - 12 >= 0) name = name.substring(0, name.length - 12).trim { it <= ' ' }
                name.replace("|", " | ")
            }
            else modelName!!.replace("|", " | ")
        }

        // These _2 properties format the raw value afresh on every read, so they always reflect
        // the current field values.
        val discountPrice_2: String get() {
            return BCNumberFormat.formatPriceWithCurrencySymbol(true, discountPrice)
        }

        val totalAmount_2: String get() {
            return BCNumberFormat.formatPriceWithCurrencySymbol(true, totalAmount)
        }

        val sellingPrice_2: String get() {
            return BCNumberFormat.formatPriceWithCurrencySymbol(true, sellingPrice)
        }

        val sellingPriceAfterDiscount_2: String get() {
            return BCNumberFormat.formatPriceWithCurrencySymbol(
                true,
                this.sellingPriceAfterDiscount
            )
        }

        // The line total is sellingPrice times quantity, e.g. 12.5 × 3 = 37.5, and a null
        // sellingPrice formats as 0.0.
        val sellingPriceXQuantity: String get() {
            return BCNumberFormat.formatPriceWithCurrencySymbol(
                true, this.sellingPrice?.times(
                    (this.quantity)
                ) ?: 0.0
            )
        }

        // A null bxgyId counts as 0, so only a positive id means the item is in a buy-X-get-Y
        // promotion.
        fun inBxgyPromotion(): Boolean {
            return (bxgyId ?: 0L) > 0
        }

        // A Gson round trip gives a deep copy, so nested lists such as itemErrors become new
        // instances; plain Gson() also ignores @Expose, so private modelName and the local fields
        // are kept.
        fun clone(): ProductCartItem {
            val gson = Gson()
            return gson.fromJson(gson.toJson(this), ProductCartItem::class.java)
        }
    }

    /**
     * One error attached to a cart item; details is only meaningful for the stock-shortage code.
     */
    data class ItemError(
        @Expose @SerializedName("message") var message: String? = null,
        @Expose @SerializedName("code") var code: Long? = null,
        @Expose @SerializedName("details") var details: StockInsufficientDetail? = null
    ) {
        companion object {
            /**
             * The code value meaning stock is insufficient; note it is 0, the same as a zero code
             * from the server.
             */
            const val ERROR_INSUFFICIENT_STOCK = 0L
        }
    }

    @Parcelize
    data class StockInsufficientDetail(
        @Expose @SerializedName("summary") var summary: Summary? = null,
        @Expose @SerializedName("quantityList") var quantityList: ArrayList<ConversionUnitQuantity>? = null
    ) : Parcelable {

        /**
         * totalQuantity is what is available and totalQuantityRequest is what was asked for, both
         * in the unit named by conversionMainName.
         */
        @Parcelize
        data class Summary(
            @Expose @SerializedName("conversionMainName") var conversionMainName: String? = null,
            @Expose @SerializedName("totalQuantity") var totalQuantity: Long = 0L,
            @Expose @SerializedName("totalQuantityRequest") var totalQuantityRequest: Long = 0L
        ) : Parcelable

        /**
         * One available quantity per conversion unit, listed in quantityList.
         */
        @Parcelize
        data class ConversionUnitQuantity(
            @Expose @SerializedName("conversionName") var conversionName: String? = null,
            @Expose @SerializedName("quantity") var quantity: Long = 0L
        ) : Parcelable
    }
}
