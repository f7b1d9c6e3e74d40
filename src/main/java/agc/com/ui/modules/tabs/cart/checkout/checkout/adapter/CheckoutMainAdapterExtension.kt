/*
 * Finds checkout sections in CheckoutMainAdapter's data list by model class and returns their
 * position, model or currently bound view holder. Each lookup takes the first item of the wanted
 * class and then calls lastIndexOf on it. That comparison is by equality, so the index is the last
 * item equal to that first match. View holder lookups return null when the index is negative, when
 * the row is not laid out, or when the holder is of another class.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.adapter

import agc.com.ui.modules.tabs.cart.checkout.checkout.models.BillingInfoModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.CheckoutDiscountModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.CheckoutPaymentMethodModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.CheckoutShippingAddressModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.CheckoutShippingPlanModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.CheckoutUsePointModel

import androidx.recyclerview.widget.RecyclerView

/**
 * Example: with data [address, product, usePoint] the index is 2, and the holder at layout
 * position 2 comes back only if it is bound and is a UsePointViewHolder.
 */
fun CheckoutMainAdapter.findUsePointViewHolder(rv: RecyclerView): CheckoutMainAdapter.CheckoutViewHolder.UsePointViewHolder? {
    val model = this.data.find { it is CheckoutUsePointModel }
    val index = this.data.lastIndexOf(model)
    return if (index >= 0) {
        rv.findViewHolderForLayoutPosition(index) as? CheckoutMainAdapter.CheckoutViewHolder.UsePointViewHolder
    } else null
}

/**
 * Gives -1 when no CheckoutUsePointModel is in the list, so callers must check the result before
 * using it as a position.
 */
fun CheckoutMainAdapter.findUsePointModelIndex(): Int {
    val model = this.data.find { it is CheckoutUsePointModel }
    return this.data.lastIndexOf(model)
}

fun CheckoutMainAdapter.findShippingAddressViewHolder(rv: RecyclerView): CheckoutMainAdapter.CheckoutViewHolder.ShippingAddressViewHolder? {
    val model = this.data.find { it is CheckoutShippingAddressModel }
    val index = this.data.lastIndexOf(model)
    return if (index >= 0) {
        rv.findViewHolderForLayoutPosition(index) as? CheckoutMainAdapter.CheckoutViewHolder.ShippingAddressViewHolder
    } else null
}

fun CheckoutMainAdapter.findShippingAddressModelIndex(): Int {
    val model = this.data.find { it is CheckoutShippingAddressModel }
    return this.data.lastIndexOf(model)
}

/**
 * Uses a plain cast, so it throws when the list has no CheckoutShippingAddressModel. Call it only
 * once the address section exists.
 */
fun CheckoutMainAdapter.findShippingAddressModel(): CheckoutShippingAddressModel {
    val model = this.data.find { it is CheckoutShippingAddressModel }
    return model as CheckoutShippingAddressModel
}

fun CheckoutMainAdapter.findPaymentMethodModelIndex(): Int {
    val model = this.data.find { it is CheckoutPaymentMethodModel }
    return this.data.lastIndexOf(model)
}

fun CheckoutMainAdapter.findPaymentMethodViewHolder(rv: RecyclerView): CheckoutMainAdapter.CheckoutViewHolder.SelectPaymentMethodViewHolder? {
    val model = this.data.find { it is CheckoutPaymentMethodModel }
    val index = this.data.lastIndexOf(model)
    return if (index >= 0) {
        rv.findViewHolderForLayoutPosition(index) as? CheckoutMainAdapter.CheckoutViewHolder.SelectPaymentMethodViewHolder
    } else null
}

/**
 * Unlike the address getter, this uses a safe cast and returns null when no payment method model
 * is present.
 */
fun CheckoutMainAdapter.findPaymentMethodModel(): CheckoutPaymentMethodModel? {
    val model = this.data.find { it is CheckoutPaymentMethodModel }
    return model as? CheckoutPaymentMethodModel
}

fun CheckoutMainAdapter.findDiscountViewHolder(rv: RecyclerView): CheckoutMainAdapter.CheckoutViewHolder.DiscountViewHolder? {
    val model = this.data.find { it is CheckoutDiscountModel }
    val index = this.data.lastIndexOf(model)
    return if (index >= 0) {
        rv.findViewHolderForLayoutPosition(index) as? CheckoutMainAdapter.CheckoutViewHolder.DiscountViewHolder
    } else null
}

fun CheckoutMainAdapter.findDiscountModelIndex(): Int {
    val model = this.data.find { it is CheckoutDiscountModel }
    return this.data.lastIndexOf(model)
}

fun CheckoutMainAdapter.findDiscountModel(): CheckoutDiscountModel? {
    val model = this.data.find { it is CheckoutDiscountModel }
    return model as? CheckoutDiscountModel
}

/**
 * Throws like findShippingAddressModel when no CheckoutShippingPlanModel is in the list.
 */
fun CheckoutMainAdapter.findDeliveryMethodModel(): CheckoutShippingPlanModel {
    val model = this.data.find { it is CheckoutShippingPlanModel }
    return model as CheckoutShippingPlanModel
}

/**
 * Not an adapter extension: the caller passes the shipping plan's position. A negative value, such
 * as -1 from an index lookup, returns null before the RecyclerView is queried.
 */
fun findDeliveryMethodViewHolder(rv: RecyclerView, checkoutDeliveryMethodModelIndex: Int): CheckoutMainAdapter.CheckoutViewHolder.ShippingPlanViewHolder? {
    if (checkoutDeliveryMethodModelIndex < 0) return null
    return rv.findViewHolderForLayoutPosition(checkoutDeliveryMethodModelIndex) as? CheckoutMainAdapter.CheckoutViewHolder.ShippingPlanViewHolder
}

/**
 * Throws when the data list holds no BillingInfoModel.
 */
fun CheckoutMainAdapter.findBillingInfoModel(): BillingInfoModel {
    val model = this.data.find { it is BillingInfoModel }
    return model as BillingInfoModel
}

fun CheckoutMainAdapter.findBillingInfoViewHolder(rv: RecyclerView): CheckoutMainAdapter.CheckoutViewHolder.BillingInfoViewHolder? {
    val model = this.data.find { it is BillingInfoModel }
    val index = this.data.lastIndexOf(model)
    return if (index >= 0) {
        rv.findViewHolderForLayoutPosition(index) as? CheckoutMainAdapter.CheckoutViewHolder.BillingInfoViewHolder
    } else null
}
