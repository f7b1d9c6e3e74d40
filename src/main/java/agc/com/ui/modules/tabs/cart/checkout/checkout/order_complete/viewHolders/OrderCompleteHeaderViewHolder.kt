/*
 * Picks one of two fixed states from model.success. On success it shows the success icon and
 * title, with either the earn-points line or the plain success text. On failure it shows the
 * failure icon, title and text. Every branch sets all three views, so a recycled holder never
 * keeps content from an earlier bind.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.viewHolders

import agc.com.R
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models.OrderCompleteHeaderModel

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * Top row: whether the order went through, with the points it earns when it did.
 */
class OrderCompleteHeaderViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val layoutId = R.layout.item_order_complete_header

    val ivStatus: ImageView = itemView.findViewById(R.id.ivStatus)
    val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)
    val tvDescription: TextView = itemView.findViewById(R.id.tvDescription)

    fun bindView(model: OrderCompleteHeaderModel) {
        val context = itemView.context
        if (model.success) {
            ivStatus.setImageResource(R.mipmap.ic_delivered_order)
            tvStatus.text = context.getString(R.string.order_complete_success_title)
            // Null points count as 0, so the points line appears only for a positive number. For
            // example, null or 0 gives the plain description, while 120 fills the earn text with
            // "120".
            val earnPoint = model.earnPoint ?: 0
            tvDescription.text = if (earnPoint > 0) {
                context.getString(R.string.shopping_cart_you_will_earn_point, earnPoint.toString())
            } else {
                context.getString(R.string.order_complete_success_description)
            }
        } else {
            ivStatus.setImageResource(R.mipmap.ic_cancelled_order)
            tvStatus.text = context.getString(R.string.order_complete_failed_title)
            tvDescription.text = context.getString(R.string.order_complete_failed_description)
        }
    }
}
