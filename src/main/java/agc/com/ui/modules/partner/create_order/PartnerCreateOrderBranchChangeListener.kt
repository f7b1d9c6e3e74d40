package agc.com.ui.modules.partner.create_order

import agc.com.ui.general.dialog.ConfirmationDialog

/**
 * Confirm change branch
 *
 * if partner choose different branch, we need to clear cart item & clear order summary
 * and reset shipping method, used points and remove current promotion code (if entered)
 */
class PartnerCreateOrderBranchChangeListener(private val dialog: ConfirmationDialog,
                                             private val fragment: PartnerCreateOrderFragment,
                                             private val position: Int) : ConfirmationDialog.ConfirmationDialogListener {

    override fun onPositiveClick() {
        // The header text becomes null if updating the selected branch returns null.
        fragment.binding.tvBranches.text = fragment.mViewModel.updateSelectedBranch(position)?.name //update branch name header
        fragment.clearOrderSummaryData() // clear current summary show on UI
        // Cart items are cleared before saving, so the saved order for the new branch holds no
        // items from the old branch but keeps the note.
        fragment.mViewModel.clearShoppingCartItems()
        fragment.clearShippingMethod() // clear select delivery - allow partner select again
        fragment.mViewModel.savePartnerOrder(fragment.mViewModel.note)
        // Points and promotion code are reset after saving, as they depend on the cleared cart.
        fragment.resetUsePoint() // clear point for reducing
        fragment.resetPromotionCode() // clear current promotion if partner entered
        dialog.dismiss()
    }

    override fun onNegativeClick() {
        dialog.dismiss()
    }

    override fun onSingleActionClick() {

    }


}
