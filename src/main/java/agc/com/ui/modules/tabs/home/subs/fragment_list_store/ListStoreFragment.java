/*
 * Drives the store list through a presenter that initView builds on top of a
 * ListStoreInteractorImp for the chosen market type. loadPage records the requested page and sets
 * the loading flag. The presenter then answers through onLoadMainContentResponse or
 * onLoadMainContentError, which read mPage to choose between replacing and appending rows.
 * Scrolling to the last row asks for the next page while mLoading is false and mHasMore is true;
 * pull-to-refresh and a category pick restart at page 0. newInstance, setSearchBoxWidget and
 * setShopType must come before the view is built, since initView reads their fields.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_list_store;

import agc.com.R;
import agc.com.ui.MainActivity;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.general.model.TermModel;
import agc.com.ui.general.viewholder.IBaseItem;
import agc.com.ui.general.viewholder.IMarketItem;
import agc.com.ui.modules.tabs.home.MainTabHomeFragment;
import agc.com.ui.modules.tabs.home.adapter.MarketCategoryAdapter;
import agc.com.ui.modules.tabs.home.model.BaseMarketModel;
import agc.com.ui.modules.tabs.home.model.ShopModel;
import agc.com.ui.modules.tabs.home.widget.MaxHeightRecyclerView;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.HomeActionBar;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Spotlight or newly opened stores of the market, page by page, pushed over the home content. A
 * drop-down above the list filters the stores by category.
 */
public class ListStoreFragment extends BaseFragment implements ListStoreMVPView {

    /**
     * Defaults used when the setters are not called; both must be set before initView, which hands
     * them to the interactor and the presenter.
     */
    private MainTabHomeFragment.MarketType mMarketType = MainTabHomeFragment.MarketType.PRODUCT;
    private MainTabHomeFragment.ShopType mShopType = MainTabHomeFragment.ShopType.SPOTLIGHT;
    /**
     * Home action bar owned by the parent screen; may be null, in which case backBtnClicked leaves
     * it alone.
     */
    private HomeActionBar mSearchBoxWidget;

    private ListStorePresenterImp mPresenter;
    private MarketCategoryAdapter mStoreAdapter;
    private MarketCategoryAdapter mCategoryAdapter;
    /**
     * "All" first, then the categories loaded.
     */
    private final List<TermModel> mCategories = new ArrayList<>();
    /**
     * Paging state. mPage is the last page requested, and mLoading blocks overlapping requests
     * from scroll events. mHasMore stops paging after an empty page or an error until page 0 is
     * loaded again.
     */
    private int mPage = 0;
    private boolean mLoading = false;
    private boolean mHasMore = true;

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private View mEmptyView;
    private View mBgOverlay;
    private MaxHeightRecyclerView mMenuDropDown;
    private FontTextView mTvCategoryName;
    private ImageView mImgArrow;

    public static ListStoreFragment newInstance(MainTabHomeFragment.MarketType marketType) {
        ListStoreFragment fragment = new ListStoreFragment();
        fragment.mMarketType = marketType;
        return fragment;
    }

    public void setSearchBoxWidget(HomeActionBar searchBoxWidget) {
        mSearchBoxWidget = searchBoxWidget;
    }

    public void setShopType(MainTabHomeFragment.ShopType shopType) {
        mShopType = shopType;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_list_store;
    }

