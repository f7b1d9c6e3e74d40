/*
 * Binds the fragment's views from an inflated layout, wires its click handlers, and undoes both on
 * unbind. The constructor looks up each required view by id in source, casts it where a concrete
 * type is needed and assigns the fragment field. Four views also get a click listener that calls a
 * fragment method, and they are kept in private fields so unbind can detach those listeners.
 * unbind must be called at most once per binding.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_subcategory;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.MaxHeightRecyclerView;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CategoryLevel2Fragment_ViewBinding implements Unbinder {
  private CategoryLevel2Fragment target;

  /**
   * These are the views holding click listeners, kept so unbind can remove them.
   */
  private View sellerTabClickable;

  private View newestTabClickable;

  private View bgOverlayClickable;

  private View sub3TabClickable;

  public CategoryLevel2Fragment_ViewBinding(final CategoryLevel2Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error carrying this description if the layout lacks the id,
    // so every id here must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.fragment_market_category_lv2_tab_seller, "field 'tabSeller' and method 'tabSellerClicked'");
    target.tabSeller = Utils.castView(view, R.id.fragment_market_category_lv2_tab_seller, "field 'tabSeller'", FontTextView.class);
    sellerTabClickable = view;
    // A debouncing listener drops any click that arrives before the main thread has processed the
    // previous one, so a double tap runs tabSellerClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabSellerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_market_category_lv2_tab_newest, "field 'tabNewest' and method 'tabNewestClicked'");
    target.tabNewest = Utils.castView(view, R.id.fragment_market_category_lv2_tab_newest, "field 'tabNewest'", FontTextView.class);
    newestTabClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabNewestClicked();
      }
    });
    // menuDropDown and menuSubLevel3 are bound as plain View, so no cast is needed.
    target.menuDropDown = Utils.findRequiredView(source, R.id.fragment_market_category_lv2_menu_dropdown, "field 'menuDropDown'");
    view = Utils.findRequiredView(source, R.id.fragment_market_category_lv2_bg_overlay, "field 'bgOverlay' and method 'overlayClicked'");
    target.bgOverlay = view;
    bgOverlayClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.overlayClicked();
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step and fails if the view is not
    // of the given class, here MaxHeightRecyclerView.
    target.mRecyclerViewSubCategoryLV2 = Utils.findRequiredViewAsType(source, R.id.fragment_market_category_lv2_menu_dropdown_content, "field 'mRecyclerViewSubCategoryLV2'", MaxHeightRecyclerView.class);
    target.mRecyclerViewSubCategoryLV3 = Utils.findRequiredViewAsType(source, R.id.fragment_market_category_lv2_content_category_lv3, "field 'mRecyclerViewSubCategoryLV3'", RecyclerView.class);
    target.mRecyclerViewProduct = Utils.findRequiredViewAsType(source, R.id.fragment_market_category_lv2_content_product, "field 'mRecyclerViewProduct'", RecyclerView.class);
    target.menuSubLevel3 = Utils.findRequiredView(source, R.id.fragment_market_category_lv2_content_sub_level3, "field 'menuSubLevel3'");
    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.fragment_market_category_lv2_sub_category_name, "field 'tvSubCategoryName'", FontTextView.class);
    target.mLayoutMenu = Utils.findRequiredViewAsType(source, R.id.fragment_market_category_lv2_menu_group, "field 'mLayoutMenu'", RelativeLayout.class);
    target.mImgArrow = Utils.findRequiredViewAsType(source, R.id.fragment_market_category_lv2_ic_arrow, "field 'mImgArrow'", ImageView.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.fragment_market_category_lv2_swipedown, "field 'mLayoutRefresh'", SwipeRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.fragment_market_category_lv2_empty_view, "field 'mEmptyView'", RelativeLayout.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.fragment_market_category_lv2_empty_text, "field 'mEmptyText'", FontTextView.class);
    // The sub3 tab has no fragment field and is bound only for its click handler, so
    // sub3TabClickable is the only reference to it.
    view = Utils.findRequiredView(source, R.id.fragment_market_category_lv2_tab_sub3, "method 'tabSub3Clicked'");
    sub3TabClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabSub3Clicked();
      }
    });
  }

  @Override
  public void unbind() {
    CategoryLevel2Fragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every fragment field drops the fragment's references to the view tree.
    target.tabSeller = null;
    target.tabNewest = null;
    target.menuDropDown = null;
    target.bgOverlay = null;
    target.mRecyclerViewSubCategoryLV2 = null;
    target.mRecyclerViewSubCategoryLV3 = null;
    target.mRecyclerViewProduct = null;
    target.menuSubLevel3 = null;
    target.tvSubCategoryName = null;
    target.mLayoutMenu = null;
    target.mImgArrow = null;
    target.mLayoutRefresh = null;
    target.mEmptyView = null;
    target.mEmptyText = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the fragment.
    sellerTabClickable.setOnClickListener(null);
    sellerTabClickable = null;
    newestTabClickable.setOnClickListener(null);
    newestTabClickable = null;
    bgOverlayClickable.setOnClickListener(null);
    bgOverlayClickable = null;
    sub3TabClickable.setOnClickListener(null);
    sub3TabClickable = null;
  }
}
