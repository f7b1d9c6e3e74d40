/*
 * Keeps the checkout's payment methods as one list item. Selection lives in each method's
 * isSelected flag, which updateSelectedPaymentMethod writes and selectedPaymentMethod reads.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.models

import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.CheckoutBaseModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.CheckoutItemViewType
import agc.com.ui.modules.tabs.cart.product.model.CheckoutPaymentMethod

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class CheckoutPaymentMethodModel (
	@Expose
	@SerializedName(value = "paymentMethods")
	var paymentMethods: ArrayList<CheckoutPaymentMethod>? = null
) : CheckoutBaseModel() {
	override fun getItemViewType(): CheckoutItemViewType {
		return CheckoutItemViewType.PAYMENT_METHOD
	}

	/**
	 * True for a null or empty list, or when no entry has available == true. A null available
	 * counts as unavailable.
	 */
	fun isNoPaymentMethodAvailable() = this.paymentMethods?.none { it.available == true } ?: true

	/**
	 * A selected but unavailable method yields null.
	 */
	val selectedPaymentMethod: CheckoutPaymentMethod?
		get() =
		this.paymentMethods?.find { it.isSelected && it.available == true }

	/**
	 * Matches on the paymentMethod value, so exactly the equal entries become selected.
	 */
	fun updateSelectedPaymentMethod(paymentMethod: CheckoutPaymentMethod?) {
		this.paymentMethods?.forEach { it.isSelected = it.paymentMethod == paymentMethod?.paymentMethod }
	}
}
