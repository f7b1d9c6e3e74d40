/*
 * Each model's getViewType returns one of these numbers, and the adapter uses it to pick a holder,
 * so a number must never be reused.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models

/**
 * The rows of the order-complete list, in their screen order; type is the RecyclerView view type,
 * distinct for each entry.
 */
enum class OrderCompleteViewType(val type: Int) {
    HEADER(1),
    ORDER_ID(2),
    SHIPPING_INFO(3),
    BILLING_INFO(4),
    PAYMENT_METHOD(5),
    BRANCH(6),
    ITEM(7),
    SHIPPING_PLAN(8),
    SUMMARY(9)
}
