/*
 * Checkout error callback that hides the loading indicator and posts an event wrapping null to
 * liveDataCheckout.
 */
package agc.com.ui.modules.tabs.cart.product

import agc.com.ui.general.common.MutableLiveDataEvent

internal class CheckoutErrorHandler(
    private val viewModel: ProductShoppingCartV2ViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.liveDataShowLoading.postValue(false)
        viewModel.liveDataCheckout.postValue(MutableLiveDataEvent(null))
    }
}
