/*
 * Pairs one cart line's order info with its branch id as a checkout list item of view type
 * PRODUCT.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.models

import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.CheckoutBaseModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.CheckoutItemViewType
import agc.com.ui.modules.tabs.cart.product.model.OrderItemInfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null, so a missing JSON key leaves them unset.
 */
data class CheckoutProductModel (
	@Expose
	@SerializedName(value = "shoppingCartModel")
	var shoppingCartModel: OrderItemInfo? = null,
	@Expose
	@SerializedName(value = "branchId")
	var branchId: Long? = null

) : CheckoutBaseModel() {
	override fun getItemViewType(): CheckoutItemViewType {
		return CheckoutItemViewType.PRODUCT
	}
}
