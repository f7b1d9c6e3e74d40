/*
 * Carries the payment method, paid flag, bank-transfer details, order id, phone and total for the
 * order-complete list's payment entry.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models

import agc.com.ui.modules.tabs.cart.product.model.BankInfoDTO

data class OrderCompletePaymentMethodModel(
    var paymentMethod: String? = null,
    var isPaid: Boolean = false,
    var bankTransferInfo: BankInfoDTO? = null,
    var orderId: String = "",
    var phoneNumber: String = "",
    var totalAmount: Double? = null,
    var phoneCode: String = ""
) : BaseModel() {
    /**
     * Unlike the other models here, no field has Gson annotations; PAYMENT_METHOD is returned
     * regardless of content.
     */
    override fun getViewType(): Int {
        return OrderCompleteViewType.PAYMENT_METHOD.type
    }
}
