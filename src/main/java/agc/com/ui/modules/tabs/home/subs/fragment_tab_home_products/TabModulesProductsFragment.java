/*
 * Shows a shop's products in a paged grid or list under a filter bar that picks a menu item and a
 * price sort. Unless the filter menu is hidden, start-up first resolves a store menu id, read from
 * the cache or taken from the seller menu named "Top Menu". It then loads the menu items through
 * ShopMenusProvider, fills the filter bar and requests page 0. The presenter reports each page
 * back through the view callbacks. pageIndex, mTotalCount and mCurMenuItem are shared by the
 * scroll listener, the refresh and filter handlers and those callbacks. EventBus events trigger
 * reloads, close the filter and resize its menu, and the copy and share actions build a collection
 * link from the current menu item plus any partner code.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_tab_home_products;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.rest.GoSellApi;
import agc.com.rest.response.RestError;
import agc.com.rx.RxFunctions;
import agc.com.shared.model.config.GSMobileThemeConfigModel;
import agc.com.theme.GoSellActionRedirectCenter;
import agc.com.ui.MainActivity;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.general.event.BaseEvent;
import agc.com.ui.general.event.UpdateBottomViewHeightEvent;
import agc.com.ui.modules.messenger.model.event.LogoutEvent;
import agc.com.ui.modules.messenger.model.event.ReloadDataEvent;
import agc.com.ui.modules.partner.PartnerViewModel;
import agc.com.ui.modules.product.MenuCollectionProductActivity;
import agc.com.ui.modules.tabs.home.adapter.DealProductAdapter;
import agc.com.ui.modules.tabs.home.model.CollapsibleMenuItem;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.model.SellerMenuModel;
import agc.com.ui.modules.tabs.home.subs.segment.UserSegmentViewModel;
import agc.com.ui.modules.tabs.home.subs.shop_menus_provider.ShopMenusProvider;
import agc.com.ui.modules.tabs.home.widget.filter_bar.HomeProductFilterBar;
import agc.com.utils.AppUtils;
import agc.com.utils.GoSellStatusSnackbar;
import agc.com.utils.LogUtils;
import agc.com.utils.StringUtils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * Serves as the presenter's view, the filter bar's listener and the pull-to-refresh listener, and
 * all three end in the same loadNewData path.
 */
