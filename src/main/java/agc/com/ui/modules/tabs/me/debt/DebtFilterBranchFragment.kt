/*
 * Bottom sheet for choosing any number of branches, plus a non-branch entry, as a debt filter. The
 * caller passes the current selection as comma-separated ids through setBranchSelected. It gets
 * the new selection back, in the same form, through onConfirm when the cancel text is tapped.
 * BranchAdapter holds the rows and the selection, while the select-all row and the per-row
 * callbacks keep its isSelectAll flag and the check icon in step.
 */
package agc.com.ui.modules.tabs.me.debt

import agc.com.R
import agc.com.databinding.FragmentFilterBranchDebtBinding
import agc.com.ui.general.base.BaseBottomSheetDialogFragmentV2
import agc.com.ui.modules.tabs.me.debt.adapters.BranchAdapter
import agc.com.ui.modules.tabs.me.debt.adapters.FilterBranchModelV2
import agc.com.ui.modules.tabs.me.debt.mapper.BranchesWithNonBranchMapper
import agc.com.utils.AppUtils
import agc.com.utils.ViewExtension.buildRadioButtonWithPrimaryColor
import agc.com.utils.ViewExtension.setSafeOnClickListener

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DebtFilterBranchFragment :
    BaseBottomSheetDialogFragmentV2<FragmentFilterBranchDebtBinding>() {

    companion object {
    }

    private var mBranchIdSelected: String? = null
    var onConfirm: ((branchIdSelected: String) -> Unit)? = null
    var branches: List<FilterBranchModelV2> = mutableListOf()

    private val mAdapter = BranchAdapter()

    /**
     * initData runs before initView so that the check icon set there shows the select-all state
     * derived from the preset selection.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initActionBar()
        initData()
        initView()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initView() {
        binding.rvBranches.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvBranches.adapter = mAdapter
        mAdapter.setListener(object :BranchAdapter.CallBackListener{
            override fun onBranchSelected(branch: FilterBranchModelV2, isSelected: Boolean) {
                // Unchecking any row clears select-all; checking one turns it on only once the
                // selected count equals the row count, e.g. 4 of 4.
                if (!isSelected) {
                    mAdapter.isSelectAll = false
                    binding.ivCheck.buildRadioButtonWithPrimaryColor(false)
                } else {
                    val selected = mAdapter.getSelected()
                    val isSelectAll = mAdapter.getBranches().size == selected.size
                    mAdapter.isSelectAll = isSelectAll
                    binding.ivCheck.buildRadioButtonWithPrimaryColor(isSelectAll)
                }
            }
        })
        binding.tvCancel.setSafeOnClickListener {
            handleReturnData()
            dismissAllowingStateLoss()
        }
        binding.ivCheck.buildRadioButtonWithPrimaryColor(mAdapter.isSelectAll)
        binding.llSelectAll.setOnClickListener {
            // Toggling select-all either selects every row or clears the whole selection.
            mAdapter.isSelectAll = !mAdapter.isSelectAll
            if (mAdapter.isSelectAll) {
                binding.ivCheck.buildRadioButtonWithPrimaryColor(true)
                mAdapter.setSelectAll()
            } else {
                binding.ivCheck.buildRadioButtonWithPrimaryColor(false)
                mAdapter.clearSelected()
            }
        }
    }

    private fun initData() {
        branches = BranchesWithNonBranchMapper.map(
            AppUtils.getStoreActiveBranches(), getString(R.string.filter_non_branch)
        ).map {
            FilterBranchModelV2(it, false)
        }.toMutableList()
        val selectedBranches = mutableSetOf<FilterBranchModelV2>()
        // Caller ids are matched against the text of each row's id, so "3,7" selects the rows
        // whose ids print as 3 and 7; removing each hit from the map matches an id only once, and
        // ids with no matching row are ignored.
        mBranchIdSelected?.let {
            val branchIds = it.split(",")
            val branchMap = mutableMapOf<String, String>()
            branchIds.forEach { item ->
                branchMap[item] = item
            }
            branches.forEach { item ->
                val remove = branchMap.remove(item.branchModel?.id.toString())
                if (remove != null) {
                    selectedBranches.add(item)
                }
            }
        }
        mAdapter.setBranches(branches)
        mAdapter.setSelectedBranches(selectedBranches.toSet())

        // An empty branch list with no preset gives 0 == 0, so select-all starts on.
        mAdapter.isSelectAll = branches.size == selectedBranches.size
    }

    private fun handleReturnData() {
        // A row with a null branchModel or a null id contributes the text "null" to the joined
        // string.
        val branchIdSelected = mAdapter.getSelected().joinToString(",") {
            it.branchModel?.id.toString()
        }
        if (onConfirm != null) {
            onConfirm?.invoke(branchIdSelected)
        }
    }

    override fun getBinding(
        layoutInflater: LayoutInflater, container: ViewGroup?
    ): FragmentFilterBranchDebtBinding {
        return FragmentFilterBranchDebtBinding.inflate(layoutInflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    private fun initActionBar() {
    }

    /**
     * The value is read only by initData in onViewCreated, so this must be called before the
     * sheet's view is created.
     */
    fun setBranchSelected(ids: String?) {
        mBranchIdSelected = ids
    }
}
