/*
 * Runs a product search screen with three panels, only one shown at a time: saved search history,
 * live suggestions and paged search results. Typing in the search bar calls doSearch, which sends
 * a paged product query through the presenter and a suggestion query through
 * CombineSearchViewModel. The presenter answers through bindPAD or onNoResultsFound, and
 * suggestions arrive through LiveData observers registered in initView. Paging state (mKeyword,
 * mCurrentPage, mData, mCanSearchMore and the busy flags) is shared by search, searchMore, refresh
 * and both result callbacks, and handleAfterSearched closes each request so paging and
 * pull-to-refresh can run again. Past keywords live in the market cache, newest first, and a grid
 * or list choice is stored separately for suggestions and results.
 */
package agc.com.ui.modules.tabs.home.subs.search;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.fb_retargeting.FacebookRetargeting;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.general.model.AmazonImageModel;
import agc.com.ui.modules.tabs.home.adapter.DealProductAdapter;
import agc.com.ui.modules.tabs.home.adapter.SearchAdapter;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.model.SearchHashTag;
import agc.com.ui.modules.tabs.home.model.search_v2.BaseSearchModel;
import agc.com.ui.modules.tabs.home.model.search_v2.PADSearchModel;
import agc.com.ui.modules.tabs.home.subs.segment.UserSegmentViewModel;
import agc.com.ui.widget.GoSellSearchBar;
import agc.com.utils.AppUtils;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.StringUtils;

import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * bindPAD, onNoResultsFound and the progress hooks are CombineSearchView overrides, and initData
 * passes this activity to the presenter as its view.
 */
public class CombineSearchActivity extends BaseActivity implements CombineSearchView {

    /**
     * Page size sent with each suggestion request only; the paged product search detects its last
     * page in bindPAD by a page of under 20 items.
     */
    public static final int SEARCH_PAGE_SIZE = 11;

