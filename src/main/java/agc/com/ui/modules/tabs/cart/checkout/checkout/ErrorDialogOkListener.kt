/*
 * Closes the error dialog when its OK button is pressed.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout

import agc.com.ui.general.dialog.NewOkDialog

class ErrorDialogOkListener(private val dialog: NewOkDialog) : NewOkDialog.OkDialogListener {
    override fun onOkButtonClick() {
        dialog.dismiss()
    }

}
