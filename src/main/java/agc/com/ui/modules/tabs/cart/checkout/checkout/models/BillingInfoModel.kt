/*
 * Holds the billing or invoice details shown as one row in the checkout list. Gson maps the JSON
 * through the SerializedName and Expose annotations, and the row reports the INVOICE_INFO view
 * type to the checkout adapter. The class is Parcelable: writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, and nullable numbers and booleans carry
 * a presence flag ahead of the value. equals, hashCode and toString are written by hand and cover
 * the same eleven properties.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.models

import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.CheckoutBaseModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.CheckoutItemViewType

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BillingInfoModel(
    @SerializedName("id")
    @Expose
    var id: Long? = null,
    @SerializedName("storeId")
    @Expose
    var storeId: Long? = null,
    @SerializedName("orderId")
    @Expose
    var orderId: String? = null,
    @SerializedName("billingType")
    @Expose
    var billingType: BillingType = BillingType.PERSONAL,
    @SerializedName("buyerName")
    @Expose
    var buyerName: String? = null,
    @SerializedName("buyerAddress")
    @Expose
    var buyerAddress: String? = null,
    @SerializedName("companyName")
    @Expose
    var companyName: String? = null,
    @SerializedName("buyerTaxIdentificationNumber")
    @Expose
    var buyerTaxIdentificationNumber: String? = null,
    @SerializedName("buyerEmail")
    @Expose
    var buyerEmail: String? = null,
    @SerializedName("isSendMail")
    @Expose
    var isSendMail: Boolean? = false,
    @SerializedName("isCustomerRequestInvoice")
    @Expose
    var isCustomerRequestInvoice: Boolean? = false
) : CheckoutBaseModel(), Parcelable {
    /**
     * Tells the checkout adapter which row type to use for this model.
     */
    override fun getItemViewType(): CheckoutItemViewType = CheckoutItemViewType.INVOICE_INFO

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written with a leading presence flag (0 = null, 1 = present)
        val id = this.id
        // Local copies allow smart casts of the mutable nullable properties. For example, id = 42
        // writes 1 and then 42, while a null id writes only 0.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        val storeId = this.storeId
        if (storeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(storeId)
        }
        // writeString accepts null, and readString returns it as null again, so strings need no
        // presence flag.
        parcel.writeString(orderId)
        // The enum is stored by constant name, not by its value field. Renaming a constant makes
        // valueOf throw IllegalArgumentException for parcels that were written under the old name.
        parcel.writeString(billingType.name)
        parcel.writeString(buyerName)
        parcel.writeString(buyerAddress)
        parcel.writeString(companyName)
        parcel.writeString(buyerTaxIdentificationNumber)
        parcel.writeString(buyerEmail)
        val isSendMail = this.isSendMail
        if (isSendMail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean takes two ints: true is written as 1, 1; false as 1, 0; null as a single
            // 0.
            parcel.writeInt(if (isSendMail) 1 else 0)
        }
        val isCustomerRequestInvoice = this.isCustomerRequestInvoice
        if (isCustomerRequestInvoice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCustomerRequestInvoice) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * value holds the numeric codes 1 and 2. Neither parcelling nor equality in this class uses
     * it.
     */
    enum class BillingType private constructor(public val value: Int) {
        PERSONAL(1),
        COMPANY(2);
    }

    companion object CREATOR : Parcelable.Creator<BillingInfoModel> {
        /**
         * Reads in exactly the order writeToParcel writes. Each flag read decides whether a value
         * follows, so any mismatch shifts every later field. The arguments map by position to the
         * constructor parameters, from id through isCustomerRequestInvoice.
         */
        override fun createFromParcel(parcel: Parcel): BillingInfoModel {
            return BillingInfoModel(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                BillingType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Required by Parcelable.Creator for building typed arrays; every slot starts null.
         */
        override fun newArray(size: Int): Array<BillingInfoModel?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * Compares the same eleven properties that the constructor declares, using ==. Two nulls are
     * therefore equal, and the comparison stops at the first property that differs.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BillingInfoModel) {
            return false
        }

        // Compare each property individually
        return when {
            id != other.id -> false
            storeId != other.storeId -> false
            orderId != other.orderId -> false
            billingType != other.billingType -> false
            buyerName != other.buyerName -> false
            buyerAddress != other.buyerAddress -> false
            companyName != other.companyName -> false
            buyerTaxIdentificationNumber != other.buyerTaxIdentificationNumber -> false
            buyerEmail != other.buyerEmail -> false
            isSendMail != other.isSendMail -> false
            isCustomerRequestInvoice != other.isCustomerRequestInvoice -> false
            else -> true
        }
    }

    /**
     * Kotlin's hashCode on a nullable value gives 0 for null. Because the properties match those
     * in equals, equal objects hash alike. For example, with every property null except
     * billingType, the steps multiply the running result by 31 and add each hash.
     */
    public override fun hashCode(): Int {
        // Combine hash codes manually
        var result = id.hashCode()
        result = 31 * result + storeId.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + billingType.hashCode()
        result = 31 * result + buyerName.hashCode()
        result = 31 * result + buyerAddress.hashCode()
        result = 31 * result + companyName.hashCode()
        result = 31 * result + buyerTaxIdentificationNumber.hashCode()
        result = 31 * result + buyerEmail.hashCode()
        result = 31 * result + isSendMail.hashCode()
        result = 31 * result + isCustomerRequestInvoice.hashCode()
        return result
    }

    /**
     * StringBuilder prints null values as "null", giving output such as BillingInfoModel(id=null,
     * storeId=5, …). Buyer email, address and tax number appear verbatim.
     */
    public override fun toString(): String {
        // Generate a readable string representation of the object
        return buildString {
            append("BillingInfoModel(")
            append("id=")
            append(id)
            append(", storeId=")
            append(storeId)
            append(", orderId=")
            append(orderId)
            append(", billingType=")
            append(billingType)
            append(", buyerName=")
            append(buyerName)
            append(", buyerAddress=")
            append(buyerAddress)
            append(", companyName=")
            append(companyName)
            append(", buyerTaxIdentificationNumber=")
            append(buyerTaxIdentificationNumber)
            append(", buyerEmail=")
            append(buyerEmail)
            append(", isSendMail=")
            append(isSendMail)
            append(", isCustomerRequestInvoice=")
            append(isCustomerRequestInvoice)
            append(")")
        }
    }
}
