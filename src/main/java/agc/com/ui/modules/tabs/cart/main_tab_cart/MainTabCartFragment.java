/*
 * Builds a two-page pager (product cart, service cart) and keeps the product and service item
 * counts in fields. From those counts it writes both tab titles and, inside MainActivity, the cart
 * badge. Counts come from the presenter, which calls back onGetShoppingCartItemCountSuccess or
 * onUpdateCartItemBadge; EventBus cart events trigger a fresh load, and a reset event zeroes the
 * product count. The presenter and the event registration live from onCreate to onDestroy, longer
 * than the view, so the public setters can run before initView: they store the tab or count and
 * apply it once the views exist.
 */
package agc.com.ui.modules.tabs.cart.main_tab_cart;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.rest.response.RestError;
import agc.com.ui.MainActivity;
import agc.com.ui.general.adapter.MainFragmentPagerAdapter;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.modules.booking.service_booking_cart.ServiceBookingCartFragment;
import agc.com.ui.modules.tabs.cart.checkout.event.ResetShopingCardEvent;
import agc.com.ui.modules.tabs.cart.checkout.event.UpdateShoppingCartEvent;
import agc.com.ui.modules.tabs.cart.product.ProductShoppingCartV2Fragment;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.widget.NonSwipeableViewPager;
import agc.com.utils.LogUtils;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The Cart tab: the product cart and the service (booking) cart as two tabs, each titled with its
 * item count. The counts also make the cart badge of the main screen. Hosted by CartListingActivity
 * it is a screen of its own, with a back button.
 */
public class MainTabCartFragment extends BaseFragment implements MainTabCartView {

    /**
     * Page indices; they match the order in which initView adds the pages.
     */
    public static final int TAB_PRODUCT = 0;
    public static final int TAB_SERVICE = 1;

    private ActionBarBasic mActionBar;
    private TabLayout mTabLayout;
    private NonSwipeableViewPager mViewPager;
    private ProductShoppingCartV2Fragment mProductCartFragment;

    private MainTabCartPresenterImp mPresenter;

    /**
     * Kept so that a tab chosen before the view exists is applied in initView.
     */
    private int mCurrentTab = TAB_PRODUCT;
    /**
     * Cached counts from which the titles and the badge are rebuilt; both start at 0.
     */
    private int mProductItemCount = 0;
    private int mServiceItemCount = 0;

    public static MainTabCartFragment newInstance() {
        return new MainTabCartFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the view, since the main screen asks for the counts of every tab at start.
        mPresenter = new MainTabCartPresenterImp(new MainTabCartInteractorImp());
        mPresenter.attachView(this);
        EventBus.getDefault().register(this);
    }

    /**
     * Unregistering before detaching the presenter means no cart event reaches this fragment once
     * its presenter is gone.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_main_tab_cart;
    }

    @Override
    protected void initView(@NonNull View rootView) {
        mActionBar = rootView.findViewById(R.id.fragment_main_tab_cart_action_bar);
        mTabLayout = rootView.findViewById(R.id.fragment_main_tab_cart_tab_layout);
        mViewPager = rootView.findViewById(R.id.fragment_main_tab_cart_view_pager);

        mActionBar.setTitle(getString(R.string.activity_shopping_cart_listing_title));
        if (mActivity instanceof MainActivity) {
            mActionBar.setVisibleBackBtn(View.GONE);
        } else {
            mActionBar.setBackBtnClicked(v -> mActivity.onBackPressed());
        }

        mProductCartFragment = ProductShoppingCartV2Fragment.newInstance(null);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(mProductCartFragment);
        fragments.add(new ServiceBookingCartFragment());

        // Child fragment manager, since the pages are nested inside this fragment.
        MainFragmentPagerAdapter pagerAdapter = new MainFragmentPagerAdapter(getChildFragmentManager(), fragments);
        pagerAdapter.setPageTitles(Arrays.asList(getString(R.string.general_tab_product), getString(R.string.general_tab_service)));
        mViewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps both pages alive, so switching tabs does not
        // rebuild a cart.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setSelectedTabIndicatorColor(colorPrimaryConfig);
        mTabLayout.setTabTextColors(Color.parseColor("#4A4A4A"), colorPrimaryConfig);

        // Applies any tab set earlier through setCurrentTab or setSelectedTab.
        mViewPager.setCurrentItem(mCurrentTab);
        // The titles show the cached counts at once; the badge-only reload then refreshes them.
        updateTabTitles();
        reloadCartItemsCount();
    }

    @Override
    public boolean onFragmentBackPress() {
        // Returning false leaves the back press to the host.
        return false;
    }

    /**
     * Reloads the product cart (once its page exists) and both item counts.
     */
    public void onRefresh() {
        // The product page may not be attached yet; in that case only the counts are reloaded.
        if (mProductCartFragment != null && mProductCartFragment.isAdded()) {
            mProductCartFragment.reloadProductShoppingCart();
        }
        mPresenter.getShoppingCartItemCount(getShopId(), false, null);
    }

