/*
 * Handles the confirm-cancel dialog. Confirming dismisses it and cancels the checkout, then hides
 * the online-payment progress view and opens order completion with the order group id. Declining
 * only dismisses it.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout

import agc.com.ui.general.dialog.ConfirmationDialog

class ConfirmCancelCheckoutListener(private val dialog: ConfirmationDialog,
                                    private val activity: CheckoutShoppingCartActivity) :
    ConfirmationDialog.ConfirmationDialogListener {
    override fun onPositiveClick() {
        dialog.dismissAllowingStateLoss()
        activity.cancelCheckout {
            activity.handleVisibleViewPaymentOnlineInProgress(false)
            activity.showOrderCompleteActivity(activity.mCheckoutInitResponse?.bcOrderGroupId.toString(), null)
        }
    }

    override fun onNegativeClick() {
        dialog.dismissAllowingStateLoss()
    }

    override fun onSingleActionClick() {
    }
}
