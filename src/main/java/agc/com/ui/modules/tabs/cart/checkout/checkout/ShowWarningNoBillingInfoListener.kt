/*
 * Handles the buttons of the missing-billing-info confirmation dialog. Positive dismisses the
 * dialog and opens the billing info bottom sheet with the given model. Negative dismisses it and
 * goes on with checkout. The single-action button does nothing.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout

import agc.com.ui.general.dialog.ConfirmationDialog
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.BillingInfoModel

class ShowWarningNoBillingInfoListener(private val dialog: ConfirmationDialog, private val activity: CheckoutShoppingCartActivity, private val model: BillingInfoModel) :
    ConfirmationDialog.ConfirmationDialogListener {
    override fun onPositiveClick() {
        dialog.dismissAllowingStateLoss()
        activity.showBillingInfoBottomSheet(model)
    }

    override fun onNegativeClick() {
        dialog.dismissAllowingStateLoss()
        activity.processCheckout()
    }

    override fun onSingleActionClick() {

    }
}
