/*
 * Opens order completion with the order group id and a result code. The code sits in a shared
 * mutable holder, so the value set before invoke is the one used.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout

import kotlin.jvm.internal.Ref

class ShowOrderCompleteAction(private val activity: CheckoutShoppingCartActivity, private val resultCode: Ref.ObjectRef<String>) : () -> Unit {
    override fun invoke() {
        activity.showOrderCompleteActivity(activity.mCheckoutInitResponse?.bcOrderGroupId.toString(), resultCode.element)
    }

}
