/*
 * When the tax-change dialog's OK button is pressed, closes it and asks the view model to validate
 * the shopping cart data again.
 */
package agc.com.ui.modules.partner.create_order

import agc.com.ui.general.dialog.NewOkDialog

class PartnerCreateOrderTaxChangedListener(private val dialog: NewOkDialog,
                                           private val fragment: PartnerCreateOrderFragment) : NewOkDialog.OkDialogListener {
    override fun onOkButtonClick() {
        dialog.dismiss()
        fragment.mViewModel.validateShoppingCartData()
    }
}
