/*
 * Pairs a DebtValidation kind with an optional amount and currency.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.models

data class DebtLimitationErrorModel(
    var type: DebtValidation,
    var amount: Double? = null,
    var currency: String? = null
)
