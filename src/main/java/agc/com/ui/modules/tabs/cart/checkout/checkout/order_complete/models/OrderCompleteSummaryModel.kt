/*
 * Copies the order's totals from constructor parameters into mutable, nullable properties. Every
 * parameter defaults to null, so a row can be built from any subset of them. The view type is
 * fixed to SUMMARY, so the adapter always binds this model with the summary holder.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models

import agc.com.ui.modules.tabs.home.model.order_detail.ItemTotalDiscount

/**
 * Order summary row of the order-complete list. It is built from the order's own names (item
 * total, item discount, tax, ...) and shown under the names of the checkout summary (subtotal,
 * total discount, VAT, ...). isPromotionExpanded opens the discount list.
 */
class OrderCompleteSummaryModel(
    itemTotal: Double? = null,
    itemDiscount: Double? = null,
    tax: Double? = null,
    debt: Double? = null,
    total: Double? = null,
    var shippingFee: Double? = null,
    totalDiscounts: List<ItemTotalDiscount>? = null,
    totalQty: Int? = null,
    shippingDiscountCode: List<ItemTotalDiscount>? = null
) : BaseModel() {
    var subtotal: Double? = itemTotal
    var totalDiscount: Double? = itemDiscount
    var vat: Double? = tax
    /**
     * The property shares its parameter's name; in the initializer, debt refers to the constructor
     * parameter.
     */
    var debt: Double? = debt
    var totalAmount: Double? = total
    var discountList: List<ItemTotalDiscount>? = totalDiscounts
    var quantity: Int? = totalQty
    var discountFreeShippingList: List<ItemTotalDiscount>? = shippingDiscountCode
    /**
     * Starts false for every new model, so a rebuilt summary always opens with the discount list
     * collapsed.
     */
    var isPromotionExpanded: Boolean = false

    override fun getViewType(): Int {
        return OrderCompleteViewType.SUMMARY.type
    }
}
