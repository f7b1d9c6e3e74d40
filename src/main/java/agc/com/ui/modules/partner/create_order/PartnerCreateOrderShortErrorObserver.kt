/*
 * Passes each error message event whose handled flag is not yet set to a short error snackbar, and
 * skips events already handled.
 */
package agc.com.ui.modules.partner.create_order

import agc.com.ui.general.common.MutableLiveDataEvent
import agc.com.utils.GoSellStatusSnackbar

internal object PartnerCreateOrderShortErrorObserver : (MutableLiveDataEvent<String>) -> Unit {
    override fun invoke(event: MutableLiveDataEvent<String>) {
        if (!event.isHasBeenHandled) {
            val errorMsg = event.getContentIfNotHandled()!!
            GoSellStatusSnackbar.shortError(errorMsg)
        }
    }
}
