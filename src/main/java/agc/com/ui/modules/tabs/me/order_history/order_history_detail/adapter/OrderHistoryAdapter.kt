/*
 * Turns order actions into rows. setData wraps each action in an OrderActionItemOrderHistoryModel
 * that carries its place in the list, and binding hands that model to ActionHistoryItemViewHolder,
 * which draws it into the inflated item layout.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_detail.adapter

import agc.com.R
import agc.com.ui.general.viewholder.order_history.ActionHistoryItemViewHolder
import agc.com.ui.modules.tabs.home.model.OrderActionHistoryModel
import agc.com.ui.modules.tabs.home.model.order_history.BaseOrderHistoryModel
import agc.com.ui.modules.tabs.home.model.order_history.OrderActionItemOrderHistoryModel
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The action history of an order as a timeline, first entry on top; each row is drawn by the
 * same holder as the legacy order detail list.
 */
class OrderHistoryAdapter : RecyclerView.Adapter<ActionHistoryItemViewHolder>() {

    /**
     * One row model per action, in the order given to setData; the list is cleared and refilled,
     * never replaced.
     */
    private val items = mutableListOf<OrderActionItemOrderHistoryModel>()

    /**
     * Replaces the rows without notifying; set it before the adapter is attached.
     */
    fun setData(data: List<OrderActionHistoryModel>) {
        items.clear()
        data.forEachIndexed { index, action ->
            items.add(OrderActionItemOrderHistoryModel(BaseOrderHistoryModel.ORDER_ACTION_HISTORY_ITEM, action).apply {
                // Each row gets exactly one position flag, checked in this order, so a list of one
                // is single rather than top: for [a, b, c] a is top, b middle and c bottom, while
                // [a] is single only.
                when {
                    data.size == 1 -> setIsSingleItem(true)
                    index == 0 -> setIsTopItem(true)
                    index == data.size - 1 -> setIdBottomItem(true)
                    else -> setMiddleItem(true)
                }
            })
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionHistoryItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_order_action_history_item, parent, false)
        return ActionHistoryItemViewHolder(parent.context, view)
    }

    override fun onBindViewHolder(holder: ActionHistoryItemViewHolder, position: Int) {
        holder.fillData(items[position])
    }
}
