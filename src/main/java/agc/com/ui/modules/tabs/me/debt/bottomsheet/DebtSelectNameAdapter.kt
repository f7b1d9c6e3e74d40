/*
 * Shows a list of name keys as checkable rows, turning each key into display text and showing a
 * tinted check mark on rows whose key is in a selected set. Tapping a row flips that key in the
 * set, redraws the whole list, then tells the registered listener the key and its new state. The
 * owner loads keys with setNames, can seed, fill or empty the selection, and reads it back as a
 * list. Selection is keyed by string, so equal keys in the list share one state.
 */
package agc.com.ui.modules.tabs.me.debt.bottomsheet

import agc.com.GoSellApplication
import agc.com.R
import agc.com.ui.modules.tabs.me.debt.binding_adapter.parseSelectNameDebt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class DebtSelectNameAdapter : RecyclerView.Adapter<DebtSelectNameAdapter.DebtSelectNameViewHolder>() {
    private val names = ArrayList<String>()
    private var listener: CallBackListener? = null
    /**
     * Holds raw keys, not display text; setNames leaves it untouched, so a key stays selected
     * across reloads.
     */
    private val selectedNames = mutableSetOf<String>()
    /**
     * The adapter never reads or changes this flag itself; the bottom sheet keeps it in step with
     * its header check icon.
     */
    var isSelectAll = false


    class DebtSelectNameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val clContainer: ConstraintLayout = itemView.findViewById(R.id.clContainer)
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val ivCheck: ImageView = itemView.findViewById(R.id.ivChecked)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebtSelectNameViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.layout_popup_list_payment_method_single_selection_item_v2, parent, false)
        return DebtSelectNameViewHolder(view)
    }

    override fun onBindViewHolder(holder: DebtSelectNameViewHolder, position: Int) = with(holder) {

        tvTitle.text = names[position].parseSelectNameDebt(tvTitle.context)

        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift when
        // a row is toggled.
        holder.ivCheck.visibility = if (selectedNames.contains(names[position])) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        holder.ivCheck.setColorFilter(GoSellApplication.getInstance().mobileThemeConfig.colorPrimaryInt)

        clContainer.setOnClickListener {
            toggleSelection(names[position])
            // Runs after the toggle, so isSelected reports the new state; tapping an unselected
            // row reports true.
            listener?.onNameSelected(names[position], selectedNames.contains(names[position]))
        }
    }

    private fun toggleSelection(name: String) {
        if (selectedNames.contains(name)) {
            selectedNames.remove(name)
        } else {
            selectedNames.add(name)
        }
        // A whole-list refresh, so every row's check mark is redrawn from the set.
        notifyDataSetChanged() // Notify adapter to update UI
    }


    override fun getItemCount(): Int {
        return names.size
    }

    fun setNames(names: ArrayList<String>) {
        this.names.clear()
        this.names.addAll(names)

        notifyDataSetChanged()
    }

    fun setSelectAll() {
        selectedNames.clear()
        selectedNames.addAll(names)
        notifyDataSetChanged()
    }

    fun clearSelected() {
        selectedNames.clear()
        notifyDataSetChanged()
    }

    fun getSelected(): List<String> {
        // Returns a copy, so callers cannot change the selection through the result.
        return selectedNames.toList()
    }
    /**
     * Replaces the set without notifying, so it shows only on the next bind; the bottom sheet
     * calls it before attaching the adapter.
     */
    fun setSelectedNames(selectedNames: Set<String>) {
        this.selectedNames.clear()
        this.selectedNames.addAll(selectedNames)
    }
    fun setListener(listener: CallBackListener) {
        this.listener = listener
    }

    interface CallBackListener {
        fun onNameSelected(name: String, isSelected: Boolean)
    }
}
