package agc.com.ui.modules.partner.create_order.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One cart line as the shipping fee is estimated from it: price, quantity and package size.
 */
class ItemRequest(@Expose @SerializedName("id") var id: Long = 0, @Expose @SerializedName("name") var name: String = "", @Expose @SerializedName("quantity") var quantity: Long = 0, @Expose @SerializedName("price") var price: Double = 0.0, @Expose @SerializedName("weight") var weight: Double = 0.0, @Expose @SerializedName("height") var height: Double = 0.0, @Expose @SerializedName("length") var length: Double = 0.0, @Expose @SerializedName("width") var width: Double = 0.0)
