/*
 * The bank-transfer block is inflated once into flBankTransfer when the holder is created and is
 * reused on every bind. bindView only fills it and toggles its visibility. The method name and
 * paid status both come from StringUtils, with the method and isPaid passed along. The account
 * details appear only when the method is exactly BANK_TRANSFER and bankTransferInfo is non-null.
 * Otherwise the whole frame is hidden, and its old contents stay inside it unseen.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.viewHolders

import agc.com.R
import agc.com.databinding.ItemBankTransferInformationBinding
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models.OrderCompletePaymentMethodModel
import agc.com.utils.BCNumberFormat
import agc.com.utils.StringUtils

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * How the order is paid and whether it is paid yet. For a bank transfer the shop's account, the
 * amount and the transfer content ("<order id> - <phone>") are shown too.
 */
class OrderCompletePaymentMethodViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val layoutId = R.layout.item_order_complete_payment_method

    val clContainer: ConstraintLayout = itemView.findViewById(R.id.clContainer)
    val tvPaymentMethodLabel: TextView = itemView.findViewById(R.id.tvPaymentMethodLabel)
    val tvPaymentMethod: TextView = itemView.findViewById(R.id.tvPaymentMethod)
    val tvPaid: TextView = itemView.findViewById(R.id.tvPaid)
    val flBankTransfer: FrameLayout = itemView.findViewById(R.id.flBankTransfer)
    /**
     * attachToRoot is true, so the inflated view is added to flBankTransfer once per holder rather
     * than once per bind.
     */
    private val bankTransferBinding =
        ItemBankTransferInformationBinding.inflate(LayoutInflater.from(itemView.context), flBankTransfer, true)

    fun bindView(model: OrderCompletePaymentMethodModel) {
        val context = itemView.context
        tvPaymentMethodLabel.text = context.getString(R.string.title_payment_method)
        tvPaymentMethod.text = StringUtils.renderPaymentMethod(model.paymentMethod, context)
        tvPaid.text = StringUtils.renderPaymentStatus(model.paymentMethod, model.isPaid, context)

        val bankInfo = model.bankTransferInfo
        // A BANK_TRANSFER order whose bankTransferInfo is null falls to the else branch, so the
        // frame is hidden.
        if (model.paymentMethod == "BANK_TRANSFER" && bankInfo != null) {
            flBankTransfer.visibility = View.VISIBLE
            bankTransferBinding.llBankTransferContent.visibility = View.VISIBLE
            bankTransferBinding.tvAccountName.text = bankInfo.accountName
            bankTransferBinding.tvAccountNumber.text = bankInfo.accountNumber
            bankTransferBinding.tvBankName.text = bankInfo.bankName
            bankTransferBinding.tvBranchName.text = bankInfo.branchName
            bankTransferBinding.tvSwiftCode.text = bankInfo.swiftCode
            bankTransferBinding.tvRoutingNumber.text = bankInfo.routingNumber
            bankTransferBinding.tvTransferAmount.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, model.totalAmount)
            // Example: order id 1024 and phone 0123 give "1024 - 0123"; a null value is rendered
            // as the text "null" by the string template.
            bankTransferBinding.tvContent.text = "${model.orderId} - ${model.phoneNumber}"
            // Branch for Vietnamese banks, SWIFT code for foreign ones, routing number for US ones.
            bankTransferBinding.llBranchName.visibility = if (bankInfo.countryCode == "VN") View.VISIBLE else View.GONE
            // Worked cases: VN shows only the branch row, and US shows both the SWIFT and routing
            // rows. Any other non-null code shows only SWIFT. A null code hides all three rows.
            bankTransferBinding.llSwiftCode.visibility = if (bankInfo.countryCode != null && bankInfo.countryCode != "VN") View.VISIBLE else View.GONE
            bankTransferBinding.llRoutingNumber.visibility = if (bankInfo.countryCode == "US") View.VISIBLE else View.GONE
        } else {
            flBankTransfer.visibility = View.GONE
        }
    }
}
