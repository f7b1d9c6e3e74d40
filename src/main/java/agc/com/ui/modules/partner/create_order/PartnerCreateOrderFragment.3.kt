package agc.com.ui.modules.partner.create_order

import agc.com.R
import agc.com.databinding.FragmentPartnerCreateOrderBinding
import agc.com.ui.general.adapter.TwoSidesDataAdapter
import agc.com.ui.general.base.BaseFragmentV2
import agc.com.ui.general.dialog.ConfirmationDialog
import agc.com.utils.BCNumberFormat
import agc.com.utils.GoSellStatusSnackbar
import android.text.TextUtils
import android.view.View

class PartnerCreateOrderFragment : BaseFragmentV2<FragmentPartnerCreateOrderBinding>() {

    private lateinit var mViewModel: PartnerCreateOrderViewModel

    private fun showConfirmationChangeBranch(position: Int) {
        val dialogChangeBranch = ConfirmationDialog.getInstance(getString(R.string.general_switch_branch_alert_title),
            getString(R.string.warning_change_branch),
            getString(R.string.item_text_cancel),
            getString(R.string.btn_ok))
        dialogChangeBranch.setListener(object : ConfirmationDialog.ConfirmationDialogListener {
            override fun onConfirmed() {
                dialogChangeBranch.dismiss()
                // The branch change is delegated to the host activity; when hosted elsewhere,
                // confirming only dismisses the dialog.
                if (activity is PartnerMainActivity) {
                    (activity as PartnerMainActivity).onChangeBranch(position)
                }
            }
        })
        dialogChangeBranch.show(childFragmentManager, "CONFIRM BRANCH DIALOG")
    }


    fun clearOrderSummaryData() {
        binding.subViewOrderSummary.tvQuantity.text =
            getString(R.string.cart_item_quantity, "0")
        // One formatted zero is reused for subtotal, total, VAT and shipping fee so all four read
        // identically.
        val zeroMoney = BCNumberFormat.formatPriceWithCurrencySymbol(true, 0)
        binding.subViewOrderSummary.tvSubtotal.text = zeroMoney
        binding.subViewOrderSummary.tvTotal.text = zeroMoney
        binding.subViewOrderSummary.tvVat.text = zeroMoney
        binding.subViewOrderSummary.tvShippingFeeValue.text = zeroMoney
        binding.subViewOrderSummary.tvShippingFeeDiscount.visibility = View.GONE
        (binding.subViewOrderSummary.rvTotalDiscount.adapter as TwoSidesDataAdapter).updateData(
            arrayListOf())
    }

    /**
     * Runs every check before returning so all relevant error views update in one pass; the
     * payment-method error is hidden first and only shown again if that check fails.
     */
    private fun validateData(): Boolean {
        binding.subviewPaymentMethod.tvErrorPaymentMethod.visibility = View.GONE
        var isDataAvailableToProcess = validateCustomerData()

        if (mViewModel.selectedShippingService == null) {
            binding.subViewShippingMethod.tvNoAvailableShippingMethod.visibility = View.VISIBLE
            isDataAvailableToProcess = false
        }
        // An empty cart wins over a missing payment method: only one of the two messages appears,
        // and either one makes the result false regardless of the customer and shipping checks.
        if (mViewModel.shoppingCartData.listProduct.isEmpty()) {
            GoSellStatusSnackbar.shortError(getString(R.string.create_order_error_shopping_cart_empty))
        } else if (TextUtils.isEmpty(mViewModel.selectedPaymentMethod)) {
            binding.subviewPaymentMethod.tvErrorPaymentMethod.visibility = View.VISIBLE
        } else {
            // Reached only when the cart has products and a payment method is set; the result
            // still carries any customer or shipping failure found above.
            return isDataAvailableToProcess
        }
        return false
    }

    /**
     * Shows at most one customer error, a missing customer taking priority over an invalid
     * address, and hides the error view once both pass.
     */
    private fun validateCustomerData(): Boolean {
        if (mViewModel.customerData == null) {
            binding.subViewCustomer.tvCustomerError.visibility = View.VISIBLE
            binding.subViewCustomer.tvCustomerError.setText(R.string.pls_select_customer)
        } else if (!mViewModel.validateCustomerAddress()) {
            binding.subViewCustomer.tvCustomerError.visibility = View.VISIBLE
            binding.subViewCustomer.tvCustomerError.setText(R.string.shipping_address_invalid)
        } else {
            binding.subViewCustomer.tvCustomerError.visibility = View.GONE
            return true
        }
        return false
    }
}
