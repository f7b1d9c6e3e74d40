/*
 * Shows a loyalty point screen with two tabs, overview and history, held in a ViewPager2 and fed
 * by one LoyaltyPointViewModelV2. Events from the view model drive the filter badge, the
 * pull-to-refresh spinner and the redeem banner. The tab labels and the pager are kept in step in
 * both directions: tapping a label moves the pager, and each page change updates which label is
 * selected and whether the filter shows. Refreshing, and loading while online, both go through
 * viewModel.reloadData.
 */
package agc.com.ui.modules.loyalty_points

import agc.com.GoSellApplication
import agc.com.R
import agc.com.databinding.ActivityLoyaltyPointV2Binding
import agc.com.ui.general.base.BaseActivityV2
import agc.com.ui.modules.loyalty_points.adapter.LoyaltyViewPagerAdapter
import agc.com.utils.AppUtils
import agc.com.utils.ViewExtension.setSafeOnClickListener

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

class LoyaltyPointActivityV2 : BaseActivityV2<ActivityLoyaltyPointV2Binding>() {


    private lateinit var viewModel: LoyaltyPointViewModelV2

    override fun getBinding(layoutInflater: LayoutInflater): ActivityLoyaltyPointV2Binding {
        return ActivityLoyaltyPointV2Binding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the lateinit field is already filled if the base class
        // calls the overridden setup methods from there.
        viewModel = ViewModelProvider(this).get(LoyaltyPointViewModelV2::class.java)
        super.onCreate(savedInstanceState)
        initObserver()
    }


    private fun initObserver() {
        // Safe call: when this source is null, no badge observer is attached. Events already
        // handled are skipped so a value delivered again is not applied twice. A count of 3 shows
        // the badge with "3"; a count of 0 hides it.
        viewModel.isFilteringObserver?.observe(this) {
            if (it.isHasBeenHandled) return@observe
            val count = it.contentIfNotHandled
            binding.tvBadge.visibility = if (count > 0) View.VISIBLE else View.GONE
            binding.tvBadge.text = count.toString()
        }
        viewModel.parentLoadingObserver.observe(this) {
            if (it.isHasBeenHandled) return@observe
            // The spinner mirrors the view model's loading flag, so a refresh started in code also
            // shows it.
            binding.swipeRefresh.isRefreshing = it.contentIfNotHandled
        }
        viewModel.loyaltyRedeemObserver.observe(this) {
            if (it.isHasBeenHandled) return@observe
            val enable: Boolean = it.contentIfNotHandled
            // The banner shows only while the view model reports redeeming as enabled; tapping it
            // opens GsRedeemGiftList.
            binding.redeemBanner.visibility = if (enable) View.VISIBLE else View.GONE
        }
        binding.redeemBanner.setSafeOnClickListener {

            val intent = Intent(this, GsRedeemGiftList::class.java)
            startActivity(intent)
        }
    }

    override fun initViewV2() {
        updatePositionForHeader(binding.header)
        val adapter = LoyaltyViewPagerAdapter(this@LoyaltyPointActivityV2)
        binding.viewPager.adapter = adapter
        binding.tvOverview.isSelected = true
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Page 0 is the overview. Any other position counts as history. INVISIBLE hides
                // the filter but keeps its space, so the header layout does not shift between
                // tabs.
                when (position) {
                    0 -> {
                        binding.tvOverview.isSelected = true
                        binding.tvHistory.isSelected = false
                        binding.wrapFilter.visibility = View.INVISIBLE
                    }
                    else -> {
                        binding.tvOverview.isSelected = false
                        binding.tvHistory.isSelected = true
                        binding.wrapFilter.visibility = View.VISIBLE
                    }
                }
            }
        })
        binding.tvOverview.setSafeOnClickListener {
            // A tap on the tab that is already selected does nothing. Otherwise the label is
            // unselected at this point, so the toggle always selects it. Setting currentItem then
            // fires onPageSelected, which sets the same selection again and updates the filter.
            if (it.isSelected) return@setSafeOnClickListener
            it.isSelected = !it.isSelected
            binding.tvHistory.isSelected = false
            binding.viewPager.currentItem = 0
        }
        binding.tvHistory.setSafeOnClickListener {
            if (it.isSelected) return@setSafeOnClickListener
            it.isSelected = !it.isSelected
            binding.tvOverview.isSelected = false
            binding.viewPager.currentItem = 1
        }
        binding.ivFilter.setSafeOnClickListener {
            viewModel.openFilter()
        }
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.reloadData()
        }
        binding.ivBack.setSafeOnClickListener {
            finishActivityWithAnimation()
        }
    }

    override fun loadMainData() {
        // When offline, the content is hidden in favour of the no-internet view, and no reload is
        // requested.
        if (!AppUtils.isNetworkAvailable(this@LoyaltyPointActivityV2)) {
            mNoInternetView?.visibility = View.VISIBLE
            binding.header.visibility = View.GONE
            binding.viewPager.visibility = View.GONE
            binding.llTabs.visibility = View.GONE
        } else {
            binding.header.visibility = View.VISIBLE
            binding.viewPager.visibility = View.VISIBLE
            binding.llTabs.visibility = View.VISIBLE
            viewModel.reloadData()
        }
    }

    override fun applyShopThemeMobileConfigs() {
        val mobileThemeConfig = GoSellApplication.getInstance().mobileThemeConfig
        // Without a theme config, the default status bar and header colours stay.
        if (mobileThemeConfig != null) {
            window.statusBarColor = mobileThemeConfig.colorPrimaryInt
            binding.header.setBackgroundColor(mobileThemeConfig.colorPrimaryInt)
        }
    }

    override fun getLayoutNoInternetConnection(): Int {
        return R.id.noInternetView
    }

    override fun closeKeyboardWhenTouchOutside(): Boolean {
        return true
    }

}
