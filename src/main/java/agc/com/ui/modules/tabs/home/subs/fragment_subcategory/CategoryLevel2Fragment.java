/*
 * initView builds the presenter around a ProductCategoryInteractorImp. When a first-level category
 * was set, it asks for that category's subcategories and for the first product page. The current
 * category, its level, the sort and the paging fields together define every request sent by
 * loadProducts. Picking a category at any level, changing the sort, refreshing or scrolling to the
 * end each changes some of them and then restarts or continues paging. The second-level drop-down
 * is filled from onLoadSubCategoryResponse, while third-level categories come from the children of
 * the picked second-level one, with no request of their own.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_subcategory;

import agc.com.R;
import agc.com.ui.MainActivity;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.general.model.TermModel;
import agc.com.ui.general.viewholder.IBaseItem;
import agc.com.ui.general.viewholder.IMarketItem;
import agc.com.ui.modules.tabs.home.MainTabHomeFragment;
import agc.com.ui.modules.tabs.home.adapter.DealProductAdapter;
import agc.com.ui.modules.tabs.home.adapter.MarketCategoryAdapter;
import agc.com.ui.modules.tabs.home.model.BaseMarketModel;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.widget.MaxHeightRecyclerView;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.HomeActionBar;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

/**
 * Products of a market category, pushed over the home content. The third tab opens a drop-down of
 * the category's second-level categories; a chosen second-level category shows its third-level
 * categories as a row above the products. The other two tabs sort by best selling or newest.
 */
public class CategoryLevel2Fragment extends BaseFragment implements ProductCategoryView {

    /**
     * Sort values sent with each product request; mSortBy always holds one of them.
     */
    private static final String SORT_BEST_SELLING = "BEST_SELLING";
    private static final String SORT_NEWEST = "NEWEST";

    @BindView(R.id.fragment_market_category_lv2_tab_seller)
    FontTextView tabSeller;
    @BindView(R.id.fragment_market_category_lv2_tab_newest)
    FontTextView tabNewest;
    @BindView(R.id.fragment_market_category_lv2_menu_dropdown)
    View menuDropDown;
    @BindView(R.id.fragment_market_category_lv2_bg_overlay)
    View bgOverlay;
    @BindView(R.id.fragment_market_category_lv2_menu_dropdown_content)
    MaxHeightRecyclerView mRecyclerViewSubCategoryLV2;
    @BindView(R.id.fragment_market_category_lv2_content_category_lv3)
    RecyclerView mRecyclerViewSubCategoryLV3;
    @BindView(R.id.fragment_market_category_lv2_content_product)
    RecyclerView mRecyclerViewProduct;
    @BindView(R.id.fragment_market_category_lv2_content_sub_level3)
    View menuSubLevel3;
    @BindView(R.id.fragment_market_category_lv2_sub_category_name)
    FontTextView tvSubCategoryName;
    @BindView(R.id.fragment_market_category_lv2_menu_group)
    RelativeLayout mLayoutMenu;
    @BindView(R.id.fragment_market_category_lv2_ic_arrow)
    ImageView mImgArrow;
    @BindView(R.id.fragment_market_category_lv2_swipedown)
    SwipeRefreshLayout mLayoutRefresh;
    @BindView(R.id.fragment_market_category_lv2_empty_view)
    RelativeLayout mEmptyView;
    @BindView(R.id.fragment_market_category_lv2_empty_text)
    FontTextView mEmptyText;

    /**
     * Set by newInstance; initView falls back to mActivity when it is null.
     */
    private BaseActivity mBaseActivity;
    private HomeActionBar mSearchBoxWidget;
    /**
     * The first-level category the screen was opened for; it stays fixed while mCurrentCategory
     * moves between levels.
     */
    private TermModel mCategoryLv1;
    private MainTabHomeFragment.CategoryType mCategoryType = MainTabHomeFragment.CategoryType.PRODUCT;
    private MainTabHomeFragment.MarketType mMarketType = MainTabHomeFragment.MarketType.PRODUCT;

    private ProductCategoryPresenterImp mPresenter;
    private DealProductAdapter mProductAdapter;
    private MarketCategoryAdapter mLv2Adapter;
    private MarketCategoryAdapter mLv3Adapter;
    private final List<TermModel> mLv2Categories = new ArrayList<>();
    /**
     * Not final because it is swapped for the picked second-level category's own children list.
     */
    private List<TermModel> mLv3Categories = new ArrayList<>();

    /**
     * The category whose products are shown, and its level in this screen: 0 for the first level,
     * 1 and 2 for the levels below.
     */
    private TermModel mCurrentCategory;
    private long mCurrentLevel = 0;
    private String mSortBy = SORT_BEST_SELLING;
    /**
     * Paging state as in the store list: the last page requested, a guard against overlapping
     * requests, and a stop after an empty page or an error.
     */
    private int mPage = 0;
    private boolean mLoading = false;
    private boolean mHasMore = true;

    public static CategoryLevel2Fragment newInstance(BaseActivity activity) {
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        fragment.mBaseActivity = activity;
        return fragment;
    }

