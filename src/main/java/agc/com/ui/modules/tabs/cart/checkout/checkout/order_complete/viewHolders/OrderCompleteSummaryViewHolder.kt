/*
 * Fills the order-complete summary card from an OrderCompleteSummaryModel. Each amount is
 * formatted as a currency string, and each optional block is shown or hidden on every bind, so a
 * reused holder does not keep stale state. The discount list's adapter is created on the first
 * bind and then refilled in place. The order of steps matters: the zero-discount check runs after
 * the list-visibility step and can hide the list again.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.viewHolders

import agc.com.R
import agc.com.ui.modules.tabs.cart.checkout.checkout.adapter.DiscountAdapter
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models.OrderCompleteSummaryModel
import agc.com.utils.BCNumberFormat
import agc.com.utils.ViewExtension.highlightSubTexts
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class OrderCompleteSummaryViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val layoutId = R.layout.item_order_complete_summary
    
    val tvDiscountLabel: TextView = itemView.findViewById(R.id.tvDiscountLabel)
    val tvSubTotalValue: TextView = itemView.findViewById(R.id.tvSubTotalValue)
    val tvDiscountValue: TextView = itemView.findViewById(R.id.tvDiscountValue)
    val tvVatValue: TextView = itemView.findViewById(R.id.tvVatValue)
    val tvTotalValue: TextView = itemView.findViewById(R.id.tvTotalValue)
    val tvShippingFeeValue: TextView =
        itemView.findViewById(R.id.tvShippingFeeValue)
    val tvFreeShippingPromotion: TextView = itemView.findViewById(R.id.tvFreeShippingPromotion)
    val rvDiscount: RecyclerView = itemView.findViewById(R.id.rvDiscount)
    val tvSubTotalLabel: TextView = itemView.findViewById(R.id.tvSubTotalLabel)
    val ivBill: ImageView = itemView.findViewById(R.id.ivBill)
    val tvOrderSummaryLabel: TextView = itemView.findViewById(R.id.tvOrderSummaryLabel)

    fun bindView(model: OrderCompleteSummaryModel) {
        // Bind order summary data
        tvSubTotalValue.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, model.subtotal)
        // The quantity is put into the label and then passed on its own to highlightSubTexts,
        // which styles that text in black with the bold font. With quantity 3, the "3" in the
        // label is emphasized.
        tvSubTotalLabel.text = tvSubTotalLabel.context.getString(R.string.order_summary_subtotal_1, "${model.quantity}")
        tvSubTotalLabel.highlightSubTexts(
            arrayOf("${model.quantity}"),
            Color.BLACK,
            ResourcesCompat.getFont(tvSubTotalLabel.context, R.font.nunito_bold),
            false
        )
        tvDiscountValue.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, model.totalDiscount)
        tvVatValue.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, model.vat)
        tvTotalValue.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, model.totalAmount)
        
        tvShippingFeeValue.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, model.shippingFee)
        
        // Show/hide free shipping promotion
        if (!model.discountFreeShippingList.isNullOrEmpty()) {
            tvFreeShippingPromotion.visibility = View.VISIBLE
        } else {
            tvFreeShippingPromotion.visibility = View.GONE
        }
        
        // Show/hide discount RecyclerView
        if (model.discountList.isNullOrEmpty() || !model.isPromotionExpanded) {
            rvDiscount.visibility = View.GONE
        } else {
            rvDiscount.visibility = View.VISIBLE
        }
        // A new vertical LayoutManager is set on every bind.
        rvDiscount.layoutManager = LinearLayoutManager(rvDiscount.context, LinearLayoutManager.VERTICAL, false)
        // A DiscountAdapter from an earlier bind is kept, and its data is replaced with the
        // model's list, or emptied when the list is null.
        if (rvDiscount.adapter is DiscountAdapter) {
            (rvDiscount.adapter as? DiscountAdapter)?.let {
                it.data.clear()
                it.data.addAll(model.discountList ?: ArrayList())
            }
        } else rvDiscount.adapter = DiscountAdapter((model.discountList ?: ArrayList()).toMutableList())
        
        // Hide discount label and value if totalDiscount = 0
        if (model.totalDiscount != 0.0) {
            tvDiscountLabel.visibility = View.VISIBLE
            tvDiscountValue.visibility = View.VISIBLE
        } else {
            tvDiscountLabel.visibility = View.GONE
            tvDiscountValue.visibility = View.GONE
            rvDiscount.visibility = View.GONE // Also hide discount list if totalDiscount = 0
        }
        // Hide bill and order summary label
        ivBill.visibility = View.GONE
        tvOrderSummaryLabel.visibility = View.GONE
    }
}
