/*
 * Binds the item_jewelry_collection_grid layout to typed references: a LinearLayout root, an
 * ImageCardView, a RelativeLayout and four FontTextViews. inflate builds the tree and calls bind.
 * bind finds each child by ID in a fixed order and throws a NullPointerException naming the first
 * ID it cannot find. itemJewelryCollectionGridLlContainer is not looked up; it is the root itself,
 * so it and getRoot() return the same object.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemJewelryCollectionGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageCardView itemJewelryCollectionGridIvImage;

  /**
   * Refers to the same LinearLayout as rootView, not to a child of it.
   */
  @NonNull
  public final LinearLayout itemJewelryCollectionGridLlContainer;

  @NonNull
  public final RelativeLayout itemJewelryCollectionGridRlImageContainer;

  @NonNull
  public final FontTextView itemJewelryCollectionGridTvCurrentPrice;

  @NonNull
  public final FontTextView itemJewelryCollectionGridTvName;

  @NonNull
  public final FontTextView itemJewelryCollectionGridTvOriginalPrice;

  @NonNull
  public final FontTextView itemJewelryCollectionGridTvSale;

  private ItemJewelryCollectionGridBinding(@NonNull LinearLayout rootView,
      @NonNull ImageCardView itemJewelryCollectionGridIvImage,
      @NonNull LinearLayout itemJewelryCollectionGridLlContainer,
      @NonNull RelativeLayout itemJewelryCollectionGridRlImageContainer,
      @NonNull FontTextView itemJewelryCollectionGridTvCurrentPrice,
      @NonNull FontTextView itemJewelryCollectionGridTvName,
      @NonNull FontTextView itemJewelryCollectionGridTvOriginalPrice,
      @NonNull FontTextView itemJewelryCollectionGridTvSale) {
    this.rootView = rootView;
    this.itemJewelryCollectionGridIvImage = itemJewelryCollectionGridIvImage;
    this.itemJewelryCollectionGridLlContainer = itemJewelryCollectionGridLlContainer;
    this.itemJewelryCollectionGridRlImageContainer = itemJewelryCollectionGridRlImageContainer;
    this.itemJewelryCollectionGridTvCurrentPrice = itemJewelryCollectionGridTvCurrentPrice;
    this.itemJewelryCollectionGridTvName = itemJewelryCollectionGridTvName;
    this.itemJewelryCollectionGridTvOriginalPrice = itemJewelryCollectionGridTvOriginalPrice;
    this.itemJewelryCollectionGridTvSale = itemJewelryCollectionGridTvSale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJewelryCollectionGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJewelryCollectionGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. When attachToParent is true the root is added by
    // hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_jewelry_collection_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJewelryCollectionGridBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the ID that failed. The
    // order is image, image container, current price, name, original price, sale; when several
    // views are absent, that order decides which ID is reported.
    missingId: {
      id = R.id.item_jewelry_collection_grid_iv_image;
      // A null result means no view with this ID exists under rootView. A view of another class
      // under the ID would fail with ClassCastException at this assignment instead.
      ImageCardView itemJewelryCollectionGridIvImage = ViewBindings.findChildViewById(rootView, id);
      if (itemJewelryCollectionGridIvImage == null) {
        break missingId;
      }

      // The container is taken from the root by a cast rather than searched for, since
      // findChildViewById skips the view it starts from. id is not updated because this step has
      // no null case.
      LinearLayout itemJewelryCollectionGridLlContainer = (LinearLayout) rootView;

      id = R.id.item_jewelry_collection_grid_rl_image_container;
      RelativeLayout itemJewelryCollectionGridRlImageContainer =
          ViewBindings.findChildViewById(rootView, id);
      if (itemJewelryCollectionGridRlImageContainer == null) {
        break missingId;
      }

      id = R.id.item_jewelry_collection_grid_tv_current_price;
      FontTextView itemJewelryCollectionGridTvCurrentPrice =
          ViewBindings.findChildViewById(rootView, id);
      if (itemJewelryCollectionGridTvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.item_jewelry_collection_grid_tv_name;
      FontTextView itemJewelryCollectionGridTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemJewelryCollectionGridTvName == null) {
        break missingId;
      }

      id = R.id.item_jewelry_collection_grid_tv_original_price;
      FontTextView itemJewelryCollectionGridTvOriginalPrice =
          ViewBindings.findChildViewById(rootView, id);
      if (itemJewelryCollectionGridTvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.item_jewelry_collection_grid_tv_sale;
      FontTextView itemJewelryCollectionGridTvSale = ViewBindings.findChildViewById(rootView, id);
      if (itemJewelryCollectionGridTvSale == null) {
        break missingId;
      }

      // The first argument and itemJewelryCollectionGridLlContainer are the same view, and the
      // cast requires a LinearLayout root.
      return new ItemJewelryCollectionGridBinding((LinearLayout) rootView,
          itemJewelryCollectionGridIvImage, itemJewelryCollectionGridLlContainer,
          itemJewelryCollectionGridRlImageContainer, itemJewelryCollectionGridTvCurrentPrice,
          itemJewelryCollectionGridTvName, itemJewelryCollectionGridTvOriginalPrice,
          itemJewelryCollectionGridTvSale);
    }
    // Reached only by a break. getResourceName gives the failing ID in package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
