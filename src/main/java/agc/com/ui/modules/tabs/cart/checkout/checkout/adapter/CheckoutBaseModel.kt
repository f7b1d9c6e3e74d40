/*
 * Common base for checkout list items, each reporting the row type it renders as.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.adapter

abstract class CheckoutBaseModel {
    abstract fun getItemViewType(): CheckoutItemViewType
}
