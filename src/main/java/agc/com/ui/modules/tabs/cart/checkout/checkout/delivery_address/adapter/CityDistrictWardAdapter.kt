/*
 * Shows a list of ISO3166Model places where each row has a name, a letter header and a mark for
 * the selected entry, and reports a tapped row through onItemSelected. setData replaces the whole
 * list and redraws it. setSelectedItem only stores the selection, so the highlight appears the
 * next time rows are bound. While binding, each row compares its first letter with the previous
 * row's, so the letter header appears once per run of consecutive names.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.delivery_address.adapter

import agc.com.GoSellApplication
import agc.com.R
import agc.com.databinding.ItemCityDistrictWardBinding
import agc.com.ui.general.model.ISO3166Model
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

class CityDistrictWardAdapter(var onItemSelected: (ISO3166Model) -> Unit) :
        RecyclerView.Adapter<CityDistrictWardAdapter.CityDistrictWardViewHolder>() {
    private val data = ArrayList<ISO3166Model>()
    /**
     * Matched against rows by code, not by object identity, so an equal-coded copy still counts as
     * selected.
     */
    private var selectedItem: ISO3166Model? = null

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityDistrictWardViewHolder {
        val binding = ItemCityDistrictWardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CityDistrictWardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CityDistrictWardViewHolder, position: Int) {
        val dataItem = data[position]
        // Example: "Hai Phong" after "Ha Noi" hides the letter, while "Ha Noi" after "Da Nang"
        // shows "H"; grouping depends only on neighbours, so it follows the order passed to
        // setData.
        val isFirstItemOfView = if (position != 0) {
            val previousItem = data[position - 1]
            dataItem.displayName[0] != previousItem.displayName[0]
        } else {
            //position == 0
            true
        }
        holder.bindData(dataItem, selectedItem?.code == dataItem.code, isFirstItemOfView)
    }

    fun setData(data: ArrayList<ISO3166Model>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * No notify call here; call before setData or refresh the list yourself for the mark to show.
     */
    fun setSelectedItem(data: ISO3166Model?) {
        selectedItem = data
    }

    inner class CityDistrictWardViewHolder(val binding: ItemCityDistrictWardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(data: ISO3166Model, isSelected: Boolean, isFirstItemOfView: Boolean = false) {
            // saved data for container onClick listener
            binding.root.tag = data
            binding.root.setOnClickListener { view ->
                val location = view.tag as ISO3166Model
                onItemSelected(location)
            }
            if (isFirstItemOfView) {
                binding.tvFirstCharacter.visibility = View.VISIBLE
                binding.tvFirstCharacter.text = data.displayName[0].toString()
            } else {
                // INVISIBLE rather than GONE keeps the header's space, so names stay aligned
                // across rows.
                binding.tvFirstCharacter.visibility = View.INVISIBLE
            }
            if (isSelected) {
                binding.ivIconSelected.visibility = View.VISIBLE
                // Selected rows take the app theme's primary colour for both the check icon and
                // the name.
                binding.ivIconSelected.setColorFilter(GoSellApplication.getInstance().mobileThemeConfig.colorPrimaryInt, PorterDuff.Mode.SRC_ATOP)
                binding.tvName.setTextColor(GoSellApplication.getInstance().mobileThemeConfig.colorPrimaryInt)
            } else {
                binding.ivIconSelected.visibility = View.GONE
                binding.tvName.setTextColor(ResourcesCompat.getColor(binding.tvName.resources, R.color.colorBlack, null))
            }
            binding.tvName.text = data.displayName
        }
    }
}
