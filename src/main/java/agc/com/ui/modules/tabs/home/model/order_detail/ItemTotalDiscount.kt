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

    /**
     * This is the only field marked with Expose and the only nullable numeric field that defaults
     * to zero instead of null.
     */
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
     * Only a marker int is written and none of the fields, so every property is lost across a
     * parcel round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemTotalDiscount> {
        override fun createFromParcel(parcel: Parcel): ItemTotalDiscount {
            // The marker int is read back to keep the parcel position in step, and a new instance
            // with default field values is returned.
            parcel.readInt()
            return ItemTotalDiscount()
        }

        override fun newArray(size: Int): Array<ItemTotalDiscount?> {
            return arrayOfNulls(size)
        }
    }
}
