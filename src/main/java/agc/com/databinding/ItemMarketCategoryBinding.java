/*
 * Binds a market category section whose RelativeLayout root holds a RecyclerView grid, a category
 * LinearLayout and a see-more area made of a RelativeLayout, an ImageView and a FontTextView.
 * inflate creates the item_market_category views and passes the root to bind. bind resolves the
 * five children by id in order, exits at the first one absent with an exception naming it, and
 * only then casts the root. The constructor therefore always receives non-null views, and the
 * fields stay fixed for the binding's life.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMarketCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView fragmentMarketGridCategories;

  @NonNull
  public final ImageView fragmentMarketImgSeeMore;

  @NonNull
  public final LinearLayout fragmentMarketLnCategory;

  @NonNull
  public final RelativeLayout fragmentMarketRlSeeMore;

  @NonNull
  public final FontTextView fragmentMarketTvSeeMore;

  /**
   * Holds the same RelativeLayout as rootView, filled by casting the root in bind rather than by a
   * child lookup.
   */
  @NonNull
  public final RelativeLayout itemMarketBannerCardView;

  private ItemMarketCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView fragmentMarketGridCategories,
      @NonNull ImageView fragmentMarketImgSeeMore, @NonNull LinearLayout fragmentMarketLnCategory,
      @NonNull RelativeLayout fragmentMarketRlSeeMore,
      @NonNull FontTextView fragmentMarketTvSeeMore,
      @NonNull RelativeLayout itemMarketBannerCardView) {
    this.rootView = rootView;
    this.fragmentMarketGridCategories = fragmentMarketGridCategories;
    this.fragmentMarketImgSeeMore = fragmentMarketImgSeeMore;
    this.fragmentMarketLnCategory = fragmentMarketLnCategory;
    this.fragmentMarketRlSeeMore = fragmentMarketRlSeeMore;
    this.fragmentMarketTvSeeMore = fragmentMarketTvSeeMore;
    this.itemMarketBannerCardView = itemMarketBannerCardView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the section's own root as the value bind gets; attaching, if requested, happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_market_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so on a break it names the first missing view; with
    // the grid and image found but the category LinearLayout absent, the message names
    // fragment_market_ln_category.
    missingId: {
      id = R.id.fragment_market_grid_categories;
      RecyclerView fragmentMarketGridCategories = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMarketGridCategories == null) {
        break missingId;
      }

      id = R.id.fragment_market_img_see_more;
      ImageView fragmentMarketImgSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMarketImgSeeMore == null) {
        break missingId;
      }

      id = R.id.fragment_market_ln_category;
      LinearLayout fragmentMarketLnCategory = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMarketLnCategory == null) {
        break missingId;
      }

      id = R.id.fragment_market_rl_see_more;
      RelativeLayout fragmentMarketRlSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMarketRlSeeMore == null) {
        break missingId;
      }

      id = R.id.fragment_market_tv_see_more;
      FontTextView fragmentMarketTvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMarketTvSeeMore == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException here instead of the missing-view error.
      RelativeLayout itemMarketBannerCardView = (RelativeLayout) rootView;

      return new ItemMarketCategoryBinding((RelativeLayout) rootView,
          fragmentMarketGridCategories, fragmentMarketImgSeeMore, fragmentMarketLnCategory,
          fragmentMarketRlSeeMore, fragmentMarketTvSeeMore, itemMarketBannerCardView);
    }
    // Reached only through a break; the stored id becomes the resource name shown in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