    /**
     * Must be called before the view is built. initView requests subcategories and products only
     * when this is set, and loadProducts does nothing while the current category is null.
     */
    public void setIdCategoryLoadProduct(TermModel categoryLv1) {
        mCategoryLv1 = categoryLv1;
        mCurrentCategory = categoryLv1;
        mCurrentLevel = 0;
    }

    public void setSearchBoxWidget(HomeActionBar searchBoxWidget) {
        mSearchBoxWidget = searchBoxWidget;
    }

    public void setCategoryType(MainTabHomeFragment.CategoryType categoryType) {
        mCategoryType = categoryType;
    }

    public void setMarketType(MainTabHomeFragment.MarketType marketType) {
        mMarketType = marketType;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_market_category_lv2;
    }

    @Override
    protected void initView(@NonNull View rootView) {
        // The interactor gets the activity passed to newInstance, or the fragment's own activity
        // if none was passed.
        mPresenter = new ProductCategoryPresenterImp(new ProductCategoryInteractorImp(mBaseActivity != null ? mBaseActivity : mActivity));
        mPresenter.attachView(this);

        mProductAdapter = new DealProductAdapter();
        mProductAdapter.setViewType(DealProductAdapter.VIEW_TYPE_GRID);
        // Two-column grid; the last-position check below still works, since it compares adapter
        // positions rather than rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerViewProduct.setLayoutManager(layoutManager);
        mRecyclerViewProduct.setAdapter(mProductAdapter);
        mRecyclerViewProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Example: with 10 products, position 9 becoming visible asks for mPage + 1;
                // further scroll events are ignored until a response clears mLoading.
                if (!mLoading && mHasMore && layoutManager.findLastVisibleItemPosition() >= mProductAdapter.getItemCount() - 1) {
                    loadProducts(mPage + 1);
                }
            }
        });
        // A refresh reloads page 0 of the current category, level and sort.
        mLayoutRefresh.setOnRefreshListener(() -> loadProducts(0));

        mLv2Adapter = new MarketCategoryAdapter(mActivity);
        mRecyclerViewSubCategoryLV2.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerViewSubCategoryLV2.setAdapter(mLv2Adapter);
        mLv2Adapter.setItemSelectedListener((view, position) -> {
            // Positions match mLv2Categories one to one, because the adapter items are built from
            // it in order.
            if (position < 0 || position >= mLv2Categories.size()) return;
            selectLv2Category(mLv2Categories.get(position), position);
        });

        mLv3Adapter = new MarketCategoryAdapter(mActivity);
        mRecyclerViewSubCategoryLV3.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerViewSubCategoryLV3.setAdapter(mLv3Adapter);
        mLv3Adapter.setItemSelectedListener((view, position) -> {
            if (position < 0 || position >= mLv3Categories.size()) return;
            // A third-level pick sets level 2 and reloads, but leaves the drop-down label and the
            // third-level row unchanged.
            mCurrentCategory = mLv3Categories.get(position);
            mCurrentLevel = 2;
            loadProducts(0);
        });

        // The label starts as all, matching the level 0 state set by setIdCategoryLoadProduct.
        tvSubCategoryName.setText(R.string.market_sub_menu_item_all);
        updateSortTabs();
        if (mCategoryLv1 != null) {
            mPresenter.getCategorySub(mCategoryLv1.getId());
            loadProducts(0);
        }
    }

    /**
     * Position 0 is "all", which shows the first-level category's own products.
     */
    private void selectLv2Category(TermModel category, int position) {
        showDropDown(false);
        tvSubCategoryName.setText(category.getDisplayName());
        // Example: position 0 returns to the first-level category at level 0 and clears the
        // third-level row; position 3 shows the third response entry at level 1, with its children
        // as the row.
        if (position == 0) {
            mCurrentCategory = mCategoryLv1;
            mCurrentLevel = 0;
            mLv3Categories = new ArrayList<>();
        } else {
            mCurrentCategory = category;
            mCurrentLevel = 1;
            mLv3Categories = category.getChildren() != null ? category.getChildren() : new ArrayList<>();
        }
        mLv3Adapter.setData(toItems(mLv3Categories, IMarketItem.SUB_CATEGORY_LV3));
        mLv3Adapter.notifyDataSetChanged();
        // The row is hidden when there are no third-level categories, so an all pick or a
        // childless category shows none.
        menuSubLevel3.setVisibility(mLv3Categories.isEmpty() ? View.GONE : View.VISIBLE);
        loadProducts(0);
    }

    /**
     * Wraps categories into adapter items of the given row type and keeps their order, so
     * positions stay aligned with the source list.
     */
    private List<IBaseItem> toItems(List<TermModel> categories, int type) {
        List<IBaseItem> items = new ArrayList<>();
        for (TermModel category : categories) {
            BaseMarketModel<TermModel> item = new BaseMarketModel<>();
            item.setType(type);
            item.setSingleData(category);
            items.add(item);
        }
        return items;
    }

    private void loadProducts(int page) {
        // Nothing is requested before a first-level category has been set.
        if (mCurrentCategory == null) return;
        // mPage is recorded at request time; the response handlers use it to choose between
        // replacing and appending.
        mPage = page;
        mLoading = true;
        if (page == 0) {
            mHasMore = true;
            mLayoutRefresh.setRefreshing(true);
        }
        // Every request carries the current category id and level, the sort, the page and both
        // type settings.
        mPresenter.getProductCategoryMainData(mCurrentCategory.getId(), mCurrentLevel, mSortBy, page, mCategoryType, mMarketType);
    }

    private void showDropDown(boolean show) {
        menuDropDown.setVisibility(show ? View.VISIBLE : View.GONE);
        bgOverlay.setVisibility(show ? View.VISIBLE : View.GONE);
        mImgArrow.setImageResource(show ? R.mipmap.ic_up_arrow : R.mipmap.ic_down_arrow);
    }

    private void updateSortTabs() {
        // Example: with mSortBy NEWEST, the newest tab takes the theme's primary color and the
        // best-selling tab takes the fixed color.
        tabSeller.setTextColor(SORT_BEST_SELLING.equals(mSortBy) ? colorPrimaryConfig : Color.parseColor("#4A4A4A"));
        tabNewest.setTextColor(SORT_NEWEST.equals(mSortBy) ? colorPrimaryConfig : Color.parseColor("#4A4A4A"));
    }

    void tabSellerClicked() {
        // Tapping the tab already in use returns early, so no reload is sent.
        if (SORT_BEST_SELLING.equals(mSortBy)) return;
        mSortBy = SORT_BEST_SELLING;
        updateSortTabs();
        loadProducts(0);
    }

    void tabNewestClicked() {
        if (SORT_NEWEST.equals(mSortBy)) return;
        mSortBy = SORT_NEWEST;
        updateSortTabs();
        loadProducts(0);
    }

    void tabSub3Clicked() {
        // Toggles the second-level drop-down.
        showDropDown(menuDropDown.getVisibility() != View.VISIBLE);
    }

    void overlayClicked() {
        showDropDown(false);
    }

    @Override
    public void onLoadSubCategoryResponse(List<TermModel> response) {
        mLv2Categories.clear();
        TermModel all = new TermModel();
        // A made-up all entry goes first, so response entry i sits at position i + 1;
        // selectLv2Category relies on position 0 being this entry.
        all.setDisplayName(getString(R.string.market_sub_menu_item_all));
        mLv2Categories.add(all);
        if (response != null) mLv2Categories.addAll(response);
        mLv2Adapter.setData(toItems(mLv2Categories, IMarketItem.SUB_CATEGORY_LV2));
        mLv2Adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadSubCategoryError() {
        // The adapter is emptied too, so the drop-down shows no entries and any tap falls outside
        // the now empty list.
        mLv2Categories.clear();
        mLv2Adapter.setData(new ArrayList<>());
        mLv2Adapter.notifyDataSetChanged();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onLoadMainContentResponse(Object obj) {
        mLoading = false;
        // Anything that is not a list is taken as an empty page, which ends paging.
        List<GSProductModel> products = obj instanceof List ? (List<GSProductModel>) obj : new ArrayList<>();
        mHasMore = !products.isEmpty();
        // Page 0 replaces the products and undoes the empty view from an earlier error; later
        // pages are appended.
        if (mPage == 0) {
            mEmptyView.setVisibility(View.GONE);
            mRecyclerViewProduct.setVisibility(View.VISIBLE);
            mProductAdapter.setData(products);
        } else {
            mProductAdapter.addMoreData(products);
        }
    }

    @Override
    public void onLoadMainContentError() {
        mLoading = false;
        // Scroll paging stops until a reload of page 0 turns it back on.
        mHasMore = false;
        // Only a failed first page clears the grid and shows the empty view; a failed later page
        // keeps what is already shown.
        if (mPage == 0) {
            mProductAdapter.setData(new ArrayList<>());
            mRecyclerViewProduct.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onShowLoadingProgress() {
    }

    @Override
    public void onHideLoadingProgress() {
        // Stops the spinner that loadProducts starts for page 0.
        mLayoutRefresh.setRefreshing(false);
    }

    @Override
    public void onShowDisconnection() {
    }

    @Override
    public void onHideDisconnection() {
    }

    /**
     * Closes the open drop-down first; otherwise the screen is left by its back button.
     */
    @Override
    public boolean onFragmentBackPress() {
        // An open drop-down takes the back press: it is closed and the press is reported as
        // handled.
        if (menuDropDown != null && menuDropDown.getVisibility() == View.VISIBLE) {
            showDropDown(false);
            return true;
        }
        return false;
    }

    /**
     * Takes this screen off the home content and gives the home action bar back its home look.
     */
    @Override
    public void backBtnClicked() {
        // After popping, the action bar is reset to the home title for the market type, with the
        // shared hint and an empty search box, and the bottom navigation is shown again.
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
        // The check covers a call that comes before the view has been bound.
        if (mRecyclerViewProduct != null) mRecyclerViewProduct.smoothScrollToPosition(0);
    }

    @Override
    public void onDestroyView() {
        // Pairs with attachView in initView and runs before the superclass tears the view down.
        mPresenter.detachView();
        super.onDestroyView();
    }
}
