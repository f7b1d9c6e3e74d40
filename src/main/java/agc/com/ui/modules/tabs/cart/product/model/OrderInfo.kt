/*
 * Holds one order's branch, points, item, delivery-method and discount data, mapped from JSON by
 * Gson field names and passed between Android components as a Parcelable. The secondary
 * constructor reads fields in exactly the order writeToParcel writes them, so both must change
 * together. Each nullable number or list is preceded by an int flag, 0 for null and 1 for present,
 * and each list also by its size.
 */
package agc.com.ui.modules.tabs.cart.product.model

import agc.com.ui.modules.tabs.home.model.DeliveryOrderGroup
import agc.com.ui.modules.tabs.home.model.order_detail.ItemTotalDiscount

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderInfo (

  @Expose @SerializedName("orderId"       ) var orderId       : Long?                = null,
  @Expose @SerializedName("branchId"      ) var branchId      : Long?                = null,
  @Expose @SerializedName("branchType"    ) var branchType    : String?              = null,
  @Expose @SerializedName("branchName"    ) var branchName    : String?              = null,
  @Expose @SerializedName("earningPoint" ) var earningPoint : Long?                = 0,
  @Expose @SerializedName("usePoint"      ) var usePoint      : Long?                = 0,
  @Expose @SerializedName("orderItems"  ) var orderItems  : ArrayList<OrderItemInfo>?     = null ,
  @Expose @SerializedName("deliveryMethods") var deliveryMethods: ArrayList<DeliveryOrderGroup>? = null,
  @Expose @SerializedName("orderDiscountValues" ) var orderDiscountValues : ArrayList<ItemTotalDiscount>? = null,
  @Expose @SerializedName("preTotalPrice" ) var preTotalPrice : Double? = null

) : Parcelable {
  /**
   * The cast is unchecked because the delivery-method list is built as
   * ArrayList<DeliveryOrderGroup?> and then treated as non-null entries.
   */
  @Suppress("UNCHECKED_CAST")
  constructor(parcel: Parcel) : this(
    if (parcel.readInt() == 0) null else parcel.readLong(),
    if (parcel.readInt() == 0) null else parcel.readLong(),
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() == 0) null else parcel.readLong(),
    if (parcel.readInt() == 0) null else parcel.readLong(),
    if (parcel.readInt() == 0) null else {
      // Items are rebuilt through OrderItemInfo's CREATOR with no class name read first, matching
      // how writeToParcel writes each item directly.
      ArrayList<OrderItemInfo>().apply {
        repeat(parcel.readInt()) {
          add(OrderItemInfo.CREATOR.createFromParcel(parcel))
        }
      }
    },
    if (parcel.readInt() == 0) null else {
      // Null entries written by writeParcelable are kept as they are
      ArrayList<DeliveryOrderGroup?>().apply {
        repeat(parcel.readInt()) {
          // readParcelable first reads the class name that writeParcelable stored, then uses this
          // class loader to rebuild the entry.
          add(parcel.readParcelable<DeliveryOrderGroup>(OrderInfo::class.java.classLoader))
        }
      } as ArrayList<DeliveryOrderGroup>
    },
    if (parcel.readInt() == 0) null else {
      ArrayList<ItemTotalDiscount>().apply {
        repeat(parcel.readInt()) {
          add(ItemTotalDiscount.CREATOR.createFromParcel(parcel))
        }
      }
    },
    if (parcel.readInt() == 0) null else parcel.readDouble(),
  ) {
  }

  /**
   * For a value such as orderId = 42, this writes int 1 then long 42; for null it writes only int
   * 0, so the reader sees 0 and returns null without reading a long.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.apply {
      if (orderId == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeLong(orderId!!)
      }
      if (branchId == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeLong(branchId!!)
      }
      // writeString records null itself, so the two strings need no presence flag.
      writeString(branchType)
      writeString(branchName)
      if (earningPoint == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeLong(earningPoint!!)
      }
      if (usePoint == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeLong(usePoint!!)
      }
      if (orderItems == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(orderItems!!.size)
        orderItems!!.forEach {
          it.writeToParcel(this, flags)
        }
      }
      if (deliveryMethods == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(deliveryMethods!!.size)
        deliveryMethods!!.forEach {
          // Unlike the other two lists, entries here are written with their class name, which the
          // reader must consume with readParcelable.
          writeParcelable(it, flags)
        }
      }
      if (orderDiscountValues == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(orderDiscountValues!!.size)
        orderDiscountValues!!.forEach {
          it.writeToParcel(parcel, flags)
        }
      }
      if (preTotalPrice == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeDouble(preTotalPrice!!)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Android looks up this CREATOR to rebuild OrderInfo instances from a Parcel.
   */
  companion object CREATOR : Parcelable.Creator<OrderInfo> {
    override fun createFromParcel(parcel: Parcel): OrderInfo {
      return OrderInfo(parcel)
    }

    override fun newArray(size: Int): Array<OrderInfo?> {
      return arrayOfNulls(size)
    }
  }

}
