package agc.com.ui.modules.tabs.me.order_history.order_history_detail

import agc.com.R
import agc.com.databinding.ActivityOrderDetailBinding
import agc.com.ui.general.base.BaseActivityV2
import agc.com.ui.modules.tabs.home.model.OrderDetailModel
import agc.com.utils.BCNumberFormat
import agc.com.utils.GoSellStatusSnackbar
import android.content.ClipData
import android.content.ClipboardManager
import android.view.View

class OrderDetailActivity : BaseActivityV2<ActivityOrderDetailBinding>() {

    private var orderDetail: OrderDetailModel? = null
    /**
     * Rebuilds the bank-transfer section from orderDetail; listeners are reassigned each call,
     * replacing earlier ones instead of stacking.
     */
    private fun renderPaymentStatusAndBankTransferInfo() {
        // Case-insensitive match, so "bank_transfer" also qualifies; a null order or null payment
        // method counts as not bank transfer and hides the whole section.
        if ("BANK_TRANSFER".equals(orderDetail?.paymentMethod, true)) {
            getBinding().llBankTransferContainer.visibility = View.VISIBLE
        } else {
            getBinding().llBankTransferContainer.visibility = View.GONE
            // Early return leaves paid status, "view more" and bank details untouched when the
            // method is not bank transfer, since their container is hidden anyway.
            return
        }
        // A null order is treated as unpaid here, because the safe call yields null, not true.
        if (orderDetail?.isPaid() == true) {
            getBinding().tvBankPaymentStatus.setText(R.string.order_complete_bank_transfer_notice_paid)
            getBinding().tvBankPaymentStatus.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_bank_transfer_paid, 0, 0, 0)
        } else {
            getBinding().tvBankPaymentStatus.setText(R.string.order_complete_bank_transfer_notice_unpaid)
            getBinding().tvBankPaymentStatus.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_bank_transfer_unpaid, 0, 0, 0)
        }

        // Only a group with more than one order id gets the "view more" link; with exactly one id,
        // an empty list or no group the link is hidden. The popup is also opened immediately here,
        // not just on click, so every call of this method for a multi-order group shows it once.
        if (orderDetail?.bcOrderGroup != null && orderDetail?.bcOrderGroup?.orderIds != null && orderDetail?.bcOrderGroup?.orderIds!!.size > 1) {
            // The tag is set in both branches, so the view always carries the current order detail
            // even while hidden.
            getBinding().tvViewMore.setTag(orderDetail)
            getBinding().tvViewMore.visibility = View.VISIBLE
            showBankTransferContentPopup()
            getBinding().tvViewMore.setOnClickListener {
                showBankTransferContentPopup()
            }
        } else {
            getBinding().tvViewMore.setTag(orderDetail)
            getBinding().tvViewMore.visibility = View.GONE
        }
        // Without bank info the detail rows are hidden but the paid/unpaid notice above still
        // shows.
        if (orderDetail?.orderBankInfo != null) {
            getBinding().llBankTransferInformationContainer.llBankTransferContent.visibility = View.VISIBLE
            getBinding().llBankTransferInformationContainer.tvAccountName.text = orderDetail?.orderBankInfo?.nameHolder
            getBinding().llBankTransferInformationContainer.tvAccountNumber.text = orderDetail?.orderBankInfo?.accountNumber
            getBinding().llBankTransferInformationContainer.tvBankName.text = orderDetail?.orderBankInfo?.bankName
            getBinding().llBankTransferInformationContainer.tvBranchName.text = orderDetail?.orderBankInfo?.branchName
            getBinding().llBankTransferInformationContainer.tvSwiftCode.text = orderDetail?.orderBankInfo?.swiftCode
            getBinding().llBankTransferInformationContainer.tvRoutingNumber.text = orderDetail?.orderBankInfo?.routingNumber
            // Amount is formatted with the currency symbol, and the same formatted text is what
            // gets copied, not the raw number.
            getBinding().llBankTransferInformationContainer.tvTransferAmount.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, orderDetail?.totalPrice)
            // Branch name is only shown for VN banks, SWIFT code for other known countries, routing number for US
            getBinding().llBankTransferInformationContainer.llBranchName.visibility = if (orderDetail?.orderBankInfo?.countryCode == "VN") View.VISIBLE else View.GONE
            // SWIFT row shows for any non-null country other than VN, including US, so US banks
            // show both SWIFT and routing rows; a null country code hides branch, SWIFT and
            // routing alike.
            getBinding().llBankTransferInformationContainer.llSwiftCode.visibility = if (orderDetail?.orderBankInfo?.countryCode != null && orderDetail?.orderBankInfo?.countryCode != "VN") View.VISIBLE else View.GONE
            getBinding().llBankTransferInformationContainer.llRoutingNumber.visibility = if (orderDetail?.orderBankInfo?.countryCode == "US") View.VISIBLE else View.GONE
            // toString() on a null phone number yields the text "null", so the transfer content
            // reads like "<id> - null" when no delivery phone is present; an absent order id
            // likewise prints as "null".
            val msisdn = (orderDetail?.deliveryOrder?.deliveryInfo?.phoneNumber).toString()
            getBinding().llBankTransferInformationContainer.tvContent.text = "${orderDetail?.id} - $msisdn"

            // Each copy listener reads the view's current text at click time, so the clipboard
            // gets what is displayed, including "null" or empty values.
            getBinding().llBankTransferInformationContainer.tvAccountName.setOnClickListener {
                try {
                    // Safe cast leaves clipboard null if the service is unavailable; the success
                    // snackbar is still shown in that case even though nothing was copied.
                    val clipboard = getBinding().llBankTransferInformationContainer.tvAccountName.context.getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
                    // The clip label is the "copied" string filled with the field's own name, so
                    // each field's clip is labelled distinctly.
                    val clip = ClipData.newPlainText(getBinding().llBankTransferInformationContainer.tvAccountName.context.getString(R.string.txt_copied, getBinding().llBankTransferInformationContainer.tvAccountName.context.getString(R.string.order_complete_bank_transfer_account_name)), getBinding().llBankTransferInformationContainer.tvAccountName.text)
                    clipboard?.setPrimaryClip(clip)
                    GoSellStatusSnackbar.shortSuccess(R.string.copied)
                } catch (ex: Exception) {
                }
            }

            getBinding().llBankTransferInformationContainer.tvAccountNumber.setOnClickListener {
                try {
                    val clipboard = getBinding().llBankTransferInformationContainer.tvAccountNumber.context.getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
                    val clip = ClipData.newPlainText(getBinding().llBankTransferInformationContainer.tvAccountNumber.context.getString(R.string.txt_copied, getBinding().llBankTransferInformationContainer.tvAccountNumber.context.getString(R.string.order_complete_bank_transfer_account_number)), getBinding().llBankTransferInformationContainer.tvAccountNumber.text)
                    clipboard?.setPrimaryClip(clip)
                    GoSellStatusSnackbar.shortSuccess(R.string.copied)
                } catch (ex: Exception) {
                }
            }

            getBinding().llBankTransferInformationContainer.tvBankName.setOnClickListener {
                try {
                    val clipboard = getBinding().llBankTransferInformationContainer.tvBankName.context.getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
                    val clip = ClipData.newPlainText(getBinding().llBankTransferInformationContainer.tvBankName.context.getString(R.string.txt_copied, getBinding().llBankTransferInformationContainer.tvBankName.context.getString(R.string.order_complete_bank_transfer_bank_name)), getBinding().llBankTransferInformationContainer.tvBankName.text)
                    clipboard?.setPrimaryClip(clip)
                    GoSellStatusSnackbar.shortSuccess(R.string.copied)
                } catch (ex: Exception) {
                }
            }
            getBinding().llBankTransferInformationContainer.tvBranchName.setOnClickListener {
                try {
                    val clipboard = getBinding().llBankTransferInformationContainer.tvBranchName.context.getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
                    val clip = ClipData.newPlainText(getBinding().llBankTransferInformationContainer.tvBranchName.context.getString(R.string.txt_copied, getBinding().llBankTransferInformationContainer.tvBranchName.context.getString(R.string.order_complete_bank_transfer_branch)), getBinding().llBankTransferInformationContainer.tvBranchName.text)
                    clipboard?.setPrimaryClip(clip)
                    GoSellStatusSnackbar.shortSuccess(R.string.copied)
                } catch (ex: Exception) {
                }
            }
            getBinding().llBankTransferInformationContainer.tvSwiftCode.setOnClickListener {
                try {
                    val clipboard = getBinding().llBankTransferInformationContainer.tvSwiftCode.context.getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
                    val clip = ClipData.newPlainText(getBinding().llBankTransferInformationContainer.tvSwiftCode.context.getString(R.string.txt_copied, getBinding().llBankTransferInformationContainer.tvSwiftCode.context.getString(R.string.order_complete_bank_transfer_swift_code)), getBinding().llBankTransferInformationContainer.tvSwiftCode.text)
                    clipboard?.setPrimaryClip(clip)
                    GoSellStatusSnackbar.shortSuccess(R.string.copied)
                } catch (ex: Exception) {
                }
            }
            // Routing number uses a partner label string rather than an order-complete one, unlike
            // the other fields.
            getBinding().llBankTransferInformationContainer.tvRoutingNumber.setOnClickListener {
                try {
                    val clipboard = getBinding().llBankTransferInformationContainer.tvRoutingNumber.context.getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
                    val clip = ClipData.newPlainText(getBinding().llBankTransferInformationContainer.tvRoutingNumber.context.getString(R.string.txt_copied, getBinding().llBankTransferInformationContainer.tvRoutingNumber.context.getString(R.string.partner_routing_number)), getBinding().llBankTransferInformationContainer.tvRoutingNumber.text)
                    clipboard?.setPrimaryClip(clip)
                    GoSellStatusSnackbar.shortSuccess(R.string.copied)
                } catch (ex: Exception) {
                }
            }
            getBinding().llBankTransferInformationContainer.tvTransferAmount.setOnClickListener {
                try {
                    val clipboard = getBinding().llBankTransferInformationContainer.tvTransferAmount.context.getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
                    val clip = ClipData.newPlainText(getBinding().llBankTransferInformationContainer.tvTransferAmount.context.getString(R.string.txt_copied, getBinding().llBankTransferInformationContainer.tvTransferAmount.context.getString(R.string.order_complete_bank_transfer_amount)), getBinding().llBankTransferInformationContainer.tvTransferAmount.text)
                    clipboard?.setPrimaryClip(clip)
                    GoSellStatusSnackbar.shortSuccess(R.string.copied)
                } catch (ex: Exception) {
                }
            }
            // The content line "<order id> - <phone>" is copyable like the bank fields.
            getBinding().llBankTransferInformationContainer.tvContent.setOnClickListener {
                try {
                    val clipboard = getBinding().llBankTransferInformationContainer.tvContent.context.getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
                    val clip = ClipData.newPlainText(getBinding().llBankTransferInformationContainer.tvContent.context.getString(R.string.txt_copied, getBinding().llBankTransferInformationContainer.tvContent.context.getString(R.string.order_complete_bank_transfer_content)), getBinding().llBankTransferInformationContainer.tvContent.text)
                    clipboard?.setPrimaryClip(clip)
                    GoSellStatusSnackbar.shortSuccess(R.string.copied)
                } catch (ex: Exception) {
                }
            }
        } else {
            getBinding().llBankTransferInformationContainer.llBankTransferContent.visibility = View.GONE
        }
    }

}
