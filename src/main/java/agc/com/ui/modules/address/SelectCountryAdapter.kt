/*
 * Adapts a list of countries to RecyclerView rows shown as "(+code) name", with at most one row
 * marked by selectedPosition. Tapping a row moves the mark, redraws the old and new rows and hands
 * the tapped country to onItemSelected. updateListData swaps the whole list and redraws every row.
 */
package agc.com.ui.modules.address

import agc.com.GoSellApplication
import agc.com.R
import agc.com.ui.general.model.ISO3166Model
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * selectedPosition is an index into listData and defaults to NO_POSITION (-1), so no row is marked
 * until one is tapped or a position is passed in.
 */
class SelectCountryAdapter(
    private var listData: List<ISO3166Model> = mutableListOf(),
    var selectedPosition: Int = RecyclerView.NO_POSITION,
    var onItemSelected: ((item: ISO3166Model) -> Unit),
) :
    RecyclerView.Adapter<SelectCountryAdapter.SelectCountryViewHolder>() {

    fun updateListData(listData: List<ISO3166Model> = mutableListOf()) {
        this.listData = listData
        // Every row is redrawn because the new list may differ in length and order;
        // selectedPosition keeps its index and may then point at another country.
        notifyDataSetChanged()
    }

    class SelectCountryViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val tvValue: TextView = itemView.findViewById(R.id.tvValue)
        val ivIconCheck: ImageView = itemView.findViewById(R.id.ivIconCheck)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectCountryViewHolder {
        return SelectCountryViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_bottom_sheet_select_country, parent, false)
        )
    }

    override fun onBindViewHolder(holder: SelectCountryViewHolder, position: Int) {
        holder.ivIconCheck.setColorFilter(
            GoSellApplication.getInstance().mobileThemeConfig.colorPrimaryInt
        )

        holder.tvValue.setTextColor(
            ContextCompat.getColor(
                holder.tvValue.context,
                if (selectedPosition == position)
                    R.color.colorPrimary
                else
                    R.color.colorBlack
            )
        )

        // Text color and icon are set on every bind, since recycled holders would otherwise keep
        // the previous row's look.
        holder.ivIconCheck.visibility = if (selectedPosition == position) View.VISIBLE else View.GONE

        holder.tvValue.text = renderDisplayCountryText(listData[position])

        holder.tvValue.setOnClickListener(object : OnOneClickListener() {
            override fun onOneClick(v: View) {
                // With row 2 selected, tapping row 5 gives previousPosition 2 and selectedPosition
                // 5, and only rows 2 and 5 are rebound.
                val previousPosition = selectedPosition
                // The position is read at click time rather than captured at bind, so it matches
                // the row's current place in the list.
                this@SelectCountryAdapter.selectedPosition = holder.bindingAdapterPosition
                notifyItemChanged(previousPosition)
                notifyItemChanged(this@SelectCountryAdapter.selectedPosition)
                onItemSelected.invoke(listData[holder.bindingAdapterPosition])
            }

        })

    }

    private fun renderDisplayCountryText(country: ISO3166Model): String {
        // phoneCode 44 and displayName "United Kingdom" give "(+44) United Kingdom".
        return "(+${country.phoneCode}) ${country.displayName}"
    }

    override fun getItemCount(): Int = listData.size


}
