/*
 * Listener for the cancel-order confirmation dialog: the negative button only closes it, and the
 * positive button cancels the current order through the view model.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_detail

import agc.com.ui.general.dialog.ConfirmationDialog

class CancelOrderDialogListener(
    private val dialog: ConfirmationDialog,
    private val activity: OrderDetailActivity
) : ConfirmationDialog.ConfirmationDialogListener {
    override fun onNegativeClick() {
        dialog.dismissAllowingStateLoss()
    }

    override fun onPositiveClick() {
        // With no order id, nothing is cancelled and the dialog stays open.
        activity.orderId?.let {
            activity.viewModel.cancelOrder(it)
            dialog.dismissAllowingStateLoss()
        }
    }

    override fun onSingleActionClick() {
        // Do nothing
    }
}
