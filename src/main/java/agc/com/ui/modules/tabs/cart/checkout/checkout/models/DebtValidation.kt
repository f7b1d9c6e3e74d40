/*
 * Maps each debt-check error kind to the message key string held in value.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.models

enum class DebtValidation(val value: String) {
    OVERDUE_DEBT("error.order.customer.debt.overdue.validation"),
    EXCEED_DEBT("error.order.customer.debt.exceed.validation"),
    BOTH("error.order.customer.debt.validation")
}
