package agc.com.ui.modules.partner.create_order

import agc.com.ui.general.common.MutableLiveDataEvent

/**
 * Observer for cart change
 * when the pre total price of the cart has changed, clear the selected shipping method,
 * remember the new pre total and validate the shopping cart data again.
 */
internal class PartnerCreateOrderCartChangeObserver(private val fragment: PartnerCreateOrderFragment) : (MutableLiveDataEvent<Void>) -> Unit {
    override fun invoke(event: MutableLiveDataEvent<Void>) {
        // Runs only when the pre total really differs, so repeated events with the same total keep
        // the chosen shipping method.
        if (fragment.preTotalOld != fragment.mViewModel.shoppingCartData.preTotalPrice) {
            fragment.clearShippingMethod()
            // Stored before validating so the next event compares against this total.
            fragment.preTotalOld = fragment.mViewModel.shoppingCartData.preTotalPrice
            fragment.mViewModel.validateShoppingCartData()
        }
    }
}
