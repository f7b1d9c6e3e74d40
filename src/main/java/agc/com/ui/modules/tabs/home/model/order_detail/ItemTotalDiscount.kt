/*
 * Holds one discount entry read from JSON and lets it pass between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel share one fixed field order, so any field
 * that is added, removed or moved in one must be changed the same way in the other. Otherwise
 * later fields are read from the wrong positions.
 */
package agc.com.ui.modules.tabs.home.model.order_detail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ItemTotalDiscount : Parcelable {

    @SerializedName("label")
    var label: String? = null

    @SerializedName("name")
    var name: String? = ""

    @SerializedName("value")
    var value: Double? = null

    @Expose
    @SerializedName("maximumMembershipAmount")
    var maximumMembershipAmount: Double? = 0.0

    @SerializedName("discountType")
    var discountType: String? = null

    @SerializedName("couponType")
    var couponType: String? = null

    @SerializedName("giftMethod")
    var giftMethod: String? = null

    /**
     * A marker int is written first, followed by every field in declaration order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeInt(1)
        parcel.writeString(label)
        parcel.writeString(name)
        // writeValue stores a type tag before the value, so a null Double round-trips as null
        // without a separate presence flag.
        parcel.writeValue(value)
        parcel.writeValue(maximumMembershipAmount)
        parcel.writeString(discountType)
        parcel.writeString(couponType)
        parcel.writeString(giftMethod)
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemTotalDiscount> {
        override fun createFromParcel(parcel: Parcel): ItemTotalDiscount {
            // The marker int is read back to keep the parcel position in step, and the fields are
            // read in the order they were written.
            parcel.readInt()
            return ItemTotalDiscount().apply {
                label = parcel.readString()
                name = parcel.readString()
                // The cast to Double? matches the writeValue call, so a stored null comes back as
                // null.
                value = parcel.readValue(Double::class.java.classLoader) as Double?
                maximumMembershipAmount = parcel.readValue(Double::class.java.classLoader) as Double?
                discountType = parcel.readString()
                couponType = parcel.readString()
                giftMethod = parcel.readString()
            }
        }

        /**
         * Returns an array of the requested size filled with nulls, as the Parcelable.Creator
         * contract requires.
         */
        override fun newArray(size: Int): Array<ItemTotalDiscount?> {
            return arrayOfNulls(size)
        }
    }
}
