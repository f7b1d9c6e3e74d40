/*
 * Supplies the two pages of the loyalty screen to a ViewPager2 and makes a new fragment for each
 * page. Any position other than 0 gets the history page.
 */
package agc.com.ui.modules.loyalty_points.adapter

import agc.com.ui.modules.loyalty_points.LoyaltyHistoryFragment
import agc.com.ui.modules.loyalty_points.LoyaltyOverviewFragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of the loyalty screen: 0 is the overview, 1 the point history.
 */
class LoyaltyViewPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    /**
     * Must match the positions that createFragment tells apart.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) LoyaltyOverviewFragment() else LoyaltyHistoryFragment()
    }
}
