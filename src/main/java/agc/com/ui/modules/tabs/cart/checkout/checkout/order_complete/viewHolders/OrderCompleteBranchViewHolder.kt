/*
 * Binds only the branch name from model.branchModel, and a null branch model leaves the name
 * empty. The shop icon and bottom line are exposed as fields but are not set here. They keep
 * whatever the layout or an earlier bind gave them.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.viewHolders

import agc.com.R
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.models.OrderCompleteBranchModel

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * Branch row that heads the items of one order.
 */
class OrderCompleteBranchViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val layoutId = R.layout.item_order_complete_branch

    val ivShop: ImageView = itemView.findViewById(R.id.ivShop)
    val tvBranchName: TextView = itemView.findViewById(R.id.tvBranchName)
    val vLineBottom: View = itemView.findViewById(R.id.vLineBottom)

    fun bindView(model: OrderCompleteBranchModel) {
        tvBranchName.text = model.branchModel?.name
    }
}