    /**
     * Shows the given tab and reloads the counts (once the fragment is created); a non-null
     * abandonedCartId restores that abandoned cart first.
     */
    public void setSelectedTab(int tabIndex, String abandonedCartId) {
        setCurrentTab(tabIndex);
        // Null only before onCreate; the tab is then stored but no counts load.
        if (mPresenter != null) {
            mPresenter.getShoppingCartItemCount(getShopId(), false, abandonedCartId);
        }
    }

    public void setCurrentTab(int tabIndex) {
        mCurrentTab = tabIndex;
        if (mViewPager != null) {
            mViewPager.setCurrentItem(tabIndex);
        }
    }

    public void setProductItemCount(int itemCount) {
        mProductItemCount = itemCount;
        updateTabTitles();
        // Each setter updates the badge, so a success callback updates it twice and ends with the
        // sum of both new counts.
        updateBadge();
    }

    public void setServiceItemCount(int itemCount) {
        mServiceItemCount = itemCount;
        updateTabTitles();
        updateBadge();
    }

    /**
     * Refreshes the counts for the badge only.
     */
    public void reloadCartItemsCount() {
        if (mPresenter != null) {
            mPresenter.getShoppingCartItemCount(getShopId(), true, null);
        }
    }

    private long getShopId() {
        return GoSellApplication.getInstance().getMobileThemeConfig().getShopId();
    }

    private void updateTabTitles() {
        // Before setupWithViewPager there are no tabs, so nothing is written.
        if (mTabLayout == null || mTabLayout.getTabCount() < 2) {
            return;
        }
        mTabLayout.getTabAt(TAB_PRODUCT).setText(getString(R.string.cart_tab_title_with_count, getString(R.string.general_tab_product), mProductItemCount));
        mTabLayout.getTabAt(TAB_SERVICE).setText(getString(R.string.cart_tab_title_with_count, getString(R.string.general_tab_service), mServiceItemCount));
    }

    private void updateBadge() {
        // Only MainActivity shows a badge; 3 products and 2 services show 5.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showShoppingCartBadge(mProductItemCount + mServiceItemCount);
        }
    }

    @Override
    public void onUpdateCartItemBadge(int productItemCount, int serviceItemCount) {
        // Both counts are stored before the single title and badge update.
        mProductItemCount = productItemCount;
        mServiceItemCount = serviceItemCount;
        updateTabTitles();
        updateBadge();
    }

    @Override
    public void onGetShoppingCartItemCountSuccess(int productItemCount, int serviceItemCount) {
        setProductItemCount(productItemCount);
        setServiceItemCount(serviceItemCount);
    }

    @Override
    public void onGetShoppingCartItemCountError(RestError restError) {
        // The counts, titles and badge keep their last values.
        LogUtils.e("Load cart item count failed: " + restError.getCode());
    }

    /**
     * Delivered on the main thread, as the handlers touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateShoppingCartEvent(UpdateShoppingCartEvent event) {
        reloadCartItemsCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResetShoppingCartEvent(ResetShopingCardEvent event) {
        // The service count is left as it is, so the badge falls to the service count alone.
        setProductItemCount(0);
    }
}
