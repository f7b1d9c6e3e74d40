/*
 * Builds the home tab: initView registers the fragment on the default EventBus, sets up the action
 * bar, then a pager of MainTabPagerAdapter pages linked to a tab layout whose tabs carry custom
 * TextView labels. Bus events then drive the screen: video full-screen and filter show or hide
 * events lock pager swiping and hide or cover the bars, a SwitchFragmentEvent opens the product
 * collection screen, and a logo event refreshes the action bar. Store-list and level-2 category
 * views are stacked in the child fragment manager over the content area, and back presses and
 * scroll-to-top go to whichever of them is added. The bus registration is dropped in
 * onDestroyView.
 */
package agc.com.ui.modules.tabs.home;

import agc.com.R;
import agc.com.ui.MainActivity;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.general.event.BaseEvent;
import agc.com.ui.general.event.ToggleFullScreenEvent;
import agc.com.ui.general.event.UpdateShopLogoEvent;
import agc.com.ui.general.model.TermModel;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.product.MenuCollectionProductActivity;
import agc.com.ui.modules.profile.account.login.AskForLoginOrCreateNewAccountDialogFragment;
import agc.com.ui.modules.profile.account.login.LoginOrCreateAccountActivity;
import agc.com.ui.modules.tabs.home.adapter.MainTabPagerAdapter;
import agc.com.ui.modules.tabs.home.event.SwitchFragmentEvent;
import agc.com.ui.modules.tabs.home.subs.fragment_list_store.ListStoreFragment;
import agc.com.ui.modules.tabs.home.subs.fragment_subcategory.CategoryLevel2Fragment;
import agc.com.ui.modules.tabs.home.subs.search.CombineSearchActivity;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.modules.tabs.home.widget.ShopProfileTabLayout;
import agc.com.ui.modules.tabs.home.widget.banner.BannerPagerAdapter;
import agc.com.ui.widget.HomeActionBar;
import agc.com.ui.widget.NonSwipeableViewPager;
import agc.com.utils.AppUtils;
import agc.com.utils.FontHelper;

