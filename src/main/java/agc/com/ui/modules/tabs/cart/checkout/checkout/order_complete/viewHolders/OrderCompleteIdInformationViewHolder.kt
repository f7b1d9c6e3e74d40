/*
 * Shows either the single order id or the order group id, chosen by whether model.id is empty. In
 * each branch both the container and its text view are switched together, so a recycled holder
 * cannot keep the other block visible. The created date is formatted by DateHelper from a UTC date
 * string, using a separator string resource. The view-more link depends only on the payment
 * method.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.viewHolders

import agc.com.R
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models.OrderCompleteIdInformationModel
import agc.com.utils.DateHelper

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * The order id when the checkout made one order, the order group id when it made several, the
 * creation time, and for bank transfer a link to the transfer content.
 */
class OrderCompleteIdInformationViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val layoutId = R.layout.item_order_complete_id_info

    val llOrderGroupId: LinearLayout = itemView.findViewById(R.id.llOrderGroupId)
    val llOrderId: LinearLayout = itemView.findViewById(R.id.llOrderId)
    val tvOrderGroupId: TextView = itemView.findViewById(R.id.tvOrderGroupId)
    val tvOrderId: TextView = itemView.findViewById(R.id.tvOrderId)
    val tvOrderCreatedDate: TextView = itemView.findViewById(R.id.tvOrderCreatedDate)
    val tvViewMore: TextView = itemView.findViewById(R.id.tvViewMore)

    fun bindView(model: OrderCompleteIdInformationModel) {
        val context = itemView.context
        // An empty id selects the group-id layout.
        if (model.id.isNotEmpty()) {
            llOrderId.visibility = View.VISIBLE
            tvOrderId.visibility = View.VISIBLE
            llOrderGroupId.visibility = View.GONE
            tvOrderGroupId.visibility = View.GONE
            tvOrderId.text = context.getString(R.string.text_order_id, model.id)
        } else {
            llOrderId.visibility = View.GONE
            tvOrderId.visibility = View.GONE
            llOrderGroupId.visibility = View.VISIBLE
            tvOrderGroupId.visibility = View.VISIBLE
            tvOrderGroupId.text = context.getString(R.string.order_complete_order_group_id, model.bcOrderGroupId)
        }
        tvOrderCreatedDate.text = DateHelper.formatDateFromStringDateUTC(
            model.createDate,
            context.getString(R.string.text_date_time_message_separate)
        )
        // This is an exact, case-sensitive match, so any other method, including null, hides the
        // link. No click handling is set here.
        tvViewMore.visibility = if (model.paymentMethod == "BANK_TRANSFER") View.VISIBLE else View.GONE
    }
}
