/*
 * Holds mutable billing details for one order and reports the BILLING_INFO view type; every field
 * except billingType is nullable.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models

data class OrderCompleteBillingInfoModel(
    var storeId: Long? = null,
    var orderId: String? = null,
    var billingType: BillingType = BillingType.PERSONAL,
    var buyerName: String? = null,
    var buyerAddress: String? = null,
    var companyName: String? = null,
    var buyerTaxIdentificationNumber: String? = null,
    var buyerEmail: String? = null,
    var isSendMail: Boolean? = false,
    var isCustomerRequestInvoice: Boolean? = true

) : BaseModel() {
    override fun getViewType(): Int {
        return OrderCompleteViewType.BILLING_INFO.type
    }

    /**
     * Each billing type carries a fixed integer value apart from its name or ordinal, and
     * billingType defaults to PERSONAL.
     */
    enum class BillingType(val value: Int) {
        PERSONAL(1),
        COMPANY(2)
    }
}
