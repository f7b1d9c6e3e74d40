/*
 * Shows one payment in a dialog. newInstance stores the payment and currency on a new sheet, and
 * initView first writes the four labels and then fills the values from that payment. The OK button
 * closes the sheet. Without a payment, only the labels appear.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_detail.bottom_sheet

import agc.com.R
import agc.com.ui.general.base.BaseBottomSheetDialogFragment
import agc.com.ui.modules.tabs.home.model.PaymentHistoryModel
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener
import agc.com.utils.BCNumberFormat
import agc.com.utils.StringUtils
import android.view.View
import android.widget.TextView

/**
 * One payment of an order: amount, method, who received it and an optional note, as the
 * payment info dialog of the legacy order detail shows it.
 */
class OrderPaymentItemInfoBottomSheet : BaseBottomSheetDialogFragment() {

    private var paymentHistoryModel: PaymentHistoryModel? = null

    /**
     * Kept with the payment; amounts are formatted by BCNumberFormat in the user's currency.
     */
    private var currency: String? = null

    companion object {
        fun newInstance(paymentHistoryModel: PaymentHistoryModel, currency: String?): OrderPaymentItemInfoBottomSheet {
            return OrderPaymentItemInfoBottomSheet().apply {
                this.paymentHistoryModel = paymentHistoryModel
                this.currency = currency
            }
        }
    }

    override fun getLayoutDialog(): Int = R.layout.fragment_order_payment_item_info_dialog

    override fun initView() {
        val tvNote = rootView.findViewById<TextView>(R.id.tvNote)
        val tvNoteValue = rootView.findViewById<TextView>(R.id.tvNoteValue)
        // Clicks reach onOneClick through OnOneClickListener. dismissAllowingStateLoss also closes
        // the sheet after its state has been saved, where a plain dismiss would throw.
        rootView.findViewById<TextView>(R.id.btnOK).setOnClickListener(object : OnOneClickListener() {
            override fun onOneClick(view: View) {
                dismissAllowingStateLoss()
            }
        })
        // Each label is its string resource followed by a colon.
        rootView.findViewById<TextView>(R.id.tvAmountReceived).text = getString(R.string.title_paid_amount) + ":"
        rootView.findViewById<TextView>(R.id.tvPaymentMethod).text = getString(R.string.title_payment_method) + ":"
        rootView.findViewById<TextView>(R.id.tvPaymentReceivedBy).text = getString(R.string.title_payment_received_by) + ":"
        tvNote.text = getString(R.string.title_note) + ":"

        // Values are filled only when a payment was given; the amount is shown with the currency
        // symbol.
        paymentHistoryModel?.let { payment ->
            rootView.findViewById<TextView>(R.id.tvAmountReceivedValue).text =
                BCNumberFormat.formatPriceWithCurrencySymbol(true, payment.paymentAmount)
            // StringUtils.renderPaymentMethod turns the payment method into display text.
            rootView.findViewById<TextView>(R.id.tvPaymentMethodValue).text =
                StringUtils.renderPaymentMethod(payment.paymentMethod, requireContext())
            // "[shop0wner]" or no name shows the shop-owner label.
            val receivedBy = payment.paymentReceivedBy
            rootView.findViewById<TextView>(R.id.tvPaymentReceivedByValue).text =
                if (StringUtils.isEmpty(receivedBy) || "[shop0wner]" == receivedBy) getString(R.string.title_order_created_by_shop_owner) else receivedBy
            tvNoteValue.text = payment.note
            // The note label and its value are hidden together when the note is empty, so a
            // payment without a note shows only three rows.
            val noteVisibility = if (StringUtils.isEmpty(payment.note)) View.GONE else View.VISIBLE
            tvNote.visibility = noteVisibility
            tvNoteValue.visibility = noteVisibility
        }
    }
}
