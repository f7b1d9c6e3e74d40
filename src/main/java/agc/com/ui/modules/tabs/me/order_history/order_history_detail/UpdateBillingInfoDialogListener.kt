/*
 * Listener for the dialog about dropping the invoice request. The negative button keeps the
 * request by re-checking the checkbox and re-rendering the billing info; the positive button
 * clears the flag and saves the billing info.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_detail

import agc.com.ui.general.dialog.ConfirmationDialog

class UpdateBillingInfoDialogListener(
    private val dialog: ConfirmationDialog,
    private val activity: OrderDetailActivity
) : ConfirmationDialog.ConfirmationDialogListener {
    override fun onNegativeClick() {
        dialog.dismissAllowingStateLoss()
        activity.binding.billingIssuanceRequestCheckbox.setChecked(true)
        activity.renderBillingInfoByCheckbox(activity.orderDetail?.billingInfoModel)
    }

    override fun onPositiveClick() {
        val billingInfoModel = activity.orderDetail?.billingInfoModel
        billingInfoModel?.isCustomerRequestInvoice = false
        // The toast flag is false here, the opposite of the bottom sheet's confirm path.
        activity.showToast = false
        // Saves the same model that was just changed; if orderDetail or its billing model is null,
        // the !! throws a NullPointerException before the dialog is dismissed.
        activity.viewModel.saveBillingInfo(activity.orderId.toString(), activity.orderDetail?.billingInfoModel!!)
        dialog.dismissAllowingStateLoss()
    }

    override fun onSingleActionClick() {
        // Do nothing
    }
}