public class TabModulesProductsFragment extends BaseFragment implements
        TabModulesProductsView,
        HomeProductFilterBar.EventListener,
        SwipeRefreshLayout.OnRefreshListener {


    /**
     * Only the request size per page; the scroll listener decides whether more pages exist by
     * comparing the adapter's item count with mTotalCount.
     */
    private static final int PAGE_SIZE = 20;

    private GSMobileThemeConfigModel themeConfigModel;
    /**
     * Synthetic "all" entry that initFilterBar always puts first in mMenuItemList. It is created
     * once in initView and reused on every menu reload, with only its name set each time.
     */
    private CollapsibleMenuItem menuItemAll;

    private CollapsibleMenuItem defaultMenuItem; // default menu item to show, passed in newInstance
    private CollapsibleMenuItem mCurMenuItem; // menu item that is showing

    private DealProductAdapter mAdapter;
    private TabModulesProductsPresenterImp mPresenter;

    private List<CollapsibleMenuItem> mMenuItemList = new ArrayList<>();
    /**
     * Zero-based index of the last requested page. Zero means the next result replaces the list
     * and larger values mean it is appended. loadNewData resets it, the scroll listener raises it
     * and a failed later page lowers it again.
     */
    private int pageIndex = 0;
    /**
     * Total reported by the latest successful response; paging stops once the adapter holds this
     * many items.
     */
    private int mTotalCount = 0;

    @BindView(R.id.fragment_tab_home_products_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_tab_product_bottom_navigation_cover)
    View mBottomCover;
    @BindView(R.id.fragment_tab_product_v_cover_filter_bar)
    View vCoverFilterBar;
    @BindView(R.id.fragment_tab_home_products_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.fragment_tab_home_products_rl_empty_container)
    RelativeLayout mRlEmpty;
    @BindView(R.id.fragment_tab_home_products_filter_bar)
    HomeProductFilterBar mFilterBar;

    /**
     * Null until the filter bar reports a sort, and passed as is to every product request.
     */
    private String mPriceSortType; // sort type chosen in the filter bar

    /**
     * Set by newInstance; when true, initView hides the copy and share buttons.
     */
    private boolean isFromSearch = false;
    /**
     * Read once in initView, so setHideFilterMenu must be called before the view is created to
     * have any effect on start-up.
     */
    private boolean hideFilterMenu = false;
    /**
     * Lets the first loadNewData call do nothing when the host is MenuCollectionProductActivity;
     * every later call loads normally.
     */
    private boolean firstStartFromProductActivity = true;
    private UserSegmentViewModel userSegmentViewModel;
    private PartnerViewModel partnerViewModel;

    /**
     * Sticky subscription: a ReloadDataEvent posted before register() is still delivered once this
     * fragment registers in initView, and it reloads page 0.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ReloadDataEvent reloadDataEvent) {
        refreshData();
    }

    /**
     * defaultMenuItem becomes the initial selection in initView. isFromSearch only controls
     * whether the copy and share buttons are hidden.
     */
    public static TabModulesProductsFragment newInstance(CollapsibleMenuItem defaultMenuItem, boolean isFromSearch) {
        TabModulesProductsFragment fragment = new TabModulesProductsFragment();
        fragment.defaultMenuItem = defaultMenuItem;
        fragment.isFromSearch = isFromSearch;
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_tab_home_products;
    }

    @Override
    protected void initView(View rootView) {
        // EventBus throws if the same subscriber registers twice. onDestroyView unregisters, so a
        // recreated view registers again without error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mRefreshLayout.setOnRefreshListener(this);

        // Runs before mPresenter is created below, which is why the scroll listener checks
        // mPresenter for null.
        initRecyclerView();
        themeConfigModel = GoSellApplication.getInstance().getMobileThemeConfig();
        menuItemAll = new CollapsibleMenuItem();
        if (defaultMenuItem != null) {
            mCurMenuItem = defaultMenuItem;
        }

        mPresenter = new TabModulesProductsPresenterImp(new TabModulesProductsInteractorImp());
        mPresenter.attachView(this);
        mFilterBar.setEventListener(this);

        userSegmentViewModel = new ViewModelProvider(this).get(UserSegmentViewModel.class);
        partnerViewModel = new ViewModelProvider(this).get(PartnerViewModel.class);

        // Without the filter menu, products load at once with whatever mCurMenuItem holds.
        // Otherwise products only load after the seller menus and menu items have arrived.
        if (hideFilterMenu) {
            mFilterBar.hideMenuChooserView();
            loadNewData();
        } else {
            mFilterBar.showMenuChooserView();
            if (themeConfigModel != null) {
                getSellerMenus(themeConfigModel.getShopId());
            }
        }

        // Only for logged-in users. The partner profile is requested only when the store setting
        // enables drop-shipping, and its partner code is later appended to copied and shared
        // links.
        if (AppUtils.getGoSellUserCache().isLogged() && themeConfigModel != null) {
            partnerViewModel.getPartnerStoreSetting(GoSellApplication.getInstance().getMobileThemeConfig().getShopId());
            partnerViewModel.getLiveDataPartnerStoreSetting().observe(this, partnerStoreSettingModel -> {
                if (partnerStoreSettingModel != null && partnerStoreSettingModel.isEnabledDropShip()) {
                    partnerViewModel.getPartnerProfile(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(), AppUtils.getGoSellUserCache().getId());
                }
            });
        }

        if (isFromSearch) {
            mFilterBar.hideCopyAndShare();
        }

        initObserver();
    }

    private void initObserver() {
        // Segment results that have not been handled yet re-apply wholesale prices and discounts
        // to a copy of the shown products, then hand that copy back to the adapter.
        userSegmentViewModel.liveDataSegment.observe(this, segmentEvent -> {
            if (segmentEvent.isHasBeenHandled() || mAdapter == null) return;
            ArrayList<GSProductModel> arrayList = new ArrayList<>(mAdapter.getData());
            userSegmentViewModel.updateWholeSalePriceAndDiscount(arrayList);
            mAdapter.setData(arrayList);
        });
    }

    // get current shop menu id
    private void getSellerMenus(long shopId) {
        // A cached id skips the network call entirely. The success path below writes this cache
        // entry, so onRefresh reuses the stored id while it is cached.
        if (GoSellCacheHelper.getGoSellCache().isCachedOnSP("STORE_MENU_ID")) {
            long menuId = GoSellCacheHelper.getGoSellCache().getLong("STORE_MENU_ID");
            GoSellApplication.getInstance().setStoreMenuId(menuId);
            initFilterBar();
        } else {
            // Requests the seller menus with the IO scheduler transformer applied.
            GoSellApi.getGoSellService().getSellerMenus(shopId).compose(RxFunctions.applyIOSchedulersSingle()).subscribe(
                    new DisposableSingleObserver<Response<List<SellerMenuModel>>>() {
                        @Override
                        public void onSuccess(Response<List<SellerMenuModel>> listResponse) {
                            // Stays false unless a menu named "Top Menu" is found. In that case
                            // the filter bar is not rebuilt, no products are requested and only
                            // the refresh spinner is stopped.
                            boolean matched = false;
                            try {
                                if (listResponse != null) {
                                    if (listResponse.isSuccessful() && listResponse.body() != null) {
                                        List<SellerMenuModel> menuModels = listResponse.body();

                                        if (menuModels.size() > 0) {
                                            // The loop does not break, so each menu with that
                                            // exact name overwrites the stored id and calls
                                            // initFilterBar again.
                                            for (SellerMenuModel sellerMenuModel : menuModels) {
                                                if ("Top Menu".equals(sellerMenuModel.getName())) {
                                                    GoSellApplication.getInstance().setStoreMenuId(sellerMenuModel.getId());
                                                    GoSellCacheHelper.getGoSellCache().putLong("STORE_MENU_ID", sellerMenuModel.getId());
                                                    matched = true;
                                                    initFilterBar();
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // An exception after a match leaves matched true, so the spinner
                                // is left to the product callbacks.
                                LogUtils.e(e.toString());
                            }
                            if (!matched) {
                                onHideLoadingProgress();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request only logs and stops the spinner; the filter bar and
                            // product list keep their current content.
                            LogUtils.e(e.toString());
                            onHideLoadingProgress();
                        }
                    }
            );
        }
    }

    /**
     * Builds the menu list as the "all" entry followed by the provider's items. It keeps the
     * current selection when it is still among them, then loads page 0.
     */
    private void initFilterBar() {
        // load the product menu for first time and also when refreshing that time.
        ShopMenusProvider.loadProductMenuItems(GoSellApplication.getInstance().getStoreMenuId(),
                GoSellApplication.getInstance().getMobileThemeConfig().getShopId(),
                new ShopMenusProvider.LoadDataListener() {
                    @Override
                    public void onSuccess(List<CollapsibleMenuItem> items) {
                        mMenuItemList.clear();
                        // add `Tat Ca` menu
                        menuItemAll.setName(getString(R.string.market_sub_menu_item_all));
                        mMenuItemList.add(menuItemAll);

                        boolean match = false;
                        // isContent is asked of every loaded item; match stays false when there
                        // are no items or nothing is selected.
                        if (items != null && mCurMenuItem != null) {
                            for (CollapsibleMenuItem menuItem : items) {
                                if (menuItem.isContent(mCurMenuItem)) {
                                    match = true;
                                    break;
                                }
                            }
                        }

                        // no menu item chosen yet, default menu should be `Tat ca`
                        if (mCurMenuItem == null) {
                            mCurMenuItem = mMenuItemList.get(0);
                        } else {  // mCurMenuItem is recomputed
                            // Falls back to "all" only when the selection has a non-null id and
                            // was not found. A selection whose id is null is kept as it is.
                            if (!match && mCurMenuItem.getId() != null) {
                                mCurMenuItem = mMenuItemList.get(0);
                            }
                        }

                        if (items != null) {
                            mMenuItemList.addAll(items);
                        }

                        // Example: the provider returns null or an empty list, so the list holds
                        // only "all" (size 1) and that entry is selected whatever was chosen
                        // before.
                        if (mMenuItemList.size() == 1) {
                            //there is no menu item acturally, so we select `Tat ca` anyway
                            mCurMenuItem = menuItemAll;
                        }
                        // The filter bar gets the full list and the resolved selection before the
                        // products for that selection are requested.
                        mFilterBar.updateMenuItemList(mMenuItemList, mCurMenuItem);
                        loadNewData();
                    }

                    @Override
                    public void onError() {
                        // Menu loading failed: the spinner stops and no products are requested.
                        onHideLoadingProgress();
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Refreshing with the filter menu hidden reloads only the products.
        if (hideFilterMenu) {
            // filter menu hidden: only reload products
            loadNewData();
        } else {
            // reset loaded menus, reload them and then the products
            ShopMenusProvider.resetProductMenuItems();
            // ShopMenusProvider has been reset, so the menu items are loaded again before the
            // products are refetched.
            if (themeConfigModel != null) {
                getSellerMenus(themeConfigModel.getShopId());
            }
        }
    }

    private void initRecyclerView() {
        // Starts in two-column grid mode, matching the grid view type set on the adapter just
        // below.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new DealProductAdapter();
        mAdapter.setViewType(DealProductAdapter.VIEW_TYPE_GRID);
        mRecyclerView.setAdapter(mAdapter);

        mFilterBar.btnGridClicked();

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Ignores scroll callbacks while a request is running, so one fling cannot request
                // the same next page several times.
                if (mPresenter == null || mPresenter.isLoading()) return;

                int totalItemCount = mAdapter.getItemCount();

                // The cast follows the adapter's view type, which onButtonGridClicked and
                // onButtonListClicked keep in step with the layout manager they install.
                int lastVisibleItem = mAdapter.getViewType() == DealProductAdapter.VIEW_TYPE_GRID
                        ? ((GridLayoutManager) Objects.requireNonNull(mRecyclerView.getLayoutManager())).findLastVisibleItemPosition()
                        : ((LinearLayoutManager) Objects.requireNonNull(mRecyclerView.getLayoutManager())).findLastVisibleItemPosition();

                // we pre-fetch data (i.e 1 page) when we scroll to last item
                if (lastVisibleItem == totalItemCount - 1) {
                    // Example with mTotalCount 45 and 20 per page. Reaching item 19 requests page
                    // 1, and reaching item 39 requests page 2. At 45 items the check 45 < 45 fails
                    // and paging stops.
                    if (totalItemCount < mTotalCount) {
                        // Raised before the request is sent; onGetHomeProductDataError lowers it
                        // again if that page fails.
                        pageIndex++;
                        if (mPresenter != null) {
                            mPresenter.getHomeProductData(themeConfigModel.getShopId(), mCurMenuItem, mPriceSortType, pageIndex, PAGE_SIZE);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void refreshData() {
        loadNewData();
    }

    @Override
    public void loadNewData() {
        // The flag is cleared before returning, so only the first call is skipped.
        if (getActivity() instanceof MenuCollectionProductActivity && firstStartFromProductActivity) {
            firstStartFromProductActivity = false;
            return;
        }

        if (themeConfigModel != null && mPresenter != null) {
            // Resetting to 0 makes the result replace the list and lets onShowLoadingProgress show
            // the refresh spinner.
            pageIndex = 0;
            // Segments are refetched on every reload; the observer from initObserver re-applies
            // the prices when they arrive.
            userSegmentViewModel.getUserSegments(themeConfigModel.getShopId());
            mPresenter.getHomeProductData(themeConfigModel.getShopId(), mCurMenuItem, mPriceSortType, pageIndex, PAGE_SIZE);

            // A selected item with an empty name triggers a collection detail request, and its
            // title comes back through onUpdateCollectionTitle.
            if (mCurMenuItem != null && StringUtils.isEmpty(mCurMenuItem.getName())) {
                mPresenter.getCollectionDetail(mCurMenuItem.getCollectionId());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onFragmentBackPress() {
        return false;
    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
    }

    @Override
    public void onDestroyView() {
        // Pairs with attachView in initView; the unregister below pairs with the register there.
        mPresenter.detachView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onShowDisconnection() {

    }

    @Override
    public void onHideDisconnection() {

    }

    @Override
    public void onGetHomeProductDataSuccess(List<GSProductModel> productList, int total) {
        // The total is updated by every page, not only by the first.
        mTotalCount = total;
        // pageIndex still holds the page that was requested, which decides between replacing the
        // list and appending to it.
        if (pageIndex == 0) {
            // this is first time load or refresh data
            if (productList == null || productList.isEmpty()) {
                // An empty or null first page swaps the list for the empty-state container.
                mRecyclerView.setVisibility(View.GONE);
                mRlEmpty.setVisibility(View.VISIBLE);
            } else {
                mRlEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // Segment prices are applied before the list reaches the adapter, so items are
                // never shown with unadjusted prices.
                userSegmentViewModel.updateWholeSalePriceAndDiscount(productList);
                mAdapter.setData(productList);
            }
        } else {
            userSegmentViewModel.updateWholeSalePriceAndDiscount(productList);
            mAdapter.addMoreData(productList);
        }

        onHideLoadingProgress();
    }

    @Override
    public void onGetHomeProductDataError(RestError error) {
        // An error on the first page hides the list. An error while appending a later page keeps
        // the loaded items and steps the page index back so that page is requested again.
        if (pageIndex > 0) {
            pageIndex--;
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mRlEmpty.setVisibility(View.VISIBLE);
        }
        onHideLoadingProgress();
    }

    @Override
    public void onUpdateCollectionTitle(String title) {
        // Only the collection screen has an action bar title to update; other hosts ignore the
        // title.
        if (getActivity() instanceof MenuCollectionProductActivity) {
            ((MenuCollectionProductActivity) getActivity()).updateActionBarTitle(title);
        }
    }

    @Override
    public void onShowLoadingProgress() {
        // Only first-page loads show the pull-to-refresh spinner, so appending later pages does
        // not.
        if (pageIndex == 0) {
            mRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onHideLoadingProgress() {
        if (mRefreshLayout.isRefreshing()) {
            // Waits 500 ms before hiding the spinner, and only when it is showing.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.setRefreshing(false);
                }
            }, 500);
        }
    }

    @Override
    public void onFilterChanged(CollapsibleMenuItem curItem, String sort) {
        // A null curItem replaces the selection only when nothing is selected yet, so a sort-only
        // change keeps the current menu item.
        if (mCurMenuItem == null || curItem != null) {
            mCurMenuItem = curItem;
        }
        // The sort is always replaced, even with null, before page 0 is reloaded.
        mPriceSortType = sort;

        loadNewData();

        // update collection detail title
        if (getActivity() instanceof MenuCollectionProductActivity) {
            if (mCurMenuItem != null) {
                ((MenuCollectionProductActivity) getActivity()).updateActionBarTitle(mCurMenuItem.getName());
            }
        }
        // Copy and share are shown only for items that carry a collection id.
        if (mCurMenuItem != null && mCurMenuItem.getCollectionId() != null) {
            mFilterBar.showCopyAndShare();
        } else {
            mFilterBar.hideCopyAndShare();
        }
    }

    @Override
    public void onShowPageUrl(CollapsibleMenuItem item) {
        // Opens a page destination through the redirect center, using the item's usable page id.
        if (item != null && getActivity() != null) {
            String id = item.getUsablePageId();
            String name = item.getName();
            GoSellActionRedirectCenter.getInstance(getActivity()).clickWithDestination(name, "PAGE", id);
        }
    }

    @Override
    public void onShowBlog(CollapsibleMenuItem item) {
        if (item != null && getActivity() != null) {
            // The blog URL is the theme engine URL followed by "/blog/" and the item's data value.
            String url = GoSellApplication.getInstance().getMobileThemeConfig().getNewThemeEngineUrl() + "/blog/" + item.getDataValue();
            String name = item.getName();
            GoSellActionRedirectCenter.getInstance(getActivity()).clickWithDestination(name, "BLOG", url);
        }
    }

    @Override
    public void onShowArticle(CollapsibleMenuItem item) {
        if (item != null && getActivity() != null) {
            // Built in the same way as the blog link, but with "/article/".
            String url = GoSellApplication.getInstance().getMobileThemeConfig().getNewThemeEngineUrl() + "/article/" + item.getDataValue();
            String name = item.getName();
            GoSellActionRedirectCenter.getInstance(getActivity()).clickWithDestination(name, "ARTICLE", url);
        }
    }

    @Override
    public void onShowLinkExternal(CollapsibleMenuItem item) {
        // Only items with a non-empty data value are handled.
        if (item.getDataValue() != null && item.getDataValue().length() > 0) {
            String url = item.getDataValue();
            String platformUrl = GoSellApplication.getInstance().getMobileThemeConfig().getNewThemeEngineUrl();
            // Example: with a 20-character platform URL, a link that starts with it and has 20 or
            // 21 characters counts as the platform root and switches to the first tab. Any longer
            // link is opened outside.
            if (platformUrl.length() > 0 && url.startsWith(platformUrl) && url.length() <= platformUrl.length() + 1) {
                // this link points to the platform root, so switch to the first tab
                if (getActivity() != null && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).moveToTab(0);
                }
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getDataValue()));
            // The external link opens in a new task, with any existing task for that target
            // cleared first.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    public void selectMenuItem(CollapsibleMenuItem menuItem) {
        // if category is not loaded, please ignore this method
        CollapsibleMenuItem curItem = mFilterBar.setSelectedMenuItem(menuItem);
        if (curItem != null) {
            mCurMenuItem = curItem;
            loadNewData();
        }
    }

    @Override
    public void onButtonGridClicked() {
        // Installing a new layout manager and setting the adapter again makes the items bind with
        // the grid view type.
        mAdapter.setViewType(DealProductAdapter.VIEW_TYPE_GRID);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void onFilterShowed() {
        // Only when hosted in MainActivity: the shared bottom cover is hidden, this fragment's own
        // cover is shown and FILTER_SHOWED is posted.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideBottomNavigationCover();
            mBottomCover.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new BaseEvent("FILTER_SHOWED"));
        }
    }

    @Override
    public void onFilterClosed() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showBottomNavigationCover();
            mBottomCover.setVisibility(View.GONE);
            EventBus.getDefault().post(new BaseEvent("FILTER_HIDED"));
        }
    }

    @Override
    public void onButtonListClicked() {
        // The list layout needs a LinearLayoutManager, which is the type the scroll listener casts
        // to in this mode.
        mAdapter.setViewType(DealProductAdapter.VIEW_TYPE_LIST);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Subscribe
    public void closeFilter(BaseEvent baseEvent) {
        // Only the CLOSE_FILTER target is acted on; every other BaseEvent, including the ones this
        // fragment posts, is ignored here.
        if ("CLOSE_FILTER".equals(baseEvent.getTargetName())) {
            mFilterBar.hideFilter();
        }
    }

    @Subscribe
    public void updateMaxHeightForRlvMenus(UpdateBottomViewHeightEvent updateBottomViewHeightEvent) {
        // The bottom view height is passed on as the upper limit for the filter bar's menu list.
        int bottomViewHeight = updateBottomViewHeightEvent.getBottomViewHeight();
        mFilterBar.setMaxHeightForRlvMenus(bottomViewHeight);
    }

    public void setHideFilterMenu(boolean hideFilterMenu) {
        // Must be called before initView runs; later calls only change what onRefresh does.
        this.hideFilterMenu = hideFilterMenu;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEventReceived(LogoutEvent logoutEvent) {
        // Only logouts posted from "ProfileUtils" reload products, delivered on the main thread.
        if (logoutEvent.getPostDestination().equals("ProfileUtils")) {
            // reload products after logout
            loadNewData();
        }
    }

    @Override
    public void onCopyCollectionService() {
        try {
            String domain = GoSellApplication.getInstance().getMobileThemeConfig().getNewThemeEngineUrlBackup();
            String userLang = AppUtils.getUserChangedLang();
            // Example: a selected item with collection id 123 gives "c123". When nothing is
            // selected, the first menu entry's collection id is used instead.
            String productColletionId = "c";
            String partnerCode = "";
            if (mCurMenuItem != null) {
                if (mCurMenuItem.getCollectionId() != null)
                    productColletionId += mCurMenuItem.getCollectionId();
            } else if (mMenuItemList.size() > 0) {
                productColletionId += mMenuItemList.get(0).getCollectionId();
            }

            // The partner code is added only when a partner profile was loaded with a non-empty
            // code; otherwise it stays empty.
            if (partnerViewModel.getLiveDataPartnerProfile().getValue() != null && !StringUtils.isEmpty(partnerViewModel.getLiveDataPartnerProfile().getValue().getPartnerCode())) {
                partnerCode += partnerViewModel.getLiveDataPartnerProfile().getValue().getPartnerCode();
            }
            // Defaults to the service-collection link. A COLLECTION_PRODUCT data type switches to
            // the product-collection link, and any other type keeps the default.
            String link = AppUtils.shareLinkServiceCollection(domain, productColletionId, userLang, partnerCode);
            if (mCurMenuItem != null && mCurMenuItem.getDataType() != null) {
                if (mCurMenuItem.getDataType().equals("COLLECTION_PRODUCT")) {
                    link = AppUtils.shareLinkProductCollection(domain, productColletionId, userLang, partnerCode);
                }
                if (mCurMenuItem.getDataType().equals("COLLECTION_SERVICE")) {
                    link = AppUtils.shareLinkServiceCollection(domain, productColletionId, userLang, partnerCode);
                }
            }

            // The success snackbar appears only after the clip is set. Any exception in this
            // method is swallowed, so the user sees nothing.
            ClipboardManager clipboardManager = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(ClipData.newPlainText("Copied link", link));
            GoSellStatusSnackbar.INSTANCE.shortSuccess(getString(R.string.copied));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onShareCollectionService() {
        try {
            String domain = GoSellApplication.getInstance().getMobileThemeConfig().getNewThemeEngineUrlBackup();
            String userLang = AppUtils.getUserChangedLang();
            String productColletionId = "c";
            String partnerCode = "";
            if (mCurMenuItem != null) {
                if (mCurMenuItem.getCollectionId() != null)
                    productColletionId += mCurMenuItem.getCollectionId();
            } else if (mMenuItemList.size() > 0) {
                productColletionId += mMenuItemList.get(0).getCollectionId();
            }

            if (partnerViewModel.getLiveDataPartnerProfile().getValue() != null
                    && !StringUtils.isEmpty(partnerViewModel.getLiveDataPartnerProfile().getValue().getPartnerCode())) {
                partnerCode += partnerViewModel.getLiveDataPartnerProfile().getValue().getPartnerCode();
            }

            String link = AppUtils.shareLinkServiceCollection(domain, productColletionId, userLang, partnerCode);
            if (mCurMenuItem != null && mCurMenuItem.getDataType() != null) {
                if (mCurMenuItem.getDataType().equals("COLLECTION_PRODUCT")) {
                    link = AppUtils.shareLinkProductCollection(domain, productColletionId, userLang, partnerCode);
                }
                if (mCurMenuItem.getDataType().equals("COLLECTION_SERVICE")) {
                    link = AppUtils.shareLinkServiceCollection(domain, productColletionId, userLang, partnerCode);
                }
            }

            // Plain-text ACTION_SEND opened in a new document task; the chooser itself also gets a
            // new-task flag.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            share.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

            // The subject is the selected menu item's name and the body is the link.
            share.putExtra(Intent.EXTRA_SUBJECT, mCurMenuItem.getName());
            share.putExtra(Intent.EXTRA_TEXT, link);

            Intent createChooser = Intent.createChooser(share, getString(R.string.app_name));
            createChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(createChooser);
        } catch (Exception ignored) {
        }
    }

}
