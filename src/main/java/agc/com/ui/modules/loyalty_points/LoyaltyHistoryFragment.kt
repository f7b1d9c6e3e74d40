/*
 * Shows the loyalty point history in a list, using a view model shared at activity scope. Paged
 * data goes to the adapter. The refresh state drives the empty label and the parent's loading
 * indicator, and reload and open-filter events from the view model trigger a refresh or the filter
 * sheet. Choices made in the sheet are written back to the view model, which then reloads the
 * history.
 */
package agc.com.ui.modules.loyalty_points

import agc.com.databinding.FragmentLoyaltyHistoryBinding
import agc.com.ui.general.base.BaseFragmentV2
import agc.com.ui.general.enums.NetworkState
import agc.com.ui.modules.loyalty_points.adapter.LoyaltyHistoryAdapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * History page of the loyalty screen: the paged point history with the filter chosen in
 * LoyaltyHistoryFilterBottomSheet (opened from the screen's filter icon).
 */
class LoyaltyHistoryFragment : BaseFragmentV2<FragmentLoyaltyHistoryBinding>() {

    private lateinit var viewModel: LoyaltyPointViewModelV2
    private val adapter = LoyaltyHistoryAdapter()

    override fun getBinding(layoutInflater: LayoutInflater, container: ViewGroup?): FragmentLoyaltyHistoryBinding {
        return FragmentLoyaltyHistoryBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shared with the activity and the overview page.
        viewModel = ViewModelProvider(requireActivity())[LoyaltyPointViewModelV2::class.java]
        // Runs before the nullable liveDataHistory and getRefreshState are read; if either is
        // null, the ?. call attaches no observer.
        viewModel.initDataSource()

        binding.rvHistory.layoutManager = LinearLayoutManager(context)
        binding.rvHistory.adapter = adapter

        viewModel.liveDataHistory?.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.getRefreshState()?.observe(viewLifecycleOwner) { state ->
            // The view model sets isLoadingHistory on refresh; it is cleared here once the first
            // page has answered, so the screen's refresh indicator can stop.
            viewModel.isLoadingHistory = state.status == NetworkState.Status.RUNNING
            // The empty label shows only for EMPTY; any other status hides it.
            binding.tvEmpty.visibility = if (state.status == NetworkState.Status.EMPTY) View.VISIBLE else View.GONE
            viewModel.showParentLoading(viewModel.isLoadingHistory)
        }
        viewModel.reloadDataObserver.observe(viewLifecycleOwner) {
            // Only true reloads; false is ignored.
            if (it) viewModel.refreshHistory()
        }
        viewModel.openFilterObserver?.observe(viewLifecycleOwner) {
            // LiveData sends the last event again to a new observer, for example after the view is
            // recreated, so a handled event is skipped instead of reopening the sheet.
            if (it.isHasBeenHandled) return@observe
            if (it.contentIfNotHandled == true) openFilter()
        }
    }

    private fun openFilter() {
        // The sheet opens with the current filters and primary colour.
        LoyaltyHistoryFilterBottomSheet(viewModel.pointType, viewModel.sourceType, viewModel.action, colorPrimaryConfig) { type, source, action ->
            viewModel.pointType = type
            viewModel.sourceType = source
            viewModel.action = action
            // All three filters are written before the reload, so the refreshed history uses the
            // new choice.
            viewModel.checkIsFiltering()
            viewModel.refreshHistory()
        }.show(childFragmentManager, "LoyaltyHistoryFilter")
    }
}
