/*
 * Binds a live-product row whose LinearLayout root contains an avatar frame, an image card, a
 * price area and FontTextViews for the name, the prices, the discount and a see-detail label.
 * inflate builds the item_live_product layout and bind resolves nine children by id in declaration
 * order, aborting at the first absent one with an exception that names it. Only a complete set
 * reaches the private constructor, so every public field is non-null once built and stays fixed
 * for the binding's life.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLiveProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout itemLiveProductAvatarLayout;

  @NonNull
  public final FontTextView itemLiveProductLabelSeeDetail;

  @NonNull
  public final LinearLayout itemLiveProductPriceLayout;

  /**
   * Refers to the same view as rootView; bind fills it by casting the root instead of through a
   * child lookup.
   */
  @NonNull
  public final LinearLayout itemLiveProductRootLayout;

  @NonNull
  public final FontTextView itemLiveProductTvDiscountPercent;

  @NonNull
  public final FontTextView itemLiveProductTvNewPrice;

  @NonNull
  public final FontTextView itemLiveProductTvOldPrice;

  @NonNull
  public final FontTextView itemLiveProductTvProductName;

  @NonNull
  public final LinearLayout layoutShoppingCartItemInfoLayout;

  @NonNull
  public final ImageCardView layoutShoppingCartProductImage;

  private ItemLiveProductBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout itemLiveProductAvatarLayout,
      @NonNull FontTextView itemLiveProductLabelSeeDetail,
      @NonNull LinearLayout itemLiveProductPriceLayout,
      @NonNull LinearLayout itemLiveProductRootLayout,
      @NonNull FontTextView itemLiveProductTvDiscountPercent,
      @NonNull FontTextView itemLiveProductTvNewPrice,
      @NonNull FontTextView itemLiveProductTvOldPrice,
      @NonNull FontTextView itemLiveProductTvProductName,
      @NonNull LinearLayout layoutShoppingCartItemInfoLayout,
      @NonNull ImageCardView layoutShoppingCartProductImage) {
    this.rootView = rootView;
    this.itemLiveProductAvatarLayout = itemLiveProductAvatarLayout;
    this.itemLiveProductLabelSeeDetail = itemLiveProductLabelSeeDetail;
    this.itemLiveProductPriceLayout = itemLiveProductPriceLayout;
    this.itemLiveProductRootLayout = itemLiveProductRootLayout;
    this.itemLiveProductTvDiscountPercent = itemLiveProductTvDiscountPercent;
    this.itemLiveProductTvNewPrice = itemLiveProductTvNewPrice;
    this.itemLiveProductTvOldPrice = itemLiveProductTvOldPrice;
    this.itemLiveProductTvProductName = itemLiveProductTvProductName;
    this.layoutShoppingCartItemInfoLayout = layoutShoppingCartItemInfoLayout;
    this.layoutShoppingCartProductImage = layoutShoppingCartProductImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but false yields layout params matching the parent without adding the row; the
    // explicit addView below attaches it only when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_live_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveProductBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recent id tried, so breaking out reports exactly the missing view:
    // if the avatar layout and the see-detail label are found but the price layout is not, the
    // message names item_live_product_price_layout.
    missingId: {
      id = R.id.item_live_product_avatar_layout;
      FrameLayout itemLiveProductAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLiveProductAvatarLayout == null) {
        break missingId;
      }

      id = R.id.item_live_product_label_see_detail;
      FontTextView itemLiveProductLabelSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemLiveProductLabelSeeDetail == null) {
        break missingId;
      }

      id = R.id.item_live_product_price_layout;
      LinearLayout itemLiveProductPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLiveProductPriceLayout == null) {
        break missingId;
      }

      // This cast sits between lookups, so it runs only after the first three children are found;
      // a root of the wrong type then throws ClassCastException, while an earlier missing child
      // still throws the missing-view error first.
      LinearLayout itemLiveProductRootLayout = (LinearLayout) rootView;

      id = R.id.item_live_product_tv_discount_percent;
      FontTextView itemLiveProductTvDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (itemLiveProductTvDiscountPercent == null) {
        break missingId;
      }

      id = R.id.item_live_product_tv_new_price;
      FontTextView itemLiveProductTvNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemLiveProductTvNewPrice == null) {
        break missingId;
      }

      id = R.id.item_live_product_tv_old_price;
      FontTextView itemLiveProductTvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemLiveProductTvOldPrice == null) {
        break missingId;
      }

      id = R.id.item_live_product_tv_product_name;
      FontTextView itemLiveProductTvProductName = ViewBindings.findChildViewById(rootView, id);
      if (itemLiveProductTvProductName == null) {
        break missingId;
      }

      id = R.id.layout_shopping_cart_item_info_layout;
      LinearLayout layoutShoppingCartItemInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutShoppingCartItemInfoLayout == null) {
        break missingId;
      }

      id = R.id.layout_shopping_cart_product_image;
      ImageCardView layoutShoppingCartProductImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutShoppingCartProductImage == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and itemLiveProductRootLayout end
      // up holding the same LinearLayout.
      return new ItemLiveProductBinding((LinearLayout) rootView, itemLiveProductAvatarLayout,
          itemLiveProductLabelSeeDetail, itemLiveProductPriceLayout, itemLiveProductRootLayout,
          itemLiveProductTvDiscountPercent, itemLiveProductTvNewPrice, itemLiveProductTvOldPrice,
          itemLiveProductTvProductName, layoutShoppingCartItemInfoLayout,
          layoutShoppingCartProductImage);
    }
    // Reached only through a break; getResourceName converts the stored id into a readable name so
    // the exception points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
