/*
 * Holds an order's identifiers, contact phone, payment method and total amount, and reports the
 * ORDER_ID view type.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models

/**
 * Every field has a default, so it can be built with no arguments; the strings start non-null,
 * totalAmount starts null, and each instance gets its own empty orderIds list.
 */
data class OrderCompleteIdInformationModel(
    var id: String = "",
    var bcOrderGroupId: String = "",
    var createDate: String = "2024-03-14T03:47:08.237005Z",
    var phoneNumber: String = "",
    var orderIds: MutableList<Long> = mutableListOf(),
    var paymentMethod: String = "",
    var totalAmount: Double? = null,
    var phoneCode: String = ""
) : BaseModel() {
    override fun getViewType(): Int {
        return OrderCompleteViewType.ORDER_ID.type
    }
}
