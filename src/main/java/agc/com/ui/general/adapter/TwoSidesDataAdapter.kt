/*
 * Shows a RecyclerView list of left/right text pairs, with one Item2SideDataBinding row per Data
 * entry. Styling from the constructor or the public vars is applied only in onCreateViewHolder, so
 * a change made after rows exist reaches only rows inflated later. updateData replaces the list's
 * contents in place and redraws all rows.
 */
package agc.com.ui.general.adapter

import agc.com.databinding.Item2SideDataBinding
import agc.com.utils.AppUtils

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class TwoSidesDataAdapter(private var data: ArrayList<Data> = ArrayList(),
                          var textSize: Int = 0,
                          var padding: Int = 0,
                          var textColor: Int? = null) : RecyclerView.Adapter<TwoSidesDataAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    class ViewHolder(var binding: Item2SideDataBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = Item2SideDataBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        /**
         * Size is read as dp. A value of 0 or less keeps the layout's size, and only the left view
         * is resized.
         */
        if (textSize > 0) {
            binding.tvLeftData.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
        }
        /**
         * Padding is given in dp and converted to pixels. It is set only as start/end padding on
         * the left view, with top and bottom forced to 0.
         */
        if (padding > 0) {
            val horizontalPadding = AppUtils.dpToPixel(padding, parent.context)
            binding.tvLeftData.setPaddingRelative(horizontalPadding, 0,
                horizontalPadding, 0)
        }

        /**
         * A null color keeps the layout's colors; otherwise both sides get it.
         */
        textColor?.let {
            binding.tvLeftData.setTextColor(it)
            binding.tvRightData.setTextColor(it)
        }

        return ViewHolder(binding)
    }

    fun updateData(data: List<Data>) {
        // Copies into the adapter's own list, so later changes to the caller's list don't affect
        // it.
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvLeftData.text = data[holder.bindingAdapterPosition].leftData
        holder.binding.tvRightData.text = data[holder.bindingAdapterPosition].rightData
    }

    data class Data(val leftData: String, val rightData: String)
}
