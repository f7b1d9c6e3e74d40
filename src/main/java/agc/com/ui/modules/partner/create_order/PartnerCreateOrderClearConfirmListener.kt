package agc.com.ui.modules.partner.create_order

import agc.com.ui.general.dialog.ConfirmationDialog

/**
 * Listener for confirmation popup when clicking clear order
 * only exit the current screen when user confirm the clear order action
 */
class PartnerCreateOrderClearConfirmListener(private val dialog: ConfirmationDialog,
                                             private val fragment: PartnerCreateOrderFragment) : ConfirmationDialog.ConfirmationDialogListener {
    override fun onPositiveClick() {
        dialog.dismiss()
        // The order is cleared before leaving, and the screen closes only when an activity
        // listener is attached.
        fragment.mViewModel.clearPartnerOrder()

        if (fragment.activityListener != null) {
            fragment.activityListener!!.finishActivity(true, true)
        }

    }

    override fun onNegativeClick() {
        dialog.dismiss()
    }

    /**
     * Unused, since this dialog is confirm or cancel only.
     */
    override fun onSingleActionClick() {

    }
}