    @BindView(R.id.srl_search_combine)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_search_results)
    RecyclerView       mRvSearchResults;

    @BindView(R.id.search_bar)
    GoSellSearchBar mSearchBar;
    @BindView(R.id.rl_hash_tag_wrapper)
    RelativeLayout  mHashTagWrapper;
    @BindView(R.id.fl_main_content)
    RelativeLayout  mFlMainContent;

    @BindView(R.id.icSearchListView)
    ImageView icSearchListView;

    @BindView(R.id.icSearchGridView)
    ImageView icSearchGridView;

    @BindView(R.id.rlSearchHistoryContainer)
    RelativeLayout rlSearchHistoryContainer;

    @BindView(R.id.rlSearchSuggestionContainer)
    RelativeLayout rlSearchSuggestionContainer;

    @BindView(R.id.rlSearchResultContainer)
    RelativeLayout rlSearchResultContainer;

    @BindView(R.id.lvSearchHistory)
    ListView lvSearchHistory;

    @BindView(R.id.llViewTypeContainer)
    LinearLayout llViewTypeContainer;

    @BindView(R.id.rlvSuggestions)
    RecyclerView rlvSuggestions;

    @BindView(R.id.ivSuggestionLoading)
    ImageView ivSuggestionLoading;

    @BindView(R.id.rlSearchSuggestionResultContainer)
    RelativeLayout rlSearchSuggestionResultContainer;

    private ArrayAdapter<String> searchHistoryAdapter;
    private DealProductAdapter   adapterSearchSuggestion;
    private SearchAdapter                        mAdapter;
    private List<BaseSearchModel>                mData;
    private CombineSearchPresenter               mPresenter;
    private String                               mKeyword                     = "";
    /**
     * Zero-based page of the product search; searchMore raises it, and search resets it to 0
     * whenever the trimmed bar text differs from mKeyword.
     */
    private int                                  mCurrentPage;
    /**
     * mIsSearching and mIsSearchingMore mark a request in flight; the scroll and refresh listeners
     * start nothing while either is set, and handleAfterSearched clears both.
     */
    private boolean                              mIsSearching;
    private boolean                              mIsSearchingMore;
    private int                                  mLastVisibleItem;
    /**
     * Makes the scroll listener ignore its first callback after setup or refresh, so that callback
     * neither hides the keyboard nor starts loading more.
     */
    private boolean                              mIsFirstTime                 = true;
    /**
     * Turned off by a short page or an empty load-more page, and back on whenever a new keyword,
     * history pick or refresh starts over.
     */
    private boolean                              mCanSearchMore               = true;
    /**
     * Together with the minus 3 in the scroll listener this leaves one item of slack, so the next
     * page loads once the last item is visible.
     */
    private int                                  mVisibleThreshold            = 4;
    private int                                  mTotalItemCount;
    /**
     * Set by refresh so search skips showProgressDialog while the pull-to-refresh spinner is
     * showing.
     */
    private boolean                              mIsRefresh;
    /**
     * 1 means a two-column grid and 0 a single-column list, for both this and
     * searchResultViewType; both are read from and saved through AppUtils.
     */
    private int                                  searchSuggestionViewType     = 1;
    private int                                  searchResultViewType         = 1;
    /**
     * True from a suggestion request until its result arrives; while set, the keyboard search
     * action is swallowed.
     */
    private boolean                              callingSuggestion            = false;

    private UserSegmentViewModel userSegmentViewModel;

    private String              mSelectedHashTag;
    /**
     * In-memory copy of the cached history, newest first, which addNewSearchToHistory edits and
     * writes back.
     */
    private List<SearchHashTag> mHashTagList = new ArrayList<>();
  @BindView(R.id.pbLoadingMore)
  ProgressBar  pbLoadingMore;
  @BindView(R.id.btn_clear_all_hash_tag)
  TextView mBtnClearAllHashTags;

  @BindView(R.id.llNoResultFound)
  LinearLayout  llNoResultFound;
  @BindView(R.id.llNoSearchHistory)
  LinearLayout  llNoSearchHistory;
    private CombineSearchViewModel viewModel;


    @Override
  protected void initView() {
    viewModel = new ViewModelProvider(this).get(CombineSearchViewModel.class);
    userSegmentViewModel = new ViewModelProvider(this).get(UserSegmentViewModel.class);
    searchSuggestionViewType = AppUtils.getSearchSuggestionViewType();
    searchResultViewType = AppUtils.getSearchResultViewType();
    // Order matters: initData creates mAdapter before initSearchContent attaches it, and
    // initSearchSuggestion creates the suggestion adapter before showSearchHistory calls clearData
    // on it.
    initData();
    initSearchBar();
    initSearchSuggestion();
    initSearchContent();
    initSearchHistory();
    showSearchHistory();
    // Both layout icons act on whichever panel is showing: the suggestion layout while the
    // suggestion panel is visible, otherwise the result layout; clicking the mode already selected
    // does nothing.
    icSearchGridView.setOnClickListener(v -> {
      if (rlSearchSuggestionContainer.getVisibility() == View.VISIBLE) {
        if (searchSuggestionViewType == 0) {
          searchSuggestionViewType = 1;
          AppUtils.setSearchSuggestionViewType(1);
          updateSuggestionViewType();
        }
      } else {
        if (searchResultViewType == 0) {
          searchResultViewType = 1;
          AppUtils.setSearchResultViewType(1);
          updateResultViewType();
        }
      }
    });


    icSearchListView.setOnClickListener(v -> {
      if (rlSearchSuggestionContainer.getVisibility() == View.VISIBLE) {
        if (searchSuggestionViewType == 1) {
          searchSuggestionViewType = 0;
          AppUtils.setSearchSuggestionViewType(0);
          updateSuggestionViewType();
        }
      } else {
        if (searchResultViewType == 1) {
          searchResultViewType = 0;
          AppUtils.setSearchResultViewType(0);
          updateResultViewType();
        }
      }
    });
    // Each suggestion event is consumed once. The handler clears callingSuggestion, binds the list
    // and ends with the results panel shown and the suggestion panel hidden, because
    // showSearchResult runs last.
    viewModel.liveDataSuggestion.observe(this, productModelListitReported ->
    {
      if (!productModelListitReported.isHasBeenHandled()) {
        callingSuggestion = false;
        List<GSProductModel> productModelList = productModelListitReported.getContentIfNotHandled();

        showSearchSuggestion();
        bindSuggestions(productModelList);
        showSearchResult();

        // A null or empty list empties the suggestion adapter and hides the suggestion result
        // block.
        if (productModelList != null && productModelList.size() != 0) {
          rlSearchSuggestionResultContainer.setVisibility(View.VISIBLE);
        } else {
          adapterSearchSuggestion.clearData();
          rlSearchSuggestionResultContainer.setVisibility(View.GONE);
        }
      }
    });

    viewModel.liveDataSuggestionLoading.observe(this, isLoading ->
    {
      if (!isLoading.isHasBeenHandled()) {
        // The loading image appears only while loading with no suggestions listed yet; any other
        // event hides it after 500 ms.
        if (isLoading.getContentIfNotHandled() && adapterSearchSuggestion.getItemCount() <= 0) {
          ivSuggestionLoading.setVisibility(View.VISIBLE);
        } else {
          new Handler().postDelayed(() -> ivSuggestionLoading.setVisibility(View.GONE), 500);
        }
      }
    });

    // When user segments load, wholesale price and discount are recomputed on the items already in
    // both adapters and the lists are rebound, so prices follow the segments without a new search.
    userSegmentViewModel.liveDataSegment.observe(this, listEvent -> {
      if (!listEvent.isHasBeenHandled()) {
        if (adapterSearchSuggestion != null) {
          List<GSProductModel> dataList = adapterSearchSuggestion.getData();
          userSegmentViewModel.updateWholeSalePriceAndDiscount(dataList);
          adapterSearchSuggestion.setData(dataList);
        }

        if (mAdapter != null) {
          List<BaseSearchModel> list = mAdapter.getData();
          userSegmentViewModel.updateWholeSalePriceAndDiscountForSearching(list);
          mAdapter.setData(list);
        }
      }
    });

    // A keyword passed in the launching intent prefills the search bar.
    String searchKeyword = getIntent().getStringExtra("Search_Keyword");
    if (!StringUtils.isEmpty(searchKeyword)) {
      mSearchBar.getSearchEditText().setText(searchKeyword);
    }

    // Applies the stored layout choices to the icons, span counts and adapters once every view
    // exists.
    updateResultViewType();
    updateSuggestionViewType();
  }

    @Override
    protected void onResume() {
        super.onResume();
        // Segments are requested on each resume; the segment observer in initView then reprices
        // the lists on screen.
        userSegmentViewModel.getUserSegments(GoSellApplication.getInstance().getMobileThemeConfig().getShopId());
    }

    private void initData() {
    // The presenter is tied to the current shop; the view type given to mAdapter here is replaced
    // by searchResultViewType in initSearchResults.
    mPresenter = new CombineSearchPresenterImp(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(), this);
    mAdapter = new SearchAdapter(this);
    mAdapter.setViewType(searchSuggestionViewType);
  }



  private void initSearchBar() {
        mSearchBar.setBtnCancelVisible(true);
    mSearchBar.setHint(R.string.text_type_a_keyword);
    // The keyboard search action saves the typed text to history and switches to the results
    // panel, unless a suggestion request is still running; returning true in both cases marks the
    // action as consumed.
    mSearchBar.getSearchEditText().setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        if(callingSuggestion){
          return true;
        }
        addNewSearchToHistory(mSearchBar.getText());
        showSearchResult();
        mSearchBar.clearFocusSearch();
        AppUtils.hideKeyboard(mSearchBar.getSearchEditText());
      }

      return true;
    });

    // The back button is hidden; leaving is handled by onCancelSearch, which hides the keyboard
    // before going back.
    mSearchBar.getBackButton().setVisibility(View.GONE);

    mSearchBar.getBackButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AppUtils.hideKeyboard(CombineSearchActivity.this);
        onBackPressed();
      }
    });

    mSearchBar.setListener(new GoSellSearchBar.OnBeecowSearchBarListener() {
      @Override
      public void onCancelSearch() {
        AppUtils.hideKeyboard(CombineSearchActivity.this);
        onBackPressed();
      }

      @Override
      public void onSearchInTyping(String keyword) {
        // A non-empty keyword searches on every change, while clearing the text returns to the
        // history panel.
        if (keyword != null && keyword.length() > 0) {
          doSearch();
        } else {
          showSearchHistory();
        }
      }

      @Override
      public void onSubmit(String keyword) {
        doSearch();
      }

      @Override
      public void onClick() {
        // A tap shows suggestions when text is present, otherwise history; the listener set
        // through setInputSearchClickListener below applies the same rule.
        if (mSearchBar.getText() != null && mSearchBar.getText().length() != 0) {
          showSearchSuggestion();
        } else {
          showSearchHistory();
        }

      }
    });

    mSearchBar.setInputSearchClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mSearchBar.getText() != null && mSearchBar.getText().length() != 0) {
          showSearchSuggestion();
        } else {
          showSearchHistory();
        }
      }
    });
  }

  /**
   * search must run before getSuggestions: it trims the bar text into mKeyword and resets
   * mCurrentPage to 0 for a changed keyword, and the suggestion request then reads both.
   */
  private void doSearch() {
        showSearchSuggestion();
        search();
        getSuggestions(mCurrentPage);
    }




  private void initSearchSuggestion() {
    // The loading animation is a raw GIF loaded by Glide with the application context and scaled
    // to 1080 by 1080.
    Glide.with(GoSellApplication.getInstance())
        .load(R.raw.bg_search_gif).override(1080, 1080)
        .into(ivSuggestionLoading);

    // View type 1 gives two columns, 0 one column; updateSuggestionViewType and bindSuggestions
    // keep the span count in step later.
    int spanCount = 1;
    if (searchSuggestionViewType == 1) {
      spanCount = 2;
    }
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
    rlvSuggestions.setLayoutManager(gridLayoutManager);
    rlvSuggestions.setHasFixedSize(true);
    adapterSearchSuggestion = new DealProductAdapter();
    adapterSearchSuggestion.setViewType(searchSuggestionViewType);
    rlvSuggestions.setAdapter(adapterSearchSuggestion);
  }

  private void initSearchContent() {
    mFlMainContent.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Tapping the main content area hides the keyboard.
        AppUtils.hideKeyboard(mSearchBar.getSearchEditText());
      }
    });

    initSearchHistory();
    initSearchResults();
  }

  private void initSearchResults() {
    int spanCount = 1;
    if(searchResultViewType == 1) {
      spanCount = 2;
    }
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
    mRvSearchResults.setLayoutManager(gridLayoutManager);

    mAdapter.setViewType(searchResultViewType);
    mRvSearchResults.setAdapter(mAdapter);

    mRvSearchResults.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (mIsFirstTime) {
          mIsFirstTime = false;
          return;
        }
        // RecyclerView also reports a layout pass as a scroll with dx and dy of 0, so the keyboard
        // is hidden only for real movement.
        if (!((dx == 0) && (dy == 0))) {
          mSearchBar.hideKeyboard();
        }

        if (!mIsSearching && !mIsSearchingMore && mCanSearchMore) {
          mTotalItemCount = recyclerView.getLayoutManager().getItemCount();
          mLastVisibleItem = ((GridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

          // load the next page once the last item is visible
          if (mTotalItemCount <= (mLastVisibleItem + mVisibleThreshold - 3)) {
            // Example: with 20 items loaded and last visible position 19, 20 <= 19 + 4 - 3 holds
            // and page mCurrentPage + 1 is requested; at position 18 it does not.
            searchMore();
          }
        }
      }
    });

    mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

      @Override
      public void onRefresh() {
        // A pull while any request is running starts nothing.
        if (!mIsSearchingMore && !mIsSearching) {
          refresh();
        }
      }
    });
  }

  private void initSearchHistory() {
    // The list is rebuilt from the cache on each call, so history shows what addNewSearchToHistory
    // last saved; a null or empty cache shows the no-history view instead.
    mHashTagList.clear();
    List<SearchHashTag> searchHashTagList = GoSellCacheHelper.getMarketCache().getSearchHashTagList();
    if (searchHashTagList != null) {
      mHashTagList.addAll(searchHashTagList);
    }
    if (mHashTagList.isEmpty()) {
      rlSearchHistoryContainer.setVisibility(View.GONE);
      llNoSearchHistory.setVisibility(View.VISIBLE);
    } else {
      llNoSearchHistory.setVisibility(View.GONE);
      rlSearchHistoryContainer.setVisibility(View.VISIBLE);
      List<String> mostSearchData = new ArrayList<>();
      if (searchHashTagList != null) {
        for (SearchHashTag searchHashTag : searchHashTagList) {
          mostSearchData.add(searchHashTag.getHashTag());
        }
      }

      searchHistoryAdapter = new ArrayAdapter<String>(this, R.layout.item_search_history, mostSearchData);
      lvSearchHistory.setAdapter(searchHistoryAdapter);

      // Picking a history entry starts a fresh query: paging and data are reset, the tag moves to
      // the front of history, and the bar text is set before search reads it.
      lvSearchHistory.setOnItemClickListener((parent, view, position, id) -> {
        String hashTag = searchHistoryAdapter.getItem(position);
        mSelectedHashTag = hashTag;

        mKeyword = hashTag;
        mCurrentPage = 0;
        mCanSearchMore = true;
        mData = null;
        mSearchBar.setText(hashTag);
        addNewSearchToHistory(mKeyword);
        search();
        showSearchSuggestion();
      });
    }

    // Clear-all empties the in-memory list and the shown list, then saves the empty list to the
    // cache.
    mBtnClearAllHashTags.setOnClickListener(v -> {
      mHashTagList.clear();
      searchHistoryAdapter.clear();
      searchHistoryAdapter.notifyDataSetChanged();

      GoSellCacheHelper.getMarketCache().putSearchHashTagList(mHashTagList);
    });
  }

  @Override
  public void bindPAD(List<GSProductModel> productList) {
    // Logs a successful product search for the current keyword before binding.
    FacebookRetargeting.getInstance().logSearchedEvent(this, "product", mKeyword, true);

    if (mIsSearchingMore) {
      pbLoadingMore.setVisibility(View.GONE);
    }

    // A page of fewer than 20 products is taken as the last one. Example: a first page of 20 keeps
    // paging on; a following page of 7 is appended for 27 rows and turns it off.
    if (productList.size() < 20) {
      mCanSearchMore = false;
    }

    List<BaseSearchModel> searchModels = new ArrayList<>();
    // Each product gets segment pricing before its price is formatted, then is wrapped in a
    // PADSearchModel with its id, name, price text and the 512-sized URL of its first image, or an
    // empty string when it has none.
    for (GSProductModel item : productList) {
      List<Long> segmentList = userSegmentViewModel.getSegmentList();
      userSegmentViewModel.updateWholeSalePriceAndDiscountForProductData(item, segmentList);
      String price = BCNumberFormat.formatPriceWithCurrencySymbol(false, Double.valueOf(item.getUnitPrice()));
      PADSearchModel padSearchModel = new PADSearchModel(String.valueOf(item.getId()), item.getName(), price, item.getLstImages() != null && !item.getLstImages().isEmpty() ? ((AmazonImageModel) item.getLstImages().get(0)).getFullUrl(512) : "");
      padSearchModel.setProductModel(item);
      searchModels.add(padSearchModel);

    }

    // A first page or refresh replaces the list, while load-more appends, so mData grows page by
    // page.
    if (!mIsSearchingMore) {
      mData = null;
    }

    if (mData == null) {
      mData = new ArrayList<>();
    }


    mData.addAll(searchModels);
    mAdapter.setData(mData);

    // Only a fresh result set scrolls back to the top; appending keeps the current position.
    if (!mIsSearchingMore) {
      mRvSearchResults.scrollToPosition(0);
    }

    // Clears the busy flags; until it runs, the scroll listener loads no further page and
    // pull-to-refresh is ignored.
    handleAfterSearched();
  }

    private void getSuggestions(int mCurrentPage)
    {
        // Cleared again by the suggestion observer in initView when the result arrives.
        callingSuggestion = true;
        long shopId = GoSellApplication.getInstance().getMobileThemeConfig().getShopId();
        String lang = AppUtils.getUserChangedLang();

        viewModel.getSuggestions(shopId,lang,mKeyword,SEARCH_PAGE_SIZE,mCurrentPage);
    }

    @Override
  public void showProgressDialog() {
  }

  @Override
  public void hideProgressDialog() {
        hideLoadingDialog();
    }

  @Override
  public void onNoResultsFound() {
    // Logs an unsuccessful product search for the keyword.
    FacebookRetargeting.getInstance().logSearchedEvent(this, "product", mKeyword, false);

    // With no results for a first page, paging is reset to page 0 and allowed again, so the next
    // query starts fresh; an empty load-more page keeps the shown results and stops paging.
    if (mIsSearchingMore) {
      mCanSearchMore = false;
    } else {
      mData = null;
      mAdapter.setData(null);
      mCurrentPage = 0;
      mCanSearchMore = true;
    }

    // The load-more spinner is only shown by searchMore, so only that case hides it.
    if (mIsSearchingMore) {
      pbLoadingMore.setVisibility(View.GONE);
    }
    handleAfterSearched();
  }

  /**
   * Ends a request: stops the refresh spinner, clears the refresh and busy flags, then fades the
   * no-result view in when the results panel shows no items, or out once items exist.
   */
  private void handleAfterSearched() {
    if (mRefreshLayout.isRefreshing())
      mRefreshLayout.setRefreshing(false);
    mIsRefresh = false;

    mIsSearching = false;
    mIsSearchingMore = false;

    if (rlSearchResultContainer.getVisibility() == View.VISIBLE) {
      if (mAdapter == null || mAdapter.isEmpty()) {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        llNoResultFound.startAnimation(anim);
        llNoResultFound.setVisibility(View.VISIBLE);
      }
    }

    if (mAdapter != null && !mAdapter.isEmpty()) {
      if (llNoResultFound.getVisibility() == View.VISIBLE) {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        llNoResultFound.startAnimation(anim);
        llNoResultFound.setVisibility(View.GONE);
      }
    }
  }

  public void search() {
    // Marked busy first so the scroll and refresh listeners start no second request meanwhile.
    mIsSearching = true;
    if (mCurrentPage == 0 && !mIsRefresh) {
      showProgressDialog();
    }
    // A changed keyword, compared after trimming, restarts at page 0 with paging allowed and no
    // kept data; an unchanged keyword keeps mCurrentPage, which is how searchMore reaches the next
    // page.
    if (mSearchBar.getText() == null || !mSearchBar.getText().trim().equals(mKeyword)) {
      mCurrentPage = 0;
      mCanSearchMore = true;
      mData = null;
    }
    mKeyword = mSearchBar.getText();
    mKeyword = mKeyword.trim();
    if (mKeyword.length() > 0) {
      if (mKeyword.trim().length() == 0) {
        mKeyword = "";
      }
    }

    // mPresenter is null after onDestroy, so a search started afterwards sends nothing.
    if (mPresenter != null) {
      mPresenter.searchPAD(mCurrentPage, mKeyword);
    }
  }

  /**
   * Null clears the suggestions; otherwise span count and item view type follow the current choice
   * and segment pricing is applied before binding.
   */
  private void bindSuggestions(List<GSProductModel> productSuggestions) {
    if (productSuggestions != null) {
      if (rlvSuggestions.getLayoutManager() instanceof GridLayoutManager) {
        ((GridLayoutManager) rlvSuggestions.getLayoutManager()).setSpanCount(searchSuggestionViewType == 1 ? 2 : 1);
      }
      adapterSearchSuggestion.setViewType(searchSuggestionViewType);
      userSegmentViewModel.updateWholeSalePriceAndDiscount(productSuggestions);
      adapterSearchSuggestion.setData(productSuggestions);
    } else {
      adapterSearchSuggestion.clearData();
    }
  }

  /**
   * The selected mode's icon is tinted with the theme colour and the other cleared; setting the
   * same adapter again makes the RecyclerView drop its views so items are rebuilt with the new
   * layout.
   */
  private void updateSuggestionViewType() {
    if (searchSuggestionViewType == 1) {
      icSearchGridView.setColorFilter(colorPrimaryConfig, PorterDuff.Mode.SRC_ATOP);
      icSearchListView.clearColorFilter();
    } else {
      icSearchGridView.clearColorFilter();
      icSearchListView.setColorFilter(colorPrimaryConfig, PorterDuff.Mode.SRC_ATOP);
    }

    if (adapterSearchSuggestion != null) {
      if (rlvSuggestions.getLayoutManager() instanceof GridLayoutManager) {
        ((GridLayoutManager) rlvSuggestions.getLayoutManager()).setSpanCount(searchSuggestionViewType == 1 ? 2 : 1);
      }

      adapterSearchSuggestion.setViewType(searchSuggestionViewType);
      rlvSuggestions.setAdapter(adapterSearchSuggestion);
      adapterSearchSuggestion.notifyItemRangeChanged(0, adapterSearchSuggestion.getItemCount());
    }
  }

  /**
   * Same steps as updateSuggestionViewType, applied to the results list and mAdapter.
   */
  private void updateResultViewType() {
    if (searchResultViewType == 1) {
      icSearchGridView.setColorFilter(colorPrimaryConfig, PorterDuff.Mode.SRC_ATOP);
      icSearchListView.clearColorFilter();
    } else {
      icSearchGridView.clearColorFilter();
      icSearchListView.setColorFilter(colorPrimaryConfig, PorterDuff.Mode.SRC_ATOP);
    }

    if (mAdapter != null) {
      if (mRvSearchResults.getLayoutManager() instanceof GridLayoutManager) {
        ((GridLayoutManager) mRvSearchResults.getLayoutManager()).setSpanCount(searchResultViewType == 1 ? 2 : 1);
      }

      mAdapter.setViewType(searchResultViewType);
      mRvSearchResults.setAdapter(mAdapter);
      mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount());
    }
  }

  private void refresh() {
    // mIsRefresh skips the progress dialog, mIsFirstTime makes the scroll listener skip its next
    // callback, and paging restarts at page 0 with the old data dropped.
    mIsRefresh = true;
    mIsFirstTime = true;
    mCurrentPage = 0;
    mCanSearchMore = true;
    mData = null;
    search();
  }

  private void searchMore() {
    // mIsSearchingMore makes bindPAD append and onNoResultsFound stop paging instead of clearing.
    // Example: from page 2 this requests page 3, which search keeps because the keyword is
    // unchanged.
    mIsSearching = true;
    mIsSearchingMore = true;
    mCurrentPage++;
    pbLoadingMore.setVisibility(View.VISIBLE);
    search();
  }

  private void addNewSearchToHistory(String keyword) {

    // Surrounding spaces are dropped, and blank input is not stored.
    keyword = keyword.trim();

    if (StringUtils.isEmpty(keyword)) {
      return;
    }

    // Matching ignores case; the last matching entry is removed and the keyword is put at the
    // front. Example: ["shoes", "Bag"] with "bag" becomes ["bag", "shoes"].
    if (!mHashTagList.isEmpty()) {
      boolean isNew = true;
      int index = 0;
      for (int i = 0; i < mHashTagList.size(); i++) {
        if (mHashTagList.get(i).getHashTag().equalsIgnoreCase(keyword)) {
          isNew = false;
          index = i;
        }
      }

      if (!isNew) {
        if (mHashTagList.size() > index) {
          mHashTagList.remove(index);
        }
      }
      mHashTagList.add(0, new SearchHashTag(keyword));
      // Saved after each change so initSearchHistory rebuilds from the latest list.
      GoSellCacheHelper.getMarketCache().putSearchHashTagList(mHashTagList);
    } else {
      mHashTagList.add(new SearchHashTag(keyword));
      GoSellCacheHelper.getMarketCache().putSearchHashTagList(mHashTagList);
    }
  }

  private void showSearchHistory() {
    // Hides the layout toggle, clears suggestions, hides results and reloads history, then fades
    // history in and suggestions out, animating only panels whose visibility changes.
    llViewTypeContainer.setVisibility(View.GONE);
    adapterSearchSuggestion.clearData();
    rlSearchResultContainer.setVisibility(View.GONE);
    initSearchHistory();

    if (mHashTagWrapper.getVisibility() == View.GONE) {
      Animation searchHashTagIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
      mHashTagWrapper.startAnimation(searchHashTagIn);
      mHashTagWrapper.setVisibility(View.VISIBLE);
    }

    if (rlSearchSuggestionContainer.getVisibility() == View.VISIBLE) {
      Animation suggestionContainerOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
      rlSearchSuggestionContainer.startAnimation(suggestionContainerOut);
      rlSearchSuggestionContainer.setVisibility(View.GONE);
    }
  }

  /**
   * Fades in the suggestion panel and fades out history and results; each fade runs only when that
   * panel's visibility changes, so repeated calls while typing start no new animation.
   */
  private void showSearchSuggestion() {
    updateSuggestionViewType();
    llViewTypeContainer.setVisibility(View.VISIBLE);
    if (rlSearchSuggestionContainer.getVisibility() == View.GONE) {
      Animation suggestionContainerIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
      rlSearchSuggestionContainer.startAnimation(suggestionContainerIn);
      rlSearchSuggestionContainer.setVisibility(View.VISIBLE);
    }

    if (mHashTagWrapper.getVisibility() == View.VISIBLE) {
      Animation hashTagOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
      mHashTagWrapper.startAnimation(hashTagOut);
      mHashTagWrapper.setVisibility(View.GONE);
    }

    if (rlSearchResultContainer.getVisibility() == View.VISIBLE) {
      Animation resultContainerOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
      rlSearchResultContainer.startAnimation(resultContainerOut);
      rlSearchResultContainer.setVisibility(View.GONE);
    }
  }

  /**
   * History is hidden at once while results fade in and suggestions fade out; the no-result view
   * then follows whether mAdapter has items.
   */
  private void showSearchResult() {
    updateResultViewType();
    llViewTypeContainer.setVisibility(View.VISIBLE);
    mHashTagWrapper.setVisibility(View.GONE);

    if (rlSearchResultContainer.getVisibility() == View.GONE) {
      Animation resultContainerIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
      rlSearchResultContainer.startAnimation(resultContainerIn);
      rlSearchResultContainer.setVisibility(View.VISIBLE);
    }

    if (rlSearchSuggestionContainer.getVisibility() == View.VISIBLE) {
      Animation suggestionContainerOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
      rlSearchSuggestionContainer.startAnimation(suggestionContainerOut);
      rlSearchSuggestionContainer.setVisibility(View.GONE);
    }


    if (mAdapter.isEmpty()) {
      if (llNoResultFound.getVisibility() == View.GONE) {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        llNoResultFound.startAnimation(anim);
        llNoResultFound.setVisibility(View.VISIBLE);
      }
    } else {
      if (llNoResultFound.getVisibility() == View.VISIBLE) {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        llNoResultFound.startAnimation(anim);
        llNoResultFound.setVisibility(View.GONE);
      }
    }
  }

  @Override
  protected void onDestroy() {
    // search checks for null and skips the presenter afterwards.
    mPresenter = null;

    super.onDestroy();
  }

  @Override
  protected void applyShopThemeMobileConfigs() {
    super.applyShopThemeMobileConfigs();

    // The search bar background follows the shop's primary colour once the base theme is applied.
    mSearchBar.changeSearchBarBackgroundColor(colorPrimaryConfig);
  }

  @Override
  protected int getContentViewId() {
    // Layout used as this activity's content view.
    return R.layout.activity_search_combine;
  }

}
