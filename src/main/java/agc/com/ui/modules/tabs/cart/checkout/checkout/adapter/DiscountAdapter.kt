/*
 * Shows discount lines, each inflated from item_discount_detail with a label and a formatted
 * amount. The adapter reads its public mutable list directly, so callers that change it must
 * notify the adapter themselves.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.adapter

import agc.com.R
import agc.com.ui.modules.tabs.home.model.order_detail.ItemTotalDiscount
import agc.com.utils.BCNumberFormat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class DiscountAdapter(val data: MutableList<ItemTotalDiscount> = mutableListOf()) :
    RecyclerView.Adapter<DiscountAdapter.DiscountViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscountViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_discount_detail, parent, false)
        return DiscountViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * RecyclerView passes positions from 0 to data.size - 1, matching getItemCount.
     */
    override fun onBindViewHolder(holder: DiscountViewHolder, position: Int) {
        holder.bindData(data[position])
    }

    class DiscountViewHolder(val view: View) :
        RecyclerView.ViewHolder(view) {

        val layoutId = R.layout.item_discount_detail

        val tvDiscountName: TextView = itemView.findViewById(R.id.tvDiscountName)
        val tvDiscountAmount: TextView = itemView.findViewById(R.id.tvDiscountAmount)

        /**
         * Both texts are overwritten on every bind, so recycled rows keep no earlier values. The
         * amount is formatted by BCNumberFormat.formatPriceWithCurrencySymbol with true as its
         * first argument.
         */
        fun bindData(model: ItemTotalDiscount) {
            tvDiscountName.text = model.label
            tvDiscountAmount.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, model.value)
        }
    }
}
