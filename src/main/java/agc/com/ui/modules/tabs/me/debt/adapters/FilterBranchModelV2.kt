/*
 * Holds an optional BranchModel together with a mutable selected flag.
 */
package agc.com.ui.modules.tabs.me.debt.adapters

import agc.com.shared.model.BranchModel

data class FilterBranchModelV2(
    var branchModel: BranchModel? = null,
    var isSelected: Boolean = false
)
