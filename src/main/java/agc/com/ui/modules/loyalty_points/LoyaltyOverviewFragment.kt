/*
 * Shows a loyalty points summary using a view model shared with the host activity. On view
 * creation it gets that view model, sets a tap handler on the available points text, then
 * registers observers. A true reload flag triggers loadData, the loading flag shows or hides the
 * dialog, and each overview event fills the counters. Hiding the dialog also tells the view model
 * to hide the parent's loading.
 */
package agc.com.ui.modules.loyalty_points

import agc.com.databinding.FragmentLoyaltyOverviewBinding
import agc.com.ui.general.base.BaseFragmentV2
import agc.com.utils.BCNumberFormat
import agc.com.utils.ViewExtension.setSafeOnClickListener

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

class LoyaltyOverviewFragment : BaseFragmentV2<FragmentLoyaltyOverviewBinding>() {

    private lateinit var viewModel: LoyaltyPointViewModelV2

    override fun getBinding(layoutInflater: LayoutInflater, container: ViewGroup?): FragmentLoyaltyOverviewBinding {
        return FragmentLoyaltyOverviewBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so other fragments of the same activity get this same instance
        // and its data.
        viewModel =
            ViewModelProvider(requireActivity())[LoyaltyPointViewModelV2::class.java]


        // Shows the expiry breakdown of the available points, if there is any
        binding.tvAvailablePoints.setSafeOnClickListener {
            // peekContent reads the latest overview even after the observer below has consumed it;
            // a tap does nothing until an overview has arrived.
            viewModel.loyaltyOverviewDataObserver.value?.peekContent()?.let { data ->
                if(!data.pointExpiryDates.isNullOrEmpty()) {
                    val availablePointForm = AvailablePointsBottomSheet(data.pointExpiryDates!!)
                    availablePointForm.show(childFragmentManager, "AvailablePoints")
                }
            }
        }
        // Registered only after the view model is assigned, because every observer reads it.
        initObservers()
    }
    private fun initObservers()
    {
        // Only a true value triggers a reload; false is ignored.
        viewModel.reloadDataObserver.observe(viewLifecycleOwner)
        {
            if(it)
            {
                viewModel.loadData()
            }
        }

        viewModel.liveDataLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }

        // Fields are filled only when contentIfNotHandled yields a value; a null count is shown as
        // formatted 0.
        viewModel.loyaltyOverviewDataObserver.observe(viewLifecycleOwner){ data ->
            data.contentIfNotHandled?.let { item ->
                binding.tvAvailablePoint.text = BCNumberFormat.formatNumber(item.availablePoints ?: 0L)
                binding.tvValuePendingEarning.text = BCNumberFormat.formatNumber(item.pendingEarning ?: 0L)
                binding.tvValuePendingRedeem.text = BCNumberFormat.formatNumber(item.pendingRedeem ?: 0L)
                binding.tvValueCancelledRedeem.text = BCNumberFormat.formatNumber(item.cancelledRedeem ?: 0L)
                binding.tvValueCancellingEarning.text = BCNumberFormat.formatNumber(item.cancelledEarning ?: 0L)
                binding.tvValueCompletedEarning.text = BCNumberFormat.formatNumber(item.completedEarning ?: 0L)
                binding.tvValueCompletedRedeem.text = BCNumberFormat.formatNumber(item.completedRedeem ?: 0L)
            }
        }
    }

    // Also hides the loading indicator of the parent screen
    override fun hideLoadingDialog() {
        super.hideLoadingDialog()
        viewModel.showParentLoading(false)
    }

}
