/*
 * Carries one ordered product and its branch id for the order-complete list; Gson reads them from
 * the "shoppingCartModel" and "branchId" keys.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models

import agc.com.ui.modules.tabs.cart.product.model.OrderItemInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderCompleteItemProductModel constructor(
    @Expose
    @SerializedName("shoppingCartModel")
    var shoppingCartModel: OrderItemInfo? = null,
    @Expose
    @SerializedName("branchId")
    var branchId: Long? = null
) : BaseModel() {

    /**
     * Returns ITEM whatever the fields hold, even when both are null.
     */
    override fun getViewType(): Int {
        return OrderCompleteViewType.ITEM.type
    }
}
