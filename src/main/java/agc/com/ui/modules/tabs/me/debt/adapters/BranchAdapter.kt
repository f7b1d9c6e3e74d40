/*
 * Shows a list of branches with a check mark on each selected one and lets the user toggle them by
 * tapping. Selection is a set of branch models kept apart from the displayed list, so replacing
 * the list leaves the selection as it was. Each tap flips the branch in the set, redraws all rows
 * and then tells the listener the branch's new state.
 */
package agc.com.ui.modules.tabs.me.debt.adapters

import agc.com.GoSellApplication
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class BranchAdapter : RecyclerView.Adapter<BranchViewHolder>() {

    private val branches = mutableListOf<FilterBranchModelV2>()
    /**
     * Membership and toggling rely on the equality of FilterBranchModelV2.
     */
    private val selectedBranches = mutableSetOf<FilterBranchModelV2>()
    private var listener: CallBackListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BranchViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(BranchViewHolder.layoutId, parent, false)
        return BranchViewHolder(view)
    }

    override fun getItemCount(): Int {
        return branches.size
    }

    /**
     * Same effect as setBranches; the selected set is left unchanged.
     */
    fun setData(branches: List<FilterBranchModelV2>) {
        this.branches.clear()
        this.branches.addAll(branches)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BranchViewHolder, position: Int) {
        holder.tvTitle.text = branches[position].branchModel?.name

        holder.ivCheck.visibility =
            if (selectedBranches.contains(branches[position]))
                View.VISIBLE
            else
                View.INVISIBLE

        // The listener is called after toggleSelection, so isSelected is the state after the tap.
        holder.clContainer.setOnClickListener {
            toggleSelection(branches[position])
            listener?.onBranchSelected(
                branches[position],
                selectedBranches.contains(branches[position])
            )
        }
        holder.ivCheck.setColorFilter(GoSellApplication.getInstance().mobileThemeConfig.colorPrimaryInt)
    }

    private fun toggleSelection(branch: FilterBranchModelV2) {
        if (selectedBranches.contains(branch))
            selectedBranches.remove(branch)
        else
            selectedBranches.add(branch)
        notifyDataSetChanged()
    }

    fun setBranches(branches: List<FilterBranchModelV2>) {
        this.branches.clear()
        this.branches.addAll(branches)
        notifyDataSetChanged()
    }

    fun getBranches(): List<FilterBranchModelV2> = branches
    fun setSelectAll() {
        selectedBranches.clear()
        selectedBranches.addAll(branches)
        notifyDataSetChanged()
    }

    fun clearSelected() {
        selectedBranches.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns a copy in the order branches were added to the set, so later changes do not affect
     * it.
     */
    fun getSelected(): List<FilterBranchModelV2> = selectedBranches.toList()

    /**
     * Replaces the selection without calling notifyDataSetChanged, so check marks change only when
     * rows are next bound.
     */
    fun setSelectedBranches(selectedBranches: Set<FilterBranchModelV2>) {
        this.selectedBranches.clear()
        this.selectedBranches.addAll(selectedBranches)
    }
    var isSelectAll: Boolean = false
    fun setListener(listener: CallBackListener){
        this.listener = listener
    }

    interface CallBackListener{
        fun onBranchSelected(branch: FilterBranchModelV2, isSelected : Boolean)
    }
}