import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainTabHomeFragment extends BaseFragment {

    @BindView(R.id.fragment_home_search_searchBoxView)
    HomeActionBar mActionBarHome;
    @BindView(R.id.fragment_home_overlay)
    View mViewOverlay;
    @BindView(R.id.fragment_home_content_view_pager)
    NonSwipeableViewPager mViewPager;
    @BindView(R.id.fragment_home_content_tab)
    ShopProfileTabLayout mTabLayout;
    @BindView(R.id.fragment_home_content_tab_layout_cover)
    View mTabLayoutCover;
    @BindView(R.id.fragment_home_action_bar_cover)
    View mActionBarCover;

    /**
     * Pager adapter whose page count also sets the offscreen page limit, and whose page titles
     * label the custom tab views.
     */
    private MainTabPagerAdapter mMainTabAdapter;
    /**
     * Market type handed to the child store and category fragments and used by finishSubView to
     * pick the action bar title; stays DEAL unless set by the one-argument constructor.
     */
    private MarketType mMarketType = MarketType.DEAL;

    /**
     * Forwards to the pager adapter, which exists only once initView has run; called before that,
     * mMainTabAdapter is null and this throws NullPointerException.
     */
    public void exitVideoFullScreen() {
        mMainTabAdapter.exitVideoFullScreen();
    }

    /**
     * Picks the title startMarketShopList puts on the action bar: SPOTLIGHT gives the spotlights
     * title, NEW_OPENING the new-openings title.
     */
    public enum ShopType {
        NEW_OPENING,
        SPOTLIGHT
    }

    /**
     * Passed through to CategoryLevel2Fragment by startMarketCategoryLevel2; this class does not
     * branch on it.
     */
    public enum CategoryType {
        PRODUCT,
        DEAL,
        PROMOTION,
        LAST_VOUCHER,
        LAST_MINUTE
    }

    /**
     * finishSubView maps PRODUCT to the product tab title and DEAL to the deal tab title.
     */
    public enum MarketType {
        PRODUCT,
        DEAL
    }

    public MainTabHomeFragment() {
    }

    /**
     * A fragment recreated by the system goes through the no-argument constructor, so in that case
     * mMarketType keeps its DEAL default rather than the value passed here.
     */
    public MainTabHomeFragment(MarketType marketType) {
        mMarketType = marketType;
    }

    public static MainTabHomeFragment newInstance(MarketType marketType) {

        return new MainTabHomeFragment(marketType);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View viewRoot) {
        // The isRegistered check keeps a second initView on the same instance from registering
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initActionBar();
        initViewPager();
    }

    private void initViewPager() {
        mViewPager.setEnableSwipe(true);
        mMainTabAdapter = new MainTabPagerAdapter(getFragmentManager());
        mViewPager.setAdapter(mMainTabAdapter);
        // Setting the limit to the page count keeps every tab's page alive once created, so
        // switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(mMainTabAdapter.getCount());
        mTabLayout.setSelectedTabIndicatorColor(colorPrimaryConfig);
        mTabLayout.setTabTextColors(Color.parseColor("#BBBBBB"), colorPrimaryConfig);
        // Creates one tab per adapter page; setupCustomTabLayout at the end of this method depends
        // on those tabs existing, since getTabAt would otherwise return null.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.postInvalidate();
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager in step when a tab is tapped; the page-change listener added
                // above does the reverse, moving the tab indicator when the pager changes page.
                mViewPager.setCurrentItem(tab.getPosition());
                // The label is the TextView set by setupCustomTabLayout; the null check covers a
                // tab that has no custom view.
                TextView tabLabel = (TextView) tab.getCustomView();

                if (tabLabel != null) {
                    tabLabel.setTypeface(FontHelper.getInstance().getTypeface("semibold"));
                    tabLabel.setTextColor(colorPrimaryConfig);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Unselected labels go back to regular weight and the fixed #BBBBBB grey.
                TextView tabLabel = (TextView) tab.getCustomView();
                if (tabLabel != null) {
                    tabLabel.setTypeface(FontHelper.getInstance().getTypeface("regular"));
                    tabLabel.setTextColor(Color.parseColor("#BBBBBB"));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        setupCustomTabLayout();
    }

    private void setupCustomTabLayout() {
        // Tab 0 gets the selected style since the pager opens on page 0; the others get the
        // unselected colour resource, which the selection listener later replaces with #BBBBBB.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TextView textView = new TextView(getContext());
            if (i == 0) {
                // Init first tab
                textView.setTypeface(FontHelper.getInstance().getTypeface("semibold"));
                textView.setTextColor(colorPrimaryConfig);
            } else {
                textView.setTypeface(FontHelper.getInstance().getTypeface("regular"));
                textView.setTextColor(getResources().getColor(R.color.home_tab_headline_text_unselected));
            }
            // Every label is 15sp, mixed case and centred, with its text taken from the adapter's
            // title for the same index.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setAllCaps(false);
            textView.setText(mMainTabAdapter.getPageTitle(i));
            textView.setGravity(Gravity.CENTER);
            mTabLayout.getTabAt(i).setCustomView(textView);
        }
        // GRAVITY_FILL spreads the tabs across the full layout width.
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not just the first, so the banner menu list is reloaded each time
        // the fragment is started again.
        BannerPagerAdapter.loadListMenus();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Minimum gap, in milliseconds of elapsedRealtime, between two accepted SwitchFragmentEvents.
     */
    private static final long MIN_CLICK_INTERVAL = 200L;
    private long lastClickTime = 0L;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchFragmentEvent event) {
        // Only the fragment the user currently sees reacts, so other registered instances ignore
        // the event.
        if (!getUserVisibleHint()) {
            return;
        }

        long currentTime = SystemClock.elapsedRealtime();
        // Dropped events do not move lastClickTime: with an accepted event at 1000 ms, one at 1150
        // ms is dropped (150 ≤ 200) and one at 1250 ms passes (250 > 200).
        if ((currentTime - lastClickTime) <= MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = currentTime;

        // Only the "View All Product" target is handled; the selected menu item travels to
        // MenuCollectionProductActivity under the SELECTED_MENU extra.
        if ("View All Product".equals(event.getTargetName())) {
            Intent intent = new Intent(getContext(), MenuCollectionProductActivity.class);
            intent.putExtra("SELECTED_MENU", event.getMenuItemSelected());
            startActivity(intent);
        }
    }

    /**
     * Last store-list sub view pushed; onFragmentBackPress and scrollToTop use it only when no
     * category sub view is added.
     */
    private ListStoreFragment mShopFragment;

    private void startMarketShopList(MainTabHomeFragment.ShopType shopType) {
        // Each call creates a new fragment and replaces the reference, while add keeps earlier
        // views underneath in the same container.
        mShopFragment = ListStoreFragment.newInstance(mMarketType);
        mShopFragment.setSearchBoxWidget(mActionBarHome);
        mShopFragment.setShopType(shopType);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // The new view slides in from the right while the old one slides out to the left; the last
        // two animations play when the entry is popped.
        fragmentTransaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right);
        fragmentTransaction
                .add(
                        R.id.fragment_home_content_main_view,
                        mShopFragment
                );
        // addToBackStack is called before commit on the same transaction object;
        // onFragmentBackPress and finishSubView depend on the back stack count.
        fragmentTransaction.addToBackStack("MarketListNewOpening");
        fragmentTransaction.commit();
        // Any type other than SPOTLIGHT, which here means NEW_OPENING, gets the new-openings
        // title.
        if (shopType == ShopType.SPOTLIGHT) {
            mActionBarHome.setTitle(AppUtils.getString(R.string.market_title_spotlights));
        } else {
            mActionBarHome.setTitle(AppUtils.getString(R.string.market_title_newopenings));
        }
        mActionBarHome.enableBackButton();
        mActionBarHome.disableProfileButton();
    }

    /**
     * Last level-2 category sub view pushed; it takes precedence over mShopFragment for back
     * presses and scroll-to-top.
     */
    private CategoryLevel2Fragment mCategoryLV2Fragment;

    private void startMarketCategoryLevel2(TermModel idLv1Selected, CategoryType categoryType) {
        // The category fragment gets the selected level-1 term, the action bar as its search box,
        // and both the category and market type before it is added.
        mCategoryLV2Fragment = CategoryLevel2Fragment.newInstance(mActivity);
        mCategoryLV2Fragment.setIdCategoryLoadProduct(idLv1Selected);
        mCategoryLV2Fragment.setSearchBoxWidget(mActionBarHome);
        mCategoryLV2Fragment.setCategoryType(categoryType);
        mCategoryLV2Fragment.setMarketType(mMarketType);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right);
        fragmentTransaction
                .add(
                        R.id.fragment_home_content_main_view,
                        mCategoryLV2Fragment
                );
        fragmentTransaction.addToBackStack("MarketCategoryLV2");
        fragmentTransaction.commit();
        // The title comes from the selected term, so a null term throws here after the transaction
        // is already committed.
        mActionBarHome.setTitle(idLv1Selected.getDisplayName());
        mActionBarHome.enableBackButton();
        mActionBarHome.disableProfileButton();
    }

    private void finishSubView() {
        // popBackStack only queues the pop, so the count read next still includes the entry being
        // removed; a value of 1 therefore means the last sub view is leaving and the root action
        // bar state is restored.
        getChildFragmentManager().popBackStack();
        if (getChildFragmentManager().getBackStackEntryCount() <= 1) {
            mActionBarHome.disableBackButton();
            mActionBarHome.disableProfileButton();
            if (mMarketType == MarketType.PRODUCT) {
                mActionBarHome.setTitle(R.string.general_tab_product);
            } else {
                mActionBarHome.setTitle(R.string.general_tab_deal);
            }
            mActionBarHome.setSearchHint(R.string.text_search_deal_or_product);
            // Clears any text left by a sub view's search before the bottom navigation is shown
            // again; the cast below needs the host activity to be MainActivity.
            mActionBarHome.setSearchText("");
            ((MainActivity) mActivity).showBottomNavigation();
        }
    }

    private void initActionBar() {
        mActionBarHome.showLogo();
        mActionBarHome.disableProfileButton();
        // The cast requires the host activity to be a BaseActivity.
        mActionBarHome.setActivity((BaseActivity) getActivity());
        mActionBarHome.setSearchHint(R.string.text_search_deal_or_product);
        // The search button always opens CombineSearchActivity with the host's transition
        // animation rather than searching in place.
        mActionBarHome.setOnSearchButtonClick(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                mActivity.openOtherActivityWithAnimation(new Intent(mActivity, CombineSearchActivity.class));
            }
        });
        mActionBarHome.applyShopThemeMobileConfigs();
    }

    @Override
    public boolean onFragmentBackPress() {
        // With no child entries the host handles back itself; otherwise the press is consumed,
        // even when neither sub view is currently added.
        if (getChildFragmentManager().getBackStackEntryCount() == 0) {
            return false;
        }
        // If both sub views are added, the category one handles the press; it goes to the sub
        // view's own back handler instead of being popped here.
        if (mCategoryLV2Fragment != null && mCategoryLV2Fragment.isAdded()) {
            mCategoryLV2Fragment.backBtnClicked();
        } else if (mShopFragment != null && mShopFragment.isAdded()) {
            mShopFragment.backBtnClicked();
        }
        return true;
    }

    @Override
    public void scrollToTop() {
        // Scrolls only a pushed sub view; with none added this does nothing.
        if (mCategoryLV2Fragment != null && mCategoryLV2Fragment.isAdded()) {
            mCategoryLV2Fragment.scrollToTop();
        } else if (mShopFragment != null && mShopFragment.isAdded()) {
            mShopFragment.scrollToTop();
        }

    }

    @Override
    public void handleNotification() {
        mActivity.runOnUiThread(() -> {
        });
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the views go away so bus events no longer reach the view fields
        // afterwards.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * actionCode becomes the request code of the login activity, so its result returns to
     * MainActivity under that code; screen_type 0 opens login and 1 opens account creation, while
     * cancel and continue-without-account do nothing.
     */
    private void showDialogAskToLogin(final int actionCode) {
        AskForLoginOrCreateNewAccountDialogFragment.newInstance(AppUtils.getString(R.string.market_text_please_login_to_continue), new AskForLoginOrCreateNewAccountDialogFragment.AskForLoginOrCreateNewAccountDialogListener() {
            @Override
            public void onAskForLoginOrCreateNewAccountDialogBtnLoginClicked() {
                Intent intent = new Intent(getContext(), LoginOrCreateAccountActivity.class);
                intent.putExtra("screen_type", 0);
                ((MainActivity) getContext()).openOtherActivityForResult(intent, actionCode);
            }

            @Override
            public void onAskForLoginOrCreateNewAccountDialogBtnCreateNewAccountClicked() {
                Intent intent = new Intent(getContext(), LoginOrCreateAccountActivity.class);
                intent.putExtra("screen_type", 1);
                ((MainActivity) getContext()).openOtherActivityForResult(intent, actionCode);
            }

            @Override
            public void onAskForLoginOrCreateNewAccountDialogBtnCancelClicked() {

            }

            @Override
            public void onAskForLoginOrCreateNewAccountDialogBtnContinueWithoutAccount(boolean isBuyNow) {
            }
        }).showDialog(getChildFragmentManager());
    }

    public boolean isUserLogged() {
        // No cached user counts as logged out.
        GoSellUser goSellUser = AppUtils.getGoSellUserCache();
        if (goSellUser == null) return false;
        return goSellUser.isLogged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToggleFullScreenForPlayVideoEvent(ToggleFullScreenEvent event) {
        if (event == null) return;
        if (event.enterFullScreen) {
            mViewPager.setEnableSwipe(false);
            mActionBarHome.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.GONE);
        } else {
            mViewPager.setEnableSwipe(true);
            mActionBarHome.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateShopLogoEvent(UpdateShopLogoEvent event) {
        if (event == null) return;
        // Skips the update when the action bar field is not bound.
        if (mActionBarHome != null) {
            mActionBarHome.updateShopLogo(event.shopLogo);
        }
    }

    /**
     * With no thread mode EventBus delivers on the posting thread; this method and onFilterHided
     * both receive every BaseEvent and each acts only on its own target name.
     */
    @Subscribe
    public void onFilterShowed(BaseEvent event) {
        if ("FILTER_SHOWED".equals(event.getTargetName())) {
            mViewPager.setEnableSwipe(false);
            // The covers sit over the tab layout and action bar, so a tap there closes the filter
            // instead of reaching the bars beneath.
            mTabLayoutCover.setVisibility(View.VISIBLE);
            mActionBarCover.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onFilterHided(BaseEvent event) {
        // Only this event removes the covers; tapping them merely posts CLOSE_FILTER.
        if ("FILTER_HIDED".equals(event.getTargetName())) {
            mViewPager.setEnableSwipe(true);
            mTabLayoutCover.setVisibility(View.GONE);
            mActionBarCover.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.fragment_home_content_tab_layout_cover)
    public void onTabLayoutCoverClick() {
        postEventToHideFilter();
    }

    @OnClick(R.id.fragment_home_action_bar_cover)
    public void onActionBarCoverClick() {
        postEventToHideFilter();
    }

    public void postEventToHideFilter() {
        // This fragment's own two BaseEvent subscribers receive this too but match neither name,
        // so the covers stay until FILTER_HIDED is posted.
        EventBus.getDefault().post(new BaseEvent("CLOSE_FILTER"));
    }
}
