/*
 * Shows a paged list of the shop's promotion products, filtered by a menu category and a price
 * sort chosen in a filter bar. initView sets up an "All" menu item and the list, then finds the
 * store menu id, either from the cache or by fetching the seller menus and taking the one named
 * "Top Menu". initFilterBar then loads the menu items and calls loadNewData. The presenter fetches
 * pages, and the results come back through onGetHomePromotionDataSuccess/Error, which replace the
 * list for page 0 and append for later pages. Scrolling to the last item asks for the next page
 * while the adapter holds fewer items than the server's total, and pull-to-refresh repeats the
 * menu lookup.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_tab_home_promotions;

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
import agc.com.ui.modules.partner.PartnerViewModel;
import agc.com.ui.modules.tabs.home.adapter.DealProductAdapter;
import agc.com.ui.modules.tabs.home.model.CollapsibleMenuItem;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.model.SellerMenuModel;
import agc.com.ui.modules.tabs.home.subs.shop_menus_provider.ShopMenusProvider;
import agc.com.ui.modules.tabs.home.widget.filter_bar.HomeProductFilterBar;
import agc.com.utils.AppUtils;
import agc.com.utils.LogUtils;

import android.content.Intent;
import android.net.Uri;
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

import retrofit2.Response;

public class TabModulesPromotionsFragment extends BaseFragment implements TabModulesPromotionsView, HomeProductFilterBar.EventListener,
    SwipeRefreshLayout.OnRefreshListener {
  /**
   * Number of products asked for per request; each request pairs it with the zero-based pageIndex.
   */
  private static final int PAGE_SIZE = 20;

  public static TabModulesPromotionsFragment newInstance() {
    return new TabModulesPromotionsFragment();
  }

  @BindView(R.id.fragment_tab_home_promotions_filter_bar) HomeProductFilterBar mFilterBar;
  @BindView(R.id.fragment_tab_home_promotions_refresh_layout) SwipeRefreshLayout mRefreshLayout;
  @BindView(R.id.fragment_tab_home_promotions_recycler_view) RecyclerView mRecyclerView;
  @BindView(R.id.fragment_tab_promotion_bottom_navigation_cover) View mBottomCover;
  @BindView(R.id.fragment_tab_home_promotions_rl_empty_container) RelativeLayout mRlEmpty;

  private TabModulesPromotionsPresenterImp mPresenter;
  private DealProductAdapter mAdapter;
  private String mPriceSortType;
  /**
   * Category sent with every page request; if it is null, the interactor returns without a request
   * or any callback.
   */
  private CollapsibleMenuItem mCurMenuItem;
  private PartnerViewModel partnerViewModel;

  private List<CollapsibleMenuItem> mMenuItemList = new ArrayList<>();
  /**
   * Level-0 "All" entry that is always kept first in mMenuItemList; its id is never set here, and
   * initFilterBar uses a null id to tell it apart from loaded items.
   */
  private CollapsibleMenuItem menuItemAll;
  /**
   * Zero-based page of the latest request; 0 means the response replaces the list, and a higher
   * value means it is appended.
   */
  private int pageIndex = 0;
  /**
   * Server total from the X-Total-Count header; paging stops once the adapter holds this many
   * items, so a missing header (0) allows no further pages.
   */
  private int mTotalCount = 0;
  private GSMobileThemeConfigModel themeConfigModel;


  @Override
  protected int getContentViewId() {
    return R.layout.fragment_tab_home_promotions;
  }

  @Override
  protected void initView(View view) {
    // EventBus throws if the same subscriber registers twice, so it is checked first;
    // onDestroyView unregisters.
    if(!EventBus.getDefault().isRegistered(this)){
      EventBus.getDefault().register(this);
    }
    themeConfigModel = GoSellApplication.getInstance().getMobileThemeConfig();
    mRefreshLayout.setOnRefreshListener(this);
    // set default menu item all
    menuItemAll = new CollapsibleMenuItem();
    menuItemAll.setLevel(0L);
    menuItemAll.setName(getString(R.string.market_sub_menu_item_all));
    // Starts on "All", so the selection is set before the menus arrive.
    mCurMenuItem = menuItemAll;
    initRecyclerView();
    mPresenter = new TabModulesPromotionsPresenterImp(new TabModulesPromotionsInteractorImp());
    mPresenter.attachView(this);
    mFilterBar.setEventListener(this);
    // Without a theme config no menus load, and loadNewData also refuses to fetch, so the list
    // stays empty.
    if (themeConfigModel != null)
      getSellerMenus(themeConfigModel.getShopId());


    //Hide Copy and Share button
    mFilterBar.hideCopyAndShare();

    /* Start Config for DropShip S*/
    partnerViewModel = new ViewModelProvider(this).get(PartnerViewModel.class);
    // Drop-ship setup runs only for logged-in users: it fetches the store setting, and the
    // observer, tied to this fragment's lifecycle, fetches the partner profile for the current
    // user only when drop ship is enabled.
    if(AppUtils.getGoSellUserCache().isLogged() && themeConfigModel != null) {
      partnerViewModel.getPartnerStoreSetting(GoSellApplication.getInstance().getMobileThemeConfig().getShopId());
      partnerViewModel.getLiveDataPartnerStoreSetting().observe(this, settingModel -> {
        if(settingModel!= null && settingModel.isEnabledDropShip()){
          partnerViewModel.getPartnerProfile(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(), AppUtils.getGoSellUserCache().getId());
        }
      });
    }
    /* Start Config for DropShip E*/
  }

  private void getSellerMenus(long shopId) {
    // A cached menu id skips the network call; it stays cached, so later refreshes also take this
    // branch.
    if (GoSellCacheHelper.getGoSellCache().isCachedOnSP("STORE_MENU_ID")) {
      long storeMenuId = GoSellCacheHelper.getGoSellCache().getLong("STORE_MENU_ID");
      GoSellApplication.getInstance().setStoreMenuId(storeMenuId);
      initFilterBar();
    } else {
      GoSellApi.getGoSellService().getSellerMenus(shopId)
              .compose(RxFunctions.applyIOSchedulersSingle())
              .subscribe(new DisposableSingleObserver<Response<List<SellerMenuModel>>>() {
                @Override
                public void onSuccess(Response<List<SellerMenuModel>> response) {
                  // Records whether a "Top Menu" entry was found; with no match no filter bar load
                  // follows, so the spinner must be stopped below.
                  boolean matched = false;
                  try {
                    if (response != null && response.isSuccessful() && response.body() != null) {
                      List<SellerMenuModel> sellerMenuList = response.body();
                      if (sellerMenuList.size() > 0) {
                        // The loop does not break, so each entry named "Top Menu" stores its id
                        // and calls initFilterBar, and the last one's id stays stored.
                        for (SellerMenuModel sellerMenu : sellerMenuList) {
                          if ("Top Menu".equals(sellerMenu.getName())) {
                            GoSellApplication.getInstance().setStoreMenuId(sellerMenu.getId());
                            GoSellCacheHelper.getGoSellCache().putLong("STORE_MENU_ID", sellerMenu.getId());
                            matched = true;
                            initFilterBar();
                          }
                        }
                      }
                    } else {
                      // An unsuccessful response or one with no body starts no menu load, so only
                      // the spinner is stopped.
                      mRefreshLayout.setRefreshing(false);
                    }
                  } catch (Exception e) {
                    mRefreshLayout.setRefreshing(false);
                    LogUtils.e(e.toString());
                  }
                  if (!matched) {
                    mRefreshLayout.setRefreshing(false);
                  }
                }

                @Override
                public void onError(Throwable e) {
                  mRefreshLayout.setRefreshing(false);
                  LogUtils.e(e.toString());
                }
              });
    }
  }

  private void initFilterBar() {
    // Reads the id set by getSellerMenus, which must run first.
    final long menuId = GoSellApplication.getInstance().getStoreMenuId();
    final long shopId = GoSellApplication.getInstance().getMobileThemeConfig().getShopId();

    ShopMenusProvider.loadProductMenuItems(menuId, shopId, new ShopMenusProvider.LoadDataListener() {
      @Override
      public void onSuccess(List<CollapsibleMenuItem> latestMenuList) {
        // Rebuilds the list with "All" always at index 0, followed by the loaded items.
        mMenuItemList.clear();
        mMenuItemList.add(menuItemAll);

        boolean existCurrentMenuItem = false;
        // check whether the current menu item is in the new list
        if (latestMenuList != null && mCurMenuItem != null) {
          for (CollapsibleMenuItem item : latestMenuList) {
            // isContent decides whether the current selection is still present in the new menu.
            if (item.isContent(mCurMenuItem)) {
              existCurrentMenuItem = true;
              break;
            }
          }
        }
        // refresh menu
        if (mCurMenuItem == null) {
          // default select first item
          mCurMenuItem = mMenuItemList.get(0);
        } else if (!existCurrentMenuItem) {
          // the selected item is not in the new list and is not the ALL item, fall back to the first item
          if (mCurMenuItem.getId() != null) {
            // A loaded category that has disappeared falls back to "All"; "All" itself (null id)
            // is kept as it is.
            mCurMenuItem = mMenuItemList.get(0);
          }
        }
        if (latestMenuList != null) mMenuItemList.addAll(latestMenuList);
        // force default level item is all
        if (mMenuItemList.size() == 1) {
          mCurMenuItem = menuItemAll;
        }
        // set list menu item
        mFilterBar.updateMenuItemList(mMenuItemList, mCurMenuItem);
        // Each menu reload restarts products from page 0 for the resolved selection.
        loadNewData();
      }

      // On an error no product load happens; the refresh spinner is stopped.
      @Override
      public void onError() {
        mRefreshLayout.setRefreshing(false);
      }
    });
  }

  @Override
  public void onRefresh() {
    // Resets the menu provider before the lookup repeats; the cached store menu id is not cleared.
    ShopMenusProvider.resetProductMenuItems();
    if (themeConfigModel != null)
      getSellerMenus(themeConfigModel.getShopId());
  }

  //================================================================================
  //region initialize views
  //================================================================================

  // init recyclerView
  private void initRecyclerView() {
    LinearLayoutManager manager = new LinearLayoutManager(getContext());
    mRecyclerView.setLayoutManager(manager);
    mRecyclerView.setHasFixedSize(true);
    mAdapter = new DealProductAdapter();
    mAdapter.setViewType(DealProductAdapter.VIEW_TYPE_LIST);
    mRecyclerView.setAdapter(mAdapter);

    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // not loading
        if (mPresenter == null || mPresenter.isLoading()) {
          return;
        }
        int totalItemCount = mAdapter.getItemCount();
        LinearLayoutManager llm;
        GridLayoutManager glm;
        // load the next page once the last item is visible
        if (mAdapter.getViewType() == DealProductAdapter.VIEW_TYPE_GRID) {
          // The cast relies on onButtonGridClicked having installed a GridLayoutManager together
          // with the grid view type.
          glm = (GridLayoutManager) Objects.requireNonNull(mRecyclerView.getLayoutManager());
          // Example: 40 items shown, total 55, last visible position 39, so pageIndex goes 1→2 and
          // page 2 is requested; once 55 items are shown, no more requests are made.
          if (glm.findLastVisibleItemPosition() == totalItemCount - 1 && totalItemCount < mTotalCount) {
            pageIndex++;
            if (mPresenter != null) mPresenter.getHomePromotionData(themeConfigModel.getShopId(), mCurMenuItem, mPriceSortType, pageIndex, PAGE_SIZE);
          }
        } else {
          llm = (LinearLayoutManager) Objects.requireNonNull(mRecyclerView.getLayoutManager());
          // Same rule for the list layout; pageIndex is raised before the request, and
          // onGetHomePromotionDataError lowers it again if the request fails.
          if (llm.findLastVisibleItemPosition() == totalItemCount - 1 && totalItemCount < mTotalCount) {
            pageIndex++;
            if (mPresenter != null) mPresenter.getHomePromotionData(themeConfigModel.getShopId(), mCurMenuItem, mPriceSortType, pageIndex, PAGE_SIZE);
          }
        }
      }
    });
  }
  //endregion


  //================================================================================
  //region TabModulesPromotionsView implements methods
  //================================================================================
  @Override
  public void loadNewData() {
    if (themeConfigModel != null && mPresenter != null) {
      // Resetting to 0 makes onGetHomePromotionDataSuccess replace the adapter data instead of
      // appending to it.
      pageIndex = 0;
      mPresenter.getHomePromotionData(themeConfigModel.getShopId(), mCurMenuItem, mPriceSortType, pageIndex, PAGE_SIZE);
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
  public void scrollToTop() {
    super.scrollToTop();
  }

  @Override
  public void onDestroyView() {
    // Detaches the presenter before the views go away, so later callbacks do not reach this view.
    mPresenter.detachView();

    if(EventBus.getDefault().isRegistered(this)){
      EventBus.getDefault().unregister(this);
    }
    super.onDestroyView();
  }

  @Override
  public boolean onFragmentBackPress() {
    return false;
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
  }

  @Override
  public void onShowLoadingProgress() {
  }

  @Override
  public void onHideLoadingProgress() {
  }

  @Override
  public void onGetHomePromotionDataSuccess(List<GSProductModel> promotionList, int totalCount) {
    // The total is refreshed on every page, so a changed server count moves the paging limit.
    mTotalCount = totalCount;
    mRefreshLayout.setRefreshing(false);
    // On page 0 an empty or null result shows the empty container in place of the list; later
    // pages are passed to addMoreData unchanged, even if null.
    if (pageIndex == 0) {
      if (promotionList == null || promotionList.isEmpty()) {
        mRecyclerView.setVisibility(View.GONE);
        mRlEmpty.setVisibility(View.VISIBLE);
      } else {
        mRecyclerView.setVisibility(View.VISIBLE);
        mRlEmpty.setVisibility(View.GONE);
        mAdapter.setData(promotionList);
      }
    } else {
      mAdapter.addMoreData(promotionList);
    }
  }

  @Override
  public void onGetHomePromotionDataError(RestError restError) {
    mRefreshLayout.setRefreshing(false);
    // Undoes the increment made by the scroll listener, so the next scroll retries the same page
    // and the shown items stay; only a failed first page shows the empty view.
    if (pageIndex > 0) {
      pageIndex--;
      return;
    }
    mRecyclerView.setVisibility(View.GONE);
    mRlEmpty.setVisibility(View.VISIBLE);
  }

  @Override
  public void onShowDisconnection() {
  }

  @Override
  public void onHideDisconnection() {

  }
  //endregion

  /**
   * Filter change
   */
  @Override
  public void onFilterChanged(CollapsibleMenuItem menuItemSelected, String sort) {
    // if current category level null
    if (mCurMenuItem == null || menuItemSelected != null) {
      // set selected menu item
      mCurMenuItem = menuItemSelected;
    }
    // A null selection changes the category only when none is set yet; the sort is always
    // replaced, and the list reloads from page 0.
    mPriceSortType = sort;
    loadNewData();
  }

  @Override
  public void onShowPageUrl(CollapsibleMenuItem menuItemPage) {
    if (menuItemPage != null && getActivity() != null) {
      // Page items redirect with destination type "PAGE" and the item's usable page id.
      String pageId = menuItemPage.getUsablePageId();
      String pageTitle = menuItemPage.getName();
      // redirect to page
      GoSellActionRedirectCenter.getInstance(getActivity()).clickWithDestination(pageTitle, "PAGE", pageId);
    }
  }

  @Override
  public void onShowBlog(CollapsibleMenuItem menuItemPage) {
    if (menuItemPage != null && getActivity() != null) {
      // The blog URL is the theme engine URL followed by "/blog/" and the item's data value.
      String url = GoSellApplication.getInstance().getMobileThemeConfig().getNewThemeEngineUrl() + "/blog/" + menuItemPage.getDataValue();
      String pageTitle = menuItemPage.getName();
      // redirect to url (blog)
      GoSellActionRedirectCenter.getInstance(getActivity()).clickWithDestination(pageTitle, "URL", url);
    }
  }

  @Override
  public void onShowArticle(CollapsibleMenuItem menuItemPage) {
    if (menuItemPage != null && getActivity() != null) {
      // The article URL is built the same way as the blog URL, with "/article/" in place of
      // "/blog/".
      String url = GoSellApplication.getInstance().getMobileThemeConfig().getNewThemeEngineUrl() + "/article/" + menuItemPage.getDataValue();
      String pageTitle = menuItemPage.getName();
      // redirect to url (article)
      GoSellActionRedirectCenter.getInstance(getActivity()).clickWithDestination(pageTitle, "URL", url);
    }
  }

  @Override
  public void onShowLinkExternal(CollapsibleMenuItem menuItemPage) {
    // Empty or null link values do nothing.
    if (menuItemPage.getDataValue() != null && menuItemPage.getDataValue().length() > 0) {
      String linkUrl = menuItemPage.getDataValue();
      // A link equal to the theme URL, or to that URL plus one extra character such as a trailing
      // slash, counts as the theme's home page.
      String themeHttp = GoSellApplication.getInstance().getMobileThemeConfig().getNewThemeEngineUrl();
      // a link to the theme's home page just switches to the first tab
      if (themeHttp.length() > 0 && linkUrl.startsWith(themeHttp) && linkUrl.length() <= themeHttp.length() + 1) {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
          ((MainActivity) getActivity()).moveToTab(0);
        }
      } else{
        // Any other link opens through ACTION_VIEW; NEW_TASK with CLEAR_TASK starts the handler in
        // a fresh task.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(menuItemPage.getDataValue()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
      }
    }
  }

  @Override
  public void onCopyCollectionService() {

  }

  @Override
  public void onShareCollectionService() {

  }

  // public before show drop menu
  public void selectMenuItem(CollapsibleMenuItem menuItem) {
    // The filter bar resolves the item; a null result means no change and no reload.
    CollapsibleMenuItem item = mFilterBar.setSelectedMenuItem(menuItem);
    if (item != null) {
      mCurMenuItem = item;
      loadNewData();
    }
  }

  @Override
  public void onButtonGridClicked() {
    // View type and layout manager must change together, because the scroll listener casts the
    // layout manager based on the view type; the adapter is set again so its items rebind in the
    // 2-column grid.
    mAdapter.setViewType(DealProductAdapter.VIEW_TYPE_GRID);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
    mRecyclerView.setLayoutManager(gridLayoutManager);
    mRecyclerView.setAdapter(mAdapter);
  }

  @Override
  public void onFilterShowed() {
    // The bottom cover is switched only when hosted in MainActivity, but the event is posted in
    // every case.
    if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).hideBottomNavigationCover();
      mBottomCover.setVisibility(View.VISIBLE);
    }
    EventBus.getDefault().post(new BaseEvent("FILTER_SHOWED"));
  }

  @Override
  public void onFilterClosed() {
    if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).showBottomNavigationCover();
      mBottomCover.setVisibility(View.GONE);
    }
    EventBus.getDefault().post(new BaseEvent("FILTER_HIDED"));
  }

  @Override
  public void onButtonListClicked() {
    // Reverses onButtonGridClicked so that the view type and the LinearLayoutManager agree again.
    mAdapter.setViewType(DealProductAdapter.VIEW_TYPE_LIST);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    mRecyclerView.setLayoutManager(linearLayoutManager);
    mRecyclerView.setAdapter(mAdapter);
  }

  @Subscribe
  public void closeFilter(BaseEvent event){
    // This fragment also receives its own "FILTER_SHOWED"/"FILTER_HIDED" posts, since they are
    // BaseEvents; only "CLOSE_FILTER" acts.
    if("CLOSE_FILTER".equals(event.getTargetName())){
      mFilterBar.hideFilter();
    }
  }


  @Subscribe
  public void updateMaxHeightForRlvMenus(UpdateBottomViewHeightEvent event){
    // The bottom view height becomes the maximum height of the filter bar's menu list.
    int bottomViewHeight = event.getBottomViewHeight();
    mFilterBar.setMaxHeightForRlvMenus(bottomViewHeight);
  }
}
