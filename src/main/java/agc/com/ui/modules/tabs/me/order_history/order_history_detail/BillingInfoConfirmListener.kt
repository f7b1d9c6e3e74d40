/*
 * Handles the billing info bottom sheet's confirm action: it copies the order detail checkbox
 * state into the model and asks the view model to save it for the current order.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_detail

import agc.com.ui.modules.tabs.me.order_history.order_history_detail.bottom_sheet.BillingInfoBottomSheet
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.BillingInfoModel

class BillingInfoConfirmListener(private val activity: OrderDetailActivity) :
    BillingInfoBottomSheet.ActionListener {
    override fun onConfirm(data: BillingInfoModel) {
        // This overwrites whatever invoice request flag the sheet put in the model.
        data.isCustomerRequestInvoice =
            activity.binding.billingIssuanceRequestCheckbox.isChecked()
        // Set to true here, whereas the opt-out path in UpdateBillingInfoDialogListener sets it to
        // false.
        activity.showToast = true
        activity.viewModel.saveBillingInfo(activity.orderId.toString(), data)
    }

    override fun onCancel() {
        // Do nothing
    }
}
