/*
 * Base type whose subclasses each report an integer view type through getViewType.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models

abstract class BaseModel {
    abstract fun getViewType(): Int
}
