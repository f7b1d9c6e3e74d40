/*
 * Holds a success flag, false by default, and an earnPoint value that must always be passed, even
 * as null; it reports the HEADER view type.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models

data class OrderCompleteHeaderModel(
    var success: Boolean = false,
    var earnPoint: Int?
) : BaseModel() {
    override fun getViewType(): Int {
        return OrderCompleteViewType.HEADER.type
    }
}
