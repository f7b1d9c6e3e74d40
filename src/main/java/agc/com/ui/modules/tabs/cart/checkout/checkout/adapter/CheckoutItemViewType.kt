/*
 * Row types of the checkout list, each carrying a fixed integer that can serve as a RecyclerView
 * view type.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.adapter

enum class CheckoutItemViewType(val value: Int) {
    SHIPPING_ADDRESS(1),
    BRANCH_NAME(2),
    PRODUCT(3),
    NOTE(4),
    SHIPPING_PLAN(5),
    DISCOUNT(6),
    USE_POINT(7),
    PAYMENT_METHOD(8),
    ORDER_SUMMARY(9),
    INVOICE_INFO(10)
}