    @Override
    protected void initView(@NonNull View rootView) {
        mRecyclerView = rootView.findViewById(R.id.fragment_list_store_recycler_view);
        mRefreshLayout = rootView.findViewById(R.id.fragment_list_store_refresh_layout);
        mEmptyView = rootView.findViewById(R.id.fragment_list_store_empty_view);
        mBgOverlay = rootView.findViewById(R.id.fragment_list_store_bg_overlay);
        mMenuDropDown = rootView.findViewById(R.id.fragment_list_store_menu_dropdown);
        mTvCategoryName = rootView.findViewById(R.id.fragment_list_store_sub_category_name);
        mImgArrow = rootView.findViewById(R.id.fragment_list_store_ic_arrow);

        // The market type is fixed in the interactor at construction, so it cannot change for this
        // view afterwards.
        ListStoreInteractorImp interactor = new ListStoreInteractorImp(mMarketType);
        mPresenter = new ListStorePresenterImp(interactor);
        mPresenter.attachView(this);
        // Set before the first loadPage below, which is the first request it must affect.
        mPresenter.setShopType(mShopType);

        mStoreAdapter = new MarketCategoryAdapter(mActivity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mStoreAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Example: with 20 rows, reaching position 19 asks for mPage + 1; further scroll
                // events are ignored until a response clears mLoading.
                if (!mLoading && mHasMore && layoutManager.findLastVisibleItemPosition() >= mStoreAdapter.getItemCount() - 1) {
                    loadPage(mPage + 1);
                }
            }
        });
        // A refresh always restarts from page 0, which also re-enables paging after an error.
        mRefreshLayout.setOnRefreshListener(() -> loadPage(0));

        mCategoryAdapter = new MarketCategoryAdapter(mActivity);
        mMenuDropDown.setLayoutManager(new LinearLayoutManager(mActivity));
        mMenuDropDown.setAdapter(mCategoryAdapter);
        mCategoryAdapter.setItemSelectedListener((view, position) -> {
            // Adapter positions match mCategories index for index, because the adapter items are
            // built from that list in order; positions outside it are ignored.
            if (position < 0 || position >= mCategories.size()) return;
            TermModel category = mCategories.get(position);
            mTvCategoryName.setText(category.getDisplayName());
            // The new filter goes to the presenter before the reload, so the page 0 request
            // already carries it.
            mPresenter.setCategoryId(category.getId());
            showCategories(false);
            loadPage(0);
        });
        rootView.findViewById(R.id.fragment_list_store_menu_group)
                .setOnClickListener(v -> showCategories(mMenuDropDown.getVisibility() != View.VISIBLE));
        mBgOverlay.setOnClickListener(v -> showCategories(false));

        // Categories and the first page are requested together, and their answers arrive
        // independently.
        mPresenter.loadSubCategory();
        loadPage(0);
    }

    private void loadPage(int page) {
        // mPage is set at request time, so the response handlers treat the next answer as
        // belonging to this page.
        mPage = page;
        mLoading = true;
        if (page == 0) {
            mHasMore = true;
            // Only page 0 shows the pull spinner; onHideLoadingProgress turns it off.
            mRefreshLayout.setRefreshing(true);
        }
        mPresenter.loadMainData(page);
    }

    private void showCategories(boolean show) {
        // The overlay and the arrow icon follow the drop-down, so all three always agree.
        mMenuDropDown.setVisibility(show ? View.VISIBLE : View.GONE);
        mBgOverlay.setVisibility(show ? View.VISIBLE : View.GONE);
        mImgArrow.setImageResource(show ? R.mipmap.ic_up_arrow : R.mipmap.ic_down_arrow);
    }

    @Override
    public void onLoadSubCategoryResponse(List<TermModel> response) {
        mCategories.clear();
        // A made-up first entry labelled all; the real categories follow it, so response entry i
        // sits at position i + 1.
        TermModel all = new TermModel();
        all.setDisplayName(getString(R.string.market_sub_menu_item_all));
        mCategories.add(all);
        if (response != null) mCategories.addAll(response);

        List<IBaseItem> items = new ArrayList<>();
        for (TermModel category : mCategories) {
            BaseMarketModel<TermModel> item = new BaseMarketModel<>();
            item.setType(IMarketItem.SUB_CATEGORY_LV2);
            item.setSingleData(category);
            items.add(item);
        }
        mCategoryAdapter.setData(items);
        mCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadSubCategoryError() {
        // Clearing the list makes the selection listener ignore every tap, since each position is
        // then out of range.
        mCategories.clear();
    }

    @Override
    public void onLoadMainContentResponse(Object obj) {
        mLoading = false;
        List<IBaseItem> items = new ArrayList<>();
        // Anything other than a list counts as an empty page; each element is cast to ShopModel
        // and tagged with the row type for the current shop type.
        if (obj instanceof List) {
            for (Object shop : (List<?>) obj) {
                BaseMarketModel<ShopModel> item = new BaseMarketModel<>();
                item.setType(mShopType == MainTabHomeFragment.ShopType.SPOTLIGHT ? IMarketItem.LIST_SPOTLIGHT : IMarketItem.LIST_NEW_OPENING);
                item.setSingleData((ShopModel) shop);
                items.add(item);
            }
        }
        // An empty page stops further paging; the interactor reports an empty page 0 as an error
        // instead, so this only ends paging on later pages.
        mHasMore = !items.isEmpty();
        if (mPage == 0) {
            // Page 0 replaces the rows and undoes the empty view that an earlier error may have
            // shown.
            mEmptyView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mStoreAdapter.setData(items);
            mStoreAdapter.notifyDataSetChanged();
        } else {
            mStoreAdapter.addMoreData(items);
        }
    }

    @Override
    public void onLoadMainContentError() {
        mLoading = false;
        // Scroll paging stops here; only a refresh or a category pick, both through loadPage(0),
        // turns it back on.
        mHasMore = false;
        if (mPage == 0) {
            // A failed first page empties the list and shows the empty view; a failed later page
            // keeps the rows already shown.
            mStoreAdapter.setData(new ArrayList<>());
            mStoreAdapter.notifyDataSetChanged();
            mRecyclerView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onShowLoadingProgress() {
    }

    @Override
    public void onHideLoadingProgress() {
        // Stops the spinner that loadPage starts for page 0.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onShowDisconnection() {
    }

    @Override
    public void onHideDisconnection() {
    }

    /**
     * Closes the open drop-down first; otherwise the list is left by its back button.
     */
    @Override
    public boolean onFragmentBackPress() {
        // An open drop-down takes the back press: it is closed and the press is reported as
        // handled.
        if (mMenuDropDown != null && mMenuDropDown.getVisibility() == View.VISIBLE) {
            showCategories(false);
            return true;
        }
        return false;
    }

    /**
     * Takes this list off the home content and gives the home action bar back its home look.
     */
    @Override
    public void backBtnClicked() {
        // After popping, the action bar goes back to the home title for the market type, the
        // shared search hint and an empty search box, and the bottom navigation is shown again.
        getParentFragmentManager().popBackStack();
        if (mSearchBoxWidget != null) {
            mSearchBoxWidget.disableBackButton();
            mSearchBoxWidget.disableProfileButton();
            mSearchBoxWidget.setTitle(mMarketType == MainTabHomeFragment.MarketType.PRODUCT
                    ? R.string.general_tab_product : R.string.general_tab_deal);
            mSearchBoxWidget.setSearchHint(R.string.text_search_deal_or_product);
            mSearchBoxWidget.setSearchText("");
        }
        if (mActivity instanceof MainActivity) {
            ((MainActivity) mActivity).showBottomNavigation();
        }
    }

    @Override
    public void scrollToTop() {
        if (mRecyclerView != null) mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onDestroyView() {
        // Pairs with attachView in initView and runs before the superclass tears the view down.
        mPresenter.detachView();
        super.onDestroyView();
    }
}
