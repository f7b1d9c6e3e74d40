/*
 * Shows a four-column grid of category terms that expands and collapses with a height animation.
 * The constructor reads the row height, builds the grid adapter with a drag helper, and then fills
 * the grid. The terms come from the shared-preference cache under a key chosen by market type, or,
 * when nothing is cached there, from the deal or product sub-category request, which also writes
 * its result to the cache. Both load paths store the item count, and expandCategory uses it to
 * size the expanded grid. userCannotTouch blocks the see-more button while an animation runs.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.general.model.TermModel;
import agc.com.ui.modules.tabs.home.MainTabHomeFragment.MarketType;
import agc.com.ui.modules.tabs.home.adapter.CategoryAdapter;
import agc.com.ui.modules.tabs.home.event.AutoScrollEvent;
import agc.com.ui.modules.tabs.home.widget.ResizeLayoutAnimation;
import agc.com.ui.widget.CustomGridLayoutManager;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.support_recyclerview.OnStartDragListener;
import agc.com.ui.widget.support_recyclerview.SimpleItemTouchHelperCallback;
import agc.com.utils.AppUtils;
import agc.com.utils.LogUtils;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class CategoryViewHolder extends BaseViewMultipleHolder implements
    OnStartDragListener {

  @BindView(R.id.fragment_market_grid_categories)
  RecyclerView mCategories;
  @BindView(R.id.fragment_market_rl_see_more)
  RelativeLayout rlSeeMore;
  @BindView(R.id.fragment_market_img_see_more)
  ImageView imgSeeMore;
  @BindView(R.id.fragment_market_tv_see_more)
  FontTextView tvSeeMore;
  @BindView(R.id.fragment_market_ln_category)
  LinearLayout layoutCategory;

  private static final String PRODUCT_CATALOG = "product-catalog";

  private static final int CATEGORY_NUM_OF_COLUMN = 4;

  /**
   * Rows kept visible when collapsed; expansion adds the height of every row beyond this one.
   */
  private static final int TOTAL_LINE_SHOW = 1;
  /**
   * Duration in milliseconds shared by the expand and collapse animations.
   */
  private static final int ANIM_HIDE_CATEGORY = 200;

  private final MarketType mMarketType;
  private ItemTouchHelper mItemTouchHelper;
  private CategoryAdapter mCategoryAdapter;

  /**
   * Static, so each new holder overwrites it with the same resource value; both animations pass it
   * through dpToPixel.
   */
  private static int HEIGHT_ROW_CATEGORY_PIXEL;

  /**
   * Item count of the last loaded list, written by both the cache and network paths.
   */
  private int totalCategoryItem = 0;

  /**
   * True from the start of an animation until its end callback, so taps during the run are
   * ignored.
   */
  private boolean userCannotTouch = false;

  private String mKeyCacheCategory;

  /**
   * Intentionally empty: the grid is filled by the constructor's load, not from the bound item.
   */
  @Override
  public void bindView(IBaseItem item) {

  }

  public CategoryViewHolder(BaseActivity context, View itemView, MarketType marketType) {
    super(context, itemView);
    mMarketType = marketType;
    HEIGHT_ROW_CATEGORY_PIXEL = context.getResources().getInteger(
        R.integer.market_item_category_height_include_margin);
    // Must run before loadDataLocal, because both load callbacks call setData on mCategoryAdapter.
    initCategories();
    loadDataLocal();
  }

  private void initCategories() {
    mCategoryAdapter = new CategoryAdapter(mBaseActivity, this, mMarketType);
    mCategories.setHasFixedSize(false);
    mCategories.setAdapter(mCategoryAdapter);
    CustomGridLayoutManager mLayoutManager = new CustomGridLayoutManager(mBaseActivity,
        CATEGORY_NUM_OF_COLUMN);
    mCategories.setLayoutManager(mLayoutManager);
    // The callback is given the adapter, so drag gestures recognized by the helper act on
    // CategoryAdapter.
    ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(mCategoryAdapter);
    mItemTouchHelper = new ItemTouchHelper(callback);
    mItemTouchHelper.attachToRecyclerView(mCategories);
  }

  @OnClick(R.id.fragment_market_rl_see_more)
  public void onSeeMoreClicked() {
    if (userCannotTouch) {
      return;
    }
    // categoryIsShowAll changes only in the animation end callbacks, so this choice follows the
    // state the last finished animation left.
    if (categoryIsShowAll) {
      hideCategory();
    } else {
      expandCategory();
      scrollToCategory();
    }
  }

  /**
   * Only posts an AutoScrollEvent on the default EventBus; the scrolling is done by whatever
   * subscribes.
   */
  private void scrollToCategory() {
    AutoScrollEvent event = new AutoScrollEvent("autoScrollEvent()");
    EventBus.getDefault().post(event);
  }

  private void hideCategory() {
    userCannotTouch = true;
    // Example: grid height 600 px and a 100 dp row at density 2 (200 px) pass 400 and 600 as the
    // two sizes.
    ResizeLayoutAnimation categoryAnim = new ResizeLayoutAnimation(layoutCategory,
        mCategories.getHeight() - (AppUtils.dpToPixel(HEIGHT_ROW_CATEGORY_PIXEL, mBaseActivity)
            * TOTAL_LINE_SHOW),
        mCategories.getHeight(), false, false);
    categoryAnim.setDuration(ANIM_HIDE_CATEGORY);
    categoryAnim.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        // At the start, scrolls the grid to the index of its last attached child view.
        mCategories.getLayoutManager()
            .scrollToPosition(mCategories.getChildCount() - 1);
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        categoryIsShowAll = false;
        userCannotTouch = false;
        tvSeeMore.setText(mBaseActivity.getText(R.string.market_text_see_all));
        imgSeeMore.setImageResource(R.drawable.disclosure_indicator_down_yellow);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    layoutCategory.startAnimation(categoryAnim);
    // Posted right after the animation starts, not when it ends.
    scrollToCategory();
  }

  /**
   * Read by onSeeMoreClicked; set to true when an expand animation ends and to false when a
   * collapse ends.
   */
  public boolean categoryIsShowAll = false;

  public void expandCategory() {
    // Rounds up to whole rows: 10 items give 10 / 4 + 1 = 3 rows, and 8 items give exactly 2.
    int rowCount = totalCategoryItem % CATEGORY_NUM_OF_COLUMN == 0 ?
        totalCategoryItem / CATEGORY_NUM_OF_COLUMN
        : totalCategoryItem / CATEGORY_NUM_OF_COLUMN + 1;
    userCannotTouch = true;
    // Example: 3 rows with a 100 dp row at density 2 give 200 × (3 − 1) = 400 px for the hidden
    // rows, passed with the current layout height.
    ResizeLayoutAnimation categoryAnim = new ResizeLayoutAnimation(layoutCategory,
        AppUtils.dpToPixel(HEIGHT_ROW_CATEGORY_PIXEL,
            mBaseActivity) * (rowCount - TOTAL_LINE_SHOW),
        layoutCategory.getHeight(), true, false);
    categoryAnim.setDuration(ANIM_HIDE_CATEGORY);
    categoryAnim.setAnimationListener(new Animation.AnimationListener() {

      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        categoryIsShowAll = true;
        userCannotTouch = false;
        tvSeeMore.setText(mBaseActivity.getText(R.string.market_text_see_less));
        imgSeeMore.setImageResource(R.drawable.disclosure_indicator_up_yellow);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    layoutCategory.startAnimation(categoryAnim);
  }

  public void loadTerms() {
    Single<Response<String>> subCategoryRequest;
    // Deal markets use the deal request, and every other market type uses the product request.
    if (mMarketType == MarketType.DEAL) {
      subCategoryRequest = GoSellApi.getMarketService().getDealSubCategory();
    } else {
      subCategoryRequest = GoSellApi.getMarketService().getProductSubCategory();
    }
    subCategoryRequest.compose(RxFunctions.applyIOSchedulersSingle())
        .subscribe(new DisposableSingleObserver<Response<String>>() {
          @Override
          public void onSuccess(Response<String> value) {
            // A null response, a non-2xx status or a null body leaves both the grid and the cache
            // untouched.
            if (value == null || !value.isSuccessful() || value.body() == null) {
              return;
            }
            Type listType = new TypeToken<List<TermModel>>() {
            }.getType();
            // A JSON body of "null" yields a null list, which is treated like an empty body.
            List<TermModel> listTerms = new Gson().fromJson(value.body(), listType);
            if (listTerms == null) {
              return;
            }

            // The count, the adapter data and the cache are all written from the same list, so
            // expansion size, grid and cache agree.
            totalCategoryItem = listTerms.size();
            mCategoryAdapter.setData(listTerms);
            mCategoryAdapter.notifyDataSetChanged();

            GoSellCacheHelper.getMarketCache()
                .putArrayToToSharePreference(mKeyCacheCategory, listTerms);
            // The list is overwritten on every successful fetch, but the timestamp is written only
            // when absent, so it keeps the time of the first save.
            if (!(GoSellCacheHelper.getMarketCache().isCachedOnSP("CategoryDateSaved"))) {
              GoSellCacheHelper.getMarketCache()
                  .putLong("CategoryDateSaved", System.currentTimeMillis());
            }
          }

          // Errors are ignored, so the grid keeps what it showed and the cache is not touched.
          @Override
          public void onError(Throwable e) {

          }
        });
  }

  @Override
  public void onStartDrag(RecyclerView.ViewHolder viewHolder) {

  }

  /**
   * The key is set before either branch, because loadTerms also writes the cache under it.
   */
  private void loadDataLocal() {
    if (mMarketType == MarketType.DEAL) {
      mKeyCacheCategory = "MarketCategoryLV2_Deal";
    } else {
      mKeyCacheCategory = "MarketCategoryLV2_Product";
    }

    // This method fetches from the network only when nothing is cached under the key; otherwise it
    // uses the stored list.
    if (!GoSellCacheHelper.getMarketCache().isCachedOnSP(mKeyCacheCategory)) {
      loadTerms();
    } else {
      GoSellCacheHelper.getMarketCache()
          .getArrayFromSharePreference(mKeyCacheCategory, TermModel.class)
          .subscribe(new DisposableSingleObserver() {
            @Override
            public void onSuccess(Object value) {
              // The raw observer receives Object, so the cast relies on the cache returning a list
              // of TermModel.
              List<TermModel> arr = (List<TermModel>) value;
              totalCategoryItem = arr.size();
              mCategoryAdapter.setData(arr);
              mCategoryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
              // A failed cache read is only logged; the grid stays as it was and the count is not
              // changed.
              LogUtils.e(e.getMessage());
            }
          });
    }
  }
}
