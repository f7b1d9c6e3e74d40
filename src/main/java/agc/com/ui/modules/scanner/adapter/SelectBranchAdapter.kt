/*
 * Shows branches as rounded labels and tracks which one is selected through the isSelected flags
 * in the shared data list. A tap clears the first selected entry, refreshes that row, toggles the
 * tapped entry and rebinds it directly, then fires a callback with no arguments, so the caller
 * reads the selection back from data. Each holder builds a state-based background once, and
 * bindView switches it through the text view's selected state.
 */
package agc.com.ui.modules.scanner.adapter

import agc.com.GoSellApplication
import agc.com.R
import agc.com.shared.model.BranchModel
import agc.com.utils.AppUtils

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

class SelectBranchAdapter(val data: MutableList<BranchModel> = arrayListOf()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Invoked after every tap, once the selection flags are updated; it receives nothing, so a
     * listener has to scan data to find the chosen branch.
     */
    var onItemClickListener: (() -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BranchViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_select_branch, parent, false))
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = data[position]
        (holder as? BranchViewHolder)?.bindView(model)
        holder.itemView.setOnClickListener {
            // Reads the holder's position at tap time instead of the captured position, which can
            // be stale after rows move.
            val itemCurPos = holder.layoutPosition
            val itemNew = data[itemCurPos]
            val itemOld = data.firstOrNull { item ->
                item.isSelected ?: false
            }
            itemOld?.isSelected = false
            val itemOldPos = data.indexOf(itemOld)
            if (itemOldPos != -1) {
                // Only the previous row is refreshed through the adapter; the tapped row is
                // rebound directly a few lines below.
                notifyItemChanged(itemOldPos)
            }
            // The toggle runs after the old selection is cleared, so tapping the branch that is
            // already selected sets it false, then back to true, and it stays selected. Tapping B
            // while A is selected leaves A false and B true.
            itemNew.isSelected = !(itemNew.isSelected ?: false)
            (holder as? BranchViewHolder)?.bindView(itemNew)
            onItemClickListener?.invoke()
        }
    }

    class BranchViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val tvBranchName = view.findViewById<TextView>(R.id.tvBranchName)

        init {
            // The background is built once per holder, and bindView only flips the selected state
            // to choose between its two layers.
            tvBranchName.background = createButtonBackgroundPrimaryColor()
        }

        fun bindView(model: BranchModel) {
            // A null isSelected counts as unselected, both for the background state and for the
            // black text colour.
            tvBranchName.isSelected = model.isSelected ?: false
            tvBranchName.text = model.name
            if (model.isSelected == true) {
                tvBranchName.setTextColor(Color.WHITE)
            } else {
                tvBranchName.setTextColor(Color.BLACK)
            }
        }

        private fun createButtonBackgroundPrimaryColor(): Drawable {

            // Falls back to the colorPrimary resource when the application has no mobile theme
            // config.
            val primaryColor = if (GoSellApplication.getInstance().mobileThemeConfig != null) GoSellApplication.getInstance().mobileThemeConfig.colorPrimaryInt else itemView.context.resources.getColor(R.color.colorPrimary)
            val cornerRadius = AppUtils.dpToPixel(6f, itemView.context).toFloat()

            var selectedBackground = GradientDrawable()
            selectedBackground.shape = GradientDrawable.RECTANGLE
            // Eight values give the x and y radius for each of the four corners, all 6dp.
            selectedBackground.cornerRadii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
            selectedBackground.setColor(primaryColor)

            var unselectedBackground = GradientDrawable()
            unselectedBackground.shape = GradientDrawable.RECTANGLE
            unselectedBackground.cornerRadii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
            unselectedBackground.setColor(ResourcesCompat.getColorStateList(itemView.resources, R.color._f6f6f6, null))
            // Alpha 100 out of 255 makes the light unselected fill partly transparent.
            unselectedBackground.alpha = 100
            var states = StateListDrawable()

            // not selected: light background; otherwise: primary color
            states.addState(intArrayOf(-android.R.attr.state_selected), unselectedBackground)
            // An empty state set matches any state, and StateListDrawable uses the first matching
            // entry, so this must come after the not-selected entry or it would always win.
            states.addState(intArrayOf(), selectedBackground)
            return states
        }
    }
}
