/*
 * Binds pages of point history entries to list rows. The paging library supplies the entries, and
 * DIFF_CALLBACK lets it match rows by entry id and rebind only entries whose fields changed. Each
 * row's view holder turns the entry's type, source and action codes into localized text, and
 * formats the UTC creation date with the order detail date pattern.
 */
package agc.com.ui.modules.loyalty_points.adapter

import agc.com.R
import agc.com.databinding.ItemLoyaltyHistoryBinding
import agc.com.ui.modules.loyalty_points.model.LoyaltyHistoryModel
import agc.com.utils.BCNumberFormat
import agc.com.utils.DateHelper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows of the point history: the points earned (+) or redeemed (-) with their source and state,
 * and the date of the entry.
 */
class LoyaltyHistoryAdapter :
    PagedListAdapter<LoyaltyHistoryModel, LoyaltyHistoryAdapter.LoyaltyHistoryViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LoyaltyHistoryModel>() {
            // The same id means the same entry, so an entry whose state changed keeps its row and
            // is only rebound.
            override fun areItemsTheSame(oldItem: LoyaltyHistoryModel, newItem: LoyaltyHistoryModel): Boolean =
                oldItem.id == newItem.id

            // Data class equality compares every field, so a change to the points, action or date
            // rebinds the row.
            override fun areContentsTheSame(oldItem: LoyaltyHistoryModel, newItem: LoyaltyHistoryModel): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoyaltyHistoryViewHolder {
        return LoyaltyHistoryViewHolder(ItemLoyaltyHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: LoyaltyHistoryViewHolder, position: Int) {
        // getItem gives null for a row whose entry is not loaded yet, and that row is left
        // unbound.
        getItem(position)?.let { holder.bind(it) }
    }

    class LoyaltyHistoryViewHolder(private val binding: ItemLoyaltyHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LoyaltyHistoryModel) {
            val context = binding.root.context
            // Any pointType other than REDEEM, null included, is shown as earned with a plus sign.
            val isRedeem = "REDEEM" == item.pointType
            // A null point shows as +0; a REDEEM entry of 1500 points reads as "-" before 1500
            // formatted by BCNumberFormat.
            val points = (if (isRedeem) "-" else "+") + BCNumberFormat.formatNumber(item.point ?: 0L)
            val type = context.getString(if (isRedeem) R.string.loyalty_redeem_point else R.string.loyalty_earning_point)
            // An unknown source code is shown as it came, and a null one as empty; the action
            // below follows the same rule.
            val source = when (item.sourceType) {
                "ORDER" -> context.getString(R.string.order)
                "BOOKING" -> context.getString(R.string.booking)
                "RETURN_ORDER" -> context.getString(R.string.return_orders)
                else -> item.sourceType ?: ""
            }
            val action = when (item.action) {
                "PENDING" -> context.getString(R.string.loyalty_history_action_pending)
                "UPDATED" -> context.getString(R.string.loyalty_history_action_update)
                "COMPLETED" -> context.getString(R.string.loyalty_history_action_complete)
                "CANCELLED" -> context.getString(R.string.loyalty_history_action_cancelled)
                else -> item.action ?: ""
            }
            // e.g. "Earned points: +100" and "Order #123 - Completed".
            binding.tvDetail.text = "$type: $points\n$source" +
                    (if (item.sourceId != null) " #${item.sourceId}" else "") + " - $action"
            // createdDate is read as UTC and formatted with the order detail date pattern.
            val date = DateHelper.formatDateFromStringDateUTC(item.createdDate, context.getString(R.string.products_ordered_detail_format_date))
            // Redeemed and earned entries use different date labels around the same formatted
            // date.
            binding.tvEarnDate.text = context.getString(if (isRedeem) R.string.loyalty_redeem_date else R.string.loyalty_earned_date, date)
        }
    }
}
