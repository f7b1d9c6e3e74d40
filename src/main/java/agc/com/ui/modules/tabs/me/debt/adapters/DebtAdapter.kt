/*
 * Shows paged debt records as list rows, each with name, amounts, a payment-day countdown, dates,
 * branch and reference. The paging library supplies the items and diffs them by refId.
 * onCreateViewHolder inflates the layout id returned as the view type, and onBindViewHolder hands
 * each item to the holder's bindView. bindView sends each field through a TextView extension that
 * formats it and hides the view when the value is missing. Taps on the reference field are passed
 * to onRefClickListener with the item in that row.
 */
package agc.com.ui.modules.tabs.me.debt.adapters

import agc.com.R
import agc.com.databinding.ItemDebtDataBinding
import agc.com.ui.modules.tabs.me.debt.binding_adapter.parseSelectNameDebt
import agc.com.ui.modules.tabs.me.debt.models.DebtItemData
import agc.com.utils.BCNumberFormat
import agc.com.utils.ViewExtension.gone
import agc.com.utils.ViewExtension.visible
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

class DebtAdapter :
    PagedListAdapter<DebtItemData, DebtAdapter.DebtViewHolder>(DIFF_CALLBACK) {

    companion object {

        /**
         * Two items are the same row when their refIds match; contents are compared with equals,
         * so any changed field causes a rebind.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DebtItemData>() {
            override fun areItemsTheSame(
                oldItem: DebtItemData,
                newItem: DebtItemData
            ): Boolean =
                oldItem.refId == newItem.refId

            override fun areContentsTheSame(
                oldItem: DebtItemData,
                newItem: DebtItemData
            ): Boolean =
                oldItem == newItem
        }
    }

    /**
     * Set by the owner to receive the tapped item; while it is null, taps on the reference do
     * nothing.
     */
    var onRefClickListener: ((DebtItemData) -> Unit)? = null

    class DebtViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        val binding = ItemDebtDataBinding.bind(view)

        /**
         * Every view is set, shown or hidden on each bind, because holders are recycled and would
         * otherwise keep the state of an earlier row.
         */
        fun bindView(model: DebtItemData) {
            binding.tvDebtTable.setTitleDebtItem(model.name)
            binding.tvAmountValue.updatePriceBigDecimal(price = model.amount)
            binding.tvPaymentDay.setPaymentDueDate(model.overDueRemaining)
            binding.tvPaymentValue.formatDateDebtItem(model.paymentDueDate)
            binding.tvAmountDueDateValue.updatePriceBigDecimal(price = model.debtRemaining)
            binding.tvAmountDueDateValue.setAmountTextColor(data = model.amount)
            binding.tvDebtValue.updatePriceBigDecimal(price = model.debt, isRedWhenNegative = false)
            binding.tvBranchValue.setShowTextItem(model.branchName)
            binding.tvCreateDateValue.formatDateDebtItem(model.createdDate)
            binding.tvReferenceValue.setShowTextItem(model.refId)
        }

        /**
         * Unlike the other fields, a null name clears the text but leaves the view shown.
         */
        fun TextView.setTitleDebtItem(value: String?) {
            text = value?.let { it.parseSelectNameDebt(context) }
        }

        fun TextView.setShowTextItem(showTextItem: String?) {
            if (showTextItem.isNullOrEmpty()) {
                gone()
            } else {
                visible()
                text = showTextItem
            }
        }

        /**
         * A null price hides the view. Otherwise the formatted amount is shown, and the whole
         * string is spanned in color_DC0000 when the value is below zero and isRedWhenNegative is
         * true. So a negative remaining amount turns red, while tvDebtValue passes false and keeps
         * its normal colour.
         */
        private fun TextView.updatePriceBigDecimal(
            price: BigDecimal?,
            isRedWhenNegative: Boolean = true
        ) {
            if (price != null) {
                visible()
                val finalAmount = BCNumberFormat.formatPriceWithCurrencySymbol(false, price)
                val spannable = SpannableString(finalAmount)
                if (price < BigDecimal.ZERO && isRedWhenNegative) {
                    spannable.setSpan(
                        ForegroundColorSpan(
                            ResourcesCompat.getColor(
                                context.resources,
                                R.color.color_DC0000,
                                null
                            )
                        ),
                        0,
                        finalAmount.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                this.text = spannable
            } else {
                gone()
            }
        }

        /**
         * Shows the count followed by the localized days word: -3 gives "-3" plus that word in the
         * overdue colours, and 0 uses the due-today pair. Null hides the view.
         */
        fun TextView.setPaymentDueDate(overDueRemaining: Int?) {
            if (overDueRemaining != null) {
                visible()

                val message = "$overDueRemaining ${context.getString(R.string.days)}"
                val (color, backgroundColor) = when {
                    overDueRemaining < 0 -> R.color.color_FC0606 to R.color.color_top_staff_3_bg // Overdue

                    overDueRemaining > 0 -> R.color.color_70B230 to R.color.color_F4FBEA // Remaining

                    else -> R.color.color_415A88 to R.color.color_F6F6F6 // Due today
                }
                this.text = message
                this.setTextColor(ContextCompat.getColor(this.context, color))
                // The drawable is mutated first, so each row keeps its own colour; if it is not a
                // GradientDrawable the background becomes null instead of failing.
                this.background = (ContextCompat.getDrawable(
                    this.context,
                    R.drawable.bg_f1f0f1_rounded_4dp
                )?.mutate() as? GradientDrawable)?.apply {
                    setColor(ContextCompat.getColor(this@setPaymentDueDate.context, backgroundColor))
                }
            } else {
                gone()
            }
        }

        /**
         * Reads a timestamp in the fixed input pattern and shows it as day/month/year, both
         * formats in the default locale. If parsing yields null, the raw string is shown; null or
         * empty input hides the view.
         */
        fun TextView.formatDateDebtItem(dateString: String?) {
            if (dateString.isNullOrEmpty()) {
                gone()
            } else {
                visible()
                val inputFormat = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'",
                    Locale.getDefault()
                )
                val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val date = inputFormat.parse(dateString)
                this.text = date?.let { outputFormat.format(it) } ?: dateString
            }
        }

        /**
         * Colours the text by the sign of the value passed in: zero or above is black, and below
         * zero is red.
         */
        fun TextView.setAmountTextColor(data: BigDecimal?) {
            // A missing amount is shown in the default (non-negative) color
            val color = if ((data?.compareTo(BigDecimal.ZERO) ?: 0) >= 0) {
                R.color.colorBlack
            } else {
                R.color.colorRed
            }
            setTextColor(
                ContextCompat.getColor(
                    this.context,
                    color
                )
            )
        }
    }

    /**
     * The layout id doubles as the view type, so onCreateViewHolder can inflate viewType directly;
     * every row uses this one layout.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_debt_data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebtViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return DebtViewHolder(view)
    }

    override fun onBindViewHolder(holder: DebtViewHolder, position: Int) {
        // getItem returns null for a placeholder position that is not loaded yet, and such a row
        // is left unbound.
        getItem(position)?.let { model ->
            holder.bindView(model)
        }

        // The item is looked up by layoutPosition at tap time rather than captured at bind time,
        // so the callback gets the item now in that row even after inserts or removals have
        // shifted it.
        holder.binding.tvReferenceValue.setOnClickListener {
            getItem(holder.layoutPosition)?.let {
                onRefClickListener?.invoke(it)
            }
        }
    }
}
