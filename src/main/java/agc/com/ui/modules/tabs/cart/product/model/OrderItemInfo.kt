/*
 * Holds one order or cart line item: Gson fills it from JSON, and Android's Parcel mechanism
 * carries it between components. Parcelling is split between the secondary constructor, which
 * reads, and writeToParcel, which writes. The two must handle the same fields in the same order,
 * because a Parcel has no field names and is read strictly in sequence. Nullable numbers travel
 * with a leading int flag, booleans as 0 or 1, strings as they are, and the discount list and
 * image through their own Parcelable code. Adding, removing or reordering a field means changing
 * both methods together.
 */
package agc.com.ui.modules.tabs.cart.product.model

import agc.com.ui.general.model.AmazonImageModel
import agc.com.ui.modules.tabs.home.model.order_detail.ItemTotalDiscount
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor. Fields missing from the JSON therefore keep these defaults, such as isSelected true
 * or the 0.0 prices, rather than staying unset.
 */
data class OrderItemInfo(
    @Expose @SerializedName("itemId") var itemId: Long? = null,
    @Expose @SerializedName("quantity") var quantity: Long? = null,
    @Expose @SerializedName("index") var index: Int? = 0,
    @Expose @SerializedName("isSelected") var isSelected: Boolean = true,
    @Expose @SerializedName("sellingPrice") var sellingPrice: Double? = 0.0,
    @SerializedName(value = "priceDiscount",alternate = ["sellingPriceDiscount"])
    @Expose
    var sellingPriceAfterDiscount: Double? = 0.0,
    @Expose @SerializedName("discountPrice") var discountPrice: Double? = 0.0,
    @Expose @SerializedName("discountAmount") var discountAmount: Double? = 0.0,
    @Expose @SerializedName("taxAmount") var taxAmount: Double? = 0.0,
    @Expose @SerializedName("itemTotalDiscounts") var itemTotalDiscounts: ArrayList<ItemTotalDiscount>? = null,
    @Expose @SerializedName("name") var name: String? = "",
    @Expose @SerializedName("wholesalePricingPercent") var wholesalePricingPercent: Double? = 0.0,
    @Expose @SerializedName("totalAmount") var totalAmount: Double? = 0.0,
    @Expose @SerializedName("orderItemId") var orderItemId: Double? = 0.0,
    @Expose @SerializedName("imageDTO") var imageDTO: AmazonImageModel? = null,
    @Expose @SerializedName("modelName") var modelName: String? = null,
    @Expose @SerializedName("conversionUnitName") var conversionUnitName: String? = null,
    @Expose @SerializedName("modelId") var modelId: Long? = null,
    @Expose @SerializedName("conversionUnitId") var conversionUnitId: Long? = null,
    @Expose @SerializedName("flashSale") var flashSale: Boolean = false,
    @Expose @SerializedName("giftType") var giftType: String? = null,
    @Expose @SerializedName("bxgyId") var bxgyId: Long? = null,
    @Expose @SerializedName("key") var key: String? = null,
    @Expose @SerializedName("redeemCampaignId") var redeemCampaignId: Long? = null
) : Parcelable {
    // Reads the values in exactly the order writeToParcel wrote them. For each nullable number, a
    // leading int of 0 means null and no value follows; any other int means the value comes next.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else {
        // The element count comes after the presence flag, so a flag of 1 followed by a size of 0
        // gives back an empty list rather than null.
        val itemTotalDiscountsSize = parcel.readInt()
        ArrayList<ItemTotalDiscount>(itemTotalDiscountsSize).apply {
            repeat(itemTotalDiscountsSize) {
                // Each element is read by ItemTotalDiscount's own creator, so the number of bytes
                // it reads must match what its writeToParcel wrote in the loop below.
                add(ItemTotalDiscount.CREATOR.createFromParcel(parcel))
            }
        }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readParcelable(OrderItemInfo::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong()

    ) {
    }

    // Writes each field in the order the Parcel constructor reads it. For example, itemId = 5
    // writes int 1 and then long 5, while a null itemId writes only int 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (itemId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(itemId!!)
        }
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(quantity!!)
        }
        if (index == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(index!!)
        }
        // isSelected can't be null, so it takes no presence flag: just 1 for true or 0 for false.
        parcel.writeInt(if (isSelected) 1 else 0)
        if (sellingPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(sellingPrice!!)
        }
        if (sellingPriceAfterDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(sellingPriceAfterDiscount!!)
        }
        if (discountPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(discountPrice!!)
        }
        if (discountAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(discountAmount!!)
        }
        if (taxAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(taxAmount!!)
        }
        if (itemTotalDiscounts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The list is written as a flag, then the size, then each element in turn. A list [a,
            // b] writes 1, 2, then a's fields, then b's fields.
            parcel.writeInt(itemTotalDiscounts!!.size)
            itemTotalDiscounts!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // writeString encodes null itself, so string fields need no separate presence flag, and
        // readString gives null back.
        parcel.writeString(name)
        if (wholesalePricingPercent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(wholesalePricingPercent!!)
        }
        if (totalAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalAmount!!)
        }
        if (orderItemId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(orderItemId!!)
        }
        // The image is written with its class name so that readParcelable, using this class's
        // class loader, can rebuild it, or return null if it was null.
        parcel.writeParcelable(imageDTO, flags)
        parcel.writeString(modelName)
        parcel.writeString(conversionUnitName)
        if (modelId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(modelId!!)
        }
        if (conversionUnitId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(conversionUnitId!!)
        }
        // Like isSelected, flashSale is written as a plain 1 or 0.
        parcel.writeInt(if (flashSale) 1 else 0)
        parcel.writeString(giftType)
        if (bxgyId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(bxgyId!!)
        }
        parcel.writeString(key)
        if (redeemCampaignId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(redeemCampaignId!!)
        }
    }

    // Returns 0 because none of the written fields are file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds the creator through the static field named CREATOR, so the companion object
    // has to keep that name. newArray only allocates null slots for the framework to fill.
    companion object CREATOR : Parcelable.Creator<OrderItemInfo> {
        override fun createFromParcel(parcel: Parcel): OrderItemInfo {
            return OrderItemInfo(parcel)
        }

        override fun newArray(size: Int): Array<OrderItemInfo?> {
            return arrayOfNulls(size)
        }
    }
}
