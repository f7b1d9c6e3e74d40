/*
 * Turns payments into rows and reports taps on them. setData wraps each payment in a
 * DebtPaymentItemOrderHistoryModel that carries its place in the list, and binding hands that
 * model to DebtPaymentHistoryItemViewHolder. The row's click handler passes the payment back
 * through CallBackListener. The listener is optional; with none set, taps do nothing.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_detail.adapter

import agc.com.R
import agc.com.ui.general.viewholder.order_history.DebtPaymentHistoryItemViewHolder
import agc.com.ui.modules.tabs.home.model.PaymentHistoryModel
import agc.com.ui.modules.tabs.home.model.order_history.BaseOrderHistoryModel
import agc.com.ui.modules.tabs.home.model.order_history.DebtPaymentItemOrderHistoryModel
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The payments of an order as a timeline (amount paid and date); a tap on a row reports its
 * payment to the listener.
 */
class OrderPaymentHistoryAdapter : RecyclerView.Adapter<DebtPaymentHistoryItemViewHolder>() {

    interface CallBackListener {
        fun onPaymentHistoryClick(paymentHistory: PaymentHistoryModel)
    }

    private val items = mutableListOf<DebtPaymentItemOrderHistoryModel>()
    private var listener: CallBackListener? = null

    /**
     * Replaces the rows without notifying; set it before the adapter is attached.
     */
    fun setData(data: List<PaymentHistoryModel>) {
        items.clear()
        data.forEachIndexed { index, payment ->
            items.add(DebtPaymentItemOrderHistoryModel(BaseOrderHistoryModel.DEBT_PAYMENT_HISTORY_ITEM, payment, null).apply {
                // Same position rule as the action rows: a single payment is single, otherwise the
                // first is top, the last bottom and the rest middle, so two payments give top then
                // bottom.
                when {
                    data.size == 1 -> setIsSingleItem(true)
                    index == 0 -> setIsTopItem(true)
                    index == data.size - 1 -> setIdBottomItem(true)
                    else -> setMiddleItem(true)
                }
            })
        }
    }

    fun setListener(listener: CallBackListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebtPaymentHistoryItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_order_debt_history_item, parent, false)
        return DebtPaymentHistoryItemViewHolder(parent.context, view)
    }

    override fun onBindViewHolder(holder: DebtPaymentHistoryItemViewHolder, position: Int) {
        holder.fillData(items[position])
        // The position is read when the row is clicked, not when it is bound, so the row reports
        // the payment it holds at that moment; a row without a payment model is ignored.
        holder.itemView.setOnClickListener {
            items[holder.bindingAdapterPosition].paymentHistoryModel?.let { listener?.onPaymentHistoryClick(it) }
        }
    }
}
