/*
 * Shows a short list of debt summary rows, each with an optional icon, count and title and a total
 * amount. The list is held in data. submitData diffs the old list against the new one, swaps it in
 * and dispatches the changes, and onBindViewHolder passes each entry to the holder's bindView.
 * Rows are matched by titleResId and rebound when equals reports a difference.
 */
package agc.com.ui.modules.tabs.me.debt.adapters

import agc.com.R
import agc.com.databinding.ItemDebtSummaryBinding
import agc.com.ui.modules.tabs.me.debt.binding_adapter.setImageDebtSummary
import agc.com.ui.modules.tabs.me.debt.models.DebtSummaryConverted
import agc.com.utils.BCNumberFormat
import agc.com.utils.ViewExtension.gone
import agc.com.utils.ViewExtension.visible
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal

class DebtSummaryAdapter(
    var data: List<DebtSummaryConverted> = arrayListOf<DebtSummaryConverted>()
) :
    RecyclerView.Adapter<DebtSummaryAdapter.DebtSummaryViewHolder>() {

    class DebtSummaryViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemDebtSummaryBinding.bind(view)

        /**
         * The icon and title are set only when their ids are non-null, and a null count hides the
         * count view.
         */
        fun bindView(model: DebtSummaryConverted) {
            model.iconResId?.let { binding.ivIcon.setImageDebtSummary(model.iconResId) }

            if (model.countValue == null) {
                binding.tvCountValue.gone()
            } else {
                binding.tvCountValue.visible(true)
                binding.tvCountValue.text = model.countValue.toString()
            }

            model.titleResId?.let { binding.tvTitle.text = itemView.context.getString(it) }

            // A missing total is shown as zero rather than hidden; a negative total is spanned in
            // color_DC0000 across the whole formatted string.
            val finalPrice = model.totalPrice ?: BigDecimal.ZERO
            val finalAmount = BCNumberFormat.formatPriceWithCurrencySymbol(
                true,
                finalPrice
            )
            val spannable = SpannableString(finalAmount)
            if (finalPrice < BigDecimal.ZERO) {
                spannable.setSpan(
                    ForegroundColorSpan(
                        ResourcesCompat.getColor(
                            itemView.context.resources,
                            R.color.color_DC0000,
                            null
                        )
                    ),
                    0,
                    finalAmount.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.tvValue.text = spannable
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebtSummaryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_debt_summary, parent, false)
        return DebtSummaryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: DebtSummaryViewHolder, position: Int) {
        holder.bindView(data[position])
    }

    /**
     * The diff is computed against the current list before data is replaced. data must be replaced
     * before dispatchUpdatesTo, so the rebinds it triggers read the new entries. The diff runs
     * synchronously on the calling thread.
     */
    fun submitData(newData: List<DebtSummaryConverted>) {
        val diffCallback = DebtSummaryDiffCallback(data, newData)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        data = newData
        diffResult.dispatchUpdatesTo(this)
    }

    class DebtSummaryDiffCallback(
        private val oldList: List<DebtSummaryConverted>,
        private val newList: List<DebtSummaryConverted>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Entries with equal titleResId, including two null ids, count as the same row.
            return oldList[oldItemPosition].titleResId == newList[newItemPosition].titleResId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
