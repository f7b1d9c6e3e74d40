/*
 * Closes the checkout activity with its exit animation when invoked.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout

class FinishActivityAction(private val activity: CheckoutShoppingCartActivity) : () -> Unit {
    override fun invoke() {
        activity.finishActivityWithAnimation()
    }
}
