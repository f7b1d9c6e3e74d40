/*
 * Supplies the three pages of a ViewPager: featured at position 0, products at 1 and promotions at
 * 2, with titles from string resources. The three fragments are built together with the adapter,
 * and getItem returns those same objects. instantiateItem keeps featuredFragment pointing at the
 * fragment the FragmentManager actually attaches, which may be a restored one rather than the one
 * built here. That way exitVideoFullScreen reaches the live page.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.R;
import agc.com.ui.modules.tabs.home.subs.fragment_tab_home_featured.TabModulesFeaturedFragment;
import agc.com.ui.modules.tabs.home.subs.fragment_tab_home_products.TabModulesProductsFragment;
import agc.com.ui.modules.tabs.home.subs.fragment_tab_home_promotions.TabModulesPromotionsFragment;
import agc.com.utils.AppUtils;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The tabs of the legacy home: featured items, all products (by menu) and promotions. The pages are
 * made once and kept, so the featured page's video can be left from outside.
 */
public class MainTabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Not final, because instantiateItem may replace it with the attached instance.
     */
    private TabModulesFeaturedFragment featuredFragment = TabModulesFeaturedFragment.newInstance();
    private final TabModulesProductsFragment productsFragment = TabModulesProductsFragment.newInstance(null, false);
    private final TabModulesPromotionsFragment promotionsFragment = TabModulesPromotionsFragment.newInstance();

    public MainTabPagerAdapter(FragmentManager fm) {
        // Only the page on screen is resumed; the other pages stay at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Any position other than 1 or 2 gives the featured page.
        switch (position) {
            case 1:
                return productsFragment;
            case 2:
                return promotionsFragment;
            default:
                return featuredFragment;
        }
    }

    @Override
    public int getCount() {
        return 3;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass reuses a fragment already held by the FragmentManager for this position,
        // and calls getItem only when none exists.
        Object item = super.instantiateItem(container, position);
        if (position == 0 && item instanceof TabModulesFeaturedFragment) {
            featuredFragment = (TabModulesFeaturedFragment) item;
        }
        return item;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 1:
                return AppUtils.getString(R.string.general_tab_product);
            case 2:
                return AppUtils.getString(R.string.general_promotion);
            default:
                // The default title matches the default page in getItem.
                return AppUtils.getString(R.string.main_tab_home);
        }
    }

    /**
     * Takes the featured page's video out of full screen.
     */
    public void exitVideoFullScreen() {
        featuredFragment.exitVideoFullScreen();
    }
}
