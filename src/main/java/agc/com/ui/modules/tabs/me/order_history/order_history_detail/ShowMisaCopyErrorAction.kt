package agc.com.ui.modules.tabs.me.order_history.order_history_detail

import agc.com.utils.GoSellStatusSnackbar

/**
 * Shows the given error message in a snackbar.
 */
object ShowMisaCopyErrorAction : (String) -> Unit {
    /**
     * The message is shown exactly as it arrives, with no lookup.
     */
    override fun invoke(error: String) {
        GoSellStatusSnackbar.shortError(error)
    }
}
