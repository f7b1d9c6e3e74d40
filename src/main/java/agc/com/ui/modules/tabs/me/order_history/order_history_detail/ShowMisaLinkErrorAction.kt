package agc.com.ui.modules.tabs.me.order_history.order_history_detail

import agc.com.utils.GoSellStatusSnackbar

/**
 * Shows the given error message in a snackbar.
 */
object ShowMisaLinkErrorAction : (String) -> Unit {
    /**
     * Shows the raw error text as given.
     */
    override fun invoke(error: String) {
        GoSellStatusSnackbar.shortError(error)
    }
}
