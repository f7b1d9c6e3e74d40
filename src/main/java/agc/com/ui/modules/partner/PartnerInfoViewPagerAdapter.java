/*
 * Serves prebuilt fragments to a ViewPager2 by position, so the tab index equals the list index
 * and the page count equals the list size.
 */
package agc.com.ui.modules.partner;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages of the partner screen: one fragment per tab, in the order given.
 */
public class PartnerInfoViewPagerAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragmentList;

    public PartnerInfoViewPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragmentList) {
        super(fragmentActivity);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance itself rather than making a new one.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }

    public List<Fragment> getFragmentList() {
        // Returns the field itself, not a copy.
        return fragmentList;
    }
}
