/*
 * Binds the item_jewelry_collection_list layout: a LinearLayout root, an ImageCardView and four
 * FontTextViews. inflate builds the tree and calls bind. bind looks up each child by ID in order
 * and throws a NullPointerException naming the first one missing.
 * itemJewelryCollectionListLlContainer is the root itself rather than a child, so it and getRoot()
 * return one object.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemJewelryCollectionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageCardView itemJewelryCollectionListIvImage;

  /**
   * Same LinearLayout object as rootView.
   */
  @NonNull
  public final LinearLayout itemJewelryCollectionListLlContainer;

  @NonNull
  public final FontTextView itemJewelryCollectionListTvCurrentPrice;

  @NonNull
  public final FontTextView itemJewelryCollectionListTvName;

  @NonNull
  public final FontTextView itemJewelryCollectionListTvOriginalPrice;

  @NonNull
  public final FontTextView itemJewelryCollectionListTvSale;

  /**
   * Receives the root twice, once as rootView and once as the container. Each reference is stored
   * unchecked because bind has already rejected nulls.
   */
  private ItemJewelryCollectionListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageCardView itemJewelryCollectionListIvImage,
      @NonNull LinearLayout itemJewelryCollectionListLlContainer,
      @NonNull FontTextView itemJewelryCollectionListTvCurrentPrice,
      @NonNull FontTextView itemJewelryCollectionListTvName,
      @NonNull FontTextView itemJewelryCollectionListTvOriginalPrice,
      @NonNull FontTextView itemJewelryCollectionListTvSale) {
    this.rootView = rootView;
    this.itemJewelryCollectionListIvImage = itemJewelryCollectionListIvImage;
    this.itemJewelryCollectionListLlContainer = itemJewelryCollectionListLlContainer;
    this.itemJewelryCollectionListTvCurrentPrice = itemJewelryCollectionListTvCurrentPrice;
    this.itemJewelryCollectionListTvName = itemJewelryCollectionListTvName;
    this.itemJewelryCollectionListTvOriginalPrice = itemJewelryCollectionListTvOriginalPrice;
    this.itemJewelryCollectionListTvSale = itemJewelryCollectionListTvSale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJewelryCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJewelryCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's root, not parent. Attaching is then
    // done with addView when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_jewelry_collection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJewelryCollectionListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so a break can report it. The order is image, current
    // price, name, original price, sale, so a tree missing both name and sale reports the name ID.
    missingId: {
      id = R.id.item_jewelry_collection_list_iv_image;
      ImageCardView itemJewelryCollectionListIvImage = ViewBindings.findChildViewById(rootView, id);
      if (itemJewelryCollectionListIvImage == null) {
        break missingId;
      }

      // Cast from the root instead of searched for, because findChildViewById skips the view it
      // starts from. A non-LinearLayout root fails here with ClassCastException before the later
      // lookups run.
      LinearLayout itemJewelryCollectionListLlContainer = (LinearLayout) rootView;

      id = R.id.item_jewelry_collection_list_tv_current_price;
      FontTextView itemJewelryCollectionListTvCurrentPrice =
          ViewBindings.findChildViewById(rootView, id);
      if (itemJewelryCollectionListTvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.item_jewelry_collection_list_tv_name;
      FontTextView itemJewelryCollectionListTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemJewelryCollectionListTvName == null) {
        break missingId;
      }

      id = R.id.item_jewelry_collection_list_tv_original_price;
      FontTextView itemJewelryCollectionListTvOriginalPrice =
          ViewBindings.findChildViewById(rootView, id);
      if (itemJewelryCollectionListTvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.item_jewelry_collection_list_tv_sale;
      FontTextView itemJewelryCollectionListTvSale = ViewBindings.findChildViewById(rootView, id);
      if (itemJewelryCollectionListTvSale == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view, so every field of the binding is
      // non-null.
      return new ItemJewelryCollectionListBinding((LinearLayout) rootView,
          itemJewelryCollectionListIvImage, itemJewelryCollectionListLlContainer,
          itemJewelryCollectionListTvCurrentPrice, itemJewelryCollectionListTvName,
          itemJewelryCollectionListTvOriginalPrice, itemJewelryCollectionListTvSale);
    }
    // id holds the constant of the failed lookup, and getResourceName renders it as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
