/*
 * Shows the invoice details of a completed order in a RecyclerView row. The constructor looks up
 * the child views once, and bindView sets their text and visibility from an
 * OrderCompleteBillingInfoModel. There are three outcomes: invoice not requested, where both
 * panels are hidden; requested with a buyer name, where the info panel shows a personal or company
 * layout; and requested with only a company name, where the no-info panel shows. The checkbox only
 * mirrors the model.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.viewHolders

import agc.com.R
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models.OrderCompleteBillingInfoModel

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class OrderCompleteBillingInfoViewHolder (v : View) :
    RecyclerView.ViewHolder(v) {
    val v: View = v
    val layoutId = R.layout.item_checkout_invoice_info

    val llContainer: LinearLayout
    val llInfo: LinearLayout
    val cbxBillingRequire: CheckBox
    val llPersonalBillingInfo: LinearLayout
    val llCompanyBillingInfo: LinearLayout
    val llNoBillingInfo: LinearLayout
    val llTaxCodeContainer: LinearLayout
    val tvBillingInfoName: TextView
    val tvBillingInfoAddress: TextView
    val tvBilingBuyerEmail: TextView
    val tvTaxCode: TextView
    val tvCompanyBuyerName: TextView
    val tvIconBillingInfo: TextView
    val tvCompanyIconBillingInfo: TextView
    init {
        llContainer = itemView.findViewById<LinearLayout>(R.id.llContainer)
        cbxBillingRequire = itemView.findViewById<CheckBox>(R.id.cbxBillingRequire)
        llPersonalBillingInfo = itemView.findViewById<LinearLayout>(R.id.llPersonalBillingInfo)
        llCompanyBillingInfo = itemView.findViewById<LinearLayout>(R.id.llCompanyBillingInfo)
        llNoBillingInfo = itemView.findViewById<LinearLayout>(R.id.llNoBilling)
        llTaxCodeContainer = itemView.findViewById<LinearLayout>(R.id.llTaxCodeContainer)
        llInfo = itemView.findViewById<LinearLayout>(R.id.llInfo)
        tvBillingInfoName = itemView.findViewById<TextView>(R.id.tvBillingName)
        tvBillingInfoAddress = itemView.findViewById<TextView>(R.id.tvBillingInfoAddress)
        tvBilingBuyerEmail = itemView.findViewById<TextView>(R.id.tvBillingInfoEmail)
        tvTaxCode = itemView.findViewById<TextView>(R.id.tvCompanyTaxCode)
        tvCompanyBuyerName = itemView.findViewById<TextView>(R.id.tvCompanyBuyerName)
        tvIconBillingInfo = itemView.findViewById<TextView>(R.id.tvIconBillingInfo)
        tvCompanyIconBillingInfo = itemView.findViewById<TextView>(R.id.tvCompanyIconBillingInfo)
    }
    fun bindView(model: OrderCompleteBillingInfoModel) {
        // The box is checked only when an invoice was requested and at least one name exists. For
        // example, request true, buyerName null and companyName set gives a checked box, which
        // leads to the no-info panel below. A null isCustomerRequestInvoice throws a
        // NullPointerException through !!.
        cbxBillingRequire.isChecked =
            model.isCustomerRequestInvoice!! && (model.buyerName != null || model.companyName != null)
        cbxBillingRequire.isEnabled = false
        // Removes every compound drawable from both icon labels on each bind, since a recycled
        // holder may still carry them from an earlier row.
        tvIconBillingInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        tvCompanyIconBillingInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        if (cbxBillingRequire.isChecked()) {
            if (model.buyerName != null) {
                llInfo.setVisibility(View.VISIBLE)
                llNoBillingInfo.setVisibility(View.GONE)
                // Any billingType other than PERSONAL, null included, takes the company layout.
                if (model.billingType === OrderCompleteBillingInfoModel.BillingType.PERSONAL) {
                    llPersonalBillingInfo.setVisibility(View.VISIBLE)
                    llCompanyBillingInfo.setVisibility(View.GONE)
                    llTaxCodeContainer.setVisibility(View.GONE)
                    tvBillingInfoName.setText(model.buyerName)
                    tvCompanyBuyerName.setVisibility(View.GONE)
                } else {
                    llCompanyBillingInfo.setVisibility(View.VISIBLE)
                    llTaxCodeContainer.setVisibility(View.VISIBLE)
                    llPersonalBillingInfo.setVisibility(View.GONE)
                    tvTaxCode.setText(model.buyerTaxIdentificationNumber)
                    tvCompanyBuyerName.setText(model.buyerName)
                    // Here tvBillingInfoName holds the company name and tvCompanyBuyerName the
                    // buyer name, while the personal layout puts the buyer name in
                    // tvBillingInfoName.
                    tvBillingInfoName.setText(model.companyName)
                    tvBillingInfoName.setVisibility(View.VISIBLE)
                    tvCompanyBuyerName.setVisibility(View.VISIBLE)
                }
                // Address and email use shared views, so both layouts set them.
                tvBillingInfoAddress.setText(model.buyerAddress)
                tvBilingBuyerEmail.setText(model.buyerEmail)
            } else {
                llInfo.setVisibility(View.GONE)
                // This branch is reached only with the box checked and buyerName null, so the
                // no-info panel shows.
                if (cbxBillingRequire.isChecked) llNoBillingInfo.setVisibility(
                    View.VISIBLE
                ) else llNoBillingInfo.setVisibility(View.GONE)
            }
        } else {
            // No invoice was requested, or there is no name at all.
            llInfo.setVisibility(View.GONE)
            llNoBillingInfo.setVisibility(View.GONE)
        }
    }

}
